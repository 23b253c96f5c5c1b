// Stand-in for MSA's IIdentifierListener (not the real SDK): how the identifiers are handed over.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}

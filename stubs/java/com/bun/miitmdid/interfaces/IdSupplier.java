// Stand-in for MSA's IdSupplier (not the real SDK): the device identifiers.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();

    String getVAID();

    String getAAID();
}

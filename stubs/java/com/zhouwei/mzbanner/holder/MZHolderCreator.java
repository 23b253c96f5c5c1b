// Stands in for MZBannerView's MZHolderCreator (not served by any registry): makes one holder per
// banner page.
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}

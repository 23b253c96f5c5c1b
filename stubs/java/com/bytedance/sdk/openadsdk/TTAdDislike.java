// Stand-in for Pangle's TTAdDislike (not the real SDK): the callback of the "not interested" menu,
// which the stand-in ads never open.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}

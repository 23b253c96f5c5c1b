/*
 * Dismiss callback handed to the WLH red-packet flow. It takes no action when that popup closes.
 */
package com.valtalia.seizetreasure.ui.activity;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final ProductDetailsActivity activity;

    PopupDismissListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
    }
}

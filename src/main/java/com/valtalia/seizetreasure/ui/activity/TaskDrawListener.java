/*
 * Task-draw callback passed to the WLH red-packet flow. Its success hook leaves the activity
 * unchanged.
 */
package com.valtalia.seizetreasure.ui.activity;

import com.vellalio.wlhsdkself.business.WLHTaskDrawCallbackListener;

class TaskDrawListener implements WLHTaskDrawCallbackListener {
    final ProductDetailsActivity activity;

    TaskDrawListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTaskDrawSuccess() {
    }
}

/*
 * Popup that inflates popup_full_content at full width and its content's height, set focusable and
 * outside-touchable, with the anim_pop_dialog animation.
 */
package com.valtalia.seizetreasure.view.pop;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.base.CustomBasePop;

public class FullWidthPop extends CustomBasePop {

    private Activity activity;

    public FullWidthPop(Activity context) {
        // activity must be assigned before initPopup, which inflates the layout with it.
        activity = context;
        initPopup();
    }

    private void initPopup() {
        View popupView = View.inflate(activity, R.layout.popup_full_content, null);
        setContentView(popupView);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.anim_pop_dialog);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}

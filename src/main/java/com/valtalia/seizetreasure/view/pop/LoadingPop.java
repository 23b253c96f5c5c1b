/*
 * Full-screen popup that appears on construction, centred on the activity's decor view, with an
 * icon spinning continuously. The object holds nothing but the activity, and it is closed by
 * outside touch or by calling dismiss.
 */
package com.valtalia.seizetreasure.view.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.base.CustomBasePop;

/**
 * 等待弹窗
 */
public class LoadingPop extends CustomBasePop implements View.OnClickListener {
    private Activity activity;
    /**
     * Constructing the popup is enough to show it; no separate show call is needed.
     */
    public LoadingPop(Activity activity) {
        this.activity = activity;
        initView();
    }

    private void initView() {
        View view = View.inflate(activity, R.layout.pop_loading, null);
        setContentView(view);
        setFocusable(true);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView icon=view.findViewById(R.id.pop_loading_icon);
        // One full 360° turn about the icon's centre every 500 ms. With RESTART, each turn begins
        // again at 0° instead of reversing.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(500);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(RotateAnimation.RESTART);
        // startAnimation begins the spin at once, before the popup is shown below.
        icon.startAnimation(rotateAnimation);
        //属性设置
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        //      绑定展示位置
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER,0,0);
    }


    @Override
    public void onClick(View view) {
    }
}

/*
 * Shows a full-screen waiting popup as soon as it is constructed, with an image spinning around
 * its centre until the popup is dismissed.
 */
package com.vellalio.wlhsdkself.business.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.vellalio.wlhsdkself.R;

/**
 * 等待过程弹窗
 */
public class WLHLoadingPop extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {

    private Activity context;

    public WLHLoadingPop(Activity context) {
        this.context = context;
        initPop();
    }

    private void initPop() {
        View view = View.inflate(context, R.layout.wlh_pop_loading, null);
        setContentView(view);
        setFocusable(true);
        setOutsideTouchable(true);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        ImageView imageView = view.findViewById(R.id.wlh_iv_pop_loading);
        startRotateAnim(imageView);

        // The activity's decor view anchors the popup, so the activity's window must exist when
        // this is built.
        showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private void startRotateAnim(View imageView){
        // Pivots at half the view's width and height so the image turns in place. One full turn
        // takes 500 ms and restarts from 0 without end.
        RotateAnimation anim = new RotateAnimation(0,360,
                RotateAnimation.RELATIVE_TO_SELF,0.5f,RotateAnimation.RELATIVE_TO_SELF,0.5f);
        anim.setDuration(500);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.RESTART);
        imageView.startAnimation(anim);
    }

    @Override
       public void onClick(View view) {
        if (view.getId() == R.id.wlh_tv_tips_close) {
            dismiss();
        }
    }

    @Override
    public void onDismiss() {

    }
}

/*
 * Shows a full-screen login-choice popup over the activity with a WeChat login row and a close
 * icon. It is displayed with the shared pop animation as soon as it is constructed. Both views
 * route their taps to this class's onClick.
 */
package com.vellalio.wlhsdkself.business.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.vellalio.wlhsdkself.R;

/**
 * 微信登录弹窗
 */
public class WLHWXLoginPop extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {

    private Activity context;

    public WLHWXLoginPop(Activity context) {
        this.context = context;

        initPop();
    }

    private void initPop() {
        View contentView = View.inflate(context, R.layout.wlh_pop_wx_login, null);
        setContentView(contentView);
        setFocusable(true);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        LinearLayout llWx = contentView.findViewById(R.id.wlh_ll_pop_login_wx);
        ImageView ivClose = contentView.findViewById(R.id.wlh_iv_pop_close);

        llWx.setOnClickListener(this);
        ivClose.setOnClickListener(this);

        setAnimationStyle(R.style.wlhPopAnimation);

        // The popup is anchored to the decor view, so the activity window must be attached when
        // the constructor runs.
        showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onClick(View view) {
        // Both clickable views share this listener and are told apart by view id.
        int id = view.getId();
        if (id == R.id.wlh_ll_pop_login_wx) { // 点击了登录

        } else if (id == R.id.wlh_iv_pop_close) { // 点击了关闭

            dismiss();
        }
    }
}

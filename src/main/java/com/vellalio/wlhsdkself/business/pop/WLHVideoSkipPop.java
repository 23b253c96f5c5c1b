/*
 * Shows a full-screen confirm dialog with cancel and confirm choices over the activity, displayed
 * on construction. Each choice first notifies the optional OnButtonClickListener and then
 * dismisses the popup. The popup is already showing when the constructor returns, so a listener
 * set right after construction is in place before the user can tap.
 */
package com.vellalio.wlhsdkself.business.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.vellalio.wlhsdkself.R;

/**
 * 视频跳过弹框
 */
public class WLHVideoSkipPop extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {

    private Activity context;

    public WLHVideoSkipPop(Activity context) {
        this.context = context;

        initPop();
    }

    private void initPop() {
        View contentView = View.inflate(context, R.layout.wlh_pop_video_skip, null);
        setContentView(contentView);
        setFocusable(true);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        TextView tvCancel = contentView.findViewById(R.id.wlh_tv_pop_video_skip_cancel);
        TextView tvConfirm = contentView.findViewById(R.id.wlh_tv_pop_video_skip_confirm);

        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.wlh_tv_pop_video_skip_cancel) { // 点击了取消

            // The listener is optional. With none set, the tap still closes the popup.
            if (null != onButtonClickListener) {
                onButtonClickListener.onCancelClick();
            }
            dismiss();
        } else if (id == R.id.wlh_tv_pop_video_skip_confirm) { // 点击了确定

            // The callback runs before dismiss, so the listener acts while the popup is still on
            // screen.
            if (null != onButtonClickListener) {
                onButtonClickListener.onConfirmClick();
            }
            dismiss();
        }
    }

    /**
     * Null until setOnButtonClickListener is called. Set it to learn which choice closed the
     * popup.
     */
    private OnButtonClickListener onButtonClickListener;

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public interface OnButtonClickListener {

        void onCancelClick();

        void onConfirmClick();
    }
}

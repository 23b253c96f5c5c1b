/*
 * Shows a full-screen red-packet popup over an Activity at construction, choosing one of two
 * layout styles from the task bean's packetType and setting the style-one title from the bean's
 * info. Open taps in either style are forwarded to OnOpenClickListener without closing the popup.
 * The close icons notify OnCloseListener and then dismiss. Both listeners are optional and read at
 * click time, so they may be set after the popup is already showing.
 */
package com.vellalio.wlhsdkself.business.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vellalio.wlhsdkself.R;
import com.vellalio.wlhsdkself.business.bean.WLHTaskBean;

public class WLHRedPacketPop extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {
    private Activity context;

    private RelativeLayout mRlContainer1;
    private TextView mTvTitle1;
    private RelativeLayout mRlContainer2;

    private WLHTaskBean taskBean;

    private OnOpenClickListener onOpenClickListener;
    private OnCloseListener onCloseListener;

    public WLHRedPacketPop(Activity context, WLHTaskBean taskBean) {
        super();
        this.context = context;
        this.taskBean = taskBean;
        initPop();
    }

    private void initPop() {
        View contentView = View.inflate(context, R.layout.wlh_pop_red_packet, null);
        setContentView(contentView);
        setFocusable(true);
        setOutsideTouchable(true);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        mRlContainer1 = contentView.findViewById(R.id.wlh_rl_pop_red_packet_container_1);
        mRlContainer2 = contentView.findViewById(R.id.wlh_rl_pop_red_packet_container_2);
        ImageView mIvKai1 = contentView.findViewById(R.id.wlh_iv_pop_red_packet_kai_1);
        ImageView mIvKai2 = contentView.findViewById(R.id.wlh_iv_pop_red_packet_kai_2);
        mTvTitle1 = contentView.findViewById(R.id.wlh_tv_pop_red_packet_title_1);
        LinearLayout mLlButton = contentView.findViewById(R.id.wlh_ll_pop_red_packet_button_1);
        ImageView mIvClose1 = contentView.findViewById(R.id.wlh_pop_close_1);
        ImageView mIvClose2 = contentView.findViewById(R.id.wlh_pop_close_2);

        mIvKai1.setOnClickListener(this);
        mIvKai2.setOnClickListener(this);
        mLlButton.setOnClickListener(this);
        mIvClose1.setOnClickListener(this);
        mIvClose2.setOnClickListener(this);

        updateWidget();
        // Set before showAtLocation so the enter animation applies to this showing.
        setAnimationStyle(R.style.wlhPopAnimation);
        showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private void updateWidget() {
        // Only 1 and 2 change visibility; any other value leaves both containers as the layout
        // declares them. E.g. packetType 2 makes container 2 visible and leaves container 1
        // untouched.
        switch (taskBean.controlSwitch.packetType) {
            case 1:
                mRlContainer1.setVisibility(View.VISIBLE);
                break;
            case 2:
                mRlContainer2.setVisibility(View.VISIBLE);
                break;
        }

        // Runs for every packetType, so the title, which sits in the style-one views, is set even
        // when style two is shown.
        mTvTitle1.setText(taskBean.info.title);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.wlh_iv_pop_red_packet_kai_1 //红包样式一
                || id == R.id.wlh_ll_pop_red_packet_button_1) {
            // This branch does not dismiss, so the popup remains showing after onOpen returns.
            if (onOpenClickListener != null) {
                onOpenClickListener.onOpen();
            }
        } else if (id == R.id.wlh_iv_pop_red_packet_kai_2) { //红包样式二
            if (onOpenClickListener != null) {
                onOpenClickListener.onOpen();
            }
        } else if (id == R.id.wlh_pop_close_1 //一组关闭
                || id == R.id.wlh_pop_close_2) { //二组关闭
            // onClose runs before dismiss, while the popup is still showing; a dismissal by
            // outside touch or the back key does not pass through onClick, so onClose is not
            // called then.
            if (onCloseListener != null) {
                onCloseListener.onClose();
            }
            dismiss();
        }
    }

    @Override
    public void onDismiss() {

    }

    public interface OnOpenClickListener {
        void onOpen();
    }

    public void setOnOpenClickListener(OnOpenClickListener onOpenClickListener) {
        this.onOpenClickListener = onOpenClickListener;
    }

    public interface OnCloseListener {
        void onClose();
    }

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }
}

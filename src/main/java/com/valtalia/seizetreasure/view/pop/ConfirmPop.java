/*
 * Full-screen confirmation popup with a title, a message, and cancel and confirm buttons, opened
 * with the anim_pop_dialog style. Confirm notifies the optional ConfirmListener and then
 * dismisses; cancel only dismisses.
 */
package com.valtalia.seizetreasure.view.pop;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.base.FullScreenPopup;

public class ConfirmPop extends FullScreenPopup {

    private TextView titleView;
    private TextView messageView;

    @Override
    protected int getLayoutId() {
        return R.layout.popup_confirm;
    }

    /**
     * titleView and messageView are found in initViews, so setTitle and setMessage work only after
     * it has run.
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setMessage(String msg) {
        messageView.setText(msg);
    }

    @Override
    protected void initViews() {
        titleView = (TextView) contentView.findViewById(R.id.tv_confirm_title);
        messageView = (TextView) contentView.findViewById(R.id.tv_confirm_message);
        TextView cancelButton = (TextView) contentView.findViewById(R.id.btn_cancel);
        TextView confirmButton = (TextView) contentView.findViewById(R.id.btn_confirm);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    protected void initPopup() {

    }

    @Override
    protected void initListeners() {

    }

    /**
     * Optional; with no listener, confirm behaves like cancel.
     */
    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    private ConfirmListener listener;

    public interface ConfirmListener {
        void onConfirm();
    }

    public ConfirmPop(Activity activity) {
        super(activity, R.style.anim_pop_dialog);
    }

    // 点击防抖由切面织入处理
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel: {
                dismiss();
                break;
            }
            // Confirm calls the listener before dismissing; cancel never calls it.
            case R.id.btn_confirm:
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                break;
            default:
                break;
        }
    }
}

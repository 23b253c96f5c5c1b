/*
 * Full-screen popup shown when the user closes GetCodePop while videos remain. It supplies its
 * layout to FullScreenPopup, looks up its views in contentView, and handles their clicks itself.
 * bindData fills the remaining-video count and two cached texts. Close dismisses it, while confirm
 * only forwards to the OnConfirmListener, which in ConfirmClickListener dismisses it and moves on.
 */
package com.valtalia.seizetreasure.view.pop;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.base.FullScreenPopup;
import com.valtalia.seizetreasure.bean.ExchangeSuccessBean;
import com.valtalia.seizetreasure.utils.CacheUtils;

/**
 * 没有抽码
 */
public class NoReceiveCodePop extends FullScreenPopup{
    private ImageView closeIcon;
    private TextView residueVideoText;
    private TextView titleText;
    private TextView descText;
    private TextView confirmText;

    public NoReceiveCodePop(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        // Layout whose views are looked up in initViews.
        return R.layout.pop_no_receive;
    }

    @Override
    protected void initPopup() {

    }

    @Override
    protected void initViews() {
        // These ids share GetCodePop's pop_get_code prefix, and the close id matches the first
        // case in onClick.
        closeIcon = contentView.findViewById(R.id.pop_get_code_close);
        residueVideoText = contentView.findViewById(R.id.pop_get_code_residue_summary);
        titleText = contentView.findViewById(R.id.pop_get_code_title);
        descText = contentView.findViewById(R.id.pop_get_code_desc);
        confirmText = contentView.findViewById(R.id.pop_get_code_action);
        // Only close and confirm are wired. The title, description and count views are
        // display-only.
        closeIcon.setOnClickListener(this);
        confirmText.setOnClickListener(this);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pop_get_code_close:
                dismiss();
                break;
            case R.id.pop_get_code_action:
                // Confirm leaves the popup open. Dismissing is left to the listener, which must be
                // set beforehand because it is called directly.
                if (activity != null)
                    listener.onConfirmClick();
                break;
        }
    }

    /**
     * 绑定数据
     */
    public void bindData(ExchangeSuccessBean bean){
        // Concatenation gives text, so the number is not taken as a resource id.
        residueVideoText.setText(bean.getResidueVideoNum() + "");
        // Title and description both come from the cached value bean, not from the exchange
        // result.
        titleText.setText(CacheUtils.getValueBean().getPop1_text1());
        descText.setText(CacheUtils.getValueBean().getPop1_text2());
    }

    public interface OnConfirmListener {
        void onConfirmClick();
    }

    private OnConfirmListener listener;

    /**
     * Returns this for chaining. GetCodePop sets it before calling bindData.
     */
    public NoReceiveCodePop setListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }
}

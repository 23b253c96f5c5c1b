/*
 * Shows a full-screen piggy-bank popup over an Activity as soon as it is constructed, filling its
 * text and button image from a WLHTaskBean. When the bean's bonus amount is positive it shows that
 * amount and a claim button; otherwise it shows the next day's amount. A tap on the button fires
 * the registered OnButtonClickListener only in the positive case, and any tap on the button or the
 * close icon dismisses the popup.
 */
package com.vellalio.wlhsdkself.business.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.vellalio.wlhsdkself.R;
import com.vellalio.wlhsdkself.business.bean.WLHTaskBean;
import com.vellalio.wlhsdkself.common.utils.TextRuleUtils;

public class WLHPiggyBankPop extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {
    private Activity context;
    private WLHTaskBean taskBean;

    private TextView mTvAmount;
    private TextView mTvTips;
    private ImageView mIvButton;

    private OnButtonClickListener onButtonClickListener;

    public WLHPiggyBankPop(Activity context, WLHTaskBean taskBean) {
        super();
        this.context = context;
        this.taskBean = taskBean;
        initPop();
    }

    private void initPop() {
        // The layout is inflated with no parent, so its root layout params are not applied; width
        // and height come from the two setters below.
        View contentView = View.inflate(context, R.layout.wlh_pop_piggy_bank, null);
        setContentView(contentView);
        setFocusable(true);
        setOutsideTouchable(true);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        mTvAmount = contentView.findViewById(R.id.wlh_tv_pop_piggy_bank_amount);
        mTvTips = contentView.findViewById(R.id.wlh_tv_pop_piggy_bank_tips);
        mIvButton = contentView.findViewById(R.id.wlh_iv_pop_piggy_bank_button);
        ImageView mIvClose = contentView.findViewById(R.id.wlh_iv_pop_close);

        mIvButton.setOnClickListener(this);
        mIvClose.setOnClickListener(this);

        // Runs after the views are bound and before showing, so the popup appears already filled.
        updateWidget();

        showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private void updateWidget() {
        // Zero or a negative amount takes the else branch; e.g. amount 0 with tomorrowAmount 500
        // shows 500 as formatted by bigNumber2, plus the second button image.
        if (taskBean.bonuses.amount > 0) {
            mTvAmount.setText(TextRuleUtils.bigNumber2(taskBean.bonuses.amount));
            mTvTips.setText("每0点清空存钱罐，快领取吧！");
            mIvButton.setImageResource(R.mipmap.wlh_button_piggy_bank_1);
        } else {
            mTvAmount.setText(TextRuleUtils.bigNumber2(taskBean.extInfo.tomorrowAmount));
            mTvTips.setText("每观看一个视频，都会有一笔红包存入\n存钱罐，记得明天来领哦！");
            mIvButton.setImageResource(R.mipmap.wlh_button_piggy_bank_2);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.wlh_iv_pop_piggy_bank_button) {
            //领取存钱罐金额
            if (taskBean.bonuses.amount > 0) {
                if (onButtonClickListener != null) {
                    onButtonClickListener.onButtonClick();
                }
            }
            dismiss();
        } else if (id == R.id.wlh_iv_pop_close) {
            //关闭
            dismiss();
        }
    }

    @Override
    public void onDismiss() {

    }

    public interface OnButtonClickListener {
        void onButtonClick();
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }
}

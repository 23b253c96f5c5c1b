/*
 * Shows a full-screen popup announcing a claimed reward, filled from a WLHTaskBean, with an
 * optional banner ad, a double-reward button and a popularity section. Constructing it inflates
 * the layout, loads the banner, fills every widget through updateWidget and displays it at once.
 * Tapping the double button plays a rewarded ad. When the ad rewards, requestDouble asks the
 * server for the doubled reward, swaps in the returned bean, redraws the widgets and notifies the
 * OnDoubleListener. Ad events are also passed to the listener held in the config, and dismissal is
 * passed to the DismissListener.
 */
package com.vellalio.wlhsdkself.business.pop;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.vellalio.wlhsdkself.R;
import com.vellalio.wlhsdkself.business.WLHRewardAdRewardCallbackListener;
import com.vellalio.wlhsdkself.business.bean.WLHTaskBean;
import com.vellalio.wlhsdkself.business.config.WLHRewardAdConfig;
import com.vellalio.wlhsdkself.business.model.WLHTaskModel;
import com.vellalio.wlhsdkself.business.ui.WLHWebViewActivity;
import com.vellalio.wlhsdkself.business.utils.WLHCacheUtils;
import com.vellalio.wlhsdkself.business.utils.ad.WLHAdUtils;
import com.vellalio.wlhsdkself.common.utils.TextRuleUtils;
import com.vellalio.wlhsdkself.common.utils.ToastUtils;
import com.vellalio.wlhsdkself.common.utils.glide.GlideUtils;
import com.vellalio.wlhsdkself.network.BaseCallback;
import com.vellalio.wlhsdkself.network.BaseResponse;

/**
 * 领取成功弹窗
 */
public class WLHAchievePop extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {

    private Activity context;
    /**
     * The reward being shown. updateWidget reads only this bean, and requestDouble replaces it
     * with the server's doubled reward before redrawing.
     */
    private WLHTaskBean rewardBean;
    /**
     * Supplies the banner ad settings, the rewarded ad setup and the outside listener that ad
     * events are forwarded to.
     */
    WLHRewardAdConfig config;

    private FrameLayout mBannerContainer;
    private LinearLayout mLlDouble;
    private ImageView mIvImage;
    private TextView mTvContent;
    private TextView mTvDes;
    private ImageView mIvBottom;
    private TextView mTvTips;
    private TextView mTvBottom1;
    private TextView mTvBottom2;
    private TextView mTvClose;
    private LinearLayout mLlPopularity;
    private TextView mTvPopularityContent;
    private TextView mTvPopularityButton;

    private DismissListener dismissListener;

    /**
     * The popup shows itself during construction, so the activity must already have a window, and
     * listeners can only be attached after it is visible.
     */
    public WLHAchievePop(Activity context, WLHTaskBean rewardBean, WLHRewardAdConfig config) {
        this.context = context;
        this.rewardBean = rewardBean;
        this.config = config;
        initPop();
    }

    private void initPop() {
        View view = View.inflate(context, R.layout.wlh_pop_achieve, null);
        setContentView(view);
        setFocusable(true);
        setOutsideTouchable(true);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        mIvImage = view.findViewById(R.id.wlh_iv_pop_achieve_image);
        mTvContent = view.findViewById(R.id.wlh_tv_pop_achieve_content);
        mLlDouble = view.findViewById(R.id.wlh_ll_pop_achieve_double);
        mTvDes = view.findViewById(R.id.wlh_tv_pop_achieve_des);
        mTvBottom1 = view.findViewById(R.id.wlh_tv_pop_achieve_bottom_1);
        mIvBottom = view.findViewById(R.id.wlh_iv_pop_achieve_bottom);
        mTvBottom2 = view.findViewById(R.id.wlh_tv_pop_achieve_bottom_2);
        mTvClose = view.findViewById(R.id.wlh_tv_pop_achieve_close);
        mBannerContainer = view.findViewById(R.id.wlh_fl_banner_container);
        mTvTips = view.findViewById(R.id.wlh_tv_pop_achieve_tips);
        mLlPopularity = view.findViewById(R.id.wlh_ll_pop_achieve_popularity);
        mTvPopularityContent = view.findViewById(R.id.wlh_tv_pop_achieve_popularity_content);
        mTvPopularityButton = view.findViewById(R.id.wlh_tv_pop_achieve_popularity_button);

        mLlDouble.setOnClickListener(this);
        mTvClose.setOnClickListener(this);
        mTvPopularityButton.setOnClickListener(this);

        loadBannerAd();

        updateWidget();

        // The animation style is set before showAtLocation so that the entry animation applies to
        // this first showing.
        setAnimationStyle(R.style.wlhPopAnimation);
        showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Registered after showing. Any later dismissal, including the close button, reaches
        // onDismiss and then the DismissListener.
        setOnDismissListener(this);
    }

    /**
     *    加载横幅广告
     */
    private void loadBannerAd() {
        // With no banner config the container stays empty.
        if(config.getWlhBannerAdConfig() != null){
            WLHAdUtils.showBannerAd(context, mBannerContainer, config.getWlhBannerAdConfig());
        }
    }

    @Override
       public void onClick(View view) {
        int id = view.getId();
        // The doubling request is sent only from the ad's onReward callback, so a failed or closed
        // ad leaves the reward as it is.
        if (id == R.id.wlh_ll_pop_achieve_double) {
            // 翻倍领取
            WLHAdUtils.showRewardAd(context, config, new WLHRewardAdRewardCallbackListener() {
                @Override
                public void onReward() {
                    // Doubling is requested first, and the outside listener is told of the reward
                    // afterwards.
                    requestDouble();
                    // 领取成功回调
                    if(config.getWlhRewardAdRewardCallbackListener() != null){
                        config.getWlhRewardAdRewardCallbackListener().onReward();
                    }
                }

                @Override
                public void onFail() {
                    // Fail, close and show have no logic of their own here. Each is only forwarded
                    // when an outside listener is set.
                    if(config.getWlhRewardAdRewardCallbackListener() != null){
                        config.getWlhRewardAdRewardCallbackListener().onFail();
                    }
                }

                @Override
                public void onClose() {
                    if(config.getWlhRewardAdRewardCallbackListener() != null){
                        config.getWlhRewardAdRewardCallbackListener().onClose();
                    }
                }

                @Override
                public void onShow() {
                    if(config.getWlhRewardAdRewardCallbackListener() != null){
                        config.getWlhRewardAdRewardCallbackListener().onShow();
                    }
                }

            });
        } else if (id == R.id.wlh_tv_pop_achieve_popularity_button) {
            // Opens the popularity page in the SDK's web view with an empty title and no action
            // bar.
            Intent intent = new Intent(context, WLHWebViewActivity.class);
            intent.putExtra("title", "");
            intent.putExtra("url", rewardBean.bonuses.popularityUrl);
            intent.putExtra("actionbar", false);
            context.startActivity(intent);
        } else if (id == R.id.wlh_tv_pop_achieve_close) {
            dismiss();
        }
    }

    /**
     *    翻倍请求
     */
    final void requestDouble() {
        // The double is keyed by the dbonuses code of the reward currently shown. On failure the
        // server's message appears as a toast and the shown reward stays unchanged.
        new WLHTaskModel().taskDouble(rewardBean.dbonuses.dbonusesCode, new BaseCallback<JsonArray>() {
            @Override
            public void onFailure(String method, BaseResponse response) {
                ToastUtils.show(context, response.getMsg());
            }

            @Override
            public void onSuccess(String method, BaseResponse<JsonArray> response) {
                JsonArray data = response.getData();
                // Only the first element of the returned array is used. It becomes the new reward,
                // and every widget is redrawn from it.
                rewardBean = WLHTaskBean.getBean(data.get(0));
                updateWidget();
                // The listener is notified after the redraw, so the popup already shows the
                // doubled values.
                if (onDouListener != null) {
                    onDouListener.onDouble();
                }
            }
        });
    }

    /**
     *    页面更新信息
     */
    private void updateWidget(){
        // 图像
        GlideUtils.setNetBitmap(context, rewardBean.bonuses.popupIcon, mIvImage);
        // 恭喜你获得 + 数量 + 账户名
        String value = "恭喜你获得" + TextRuleUtils.bigNumber2(rewardBean.bonuses.amount) + rewardBean.bonuses.accountName;
        SpannableString textContent = new SpannableString(value);
        // The span starts at index 5, right after the five-character greeting, so only the amount
        // and account name are coloured. For example, if bigNumber2 gives "100" and the name is
        // two characters, the text is 10 characters long and the span covers 5 to 10.
        textContent.setSpan(new MyClickSpan(), 5, value.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mTvContent.setText(textContent);
        // 提示文字
        if (!TextUtils.isEmpty(WLHCacheUtils.getValueBean().pop_achieve_tips)) {
            // Each '#' in the cached tips template becomes the account name. An empty template
            // clears the tips rather than keeping old text.
            mTvTips.setText(WLHCacheUtils.getValueBean().pop_achieve_tips.replace("#", rewardBean.bonuses.accountName));
        }else{
            mTvTips.setText("");
        }
        // 翻倍按钮
        if (rewardBean.dbonuses.dnum > 0 && WLHCacheUtils.getSwitchBean().switch_advert_type4 == 1) {
            mLlDouble.setVisibility(View.VISIBLE);
        }else{
            mLlDouble.setVisibility(View.GONE);
        }
        mTvDes.setText(rewardBean.dbonuses.btnTips);

        mTvBottom1.setText("我的" + rewardBean.bonuses.accountName + ": ");
        // Only "rmb" and "yb" have icons. Any other code leaves the icon as it was.
        switch (rewardBean.bonuses.accountCode){
            case "rmb":
                mIvBottom.setImageResource(R.mipmap.wlh_image_achieve_small_rmb);
                break;
            case "yb":
                mIvBottom.setImageResource(R.mipmap.wlh_image_achieve_small_yb);
                break;
        }
        // For "rmb", an approximate yuan value is appended by dividing by 10000. For example,
        // validAmount 25000 passes 2.5 to bigNumber4, followed by "元". Other accounts get the bare
        // amount.
        String value2 = TextRuleUtils.bigNumber2(rewardBean.bonuses.validAmount)
                + ("rmb".equals(rewardBean.bonuses.accountCode) ? "≈" + TextRuleUtils.bigNumber4(rewardBean.bonuses.validAmount / 10000.0) + "元" : "");
        SpannableString textContent2 = new SpannableString(value2);
        // The span starts where the formatted amount ends, so only the yuan suffix is coloured.
        // For other accounts the start equals the length, and nothing is coloured.
        textContent2.setSpan(new MyClickSpan(), TextRuleUtils.bigNumber2(rewardBean.bonuses.validAmount).length(), value2.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mTvBottom2.setText(textContent2);

        try{
            // 人气模块
            if (rewardBean.bonuses.popularity) {
                mLlPopularity.setVisibility(View.VISIBLE);
            } else {
                mLlPopularity.setVisibility(View.GONE);
            }
            // The span starts at the first '#' and covers the value's length. For example, content
            // "Rank #" with value "99" gives "Rank 99", spanning 5 to 7. With no '#' the index is
            // -1, setSpan throws, and the catch leaves this text and the button unchanged.
            int popularityIndex = rewardBean.bonuses.popularityContent.indexOf("#");
            int popularityValueLength = rewardBean.bonuses.popularityValue.length();
            value = rewardBean.bonuses.popularityContent.replaceAll("#", rewardBean.bonuses.popularityValue);
            textContent = new SpannableString(value);
            textContent.setSpan(new MyClickSpan(), popularityIndex, popularityIndex + popularityValueLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mTvPopularityContent.setText(textContent);
            mTvPopularityButton.setText(rewardBean.bonuses.popularityButton);
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Used for colouring only: its click handler does nothing, and updateDrawState paints the text
     * in the standard colour without an underline.
     */
    private class MyClickSpan extends ClickableSpan {

        @Override
        public void onClick(@NonNull View view) {
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(context.getResources().getColor(R.color.wlh_standard_color_3));
            //去掉下划线
            ds.setUnderlineText(false);
        }
    }

    public interface OnDoubleListener {
        void onDouble();
    }

    public void setOnDouListener(OnDoubleListener onDouListener) {
        this.onDouListener = onDouListener;
    }

    private OnDoubleListener onDouListener;

    @Override
    public void onDismiss() {
        // Forwards every dismissal to the DismissListener when one is set.
        if(dismissListener != null){
            dismissListener.onDismiss();
        }
    }

    public interface DismissListener{
        void onDismiss();
    }

    public void setDismissListener(DismissListener dismissListener){
        this.dismissListener = dismissListener;
    }

}

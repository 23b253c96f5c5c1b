/*
 * Shows a confirmation screen after an exchange, built from an ExchangeSuccessBean passed under
 * the "data" extra. While the views are set up, it requests asset info for three account codes and
 * stores the parsed result in CacheUtils. The back button closes the screen, and the exchange
 * button loads a MyCodePop with the period, the cached user key and the order number. The task
 * button checks a cached switch flag. When the flag allows it, the button opens a web page and
 * starts a reward-ad task, and that task's reward listener refreshes the cached account info and
 * broadcasts an update event. No presenter is used.
 */
package com.valtalia.seizetreasure.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.base.CustomBaseActivity;
import com.valtalia.seizetreasure.bean.AccountInfoBean;
import com.valtalia.seizetreasure.bean.ExchangeSuccessBean;
import com.valtalia.seizetreasure.utils.CacheUtils;
import com.valtalia.seizetreasure.utils.Intents;
import com.vellalio.wlhsdkself.common.utils.ToastUtils;
import com.valtalia.seizetreasure.view.pop.MyCodePop;
import com.vellalio.wlhsdkself.business.WLHAccountAssetsInfoCallbackListener;
import com.vellalio.wlhsdkself.business.WLHRewardAdListener;
import com.vellalio.wlhsdkself.business.WLHRewardAdRewardCallbackListener;
import com.vellalio.wlhsdkself.business.WLHTaskDrawCallbackListener;
import com.vellalio.wlhsdkself.business.bean.WLHAdTypeBean;
import com.vellalio.wlhsdkself.business.config.WLHBannerAdConfig;
import com.vellalio.wlhsdkself.business.config.WLHRewardAdConfig;
import com.vellalio.wlhsdkself.business.utils.WLHAccountUtils;
import com.vellalio.wlhsdkself.business.utils.WLHRewardUtils;
import com.vellalio.wlhsdkself.common.base.IBaseXPresenter;
import com.vellalio.wlhsdkself.common.event.BaseEvent;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class ExChangeSuccessActivity extends CustomBaseActivity {

    private RelativeLayout backLayout;
    private TextView indianaCodeMsg;
    private TextView productTitle;
    private TextView periods;
    private TextView createTime;
    private TextView indianaCodeNum;
    private TextView exchangeButton;
    private TextView taskButton;
    /**
     * Read from the intent without a null check by initData and the exchange button, so callers
     * must put an ExchangeSuccessBean under "data".
     */
    private ExchangeSuccessBean successBean;
    /**
     * Holds the most recently parsed account list; both the startup asset request and the reward
     * listener replace it before caching it.
     */
    ArrayList<AccountInfoBean> accountInfos = new ArrayList<>();
    /**
     * Account codes sent with the startup asset request; initView fills the list before calling
     * loadAccountInfo.
     */
    private ArrayList<String> accountCodes = new ArrayList<>();

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        successBean = (ExchangeSuccessBean) intent.getSerializableExtra("data");
    }

    @Override
    protected int setContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_exchange_success;
    }

    @Override
    protected void initView() {
        backLayout = findViewById(R.id.activity_back_layout34);
        indianaCodeMsg = findViewById(R.id.indiana_code_msg);
        productTitle = findViewById(R.id.product_title);
        periods = findViewById(R.id.periods);
        createTime = findViewById(R.id.exchange_time);
        indianaCodeNum = findViewById(R.id.indiana_code_num);
        exchangeButton = findViewById(R.id.exchange_btn);
        taskButton = findViewById(R.id.task_btn);

        backLayout.setOnClickListener(this);
        exchangeButton.setOnClickListener(this);
        taskButton.setOnClickListener(this);
        accountCodes.add("rmb");
        accountCodes.add("yb");
        accountCodes.add("dbb");
        loadAccountInfo();
    }

    private void loadAccountInfo() {
        // Refreshes the cached account balances
        WLHAccountUtils.assetsInfo(accountCodes, new WLHAccountAssetsInfoCallbackListener() {
            @Override
            public void onAssetsInfoSuccess(String s) {
                // Parses the response string into beans and stores them in CacheUtils; this
                // listener overrides only the success callback.
                accountInfos = AccountInfoBean.getBeans(s);
                CacheUtils.setAccountInfoList(accountInfos);
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Periods and the code count are numbers turned into text by concatenation, and the count
        // gets a unit suffix.
        indianaCodeMsg.setText(successBean.getIndianaCodeMsg());
        productTitle.setText(successBean.getProductTitle());
        periods.setText(successBean.getPeriods() + "");
        createTime.setText(successBean.getCreateTime());
        indianaCodeNum.setText(successBean.getIndianaCodeNum() + "个");

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public IBaseXPresenter onBindPresenter() {
        // Returns null because no presenter is used.
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_back_layout34:
                this.finish();
                break;
            case R.id.exchange_btn:
                MyCodePop pop = new MyCodePop(ExChangeSuccessActivity.this);
                // The period and order number come from the intent bean, and customKey comes from
                // the user info cached in CacheUtils.
                pop.loadData(successBean.getPeriods(), CacheUtils.getUserInfoBean().customKey,
                        successBean.getOrderNo());
                break;
            case R.id.task_btn:
                // The reward flow runs only when the cached switch value can_db_v1 is exactly "1";
                // any other value shows a toast instead.
                if (CacheUtils.getSwitchBean().can_db_v1.equals("1")) {
                    // Opens the detail target URL from the cached value config in a web view, then
                    // sets up the reward task in the same click.
                    Intents.startWebViewActivity(this, "",
                            CacheUtils.getValueBean().getDetail_target_url());
                    // This local list shadows the field of the same name and holds the same three
                    // codes in reverse order; only the reward config uses it.
                    ArrayList<String> accountCodes = new ArrayList<>();
                    accountCodes.add("dbb");
                    accountCodes.add("yb");
                    accountCodes.add("rmb");
                    // Four reward or fullscreen ad types, two per provider, each pairing a slot-id
                    // key with a video type name.
                    ArrayList<WLHAdTypeBean> adTypeBeans = new ArrayList<>();
                    adTypeBeans.add(new WLHAdTypeBean("TT_REWARD_AD_SLOT_ID", "video_type_tt_reward"));
                    adTypeBeans.add(new WLHAdTypeBean("TT_FULLSCREEN_AD_SLOT_ID", "video_type_tt_fullscreen"));
                    adTypeBeans.add(new WLHAdTypeBean("GDT_REWARD_AD_SLOT_ID", "video_type_gdt_reward"));
                    adTypeBeans.add(new WLHAdTypeBean("GDT_FULLSCREEN_AD_SLOT_ID", "video_type_gdt_fullscreen"));
                    // The banner config carries one express banner type for each provider.
                    WLHBannerAdConfig wlhBannerAdConfig = new WLHBannerAdConfig.Builder()
                            .ttTypeBean(new WLHAdTypeBean("TT_BANNER_AD_SLOT_ID", "banner_type_express"))
                            .gdtTypeBean(new WLHAdTypeBean("GDT_BANNER_AD_SLOT_ID", "banner_type_express"))
                            .build();
                    // Combines the task code, scene, account codes, ad types, banner config and
                    // both listeners into the config passed to achieveRedPacket.
                    WLHRewardAdConfig wlhRewardAdConfig = new WLHRewardAdConfig.Builder()
                            .taskCode("snatch_cowry")
                            .scene("earn_coin")
                            .accountCodes(accountCodes)
                            .adTypeBeans(adTypeBeans)
                            .wlhBannerAdConfig(wlhBannerAdConfig)
                            .wlhRewardAdListener(new WLHRewardAdListener() {
                                @Override
                                public void onReward(String s) {
                                    // Handles the reward response like the startup request, then
                                    // posts "event_update_account" on the default EventBus so
                                    // subscribers can refresh their balances.
                                    accountInfos = AccountInfoBean.getBeans(s);
                                    CacheUtils.setAccountInfoList(accountInfos);
                                    EventBus.getDefault().post(
                                            new BaseEvent("event_update_account"));
                                }
                            })
                            .wlhRewardAdRewardCallbackListener(new WLHRewardAdRewardCallbackListener() {
                                @Override
                                public void onReward() {}

                                @Override
                                public void onShow() {}

                                @Override
                                public void onClose() {}

                                @Override
                                public void onFail() {}
                            })
                            .build();
                    // The draw-success and dismiss callbacks passed here do nothing, so in this
                    // code the only visible effect of a reward comes from the config's
                    // WLHRewardAdListener.
                    WLHRewardUtils.achieveRedPacket(getSelfActivity(), wlhRewardAdConfig,
                            new WLHTaskDrawCallbackListener() {
                        @Override
                        public void onTaskDrawSuccess() {}
                    }, new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {}
                    });
                } else {
                    ToastUtils.show(getSelfActivity(), "今日夺宝人数已达上限");
                }
                break;
        }
    }
}

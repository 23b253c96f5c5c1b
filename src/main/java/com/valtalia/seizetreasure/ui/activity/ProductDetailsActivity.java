/*
 * Shows one period of a product draw. The intent supplies the product id and period. initView
 * binds the views and the code grid, and initData builds a two-tab pager, starts the glow
 * animations and asks the presenter for details. The presenter answers through showProductDetail,
 * which adopts the returned id and period, rebroadcasts the bean as event_refresh_product, and
 * switches the button and winner panels by indianaStatus and winStatus. Pull-to-refresh and
 * showExchangeSuccess both post event_refresh_product_details, which onEvent turns back into a new
 * request. Click handlers gate the draw and exchange actions on the cached login flag and server
 * switch, and the back key goes through handleExit.
 */
package com.valtalia.seizetreasure.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.adapter.CodeAdapter;
import com.valtalia.seizetreasure.base.CustomBaseActivity;
import com.valtalia.seizetreasure.base.CustomBaseApplication;
import com.valtalia.seizetreasure.bean.AccountInfoBean;
import com.valtalia.seizetreasure.bean.ExchangeSuccessBean;
import com.valtalia.seizetreasure.bean.JoinPeriodBean;
import com.valtalia.seizetreasure.bean.PastPublishBean;
import com.valtalia.seizetreasure.bean.ProductDetailBean;
import com.valtalia.seizetreasure.bean.TreasureCodeBean;
import com.valtalia.seizetreasure.bean.UserInfoBean;
import com.valtalia.seizetreasure.contract.ExchangePresenter;
import com.valtalia.seizetreasure.contract.ProductDetailView;
import com.valtalia.seizetreasure.fragment.JoinPeriodFragment;
import com.valtalia.seizetreasure.fragment.PeriodListFragment;
import com.valtalia.seizetreasure.presenter.ProductPresenter;
import com.valtalia.seizetreasure.utils.CacheUtils;
import com.valtalia.seizetreasure.utils.Intents;
import com.vellalio.wlhsdkself.common.utils.ToastUtils;
import com.valtalia.seizetreasure.utils.Utils;
import com.valtalia.seizetreasure.view.CustomViewPager;
import com.valtalia.seizetreasure.view.pop.CreateLoadingPop;
import com.valtalia.seizetreasure.view.pop.ExchangeCodePop;
import com.valtalia.seizetreasure.view.pop.MyCodePop;
import com.valtalia.seizetreasure.view.pop.NoTreasureConfirmPop;
import com.valtalia.seizetreasure.view.pop.NoTreasureHintPop;
import com.vellalio.wlhsdkself.business.WLHAccountUserInfoCallbackListener;
import com.vellalio.wlhsdkself.business.bean.WLHAdTypeBean;
import com.vellalio.wlhsdkself.business.config.WLHBannerAdConfig;
import com.vellalio.wlhsdkself.business.config.WLHRewardAdConfig;
import com.vellalio.wlhsdkself.business.utils.WLHAccountUtils;
import com.vellalio.wlhsdkself.business.utils.WLHRewardUtils;
import com.vellalio.wlhsdkself.business.utils.WLHUrlUtils;
import com.vellalio.wlhsdkself.common.event.BaseEvent;
import com.vellalio.wlhsdkself.common.utils.glide.GlideUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The class is typed on ExchangePresenter, but onBindPresenter returns a ProductPresenter, so
 * every getPresenter() call here reaches that implementation.
 */
public class ProductDetailsActivity extends CustomBaseActivity<ExchangePresenter> implements ProductDetailView{
    private RelativeLayout rootLayout;
    private SmartRefreshLayout refreshLayout;
    private MZBannerView bannerView;
    private TextView priceText;
    private TextView statusText;
    private TextView progressText;
    private ProgressBar progressBar;
    private TextView titleText;
    private TextView periodText;
    private TextView remainingText;
    private LinearLayout winLayout;
    private LinearLayout joinLayout;
    private TextView indianaNumText;
    private TextView detailText;
    private TextView shareText;
    private LinearLayout winInfoLayout;
    private ImageView winImage;
    private TextView winNameText;
    private TextView winTimeText;
    private TextView joinTimeText;
    private TextView codeCountText;
    private TextView winCodeText;
    private TextView calculatorText;
    private LinearLayout indianaCodeLayout;
    private RecyclerView codeRecyclerView;
    private TabLayout tabLayout;
    private CustomViewPager viewPager;
    private LinearLayout resultLayout;
    private LinearLayout exchangeLayout;
    private LinearLayout buyLayout;
    private FrameLayout drawButtonLayout;
    private TextView drawButtonText;
    private FrameLayout startLayout;
    private TextView startText;
    private ImageView glowImage;
    private ImageView glowImage2;
    private TextView noticeText;
    private ImageView rotateImage;

    private NoTreasureConfirmPop tipDialog;
    private NoTreasureHintPop rewardDialog;
    private ExchangeCodePop buyDialog;
    /**
     * currentPeriod and currentProductId start as the intent values and are overwritten by
     * showProductDetail with what the server returned. Reloads, clicks and exit pops all read the
     * current values.
     */
    private int currentPeriod;
    private int currentProductId;
    /**
     * Holds the last bean from showProductDetail and stays null until the first response arrives,
     * which is why handleExit checks it before reading winStatus.
     */
    private ProductDetailBean productDetail;
    private CodeAdapter codeAdapter;
    /**
     * Set once a retention pop has been built and never cleared, so the pop appears at most once
     * per activity instance and the next exit attempt finishes.
     */
    private boolean exitPrompted;
    /**
     * Package-visible so AccountUpdateRewardListener can replace it with the list parsed from a
     * reward result.
     */
    ArrayList<AccountInfoBean> accountInfos = new ArrayList<>();
    ArrayList<String> accountCodes = new ArrayList<>();
    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        currentPeriod = intent.getIntExtra("curPeriod",0);
        currentProductId = intent.getIntExtra("curProductId",0);
    }
    /**
     * pageTitles and fragments are index-aligned. The pager adapter takes its count from
     * pageTitles and page i from fragments, so both lists must grow together.
     */
    private List<String> pageTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Backing list for the code grid. showProductDetail refreshes the grid through replaceData
     * when winStatus is 3.
     */
    private List<String> indianaCodes = new ArrayList<>();
    @Override
    protected void initData() {
        accountCodes.add("rmb");
        accountCodes.add("yb");
        accountCodes.add("dbb");
        pageTitles.add("本期参与");
        pageTitles.add("往期揭晓");
        // Both fragments receive viewPager, so initView must already have bound it when this runs.
        fragments.add(JoinPeriodFragment.newInstance(pageTitles.get(0),currentProductId,currentPeriod,viewPager));
        fragments.add(PeriodListFragment.newInstance(pageTitles.get(1),currentProductId,currentPeriod,viewPager));

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return pageTitles.size();
            }
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return pageTitles.get(position);
            }
        });
        // A limit of 3 is larger than the two pages, so both fragments stay attached while the
        // user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);
        // Builds one tab per adapter page, labelled by getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        // Posting defers resetHeight(0) until after initData returns, instead of running it in the
        // middle of setup.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                viewPager.resetHeight(0);
            }
        });
        // The first load calls the presenter directly. Later reloads arrive through
        // event_refresh_product_details.
        loadProductDetail();
        startAnimations();
    }


    @Override
    protected void initListener() {
        // Pull-to-refresh only broadcasts the event and onEvent does the reload. The spinner stops
        // in showProductDetail or showFailure, because both call finishRefresh.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                EventBus.getDefault().post(new BaseEvent("event_refresh_product_details"));
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Sizes the pager to the selected page, the same way initData sized it for page 0.
                viewPager.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initView() {
        rootLayout = (RelativeLayout) findViewById(R.id.rl_root);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh);
        bannerView = (MZBannerView) findViewById(R.id.bannerView);
        priceText = (TextView) findViewById(R.id.tv_price);
        statusText = (TextView) findViewById(R.id.tv_status);
        progressText = (TextView) findViewById(R.id.tv_progress);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        titleText = (TextView) findViewById(R.id.tv_title);
        periodText = (TextView) findViewById(R.id.tv_period);
        remainingText = (TextView) findViewById(R.id.tv_remaining);
        winLayout = (LinearLayout) findViewById(R.id.ll_win_layout);
        joinLayout = (LinearLayout) findViewById(R.id.ll_join_layout);
        indianaNumText = (TextView) findViewById(R.id.tv_join_num);
        detailText = (TextView) findViewById(R.id.tv_product_detail);
        shareText = (TextView) findViewById(R.id.tv_share);
        winInfoLayout = (LinearLayout) findViewById(R.id.ll_info_win);
        winImage = (ImageView) findViewById(R.id.iv_head);
        winNameText = (TextView) findViewById(R.id.tv_name);
        winTimeText = (TextView) findViewById(R.id.tv_win_time);
        joinTimeText = (TextView) findViewById(R.id.tv_join_time);
        codeCountText = (TextView) findViewById(R.id.tv_join_code_num);
        winCodeText = (TextView) findViewById(R.id.tv_win_code);
        calculatorText = (TextView) findViewById(R.id.tv_calculator);
        indianaCodeLayout = (LinearLayout) findViewById(R.id.ll_join_code_info);
        codeRecyclerView = (RecyclerView) findViewById(R.id.codeRecyclerView);
        // Lays out the codes three per row, scrolling vertically and not reversed.
        codeRecyclerView.setLayoutManager(new GridLayoutManager(getSelfActivity(),3, RecyclerView.VERTICAL,false));
        codeAdapter = new CodeAdapter(R.layout.item_code,indianaCodes);
        codeRecyclerView.setAdapter(codeAdapter);

        tabLayout = (TabLayout) findViewById(R.id.tabLayout);

        viewPager = (CustomViewPager) findViewById(R.id.viewPager);
        resultLayout = (LinearLayout) findViewById(R.id.ll_result);
        exchangeLayout = (LinearLayout) findViewById(R.id.ll_exchange2);
        buyLayout = (LinearLayout) findViewById(R.id.ll_buy2);
        drawButtonLayout = (FrameLayout) findViewById(R.id.rl_button);
        drawButtonText = (TextView) findViewById(R.id.tv_button);
        startLayout = (FrameLayout) findViewById(R.id.rl_start);
        startText = (TextView) findViewById(R.id.tv_start);
        glowImage = (ImageView) findViewById(R.id.iv_glow);
        glowImage2 = (ImageView) findViewById(R.id.iv_glow2);
        noticeText = (TextView) findViewById(R.id.tv_notice);
        rotateImage = (ImageView) findViewById(R.id.iv_rotate);
        // A tap anywhere on the root layout goes to handleExit, the same path as the back key.
        rootLayout.setOnClickListener(this);
        shareText.setOnClickListener(this);
        calculatorText.setOnClickListener(this);
        exchangeLayout.setOnClickListener(this);
        buyLayout.setOnClickListener(this);
        drawButtonLayout.setOnClickListener(this);
        startLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_calculator:
                Intents.startCalculationActivity(this, currentProductId, currentPeriod);
                break;
            case R.id.tv_share:
                // Opens a code pop for the current period, using the cached user's customKey and
                // an empty third argument.
                new MyCodePop(this).loadData(currentPeriod, CacheUtils.getUserInfoBean().customKey, "");
                break;
            case R.id.rl_root:
                handleExit();
                break;
            case R.id.ll_exchange2:
                // Only a can_db_v1 value of "1" starts the flow. Any other value shows the
                // daily-limit toast.
                if (CacheUtils.getSwitchBean().can_db_v1.equals("1")){
                    // The detail web view is launched first, and the red-packet flow is then
                    // configured and started from the same click.
                    Intents.startWebViewActivity(this,"",CacheUtils.getValueBean().getDetail_target_url());
                    ArrayList<String> codeList = new ArrayList<>();
                    codeList.add("dbb");
                    codeList.add("yb");
                    codeList.add("rmb");
                    // Four ad types, a reward type and a full-screen type for each of the tt and
                    // gdt prefixes, each pairing an ad id with a type key.
                    ArrayList<WLHAdTypeBean> adTypeBeanList = new ArrayList<>();
                    adTypeBeanList.add(new WLHAdTypeBean("YOUR_TT_REWARD_AD_ID", "video_type_tt_reward"));
                    adTypeBeanList.add(new WLHAdTypeBean("YOUR_TT_FULLSCREEN_AD_ID", "video_type_tt_fullscreen"));
                    adTypeBeanList.add(new WLHAdTypeBean("YOUR_GDT_REWARD_AD_ID", "video_type_gdt_reward"));
                    adTypeBeanList.add(new WLHAdTypeBean("YOUR_GDT_FULLSCREEN_AD_ID", "video_type_gdt_fullscreen"));
                    WLHBannerAdConfig wlhBannerAdConfig = new WLHBannerAdConfig.Builder()
                            .ttTypeBean(new WLHAdTypeBean("YOUR_TT_BANNER_AD_ID", "banner_type_express"))
                            .gdtTypeBean(new WLHAdTypeBean("YOUR_GDT_BANNER_AD_ID", "banner_type_express"))
                            .build();
                    // Bundles task code, scene, account codes, ad types and banner config. Its
                    // reward listener writes the parsed accounts back into accountInfos and
                    // broadcasts event_update_account.
                    WLHRewardAdConfig adConfig = new WLHRewardAdConfig.Builder()
                            .taskCode("snatch_cowry")
                            .scene("earn_coin")
                            .accountCodes(codeList)
                            .adTypeBeans(adTypeBeanList)
                            .wlhBannerAdConfig(wlhBannerAdConfig)
                            .wlhRewardAdListener(new AccountUpdateRewardListener(this))
                            .wlhRewardAdRewardCallbackListener(new RewardAdCallbackImpl(this))
                            .build();

                    WLHRewardUtils.achieveRedPacket(getSelfActivity(), adConfig, new TaskDrawListener(this),
                            new PopupDismissListener(this));
                }else {
                    ToastUtils.show(getSelfActivity(), "今日夺宝人数已达上限");
                }
                break;
            case R.id.ll_buy2://可兑码兑换
                // When isWxLogin is 0 the click only starts loginByWx. The exchange pop does not
                // open afterwards, so the user has to tap again once logged in.
                if (CacheUtils.getUserInfoBean().isWxLogin==0){
                    loginByWx();
                }else {
                    buyDialog = new ExchangeCodePop(getSelfActivity());
                    int codeNum = 0;
                    // Scans the cached accounts for code dbb and truncates its validMoney to int,
                    // so 12.9 becomes 12. If several entries match the last one wins, and if none
                    // match the pop gets 0.
                    for (int i = 0; i < CacheUtils.getAccountInfo().size(); i++) {
                        if (CacheUtils.getAccountInfo().get(i).getAccountCode().equals("dbb")) {
                            codeNum = (int) CacheUtils.getAccountInfo().get(i).getValidMoney();
                        }
                    }
                    buyDialog.bindProduct(productDetail, codeNum);
                }
                break;
            case R.id.rl_button:
                if (CacheUtils.getUserInfoBean().isWxLogin==0){
                    loginByWx();
                }else {
                    // The branch depends on the button's current label, which showProductDetail
                    // set from the cached btn1 texts. A label matching neither string does
                    // nothing.
                    if (drawButtonText.getText().equals("点击抽奖")) {
                        if (CacheUtils.getSwitchBean().can_db_v1.equals("1")) {
                            // Here the loading pop is created before the web view is opened. The
                            // exit pops do the same two steps in the other order.
                            new CreateLoadingPop(getSelfActivity(), currentPeriod, currentProductId);
                            Intents.startWebViewActivity(getSelfActivity(),"",CacheUtils.getValueBean().getDetail_target_url());
                        } else {
                            ToastUtils.show(getSelfActivity(), "今日夺宝人数已达上限");
                        }
                    } else if (drawButtonText.getText().equals("去最新一期")) {
                        // Opens a new details screen for the same product, then finishes this one
                        // so it is not left underneath.
                        Intents.startProductDetailsActivity(getSelfActivity(),0,currentProductId);
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onEvent(BaseEvent e) {
        super.onEvent(e);
        switch (e.getCode()) {
            case "event_refresh_product_details":
                loadProductDetail();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press is handled, so holding the key does not call
        // handleExit again. Returning true skips the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            handleExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the MobclickAgent.onResume call below to track the analytics session.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }


    /**
     * Leaves at once unless this is the first attempt, details have loaded and winStatus is 2. In
     * that case it builds one retention pop and stays on the screen.
     */
    private void handleExit(){
        if (exitPrompted){
            finish();
        }else {
            if (productDetail!=null&&productDetail.getWinStatus()==2){
                // Pick one of the two retention pops at random, shown only on the first exit attempt
                if ((int)(Math.random()*100)%2==1){
                    rewardDialog = new NoTreasureHintPop(getSelfActivity());
                    rewardDialog.setDismissListener(new NoTreasureHintPop.ConfirmListener(){

                        @Override
                        public void onConfirm() {
                            rewardDialog.dismiss();
                            if (CacheUtils.getUserInfoBean().isWxLogin==0){
                                loginByWx();
                            }else {
                                Intents.startWebViewActivity(getSelfActivity(),"",CacheUtils.getValueBean().getDetail_target_url());
                                new CreateLoadingPop(getSelfActivity(), currentPeriod, currentProductId);
                            }
                        }
                    });
                }else {
                    tipDialog = new NoTreasureConfirmPop(getSelfActivity());
                    tipDialog.setListener(new NoTreasureConfirmPop.ConfirmListener(){
                        @Override
                        public void onConfirm() {
                            tipDialog.dismiss();
                            if (CacheUtils.getUserInfoBean().isWxLogin==0){
                                loginByWx();
                            }else {
                                Intents.startWebViewActivity(getSelfActivity(),"",CacheUtils.getValueBean().getDetail_target_url());
                                new CreateLoadingPop(getSelfActivity(), currentPeriod, currentProductId);
                            }
                        }
                    });
                }
                // Set whichever pop was built, so the next back press or root tap finishes the
                // activity.
                exitPrompted=true;
            }else {
                finish();
            }
        }
    }

    /**
     * On success only the cached user bean is replaced. Nothing on screen is redrawn, so handlers
     * pick up the new isWxLogin the next time they read the cache.
     */
    private void loginByWx(){
        WLHAccountUtils.loginByWX(getSelfActivity(), WLHUrlUtils.getUserUrl(),
                WLHUrlUtils.getPrivacyUrl(),
                new WLHAccountUserInfoCallbackListener() {
                    @Override
                    public void onUserInfoChangeSuccess(String loginResult) {
                        CacheUtils.setUserInfoBean(UserInfoBean.getBean(loginResult));
                    }
                });
    }

    /**
     * Reads the fields as they are now, so after the first response it requests the
     * server-confirmed id and period.
     */
    private void loadProductDetail() {
        getPresenter().requestProductDetail(currentProductId, currentPeriod);
    }

    private void startAnimations() {
        //发光效果
        AnimationSet at = new AnimationSet(true);
        // The inner glow grows from 100% to 110% around its centre while fading to half opacity.
        // The second glow picks up from there, 110% to 120% and 0.5 to 0.1 alpha.
        ScaleAnimation sa = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation aa = new AlphaAnimation(1.0f, 0.5f);
        sa.setDuration(800);
        sa.setRepeatCount(Animation.INFINITE);
        aa.setRepeatCount(Animation.INFINITE);
        // The set's 800 ms also applies to the alpha children, which set no duration of their own.
        // With the default restart mode each cycle jumps back to its start values.
        at.setDuration(800);
        at.addAnimation(sa);
        at.addAnimation(aa);

        AnimationSet at2 = new AnimationSet(true);
        ScaleAnimation sa2 = new ScaleAnimation(1.1f, 1.2f, 1.1f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation aa2 = new AlphaAnimation(0.5f, 0.1f);
        sa2.setDuration(800);
        sa2.setRepeatCount(Animation.INFINITE);
        aa2.setRepeatCount(Animation.INFINITE);
        at2.setDuration(800);
        at2.addAnimation(sa2);
        at2.addAnimation(aa2);

        glowImage.startAnimation(at);
        glowImage2.startAnimation(at2);

        //光圈旋转效果
        Animation mAnimation = new RotateAnimation(0f, 20f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // CycleInterpolator(8) maps time t to sin(2π·8·t), so the image swings between -20 and +20
        // degrees eight times per 5000 ms, about 625 ms per swing.
        mAnimation.setInterpolator(new CycleInterpolator(8));
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setDuration(5000);
        rotateImage.setAnimation(mAnimation);
    }
    @Override
    protected int setContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_product_details;
    }

    @Override
    public ExchangePresenter onBindPresenter() {
        return new ProductPresenter(this);
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showDialog(String msg) {

    }

    @Override
    public void showFailure(String msg) {
        // Stops the refresh spinner and shows a fixed error toast. msg is not displayed.
        refreshLayout.finishRefresh(true);
        ToastUtils.show(getSelfActivity(), "数据异常，请稍后重试");
    }


    @Override
    public void showProductDetail(ProductDetailBean bean) {
        // Views are only switched on or off here and never reset first, so a state from an earlier
        // response, such as a visible notice or hidden exchange buttons, stays until a later case
        // changes it.
        productDetail = bean;
        currentProductId = productDetail.getProductId();
        currentPeriod = productDetail.getPeriods();
        BaseEvent event = new BaseEvent("event_refresh_product");
        event.setData(productDetail);
        EventBus.getDefault().post(event);
        // The banner shows no page indicator and does not loop past the last image.
        bannerView.setIndicatorVisible(false);
        bannerView.setCanLoop(false);
        bannerView.setPages(bean.getProductImg(), new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        priceText.setText(Utils.doubletoString(bean.getProductPrice()));
        // A progressType other than 0 or 1 leaves the previous status text in place.
        if (bean.getProgressType() == 0) {
            statusText.setText("进行中");
        } else if (bean.getProgressType() == 1) {
            statusText.setText("已结束");
        }
        // The same progress value feeds the label and the bar, so 45 shows "45%" and sets the bar
        // to 45.
        progressText.setText(bean.getProgress() + "%");
        progressBar.setProgress(bean.getProgress());
        titleText.setText(bean.getProductTitle());
        periodText.setText("期号：" + bean.getPeriods() + "");
        // For example, 30 codes left out of 100 renders as 剩余：30/100.
        remainingText.setText("剩余：" + bean.getResidueIndianaCode() + "/" + bean.getAllIndianaCode());

        resultLayout.setVisibility(View.VISIBLE);
        // Cases 0 and 3 show the start layout with btn1_text2 or btn1_text4, and cases 1 and 2
        // show the draw button with btn1_text1 or btn1_text3. Cases 2 and 3 also hide the exchange
        // and buy entries, and any other value changes nothing.
        switch (bean.getIndianaStatus()) {
            case 0:
                startLayout.setVisibility(View.VISIBLE);
                drawButtonLayout.setVisibility(View.GONE);
                startText.setText(CacheUtils.getValueBean().getBtn1_text2());
                break;
            case 1:
                startLayout.setVisibility(View.GONE);
                drawButtonLayout.setVisibility(View.VISIBLE);
                drawButtonText.setText(CacheUtils.getValueBean().getBtn1_text1());
                break;
            case 2:
                drawButtonText.setText(CacheUtils.getValueBean().getBtn1_text3());
                startLayout.setVisibility(View.GONE);
                drawButtonLayout.setVisibility(View.VISIBLE);
                exchangeLayout.setVisibility(View.INVISIBLE);
                buyLayout.setVisibility(View.INVISIBLE);
                break;
            case 3:
                startText.setText(CacheUtils.getValueBean().getBtn1_text4());
                startLayout.setVisibility(View.VISIBLE);
                drawButtonLayout.setVisibility(View.GONE);
                exchangeLayout.setVisibility(View.INVISIBLE);
                buyLayout.setVisibility(View.INVISIBLE);
                break;
        }

        // Cases 0 and 1 fill the winner panel from getCowryWinCustomMsgVo, and case 1 also shows
        // the join count without the code list. Case 2 hides the win area and shows the notice
        // unless indianaStatus is 3. Case 3 shows the join count and the code grid.
        switch (bean.getWinStatus()) {
            case 0:
                winLayout.setVisibility(View.VISIBLE);
                joinLayout.setVisibility(View.GONE);
                winInfoLayout.setVisibility(View.VISIBLE);
                GlideUtils.setNativeUrl(getSelfActivity(), bean.getCowryWinCustomMsgVo().getCustomImg(), winImage);
                winNameText.setText(bean.getCowryWinCustomMsgVo().getCustomName());
                winTimeText.setText("开奖时间：" + bean.getCowryWinCustomMsgVo().getWinTime());
                joinTimeText.setText("参与时间：" + bean.getCowryWinCustomMsgVo().getPartTime());
                codeCountText.setText("夺宝码数：" + bean.getCowryWinCustomMsgVo().getPeopleNum());
                winCodeText.setText("中奖号码：" + bean.getCowryWinCustomMsgVo().getWinIndianaCode());
                break;
            case 1:
                winLayout.setVisibility(View.VISIBLE);
                joinLayout.setVisibility(View.VISIBLE);
                indianaCodeLayout.setVisibility(View.GONE);
                indianaNumText.setText(bean.getIndianaNum() + "");
                winInfoLayout.setVisibility(View.VISIBLE);
                GlideUtils.setNativeUrl(getSelfActivity(), bean.getCowryWinCustomMsgVo().getCustomImg(), winImage);
                winNameText.setText(bean.getCowryWinCustomMsgVo().getCustomName());
                winTimeText.setText("开奖时间：" + bean.getCowryWinCustomMsgVo().getWinTime());
                joinTimeText.setText("参与时间：" + bean.getCowryWinCustomMsgVo().getPartTime());
                codeCountText.setText("夺宝码数：" + bean.getCowryWinCustomMsgVo().getPeopleNum());
                winCodeText.setText("中奖号码：" + bean.getCowryWinCustomMsgVo().getWinIndianaCode());
                break;
            case 2:
                winLayout.setVisibility(View.GONE);
                if (bean.getIndianaStatus()!=3){
                    noticeText.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                winLayout.setVisibility(View.VISIBLE);
                joinLayout.setVisibility(View.VISIBLE);
                indianaCodeLayout.setVisibility(View.VISIBLE);
                indianaNumText.setText(bean.getIndianaNum() + "");
                indianaCodes = bean.getIndianaCodeList();
                codeAdapter.replaceData(bean.getIndianaCodeList());
                break;
        }
        // Ends the refresh on every successful response, including the first load when no pull was
        // in progress.
        refreshLayout.finishRefresh(true);
    }


    @Override
    public void showPublishList(ArrayList<PastPublishBean> bean) {

    }

    @Override
    public void showExchangeSuccess(ExchangeSuccessBean bean) {
        // Reuses the pull-to-refresh event, so onEvent requests fresh details after an exchange
        // succeeds.
        EventBus.getDefault().post(new BaseEvent("event_refresh_product_details"));
    }

    @Override
    public void showJoinPeriods(ArrayList<JoinPeriodBean> bean) {

    }

    @Override
    public void showTreasureCodes(ArrayList<TreasureCodeBean> bean) {

    }

    @Override
    public void showRedirect(String url) {

    }

    /**
     * Static, so it holds no activity reference. Each page's string is passed to
     * GlideUtils.setNativeUrl for that page's image.
     */
    public static class BannerViewHolder implements MZViewHolder<String> {
        private ImageView bannerImage;
        @Override
        public View createView(Context context) {
            // Inflated with a null parent, so the inflater does not apply the layout params of
            // item_banner's root view.
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner, null);
            bannerImage = (ImageView) view.findViewById(R.id.iv_banner);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            GlideUtils.setNativeUrl(CustomBaseApplication.getAppContext(), data, bannerImage);
        }
    }
}

/*
 * Shows the signed-in user's profile and order counters and routes each tap to another screen. The
 * profile comes from CacheUtils: initData loads it once, and a sticky user-info event reloads it.
 * The counters come from AboutPresenter: loadData runs on start and again on the win-order event,
 * and the result comes back through showAbout. Every clickable view reports to this fragment, and
 * widgetClick switches on the view id to open screens, copy the ID or start the WeChat login flow
 * through the account utilities.
 */
package com.valtalia.seizetreasure.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.bean.AboutBean;
import com.valtalia.seizetreasure.bean.TestDataBean;
import com.valtalia.seizetreasure.bean.UserInfoBean;
import com.valtalia.seizetreasure.contract.AboutView;
import com.valtalia.seizetreasure.contract.RefreshPresenter;
import com.valtalia.seizetreasure.presenter.AboutPresenter;
import com.valtalia.seizetreasure.utils.CacheUtils;
import com.valtalia.seizetreasure.utils.Intents;
import com.valtalia.seizetreasure.utils.PickerUtils;
import com.vellalio.wlhsdkself.common.utils.ToastUtils;
import com.vellalio.wlhsdkself.common.utils.CommonUtils;
import com.vellalio.wlhsdkself.business.WLHAccountUserInfoCallbackListener;
import com.vellalio.wlhsdkself.business.bean.WLHAdTypeBean;
import com.vellalio.wlhsdkself.business.config.WLHBannerAdConfig;
import com.vellalio.wlhsdkself.business.utils.WLHAccountUtils;
import com.vellalio.wlhsdkself.business.utils.WLHUrlUtils;
import com.vellalio.wlhsdkself.business.utils.ad.WLHAdUtils;
import com.vellalio.wlhsdkself.common.base.BaseFragment;
import com.vellalio.wlhsdkself.common.event.BaseEvent;
import com.vellalio.wlhsdkself.common.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Created with an AboutPresenter by onBindPresenter. As an AboutView, it receives the order
 * counters through showAbout.
 */
public class MineFragment extends BaseFragment<RefreshPresenter> implements AboutView {
    private ArrayList<String> currencyTypes = new ArrayList<>();
    private TextView addressView;
    private LinearLayout aboutUsLayout;
    private ImageView avatarImage;
    private TextView completedCountText;
    private TextView copyIdView;
    private TextView couponLabel;
    private TextView balanceLabel;
    private TextView deliveryCountText;
    private RelativeLayout completedLayout;
    private RelativeLayout pendingReceiptLayout;
    private TextView receiptCountText;
    private RelativeLayout shareLayout;
    private LinearLayout orderLayout;
    private LinearLayout serviceLayout;
    private RelativeLayout pendingDeliveryLayout;
    private TextView pendingDeliveryLabel;
    private FrameLayout bannerAdContainer;
    private RelativeLayout treasureRecordLayout;
    private RelativeLayout winningGoodsLayout;
    private LinearLayout opinionLayout;
    private TextView usernameView;
    private TextView userIdView;
    private TextView vipLabel;
    /**
     * Last profile read from the cache by refreshUserInfo. It is replaced on each refresh and
     * never changed here.
     */
    private UserInfoBean userInfo;

    /**
     * Redraws the header from the cached profile. A field that is empty in the cache leaves the
     * view's earlier content in place rather than clearing it.
     */
    private void refreshUserInfo() {
        this.userInfo = CacheUtils.getUserInfoBean();
        // The network avatar is loaded only when a head image URL exists and isWxLogin is 1. A
        // profile with isWxLogin 0 keeps whatever image the layout provides.
        if (!TextUtils.isEmpty(this.userInfo.headImg) && this.userInfo.isWxLogin == 1) {
            GlideUtils.setNetAvatarBitmap(this.getSelfActivity(), this.userInfo.headImg, this.avatarImage);
        }
        if (!TextUtils.isEmpty(this.userInfo.userName)) {
            this.usernameView.setText(this.userInfo.userName);
        }
        // Unlike the name, the ID line is always rewritten. Java string concatenation turns a null
        // customKey into the text "ID:null".
        this.userIdView.setText("ID:" + this.userInfo.customKey);
    }

    @Override
    protected void initData() {
        this.currencyTypes.add("rmb");
        this.currencyTypes.add("yb");
        CacheUtils.getSwitchBean();
        // One banner configuration carries an ad unit for each of the two ad networks, and
        // WLHAdUtils chooses which one fills bannerAdContainer.
        WLHBannerAdConfig advConfig = new WLHBannerAdConfig.Builder().ttTypeBean(new WLHAdTypeBean("YOUR_TT_BANNER_ID", "banner_type_banner")).gdtTypeBean(new WLHAdTypeBean("YOUR_GDT_BANNER_ID", "banner_type_banner")).build();
        WLHAdUtils.showBannerAd(this.getActivity(), this.bannerAdContainer, advConfig);
        PickerUtils.parseCityJson();
        // Header first from the local cache, then the counters from the network. Slow counters
        // therefore never delay the name and ID.
        this.refreshUserInfo();
        this.getPresenter().loadData();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initWidget(View view) {
        this.addressView = view.findViewById(R.id.tv_address);
        this.avatarImage = view.findViewById(R.id.iv_avatar);
        this.usernameView = view.findViewById(R.id.tv_username);
        this.userIdView = view.findViewById(R.id.tv_userId);
        this.copyIdView = view.findViewById(R.id.copy_id);
        this.treasureRecordLayout = view.findViewById(R.id.rl_winning_list);
        this.vipLabel = view.findViewById(R.id.tv_vip);
        this.winningGoodsLayout = view.findViewById(R.id.rl_winnerGoods);
        this.couponLabel = view.findViewById(R.id.tv_coupon);
        this.shareLayout = view.findViewById(R.id.rl_share);
        this.balanceLabel = view.findViewById(R.id.tv_balance);
        this.pendingDeliveryLabel = view.findViewById(R.id.tv_wait_delivery);
        this.pendingDeliveryLayout = view.findViewById(R.id.rl_wait_delivery);
        this.deliveryCountText = view.findViewById(R.id.tv_wait_delivery_count);
        this.pendingReceiptLayout = view.findViewById(R.id.rl_waitGetGoods);
        this.receiptCountText = view.findViewById(R.id.tv_wait_get_count);
        this.completedLayout = view.findViewById(R.id.rl_done);
        this.completedCountText = view.findViewById(R.id.tv_done_count);
        this.orderLayout = view.findViewById(R.id.ll_order);
        this.serviceLayout = view.findViewById(R.id.ll_service);
        this.opinionLayout = view.findViewById(R.id.ll_opinion);
        this.aboutUsLayout = view.findViewById(R.id.ll_aboutUs);
        this.bannerAdContainer = view.findViewById(R.id.fl_ad);
        // Each view passes this fragment as its listener. BaseFragment hands the clicks to
        // widgetClick, which tells them apart by view id.
        this.addressView.setOnClickListener(this);
        this.avatarImage.setOnClickListener(this);
        this.usernameView.setOnClickListener(this);
        this.copyIdView.setOnClickListener(this);
        this.treasureRecordLayout.setOnClickListener(this);
        this.winningGoodsLayout.setOnClickListener(this);
        this.shareLayout.setOnClickListener(this);
        this.pendingDeliveryLabel.setOnClickListener(this);
        this.pendingDeliveryLayout.setOnClickListener(this);
        this.pendingReceiptLayout.setOnClickListener(this);
        this.completedLayout.setOnClickListener(this);
        this.orderLayout.setOnClickListener(this);
        this.serviceLayout.setOnClickListener(this);
        this.opinionLayout.setOnClickListener(this);
        this.aboutUsLayout.setOnClickListener(this);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    protected void onEvent(BaseEvent baseEvent) {
        super.onEvent(baseEvent);
        String evCode = baseEvent.getCode();
        // 0 = user info changed, 1 = win order list changed
        char c = 65535;
        // The hash comparison only narrows the candidates, and the equals call decides. Any other
        // code leaves c at 65535, so neither branch runs.
        int hashCode = evCode.hashCode();
        if (hashCode != -1667589199) {
            if (hashCode == -1394433829 && evCode.equals("event_refresh_winorder")) {
                c = 1;
            }
        } else if (evCode.equals("event_update_user_info")) {
            c = 0;
        }
        if (c == 0) {
            this.refreshUserInfo();
        } else if (c == 1) {
            // A changed win-order list reloads only the counters, not the profile.
            this.getPresenter().loadData();
        }
    }

    @Override
    protected void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.copy_id:
                // Copies the key held in CacheUtils rather than the text shown in userIdView. An
                // empty key only shows a toast saying the user id is empty.
                if (!TextUtils.isEmpty(CacheUtils.getCustomKey())) {
                    CommonUtils.manageCopy(this.getSelfActivity(), CacheUtils.getCustomKey());
                } else {
                    ToastUtils.show(this.getSelfActivity(), "用户id为空");
                }
                break;
            case R.id.iv_avatar:
            case R.id.tv_username:
                // Login is offered only while the cached profile has isWxLogin 0, so taps on the
                // avatar or name do nothing once the user is logged in through WeChat.
                if (CacheUtils.getUserInfoBean().isWxLogin == 0) {
                    WLHAccountUtils.loginByWX(this.getSelfActivity(), WLHUrlUtils.getUserUrl(), WLHUrlUtils.getPrivacyUrl(), new WLHAccountUserInfoCallbackListener() {
                        @Override
                        public void onUserInfoChangeSuccess(String data) {
                            // The callback only parses the returned data and saves it to the
                            // cache. The header here is redrawn when the user-info event reaches
                            // onEvent, not by this callback.
                            UserInfoBean bean = UserInfoBean.getBean(data);
                            CacheUtils.setUserInfoBean(bean);
                        }
                    });
                }
                break;
            case R.id.rl_share:
                Intents.startMyShareActivity(this.getActivity());
                break;
            case R.id.rl_waitGetGoods:
                // Each order entry opens the same order screen and passes a status label: pending
                // receipt here, pending delivery and completed below. Both the pending-delivery
                // row and its label lead to the same tab.
                Intents.startMyOrderActivity(this.getActivity(), "待收货");
                break;
            case R.id.rl_wait_delivery:
            case R.id.tv_wait_delivery:
                Intents.startMyOrderActivity(this.getActivity(), "待发货");
                break;
            case R.id.rl_done:
                Intents.startMyOrderActivity(this.getActivity(), "已完成");
                break;
            case R.id.rl_winnerGoods:
                Intents.startMyWinningGoodsActivity(this.getActivity());
                break;
            case R.id.tv_address:
                Intents.startAddressActivity(this.getSelfActivity(), true);
                break;
            case R.id.ll_aboutUs:
                Intents.startAboutUsActivity(this.getSelfActivity());
                break;
            case R.id.ll_opinion:
                Intents.startOpinionActivity(this.getSelfActivity());
                break;
            case R.id.rl_winning_list:
                Intents.startTreasureRecordActivity(this.getActivity());
                break;
            case R.id.ll_service:
                Intents.startWebViewActivity(this.getSelfActivity(), "联系客服", "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_CHAT_SIGN");
                break;
            default:
                break;
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.frag_mine;
    }

    @Override
    public RefreshPresenter onBindPresenter() {
        return new AboutPresenter(this);
    }

    @Override
    public void showAbout(AboutBean bean) {
        // Each counter is shown only when it is positive. For example, completed 3 displays "3",
        // while 0 hides the badge with GONE, so it takes no space.
        if (bean.getCompleted() > 0) {
            this.completedCountText.setText("" + bean.getCompleted());
            this.completedCountText.setVisibility(View.VISIBLE);
        } else {
            this.completedCountText.setVisibility(View.GONE);
        }
        if (bean.getDeliveryGoods() > 0) {
            this.deliveryCountText.setText("" + bean.getDeliveryGoods());
            this.deliveryCountText.setVisibility(View.VISIBLE);
        } else {
            this.deliveryCountText.setVisibility(View.GONE);
        }
        if (bean.getTakeGoods() > 0) {
            this.receiptCountText.setText("" + bean.getTakeGoods());
            this.receiptCountText.setVisibility(View.VISIBLE);
        } else {
            this.receiptCountText.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTestData(HashMap<String, ArrayList<TestDataBean>> dataMap) {
        dataMap.keySet();
    }
}

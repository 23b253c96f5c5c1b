/*
 * Runs the app's five-tab main screen. A click on the bottom bar goes through handleTabClick to
 * switchTag, which marks one icon and label as selected and then swaps fragments in the fl_layout
 * container: it hides the current one and shows or adds the next. initData starts the interstitial
 * ad service, creates the fragments, opens tab 0, may ask for phone permissions, and asks the
 * presenter for free commands. The permission result chooses the identifier passed to
 * WLHAccountUtils. A main-looper Handler checks every 30 seconds whether a FreeTodayPop should
 * show the commands that arrive through showFreeCommands.
 */
package com.valtalia.seizetreasure.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.base.CustomBaseActivity;
import com.valtalia.seizetreasure.base.FullScreenPopup;
import com.valtalia.seizetreasure.bean.FreeCommandBean;
import com.valtalia.seizetreasure.contract.FreeCommandView;
import com.valtalia.seizetreasure.contract.HomePagePresenter;
import com.valtalia.seizetreasure.fragment.EmptyFragment;
import com.valtalia.seizetreasure.fragment.HomeFragment;
import com.valtalia.seizetreasure.fragment.MineFragment;
import com.valtalia.seizetreasure.fragment.ProductListFragment;
import com.valtalia.seizetreasure.fragment.ShareRecordFragment;
import com.valtalia.seizetreasure.presenter.FreePresenter;
import com.valtalia.seizetreasure.utils.CacheUtils;
import com.valtalia.seizetreasure.view.pop.FreeTodayPop;
import com.vellalio.wlhsdkself.business.WLHAccountUniqueCodeCallbackListener;
import com.vellalio.wlhsdkself.business.bean.WLHInterAdBean;
import com.vellalio.wlhsdkself.business.utils.WLHAccountUtils;
import com.vellalio.wlhsdkself.business.utils.ad.WLHAdUtils;
import com.vellalio.wlhsdkself.common.event.BaseEvent;
import com.vellalio.wlhsdkself.common.utils.CommonCacheUtils;
import com.vellalio.wlhsdkself.common.utils.MobileInfoUtils;
import com.vellalio.wlhsdkself.common.utils.sp.SPUtils;
import com.vellalio.wlhsdkself.network.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends CustomBaseActivity<HomePagePresenter> implements FreeCommandView {

    private LinearLayout llHome;
    private LinearLayout llCategory;
    private LinearLayout llCart;
    private LinearLayout llMine;
    private LinearLayout llMessage;
    private ImageView ivHome, ivCategory, ivCart, ivMine, ivMessage;//五个tab图标
    private TextView tvHome, tvCategory, tvCart, tvMine, tvMessage;//五个tab文字
    private HomeFragment homeFragment;//首页
    private ProductListFragment categoryFragment;//分类
    private MineFragment mineFragment;
    private ShareRecordFragment shareRecordFragment;
    private EmptyFragment emptyFragment;
    /**
     * The fragment now shown in fl_layout; it stays null until the first switchFragment call,
     * which only records it.
     */
    public Fragment currentFragment;
    private WLHInterAdBean interstitialAd;
    /**
     * Starts empty, so the handler's size check passes harmlessly before the presenter answers;
     * showFreeCommands later replaces the reference.
     */
    private List<FreeCommandBean> freeCommands = new ArrayList<>();
    /**
     * Non-null only while a popup exists; its dismiss listener sets it back to null, so the next
     * check builds a fresh popup.
     */
    private FreeTodayPop recommendDialog;


    /**
     * Looks up the five tab rows with their icons and labels; switchTag needs these views, so this
     * must run before initData.
     */
    @Override
    protected void initView(){
        llHome = (LinearLayout)findViewById(R.id.ll_home);
        llCategory = (LinearLayout)findViewById(R.id.ll_category);
        llCart = (LinearLayout)findViewById(R.id.ll_cart);
        llMine = (LinearLayout)findViewById(R.id.ll_mine);
        llMessage = (LinearLayout)findViewById(R.id.ll_message);

        ivHome = (ImageView)findViewById(R.id.iv_home);
        ivCategory = (ImageView)findViewById(R.id.iv_category);
        ivCart = (ImageView)findViewById(R.id.iv_cart);
        ivMine = (ImageView)findViewById(R.id.iv_mine);
        ivMessage = (ImageView)findViewById(R.id.iv_message);

        tvHome = (TextView)findViewById(R.id.tv_home);
        tvCategory = (TextView)findViewById(R.id.tv_category);
        tvCart = (TextView)findViewById(R.id.tv_cart);
        tvMine = (TextView)findViewById(R.id.tv_mine);
        tvMessage = (TextView)findViewById(R.id.tv_message);

        llHome.setOnClickListener(this);
        llCategory.setOnClickListener(this);
        llCart.setOnClickListener(this);
        llMine.setOnClickListener(this);
        llMessage.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // The interstitial service times its ads over this screen and hears of every tab switch.
        interstitialAd = new WLHInterAdBean();
        interstitialAd.setTtCodeInter("YOUR_TT_INTER_AD_ID");
        interstitialAd.setTtCodeFullscreen("YOUR_TT_FULLSCREEN_AD_ID");
        interstitialAd.setGdtCodeInter("YOUR_GDT_INTER_AD_ID");
        interstitialAd.setGdtCodeFullscreen("YOUR_GDT_FULLSCREEN_AD_ID");
        WLHAdUtils.startInterAdService(this, interstitialAd);
        // initFragment must come first, because the first switchFragment call does no transaction
        // and relies on home being in the container already.
        initFragment();
        switchTag(0);

        long refusetime = SPUtils.getLong("refusetime", 0);
        long currentTime = System.currentTimeMillis();
        //询问是否已经有2天
        // Only asks below Android Q, and only if more than two days have passed since the last
        // refusal: 1000L * 60 * 60 * 24 * 2 = 172,800,000 ms. The L keeps the product in long
        // arithmetic.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && (currentTime - refusetime) > (1000L * 60 * 60 * 24 * 2)) {
            requestPhonePermissions();
        }

        // The first recommendation check runs 30,000 ms after start; each check then posts the
        // next one.
        Message message = new Message();
        message.what = 1;
        recommendHandler.sendMessageDelayed(message, 30000);

        // Asks the FreePresenter for free commands; they come back through showFreeCommands or
        // showFreeCommandError.
        getPresenter().loadFreeRecommend();

    }

    @Override
    protected void initListener() {
    }

    /**
     * Only what == 1 is handled, and each such message schedules the next one, so the checks
     * repeat until onDestroy removes them.
     */
    private Handler recommendHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    // Nothing is shown until the cached recommendation time has passed and at
                    // least one command is held. The loop keeps running either way.
                    if (System.currentTimeMillis() > CacheUtils.getRecommendTime()) {
                        if (freeCommands.size() > 0) {
                            // Reuses a popup that is still open and only refreshes its list, so
                            // repeated checks never stack popups.
                            if(recommendDialog == null){
                                recommendDialog = new FreeTodayPop(getSelfActivity());
                                recommendDialog.setPopupDismissListener(new FullScreenPopup.PopupDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        recommendDialog = null;
                                    }
                                });
                            }
                            recommendDialog.setRecommendList(freeCommands);
                        }
                    }
                    //每30秒检查一次
                    Message message = new Message();
                    message.what = 1;
                    recommendHandler.sendMessageDelayed(message, 30000);
                }
            }
        }
    };
    /**
     * Starts at 0, so the first back press is always more than 2000 ms later and only shows the
     * toast.
     */
    private long lastBackPressTime;

    /**
     * Two back presses within 2000 ms finish the screen. For example, presses at t and t+1500
     * finish it, while presses at t and t+2500 show the toast again and restart the window.
     */
    private void exitApp() {
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    /**
     * Asks only when READ_PHONE_STATE is missing, and then requests storage write access together
     * with it under request code 101.
     */
    private void requestPhonePermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(this, permissions, 101);
        }
    }

    /**
     * Creates only the fragments still missing, so instances restored through onAttachFragment are
     * kept. Only home is added to the container here, unless it was restored there already. The
     * others are added on their first visit in switchFragment.
     */
    private void initFragment() {
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }
        if (categoryFragment == null) {
            categoryFragment = new ProductListFragment();
        }
        if (mineFragment == null) {
            mineFragment = new MineFragment();
        }
        if (shareRecordFragment == null) {
            shareRecordFragment = new ShareRecordFragment();
        }
        if (emptyFragment == null) {
            emptyFragment = new EmptyFragment();
        }
        if (!homeFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_layout, homeFragment).commit();
        }
    }


    /**
     * The request code is not checked. Any denied entry stores refusetime, which postpones the
     * next request in initData by two days.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            //被拒绝时记录时间
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                SPUtils.put("refusetime", System.currentTimeMillis());
            }
            //当用户同意获取手机信息，直接获取设备唯一标识
            if (permissions[i].equals(Manifest.permission.READ_PHONE_STATE)) {
                // When phone-state access is granted, the OAID is used as the account's unique
                // code if one is cached. Otherwise the code marks permission as given, clears the
                // cached device id, and uses the device id both as the network hardware code and
                // as the unique code.
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    if (TextUtils.isEmpty(CommonCacheUtils.getOaid())) {
                        CacheUtils.setIsPermission(true);
                        CacheUtils.setDeviceId("");
                        NetworkUtils.setHardwareCode(MobileInfoUtils.getDeviceId());
                        WLHAccountUtils.changeUniqueCode(MobileInfoUtils.getDeviceId(), new WLHAccountUniqueCodeCallbackListener() {
                            @Override
                            public void onUniqueCodeChangeSuccess(String s) {

                            }
                        });
                    } else {
                        WLHAccountUtils.changeUniqueCode(CommonCacheUtils.getOaid(), new WLHAccountUniqueCodeCallbackListener() {
                            @Override
                            public void onUniqueCodeChangeSuccess(String s) {

                            }
                        });
                    }
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 means that holding the key down counts as one press, not many.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exitApp();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Each field is set only while it is still null, so the first restored instance of each type
     * is kept and initFragment builds only the rest.
     */
    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        if (null == homeFragment && fragment instanceof HomeFragment) {
            homeFragment = (HomeFragment) fragment;
        }
        if (null == categoryFragment && fragment instanceof ProductListFragment) {
            categoryFragment = (ProductListFragment) fragment;
        }
        if (null == mineFragment && fragment instanceof MineFragment) {
            mineFragment = (MineFragment) fragment;
        }
        if (null == shareRecordFragment && fragment instanceof ShareRecordFragment) {
            shareRecordFragment = (ShareRecordFragment) fragment;
        }
        if (null == emptyFragment && fragment instanceof EmptyFragment) {
            emptyFragment = (EmptyFragment) fragment;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // A closed screen checks for recommendations no more.
        recommendHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onBaseEvent(BaseEvent event) {
        super.onBaseEvent(event);
        switch (event.getCode()) {
            case "event_update_user_info":
                break;
            // This event returns the user to the home tab; event_update_user_info is matched but
            // does nothing here.
            case "event_go_again":
                switchTag(0);
                break;
        }
    }

    @Override
    protected int setContentViewId(@Nullable Bundle savedInstanceState) {
        return R.layout.act_main;
    }

    @Override
    public HomePagePresenter onBindPresenter() {
        // FreePresenter receives this screen as its FreeCommandView and reports results through
        // showFreeCommands and showFreeCommandError.
        return new FreePresenter(this);
    }

    /**
     * The indexes map as 0 home, 1 category, 2 share record, 3 empty and 4 mine. Any other index
     * does nothing.
     */
    private void switchFragment(int index) {
        switch (index) {
            case 0:
                switchFragment(homeFragment);
                break;
            case 1:
                switchFragment(categoryFragment);
                break;
            case 2:
                switchFragment(shareRecordFragment);
                break;
            case 3:
                switchFragment(emptyFragment);
                break;
            case 4:
                switchFragment(mineFragment);
                break;
        }
    }

    /**
     * 调用替换Fragment方法
     */
    public void switchFragment(Fragment fragment) {
        //插页广告引导行为
        WLHAdUtils.interAdBehavior(interstitialAd);
        //在第一次的时候没有隐藏的fragment,所以我们对隐藏的fragment进行非空判断
        if (null == currentFragment) {
            currentFragment = fragment;
            return;
        }
        //调用替换方法并提交事务
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A fragment is added on its first visit and only shown afterwards, so each tab keeps its
        // view state. commitAllowingStateLoss lets the switch commit even after the state has been
        // saved.
        if (!fragment.isAdded()) {
            transaction.hide(currentFragment).add(R.id.fl_layout, fragment).commitAllowingStateLoss();
        } else {
            transaction.hide(currentFragment).show(fragment).commitAllowingStateLoss();
        }
        currentFragment = fragment;
    }


    public void switchTag(int index) {
        //无论点击的哪个，先全部置灰
        setSelectedState(ivHome, false);
        setSelectedState(ivCategory, false);
        setSelectedState(ivCart, false);
        setSelectedState(ivMine, false);
        setSelectedState(ivMessage, false);
        setSelectedState(tvHome, false);
        setSelectedState(tvCategory, false);
        setSelectedState(tvCart, false);
        setSelectedState(tvMine, false);
        setSelectedState(tvMessage, false);
        switch (index) {
            case 0:
                setSelectedState(ivHome, true);
                setSelectedState(tvHome, true);
                break;
            case 1:
                setSelectedState(ivCategory, true);
                setSelectedState(tvCategory, true);
                break;
            case 2:
                setSelectedState(ivCart, true);
                setSelectedState(tvCart, true);
                break;
            case 3:
                setSelectedState(ivMine, true);
                setSelectedState(tvMine, true);
                break;
            case 4:
                setSelectedState(ivMessage, true);
                setSelectedState(tvMessage, true);
                break;
        }
        //调用切换fragment方法
        switchFragment(index);
    }

    @Override
    public void onClick(View view) {
        handleTabClick(this, view);
    }

    /**
     * Maps each tab row id to its switchTag index; clicks on any other view are ignored.
     */
    private static void handleTabClick(MainActivity self, View view) {
        switch (view.getId()) {
            case R.id.ll_home:
                self.switchTag(0);
                break;
            case R.id.ll_category:
                self.switchTag(1);
                break;
            case R.id.ll_cart:
                self.switchTag(2);
                break;
            case R.id.ll_mine:
                self.switchTag(3);
                break;
            case R.id.ll_message:
                self.switchTag(4);
                break;
            default:
                break;
        }
    }

    private void setSelectedState(View view, boolean selected) {
        view.setSelected(selected);
    }


    @Override
    public void showFreeCommands(List<FreeCommandBean> list) {
        // The list is stored as given, not copied; the handler reads it at its next 30-second
        // check.
        freeCommands = list;
    }

    @Override
    public void showFreeCommandError(String msg) {

    }

}

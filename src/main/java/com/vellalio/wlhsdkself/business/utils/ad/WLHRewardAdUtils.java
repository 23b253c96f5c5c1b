/*
 * Shows a rewarded video ad by choosing an ad network at random, then falling back through a list
 * of ad candidates when loads fail. showRewardAd stores the config, listener and loading pop in
 * static fields and refills rewardBeans from the config. It then sends the request to the TT or
 * the GDT helper, with the same shared onRewardVideoListener in either case. The first onFail
 * after each showRewardAd starts showRewardAdMust, whose background thread loads the remaining
 * candidates one at a time on the UI thread. Between attempts it waits on the volatile flag, which
 * onFail and onShow set. onShow empties the list and sets isShow, which ends the loop.
 */
package com.vellalio.wlhsdkself.business.utils.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vellalio.wlhsdkself.business.OnWLHRewardVideoListener;
import com.vellalio.wlhsdkself.business.WLHRewardAdRewardCallbackListener;
import com.vellalio.wlhsdkself.business.WLHTaskDrawCallbackListener;
import com.vellalio.wlhsdkself.business.bean.WLHAdTypeBean;
import com.vellalio.wlhsdkself.business.config.WLHRewardAdConfig;
import com.vellalio.wlhsdkself.business.model.WLHAdModel;
import com.vellalio.wlhsdkself.business.pop.WLHLoadingPop;
import com.vellalio.wlhsdkself.business.pop.WLHVideoSkipPop;
import com.vellalio.wlhsdkself.business.utils.WLHCacheUtils;
import com.vellalio.wlhsdkself.business.utils.WLHTaskUtils;
import com.vellalio.wlhsdkself.common.event.BaseEvent;
import com.vellalio.wlhsdkself.common.utils.ToastUtils;
import com.vellalio.wlhsdkself.wlhsdk.utils.WLHLogUtils;

import java.util.ArrayList;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

class WLHRewardAdUtils {
    private static WLHLoadingPop wlhLoadingPop;//广告等待动态框
    private static WLHRewardAdRewardCallbackListener mWlhRewardAdRewardCallbackListener;//广告回调接口
    private static WLHRewardAdConfig wlhRewardAdConfig;//广告配置
    /**
     * Candidates still to try: showRewardAd fills this list, onFail drops failed codes from it and
     * onShow empties it.
     */
    private static ArrayList<WLHAdTypeBean> rewardBeans = new ArrayList<>();
    /**
     * Written from the ad callbacks and read on the worker thread of showRewardAdMust, hence
     * volatile; true once any candidate has shown.
     */
    private static volatile boolean isShow;
    /**
     * 0 while the worker waits on an attempt, and 1 once onFail or onShow has reported on that
     * attempt.
     */
    private static volatile int flag = 0;
    private WLHRewardAdUtils() {
    }
    //是否是第一次
    private static boolean isRewardFirst = true;

    /**
     * Shared by every loader call in this class. Close, fail and show go to both the per-call
     * listener and the config's listener where they are set, but reward goes to only one of them.
     */
    private static OnWLHRewardVideoListener onRewardVideoListener = new OnWLHRewardVideoListener() {
        @Override
        public void onClose() {
            EventBus.getDefault().post(new BaseEvent("wlh_event_code_reward_video_close"));
            if (mWlhRewardAdRewardCallbackListener != null) mWlhRewardAdRewardCallbackListener.onClose();
            if (wlhRewardAdConfig.getWlhRewardAdRewardCallbackListener() != null) wlhRewardAdConfig.getWlhRewardAdRewardCallbackListener().onClose();
        }

        @Override
        public void onFail(Activity activity, String adCode, String scene) {
            // Drops the entry whose code matches the failed adCode, so the fallback loop does not
            // load it again.
            for (int i = 0;i<rewardBeans.size();i++){
                if (rewardBeans.get(i).code.equals(adCode)){
                    rewardBeans.remove(i);
                }
            }
            // Listeners hear onFail once no candidate is left to try.
            if (rewardBeans.size() == 0) {
                if (mWlhRewardAdRewardCallbackListener != null) mWlhRewardAdRewardCallbackListener.onFail();
                if (wlhRewardAdConfig.getWlhRewardAdRewardCallbackListener() != null) wlhRewardAdConfig.getWlhRewardAdRewardCallbackListener().onFail();

                if (wlhLoadingPop != null) wlhLoadingPop.dismiss();
            }
            // Releases the wait in showRewardAdMust so it moves on to the next candidate. Set
            // before the thread starts, so it cannot end that thread's first wait early.
            flag = 1;
            // On the first failure the failed candidate is already gone from the list, so the
            // thread started here begins with the next candidate.
            if (isRewardFirst){
                isRewardFirst = false;
                showRewardAdMust(activity, scene);
            }
        }

        // If a per-call listener was given, only that listener hears onReward. Otherwise task info
        // is fetched for the config and the config's listener is told.
        @Override
        public void onReward(Activity activity, String channel, String adCode) {
            //广告收集
            adCollection(channel,adCode);
            //任务回调
            if (mWlhRewardAdRewardCallbackListener != null){
                mWlhRewardAdRewardCallbackListener.onReward();
            }else {
                WLHTaskUtils.taskInfo(activity, wlhRewardAdConfig, new WLHTaskDrawCallbackListener() {
                    @Override
                    public void onTaskDrawSuccess() {

                    }
                });
                if (wlhRewardAdConfig.getWlhRewardAdRewardCallbackListener() != null) wlhRewardAdConfig.getWlhRewardAdRewardCallbackListener().onReward();
            }
        }

        @Override
        public void onShow() {
            // Emptying the list and setting flag lets the worker loop in showRewardAdMust stop.
            // isShow keeps it from showing the "no ad" toast.
            rewardBeans.clear();
            isShow = true;
            flag = 1;

            EventBus.getDefault().post(new BaseEvent("wlh_event_code_reward_video_show"));
            if (wlhLoadingPop != null) wlhLoadingPop.dismiss();

            if (mWlhRewardAdRewardCallbackListener != null) mWlhRewardAdRewardCallbackListener.onShow();
            if (wlhRewardAdConfig.getWlhRewardAdRewardCallbackListener() != null) wlhRewardAdConfig.getWlhRewardAdRewardCallbackListener().onShow();
        }

        @Override
        public void onSkip(Activity activity) {
            // Cancel counts as a failure for both listeners. Confirm runs showRewardAd again with
            // the same config and listener, which resets the candidate list.
            WLHVideoSkipPop wlhVideoSkipPop = new WLHVideoSkipPop(activity);
            wlhVideoSkipPop.setOnButtonClickListener(new WLHVideoSkipPop.OnButtonClickListener() {
                @Override
                public void onCancelClick() {
                    if (mWlhRewardAdRewardCallbackListener != null) mWlhRewardAdRewardCallbackListener.onFail();
                    if (wlhRewardAdConfig.getWlhRewardAdRewardCallbackListener() != null) wlhRewardAdConfig.getWlhRewardAdRewardCallbackListener().onFail();
                }

                @Override
                public void onConfirmClick() {
                    showRewardAd(activity, wlhRewardAdConfig, mWlhRewardAdRewardCallbackListener);
                }
            });
        }
    };

    /**
     * 广告收集
     * @param adCode 广告代码位
     */
    private static void adCollection(String channel, String adCode) {
        WLHAdModel wlhAdModel = new WLHAdModel();
        // Reports the channel and code that earned the reward, along with the config's scene.
        wlhAdModel.adCollection(channel,"1",adCode,wlhRewardAdConfig.getScene());
    }

    /**
     * Loads only the first remaining candidate, through the loader for its type. It does nothing
     * once an ad has shown or when the list is empty, and a type outside the four cases below
     * loads nothing.
     */
    private static void rewardAdMustShow(final Activity activity, String scene){
        if (isShow) return;
        if (rewardBeans.size() > 0){
            WLHAdTypeBean rewardBean = rewardBeans.get(0);
            switch (rewardBean.type){
                case "video_type_tt_reward":
                    WLHTTAdUtils.loadRewardVideo(activity,rewardBean.code,scene,onRewardVideoListener);
                    break;
                case "video_type_tt_fullscreen":
                    WLHTTAdUtils.loadFullScreenVideo(activity,rewardBean.code,scene,onRewardVideoListener);
                    break;
                case "video_type_gdt_reward":
                    WLHGDTAdUtils.loadRewardVideo(activity,rewardBean.code,scene,onRewardVideoListener);
                    break;
                case "video_type_gdt_fullscreen":
                    WLHGDTAdUtils.loadFullScreenVideo(activity,rewardBean.code,scene,onRewardVideoListener);
                    break;
            }
        }
    }

    /**
     * 展示广告
     * @param activity 上下文
     * @param wlhRewardAdConfig 广告配置
     * @param mWlhRewardAdRewardCallbackListener 回调接口
     */
    static void showRewardAd(Activity activity, WLHRewardAdConfig wlhRewardAdConfig, WLHRewardAdRewardCallbackListener mWlhRewardAdRewardCallbackListener) {
        //初始化
        wlhLoadingPop = new WLHLoadingPop(activity);
        //赋值
        WLHRewardAdUtils.wlhRewardAdConfig = wlhRewardAdConfig;
        WLHRewardAdUtils.mWlhRewardAdRewardCallbackListener = mWlhRewardAdRewardCallbackListener;
        //设置第一次
        isRewardFirst = true;
        // This call's candidates alone: what an earlier call left is dropped.
        rewardBeans.clear();
        rewardBeans.addAll(wlhRewardAdConfig.getAdTypeBeans());
        // Example: a switch probability of 0.3 becomes 30, so draws 0–29 (30 of the 100 values) go
        // to TT and draws 30–99 go to GDT.
        Random random = new Random();
        int nextInt = random.nextInt(100);
        double probability = WLHCacheUtils.getSwitchBean().switch_advert_type4_advertiser_probability;
        probability = probability * 100;

        // A code stays empty when the config has no entry of that type. When the config has
        // several entries of one type, the last one wins.
        String rewardCode = "";
        String fullCode = "";
        String ttRewardCode = "";
        String ttFullCode = "";
        for (int i=0;i<wlhRewardAdConfig.getAdTypeBeans().size();i++){
            WLHAdTypeBean wlhAdTypeBean = wlhRewardAdConfig.getAdTypeBeans().get(i);
            switch (wlhAdTypeBean.type){
                case "video_type_gdt_reward":
                    rewardCode = wlhAdTypeBean.code;
                    break;
                case "video_type_gdt_fullscreen":
                    fullCode = wlhAdTypeBean.code;
                    break;
                case "video_type_tt_reward":
                    ttRewardCode = wlhAdTypeBean.code;
                    break;
                case "video_type_tt_fullscreen":
                    ttFullCode = wlhAdTypeBean.code;
                    break;
            }
        }
        if (nextInt < probability){
            WLHTTAdUtils.showRewardAd(activity, ttRewardCode, ttFullCode, wlhRewardAdConfig.getScene(), onRewardVideoListener);
        }else {
            WLHGDTAdUtils.showRewardAd(activity, rewardCode, fullCode, wlhRewardAdConfig.getScene(), onRewardVideoListener);
        }
    }

    /**
     * 展示广告
     * @param activity 上下文
     */
    static void showRewardAdMust(final Activity activity, String scene) {
        // With no candidate left the method returns at once, and no thread is started.
        if (rewardBeans.size() <= 0)  return;
        // Cleared so that an earlier show does not end this round's loop before it begins.
        isShow = false;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Gives this thread a Looper for the toast below. Looper.loop at the end runs it
                // until the toast has had its time, then the thread ends.
                Looper.prepare();
                // Each failed candidate is removed from the list, so the loop takes the first one left.
                while (rewardBeans.size() > 0){
                    // Reset before each attempt, so only a callback for this attempt can end the
                    // wait below.
                    flag = 0;
                    if (!isShow){
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Ad loading runs on the UI thread, while this worker thread only
                                // waits.
                                rewardAdMustShow(activity, scene);
                            }
                        });
                    }
                    // Spins until onFail or onShow sets flag to 1 for the current attempt.
                    while (flag != 1){}
                    WLHLogUtils.d("isShow: " + isShow);
                    // No show yet: loop again with the now shorter list, or leave the loop once it
                    // is empty.
                    if (!isShow) continue;
                    break;
                }
                // Every candidate failed without a show, so the loading pop is dismissed and the
                // configured "no ad" tip is toasted.
                if (rewardBeans.size() == 0){
                    if (!isShow){
                        if (wlhLoadingPop != null) wlhLoadingPop.dismiss();
                        ToastUtils.show(activity,WLHCacheUtils.getValueBean().video_ad_tips);
                    }
                }
                // Ends the Looper 4000 ms later, after the toast has had its time, so the thread
                // finishes.
                new Handler(Looper.myLooper()).postDelayed(Looper.myLooper()::quitSafely, 4000);
                Looper.loop();
            }
        });
        thread.start();
    }
}

/*
 * Exposes native actions to a page in a WebView through @JavascriptInterface methods. They close
 * the host activity, return the value from NetworkUtils.getB, open withdrawal with the shared
 * config from WLHH5Utils, forward payment to the SDK's pay listener and play a rewarded video.
 * Each instance is tied to one activity and its WebView, which it uses to finish the screen and to
 * report video results back to the page.
 */
package com.vellalio.wlhsdkself.business.utils;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.vellalio.wlhsdkself.business.WLHRewardAdRewardCallbackListener;
import com.vellalio.wlhsdkself.business.utils.ad.WLHAdUtils;
import com.vellalio.wlhsdkself.network.NetworkUtils;
import com.vellalio.wlhsdkself.wlhsdk.sdk.WLHSdkSelf;

/**
 * 供H5调用的原生接口
 */
public class WLHJs2AndroidUtils {

    private Activity mContext;
    private WebView mWebView;


    public WLHJs2AndroidUtils(Activity context, WebView webView) {
        mContext = context;
        mWebView = webView;
    }

    /**
     * 关闭页面
     */
    @JavascriptInterface
    public void finish() {
        mContext.finish();
    }

    /**
     * 获取b
     *
     * @return
     */
    @JavascriptInterface
    public String getBJson() {
        return NetworkUtils.getB();
    }

    /**
     * 提现提币
     */
    @JavascriptInterface
    public void withdrawActivity() {
        WLHWithdrawUtils.withdrawActivity(mContext, WLHH5Utils.getWlhWithdrawConfig());
    }


    /**
     * 产品支付
     *
     * @param uniqueKey
     * @param seriesKey
     * @param productKey
     * @param out_tradeno 交易号
     */
    @JavascriptInterface
    public void pay(String uniqueKey, String seriesKey, String productKey, String out_tradeno) {
        // Payment is forwarded only when a pay listener is registered; otherwise the call does
        // nothing and the page gets no reply.
        if (WLHSdkSelf.getOnPayListener() != null) {
            WLHSdkSelf.getOnPayListener().onPay(uniqueKey, seriesKey, productKey, out_tradeno);
        }
    }


    /**
     * 激励视频
     */
    @JavascriptInterface
    public void showRewardVideo() {
        // Each callback looks the reward config up again instead of capturing it here, so
        // whichever config is current when the event fires is the one notified.
        WLHAdUtils.showRewardAd(mContext, WLHH5Utils.getWlhRewardAdConfig(), new WLHRewardAdRewardCallbackListener() {
            @JavascriptInterface
            @Override
            public void onReward() {
                //回调H5方法
                mWebView.loadUrl("javascript:video_results(true)");
                // After the page receives video_results(true), the configured listener, if any, is
                // told too; onFail does the same with false.
                if (WLHH5Utils.getWlhRewardAdConfig().getWlhRewardAdRewardCallbackListener() != null) {
                    WLHH5Utils.getWlhRewardAdConfig().getWlhRewardAdRewardCallbackListener().onReward();
                }
            }

            @JavascriptInterface
            @Override
            public void onFail() {
                //回调H5方法
                mWebView.loadUrl("javascript:video_results(false)");
                if (WLHH5Utils.getWlhRewardAdConfig().getWlhRewardAdRewardCallbackListener() != null) {
                    WLHH5Utils.getWlhRewardAdConfig().getWlhRewardAdRewardCallbackListener().onFail();
                }
            }

            // Show and close events go only to the configured listener; the page is not told of
            // them.
            @Override
            public void onShow() {
                if (WLHH5Utils.getWlhRewardAdConfig().getWlhRewardAdRewardCallbackListener() != null) {
                    WLHH5Utils.getWlhRewardAdConfig().getWlhRewardAdRewardCallbackListener().onShow();
                }
            }

            @Override
            public void onClose() {
                if (WLHH5Utils.getWlhRewardAdConfig().getWlhRewardAdRewardCallbackListener() != null) {
                    WLHH5Utils.getWlhRewardAdConfig().getWlhRewardAdRewardCallbackListener().onClose();
                }
            }

        });
    }

}

/*
 * Shows a task icon that opens a web page when tapped. create stores the login and reward configs
 * and asks WLHTaskModel.taskActivity for the reward config's task code. On success the first array
 * element becomes taskBean, and updateWidget sets visibility and loads activityInfo.iconUrl. A
 * click is passed to ClickThrottle.aroundClick in a closure holding this view, the clicked view
 * and a join point. onClickBody then stores a withdraw config and starts WLHWebViewActivity with
 * the task's target url. Until the first response arrives taskBean is null and clicks are ignored.
 */
package com.vellalio.wlhsdkself.business.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.gson.JsonArray;
import com.valtalia.seizetreasure.throttle.ClickThrottle;
import com.vellalio.wlhsdkself.R;
import com.vellalio.wlhsdkself.business.WLHAccountAssetsInfoCallbackListener;
import com.vellalio.wlhsdkself.business.bean.WLHTaskBean;
import com.vellalio.wlhsdkself.business.config.WLHLoginWXConfig;
import com.vellalio.wlhsdkself.business.config.WLHRewardAdConfig;
import com.vellalio.wlhsdkself.business.config.WLHWithdrawConfig;
import com.vellalio.wlhsdkself.business.model.WLHTaskModel;
import com.vellalio.wlhsdkself.business.ui.WLHWebViewActivity;
import com.vellalio.wlhsdkself.business.utils.WLHCacheUtils;
import com.vellalio.wlhsdkself.business.utils.WLHH5Utils;
import com.vellalio.wlhsdkself.common.utils.ToastUtils;
import com.vellalio.wlhsdkself.common.utils.glide.GlideUtils;
import com.vellalio.wlhsdkself.network.BaseCallback;
import com.vellalio.wlhsdkself.network.BaseResponse;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 进入h5界面的view
 */
public class WLHH5View extends RelativeLayout implements View.OnClickListener {

    /**
     * Image inside the inflated layout. WLHPiggyBankView inflates the same layout and looks up the
     * same id.
     */
    private ImageView mIvImage;
    /**
     * Null until the first taskActivity success, and replaced on every later success.
     */
    private WLHTaskBean taskBean;

    private WLHLoginWXConfig wlhLoginWXConfig;
    private WLHRewardAdConfig wlhRewardAdConfig;
    /**
     * Picks GONE over INVISIBLE when s_shenhe is 1. It stays false unless the three-argument
     * create sets it.
     */
    private boolean isGone;

    public WLHH5View(Context context) {
        super(context);
        init(context, null);
    }

    public WLHH5View(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }


    public WLHH5View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attributeSet){
        // Inflates with this view as root, so the layout's children become children of this
        // RelativeLayout.
        View contentView = View.inflate(context, R.layout.wlh_view_piggy_bank, this);
        mIvImage = contentView.findViewById(R.id.wlh_iv_view_piggy_bank_image);
        // The whole view takes clicks, not only the image.
        setOnClickListener(this);
    }

    /**
     * Runs only after taskBean is set. When s_shenhe is 1 the view is hidden, either GONE or
     * INVISIBLE (which keeps its space); any other value shows it. The icon is loaded in every
     * case, even while hidden.
     */
    private void updateWidget() {
        if (WLHCacheUtils.getSwitchBean().s_shenhe == 1) {
            if (isGone) {
                setVisibility(GONE);
            } else {
                setVisibility(INVISIBLE);
            }
        } else {
            setVisibility(VISIBLE);
        }
        GlideUtils.setNetBitmap(getContext(), taskBean.activityInfo.iconUrl, mIvImage);
    }

    private void taskInfo(String taskCode) {
        // A new WLHTaskModel is made for each call, and the result arrives only through this
        // callback.
        new WLHTaskModel().taskActivity(taskCode, new BaseCallback<JsonArray>() {
            @Override
            public void onFailure(String code, BaseResponse response) {
                // On failure only the message is shown; taskBean and visibility keep their earlier
                // values.
                ToastUtils.show(getContext(), response.getMsg());
            }

            @Override
            public void onSuccess(String code, BaseResponse<JsonArray> response) {
                // Only the first element is read, so the array must hold at least one entry.
                taskBean = WLHTaskBean.getBean(response.getData().get(0));
                updateWidget();
            }
        });
    }

    /**
     * Starts the task request. isGone keeps its current value, which is false unless set earlier.
     */
    public void create(WLHLoginWXConfig wlhLoginWXConfig, WLHRewardAdConfig wlhRewardAdConfig) {
        this.wlhLoginWXConfig = wlhLoginWXConfig;
        this.wlhRewardAdConfig = wlhRewardAdConfig;
        taskInfo(wlhRewardAdConfig.getTaskCode());
    }

    public void create(WLHLoginWXConfig wlhLoginWXConfig, WLHRewardAdConfig wlhRewardAdConfig, boolean isGone) {
        this.wlhLoginWXConfig = wlhLoginWXConfig;
        this.wlhRewardAdConfig = wlhRewardAdConfig;
        // Set before the request starts because updateWidget reads it when the response arrives.
        this.isGone = isGone;
        taskInfo(wlhRewardAdConfig.getTaskCode());
    }

    /**
     * Filled once by initStaticPart when the class loads, then passed to Factory.makeJP on every click.
     */
    private static /* synthetic */ JoinPoint.StaticPart onClickStaticPart = null;

    // 点击事件交给切面处理，最终执行 onClickBody
    @Override
    public void onClick(View v) {
        try {
            Object obj = this;
            // Pairs the static part filled at class load with this view, as both this and target,
            // and v as the argument.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, obj, obj,(v));
            // The array order (this view, the clicked view, joinPoint) must match the indexes
            // WLHH5ViewClickClosure.run reads.
            ClickThrottle.aspectOf().aroundClick(new WLHH5ViewClickClosure(new Object[]{obj, (v), joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // onClick cannot declare checked exceptions, so any Throwable leaves through rethrow
            // unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * Stores a withdraw config in WLHH5Utils before opening the page. It holds account code "rmb",
     * this view's login and reward configs and a listener that does nothing. A click before the
     * task has arrived does nothing.
     */
    static final /* synthetic */ void onClickBody(WLHH5View h5View, View v, JoinPoint joinPoint) {
        if (h5View.taskBean == null) return;
        WLHH5Utils.setWlhWithdrawConfig(new WLHWithdrawConfig.Builder()
                .accountCode("rmb")
                .wlhLoginWXConfig(h5View.wlhLoginWXConfig)
                .wlhRewardAdConfig(h5View.wlhRewardAdConfig)
                .wlhAccountAssetsInfoCallbackListener(new WLHAccountAssetsInfoCallbackListener() {
                    @Override
                    public void onAssetsInfoSuccess(String code) {
                    }
                }).build());
        Intent intent = new Intent(h5View.getContext(), WLHWebViewActivity.class);
        // The page gets an empty title and actionbar false. The url is the targetUrl of the task
        // that create loaded.
        intent.putExtra("title", "");
        intent.putExtra("url", h5View.taskBean.activityInfo.targetUrl);
        intent.putExtra("actionbar", false);
        h5View.getContext().startActivity(intent);
    }

    /**
     * Builds the description of onClick (its name, its declaring class, one View parameter v and a
     * void return) that makeJP reuses for every click.
     */
    private static /* synthetic */ void initStaticPart() {
        Factory factory = new Factory("WLHH5View.java", WLHH5View.class);
        onClickStaticPart = factory.makeSJP("method-execution",factory.makeMethodSig("1", "onClick", "com.vellalio.wlhsdkself.business.view.WLHH5View", "android.view.View", "v", "", "void"), 100);
    }

    static {
        // Runs at class load, so onClickStaticPart is set before any onClick can run.
        initStaticPart();
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable be thrown with no throws clause. It never
        // returns; the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}

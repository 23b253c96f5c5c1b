/*
 * Shows the piggy bank task icon and lets the user claim its reward. create stores the reward
 * config and loads the task with WLHTaskModel.taskInfo. Each success stores the first array
 * element as taskBean and refreshes visibility and the extInfo icon. A click goes through
 * ClickThrottle.aroundClick; once a task is loaded it reloads the task and then builds
 * WLHPiggyBankPop. The pop's button calls taskDraw, which on success reloads the task, refreshes
 * assets through WLHTaskUtils and builds WLHAchievePop from the drawn result.
 */
package com.vellalio.wlhsdkself.business.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.gson.JsonArray;
import com.valtalia.seizetreasure.throttle.ClickThrottle;
import com.vellalio.wlhsdkself.R;
import com.vellalio.wlhsdkself.business.bean.WLHTaskBean;
import com.vellalio.wlhsdkself.business.config.WLHRewardAdConfig;
import com.vellalio.wlhsdkself.business.model.WLHTaskModel;
import com.vellalio.wlhsdkself.business.pop.WLHAchievePop;
import com.vellalio.wlhsdkself.business.pop.WLHPiggyBankPop;
import com.vellalio.wlhsdkself.business.utils.WLHCacheUtils;
import com.vellalio.wlhsdkself.business.utils.WLHTaskUtils;
import com.vellalio.wlhsdkself.common.utils.ToastUtils;
import com.vellalio.wlhsdkself.common.utils.glide.GlideUtils;
import com.vellalio.wlhsdkself.network.BaseCallback;
import com.vellalio.wlhsdkself.network.BaseResponse;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 存钱罐view
 */
public class WLHPiggyBankView extends RelativeLayout implements View.OnClickListener {

    private ImageView mIvImage;
    /**
     * Null until the first taskInfo success. Its info.taskCode and bonuses.preUuid feed each
     * reload and taskDraw.
     */
    private WLHTaskBean taskBean;

    /**
     * Used for the asset refreshes and the achieve pop after a draw.
     */
    private WLHRewardAdConfig wlhRewardAdConfig;
    /**
     * Picks GONE over INVISIBLE when s_shenhe is 1. It stays false unless the two-argument create
     * sets it.
     */
    private boolean isGone;
    public WLHPiggyBankView(Context context) {
        super(context);
        init(context, null);
    }


    public WLHPiggyBankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public WLHPiggyBankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attributeSet){
        // Inflated with this view as root, using the same layout and image id as WLHH5View.
        View contentView = View.inflate(context, R.layout.wlh_view_piggy_bank, this);
        mIvImage = contentView.findViewById(R.id.wlh_iv_view_piggy_bank_image);
        setOnClickListener(this);
    }

    /**
     * Same visibility rule as WLHH5View, but the icon comes from extInfo instead of activityInfo.
     * The icon loads even while the view is hidden.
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
        GlideUtils.setNetBitmap(getContext(), taskBean.extInfo.iconUrl, mIvImage);
    }

    private void showPop() {

        // The view's context must be an Activity for this cast. The pop gets the bean that was
        // just reloaded.
        WLHPiggyBankPop piggyBankPop = new WLHPiggyBankPop((Activity) getContext(), taskBean);
        piggyBankPop.setOnButtonClickListener(new WLHPiggyBankPop.OnButtonClickListener() {
            @Override
            public void onButtonClick() {
                // The draw uses whatever taskBean holds when the button is pressed.
                taskDraw();
            }
        });

    }

    private void taskInfo(String taskCode){
        // Reload that never opens the pop, used by create and after a draw.
        taskInfo(taskCode, false);
    }
    /**
     * isClick is true only when called from onClickBody. It is final so the callback can read it.
     */
    private void taskInfo(String taskCode, final boolean isClick) {
        new WLHTaskModel().taskInfo(taskCode, new BaseCallback<JsonArray>() {
            @Override
            public void onFailure(String code, BaseResponse response) {
                ToastUtils.show(getContext(), response.getMsg());
            }

            @Override
            public void onSuccess(String code, BaseResponse<JsonArray> response) {
                // Only the first element is read, so the array must hold at least one entry.
                taskBean = WLHTaskBean.getBean(response.getData().get(0));
                updateWidget();
                // The pop is built after updateWidget so it sees the freshly stored bean.
                if (isClick) {
                    showPop();
                }
            }
        });
    }

    private void taskDraw() {
        // Sends the code and preUuid of the current bean. The pop fields stay tied to that bean
        // even though a reload later replaces it.
        new WLHTaskModel().taskDraw(taskBean.info.taskCode, taskBean.bonuses.preUuid, new BaseCallback<JsonArray>() {
            @Override
            public void onFailure(String code, BaseResponse response) {
                ToastUtils.show(getContext(), response.getMsg());
            }

            @Override
            public void onSuccess(String code, BaseResponse<JsonArray> response) {
                //刷新任务信息
                taskInfo(taskBean.info.taskCode);
                //刷新账户信息
                WLHTaskUtils.assetsInfo(wlhRewardAdConfig);
                // The draw response is parsed on its own. taskBean is replaced only when the
                // reload started above returns, which happens later, asynchronously.
                WLHTaskBean wlhTaskBean = WLHTaskBean.getBean(response.getData().get(0));
                WLHAchievePop achievePop = new WLHAchievePop((Activity) getContext(), wlhTaskBean, wlhRewardAdConfig);
                achievePop.setOnDouListener(new WLHAchievePop.OnDoubleListener() {
                    @Override
                    public void onDouble() {
                        // Once the reward is doubled, assets are refreshed a second time.
                        WLHTaskUtils.assetsInfo(wlhRewardAdConfig);
                    }
                });
            }
        });
    }

    /**
     * Starts the first load; clicks are ignored until it succeeds.
     */
    public void create(WLHRewardAdConfig wlhRewardAdConfig) {
        this.wlhRewardAdConfig = wlhRewardAdConfig;
        taskInfo(wlhRewardAdConfig.getTaskCode());
    }
    public void create(WLHRewardAdConfig wlhRewardAdConfig, boolean isGone) {
        this.wlhRewardAdConfig = wlhRewardAdConfig;
        // Set before the request because updateWidget reads it in the callback.
        this.isGone = isGone;
        taskInfo(wlhRewardAdConfig.getTaskCode());
    }

    /**
     * Set once by initStaticPart at class load and reused for every click's join point.
     */
    private static /* synthetic */ JoinPoint.StaticPart onClickStaticPart = null;

    // 点击事件交给切面处理，最终执行 onClickBody
    @Override
    public void onClick(View v) {
        try {
            Object obj = this;
            // Pairs the static part with this view, as both this and target, and v as the
            // argument.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, obj, obj,(v));
            // The array order (this view, the clicked view, joinPoint) must match the indexes
            // WLHPiggyBankViewClickClosure.run reads.
            ClickThrottle.aspectOf().aroundClick(new WLHPiggyBankViewClickClosure(new Object[]{obj, (v), joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // onClick cannot declare checked exceptions, so any Throwable leaves through rethrow
            // unchanged.
            throw rethrow(throwable);
        }
    }

    static final /* synthetic */ void onClickBody(WLHPiggyBankView piggyBankView, View v, JoinPoint joinPoint) {
        // Reloads the task before showing the pop instead of using the cached bean. A click before
        // the task has arrived does nothing.
        if (piggyBankView.taskBean == null) return;
        piggyBankView.taskInfo(piggyBankView.taskBean.info.taskCode,true);
    }

    /**
     * Builds the description of onClick (its name, its declaring class, one View parameter v and a
     * void return) that makeJP reuses for every click.
     */
    private static /* synthetic */ void initStaticPart() {
        Factory factory = new Factory("WLHPiggyBankView.java", WLHPiggyBankView.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.vellalio.wlhsdkself.business.view.WLHPiggyBankView", "android.view.View", "v", "", "void"),
                136);
    }

    static {
        // Runs at class load, so onClickStaticPart is set before any onClick can run.
        initStaticPart();
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable escape with no throws clause. The method
        // never returns normally.
        throw (T) thrown;
    }
}

/*
 * Confirmation screen shown after a ship request succeeds, with a back button and a button that
 * opens the order list with the 待发货 status string; both close this screen. Clicks pass through the
 * same per-view throttle as the ship screen, with the real handling in onClickBody, and there is
 * no presenter, data loading or listener setup.
 */
package com.valtalia.seizetreasure.ui.activity;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.base.CustomBaseActivity;
import com.valtalia.seizetreasure.throttle.ClickThrottle;
import com.valtalia.seizetreasure.throttle.MethodMarker;
import com.valtalia.seizetreasure.utils.Intents;
import com.vellalio.wlhsdkself.common.base.IBaseXPresenter;
import com.vellalio.wlhsdkself.wlhsdk.utils.WLHLogUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Method;

public class ApplyShipSuccessActivity extends CustomBaseActivity {

    /**
     * Static description of an execution of onClick(View), built once in the class initializer and
     * reused to build each click's join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    private RelativeLayout backLayout;
    private TextView myOrderText;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("ApplyShipSuccessActivity.java", ApplyShipSuccessActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.valtalia.seizetreasure.ui.activity.ApplyShipSuccessActivity",
                        "android.view.View", "v", "", "void"), 45);
    }

    @Override
    protected int setContentViewId(Bundle savedInstanceState) {
        return R.layout.ct_apply_ship_success_activity;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        backLayout = findViewById(R.id.ct_back_layout);
        myOrderText = findViewById(R.id.ct_btn_myorder);

        backLayout.setOnClickListener(this);
        myOrderText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Routes each click through the throttle advice; onClickBody does the actual work.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAroundAdvice(this, v, joinPoint, ClickThrottle.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Click throttling woven around onClick: the click goes through unless the same view
    // was clicked again within the allowed interval.
    private static final void onClickAroundAdvice(ApplyShipSuccessActivity activity, View view, JoinPoint joinPoint,
            ClickThrottle throttle, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            Signature signature = proceedingJoinPoint.getSignature();
            if (signature instanceof MethodSignature) {
                Method method = ((MethodSignature) signature).getMethod();
                // MethodMarker-annotated handlers bypass throttling.
                if (method != null && method.isAnnotationPresent(MethodMarker.class)) {
                    WLHLogUtils.d("the click method is except, so proceed it");
                    onClickBody(activity, view, proceedingJoinPoint);
                    return;
                }
            }
            // With no view found among the arguments, the click runs unthrottled.
            View clickedView = ClickThrottle.getClickedView(throttle, proceedingJoinPoint.getArgs());
            if (clickedView == null) {
                WLHLogUtils.d("unknown type method, so proceed it");
                onClickBody(activity, view, proceedingJoinPoint);
                return;
            }
            // Per-view timestamp stored as a tag; a missing tag means the first click, which
            // always passes and sets it.
            Long lastClickTime = (Long) clickedView.getTag(ClickThrottle.TAG_LAST_CLICK);
            if (lastClickTime == null) {
                WLHLogUtils.d("the click event is first time, so proceed it");
                clickedView.setTag(ClickThrottle.TAG_LAST_CLICK, Long.valueOf(SystemClock.elapsedRealtime()));
                onClickBody(activity, view, proceedingJoinPoint);
                return;
            }
            // The stamp is refreshed only when ClickThrottle accepts the interval, so rejected
            // taps do not restart the wait.
            if (ClickThrottle.isClickIntervalLegal(throttle, lastClickTime.longValue())) {
                WLHLogUtils.d("the click event time interval is legal, so proceed it");
                clickedView.setTag(ClickThrottle.TAG_LAST_CLICK, Long.valueOf(SystemClock.elapsedRealtime()));
                onClickBody(activity, view, proceedingJoinPoint);
                return;
            }
            // Reaching here skips onClickBody, so the click is dropped.
            WLHLogUtils.d("throttle the click event, view id = " + clickedView.getId());
        } catch (Throwable throwable) {
            // Errors are logged and then rethrown to the caller.
            throwable.printStackTrace();
            WLHLogUtils.d(throwable.getMessage());
            throw throwable;
        }
    }

    private static final void onClickBody(ApplyShipSuccessActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()){
            case R.id.ct_back_layout:
                activity.finish();
                break;
            case R.id.ct_btn_myorder:
                // Finishing after starting the order screen keeps this confirmation out of the
                // back stack, so going back from the order list does not return here.
                Intents.startMyOrderActivity(activity.getSelfActivity(), "待发货");
                activity.finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public IBaseXPresenter onBindPresenter() {
        // Returns no presenter because this screen makes no requests.
        return null;
    }
}

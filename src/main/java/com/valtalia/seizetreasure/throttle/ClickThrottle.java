package com.valtalia.seizetreasure.throttle;

import android.os.SystemClock;
import android.view.View;

import com.vellalio.wlhsdkself.wlhsdk.utils.WLHLogUtils;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;

import java.lang.reflect.Method;

/**
 * 防重复点击切面。The woven onClick methods hand their body to aroundClick as a join point; it runs
 * (proceeds) unless the same view was clicked within CLICK_INTERVAL ms. Methods marked
 * {@link MethodMarker}, and join points without a View argument, always run. The time of the last
 * accepted click is kept on the view under tag key 123456789.
 */
@Aspect
public class ClickThrottle {

    private static final ClickThrottle INSTANCE = new ClickThrottle();
    public static final int TAG_LAST_CLICK = 123456789;
    private static final long CLICK_INTERVAL = 500;

    public static ClickThrottle aspectOf() {
        return INSTANCE;
    }

    @Around("execution(* onClick(android.view.View))")
    public Object aroundClick(ProceedingJoinPoint joinPoint) throws Throwable {
        Signature signature = joinPoint.getSignature();
        if (signature instanceof MethodSignature) {
            Method method = ((MethodSignature) signature).getMethod();
            if (method != null && method.isAnnotationPresent(MethodMarker.class)) {
                return joinPoint.proceed();
            }
        }
        View clickedView = getClickedView(this, joinPoint.getArgs());
        if (clickedView == null) {
            return joinPoint.proceed();
        }
        Long lastClickTime = (Long) clickedView.getTag(TAG_LAST_CLICK);
        if (lastClickTime == null || isClickIntervalLegal(this, lastClickTime)) {
            clickedView.setTag(TAG_LAST_CLICK, SystemClock.elapsedRealtime());
            return joinPoint.proceed();
        }
        WLHLogUtils.d("throttle the click event, view id = " + clickedView.getId());
        return null;
    }

    /**
     * @return the first View among the join point's arguments, or null
     */
    public static View getClickedView(ClickThrottle throttle, Object[] args) {
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof View) {
                    return (View) arg;
                }
            }
        }
        return null;
    }

    /**
     * @return true when at least CLICK_INTERVAL ms passed since lastClickTime (elapsedRealtime)
     */
    public static boolean isClickIntervalLegal(ClickThrottle throttle, long lastClickTime) {
        return SystemClock.elapsedRealtime() - lastClickTime >= CLICK_INTERVAL;
    }
}

/*
 * PopupWindow hint covering the whole activity, showing a stay tip read from CacheUtils, with a
 * cancel button that dismisses it and a confirm button that notifies a ConfirmListener. The
 * constructor does all setup and shows the window immediately, dimming the activity until
 * dismissal restores full opacity. onClick builds an AspectJ join point from the static part
 * prepared in the class initializer. throttleClick then filters rapid repeat taps through
 * ClickThrottle before dispatchClick acts on the view id. The listener can only be registered
 * after the constructor returns, so it is read at click time.
 */
package com.valtalia.seizetreasure.view.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.base.CustomBasePop;
import com.valtalia.seizetreasure.throttle.ClickThrottle;
import com.valtalia.seizetreasure.throttle.MethodMarker;
import com.valtalia.seizetreasure.utils.CacheUtils;
import com.vellalio.wlhsdkself.wlhsdk.utils.WLHLogUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Method;

public class NoTreasureHintPop extends CustomBasePop implements View.OnClickListener {
    /**
     * Host activity: its decor view anchors showAtLocation and its window is the one whose alpha
     * changes.
     */
    private Activity activity;
    private TextView cancelButton,confirmButton,messageText;
    private ConfirmListener listener;
    private static JoinPoint.StaticPart pointcut;

    static {
        initPointcuts();
    }

    public NoTreasureHintPop(Activity activity) {
        // activity must be assigned before initListeners, because that method inflates and shows
        // the popup against this activity's window.
        this.activity = activity;
        initListeners();
    }



    private static void initPointcuts() {
        Factory factory=new Factory("NoTreasureHintPop.java",NoTreasureHintPop.class);
        pointcut=factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","com.valtalia.seizetreasure.view.pop.NoTreasureHintPop","android.view.View","v","","void"),65);
    }


    /**
     * Setup runs in this order: inflate, configure the window, show it, register the dismiss
     * handler, dim the activity, then bind the buttons and message. The popup is therefore already
     * visible when its text and click listeners are filled in.
     */
    private void initListeners() {
        View view=View.inflate(activity, R.layout.pop_no_treasure_hint,null);
        setContentView(view);
        setFocusable(true);  //提示框获得焦点才执行自己的动画
        setOutsideTouchable(true);  //外部可点击
        //设置动画
        setAnimationStyle(R.style.no_treasure_pop_anim);
        // MATCH_PARENT in both directions makes the popup span the screen, so the layout itself
        // positions the visible content.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Fully transparent background, so around the content only the dimmed activity shows.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Called from the constructor, so every new instance appears at once, centred over the
        // decor view.
        showAtLocation(activity.getWindow().getDecorView(),Gravity.CENTER,10,10);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity however the popup is closed.
                setActivityAlpha(activity,1f);
            }
        });
        //改变透明度
        setActivityAlpha(activity,0.2f);

        messageText= view.findViewById(R.id.tv_message);
        cancelButton= view.findViewById(R.id.tv_reset);
        confirmButton= view.findViewById(R.id.tv_confirm);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // The message is read once at construction, so later changes to the cached value are not
        // shown.
        messageText.setText(CacheUtils.getValueBean().getPop_details_staytip());
    }

    @Override
    public void onClick(View v) {
        JoinPoint  joinPoint = Factory.makeJP(pointcut, this, this, v);
        // The join point holds this popup as target and the clicked view as its sole argument,
        // which ClickThrottle.getClickedView reads.
        throttleClick(this,v,joinPoint, ClickThrottle.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * A click annotated with MethodMarker, or one with no identifiable view, passes straight
     * through. A view's first click records elapsedRealtime in its TAG_LAST_CLICK tag and passes.
     * Later clicks pass, and refresh the tag, only when isClickIntervalLegal accepts the stored
     * time; otherwise they are just logged.
     */
    private static  final void throttleClick(NoTreasureHintPop hintPop, View view, JoinPoint joinPoint, ClickThrottle throttle, ProceedingJoinPoint pjp){
        try {
            Signature signature = pjp.getSignature();
            if (signature instanceof MethodSignature) {
                Method method = ((MethodSignature) signature).getMethod();
                boolean isExcept = method != null && method.isAnnotationPresent(MethodMarker.class);
                if (isExcept) {// the click method is except, so proceed it.
                    WLHLogUtils.d("the click method is except, so proceed it");
                    dispatchClick(hintPop,view,pjp);
                    return;
                }
            }
            View targetView = ClickThrottle.getClickedView(throttle, pjp.getArgs());
            if (null == targetView) {// can't find OnClick target view, unknown type method, so proceed it
                WLHLogUtils.d("unknown type method, so proceed it");
                dispatchClick(hintPop,view,pjp);
                return;
            }

            // The tag is per view, so cancel and confirm keep separate timers.
            Long lastClickTime = (Long)targetView.getTag(ClickThrottle.TAG_LAST_CLICK);
            if (null == lastClickTime) {// the click event is first time, so proceed it
                WLHLogUtils.d("the click event is first time, so proceed it");
                targetView.setTag(ClickThrottle.TAG_LAST_CLICK, SystemClock.elapsedRealtime());
                dispatchClick(hintPop,view,pjp);
                return;
            }
            boolean isLegal = ClickThrottle.isClickIntervalLegal(throttle, lastClickTime);
            if (isLegal) {// the click event time interval is legal, so proceed it
                WLHLogUtils.d("the click event time interval is legal, so proceed it");
                targetView.setTag(ClickThrottle.TAG_LAST_CLICK, SystemClock.elapsedRealtime());
                dispatchClick(hintPop,view,pjp);
                return;
            }

            // the click event is illegal, so throttle it
            WLHLogUtils.d("throttle the click event, view id = " + targetView.getId());

        } catch (Throwable throwable) {
            // On any error the tap is still dispatched, so a throttle failure never drops it.
            throwable.printStackTrace();
            WLHLogUtils.d(throwable.getMessage());
            dispatchClick(hintPop,view,pjp);
        }
    }

    /**
     * Cancel dismisses, which triggers the alpha restore; confirm only calls the listener and
     * leaves the popup showing.
     */
    private  static  final  void dispatchClick(NoTreasureHintPop hintPop, View view, JoinPoint joinPoint){
        switch (view.getId()){
            case  R.id.tv_reset:
                hintPop.dismiss();
                break;
            case  R.id.tv_confirm:
                if (hintPop.listener != null)
                    hintPop.listener.onConfirm();
                break;
            default:
                break;
        }
    }

    /**
     * Registers the listener called when confirm is tapped; it is not invoked on dismissal.
     * Returns this for chaining.
     */
    public NoTreasureHintPop setDismissListener(ConfirmListener listener){
        this.listener = listener;
        return  this;
    }


    /**
     * 设置添加屏幕的背景透明度
     */
    public static void setActivityAlpha(Activity activity, float bgAlpha) {
        // Alpha applies to the activity's entire window. FLAG_DIM_BEHIND is added on every call,
        // including the restore with 1f, so between dimming and restoring only the alpha value
        // differs. Being static, it needs no popup instance.
        WindowManager.LayoutParams lp = activity.getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    public   interface  ConfirmListener{
        void onConfirm();
    }

}

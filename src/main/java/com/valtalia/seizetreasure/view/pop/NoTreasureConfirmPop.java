/*
 * Full-screen confirmation popup with a message, a cancel button and a confirm button: cancel
 * dismisses it and confirm notifies a registered ConfirmListener. Both buttons use the popup
 * itself as click listener. onClick builds an AspectJ join point from the static part prepared in
 * the class initializer and passes it to throttleClick. throttleClick asks ClickThrottle whether
 * the tap came too soon after the previous one on the same view. Only accepted taps reach
 * dispatchClick, which acts on the view id.
 */
package com.valtalia.seizetreasure.view.pop;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.base.FullScreenPopup;
import com.valtalia.seizetreasure.throttle.ClickThrottle;
import com.valtalia.seizetreasure.throttle.MethodMarker;
import com.vellalio.wlhsdkself.wlhsdk.utils.WLHLogUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Method;

public class NoTreasureConfirmPop extends FullScreenPopup {
    private TextView messageText,cancelButton,confirmButton;
    private ConfirmListener listener;
    /**
     * Static part describing the public onClick(View) execution. It is built once by initPointcuts
     * and shared by every instance to create a fresh join point per click.
     */
    private static JoinPoint.StaticPart pointcut;

    static {
        // Runs when the class is initialised, before any instance exists, so pointcut is non-null
        // whenever onClick can be reached.
        initPointcuts();
    }

    public NoTreasureConfirmPop(Activity context) {
        super(context);
    }

    @Override
    protected void initPopup() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_no_treasure_confirm;

    }

    @Override
    protected void initViews() {
        messageText=contentView.findViewById(R.id.tv_message);
        cancelButton=contentView.findViewById(R.id.tv_reset);
        confirmButton=contentView.findViewById(R.id.tv_confirm);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    private static void initPointcuts() {
        Factory factory=new Factory("NoTreasureConfirmPop.java",NoTreasureConfirmPop.class);
       pointcut=factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","com.valtalia.seizetreasure.view.pop.NoTreasureConfirmPop","android.view.View","v","","void"),52);

    }


    @Override
    public void onClick(View v) {
        // The join point carries this popup as target and the clicked view as its only argument,
        // which is what ClickThrottle.getClickedView inspects.
        JoinPoint  joinPoint = Factory.makeJP(pointcut, this, this, v);
        throttleClick(this,v,joinPoint, ClickThrottle.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
    /**
     * Decides whether to forward a click. It dispatches at once if onClick carries MethodMarker or
     * if no view can be found in the arguments. Otherwise it checks the time stored in the view's
     * TAG_LAST_CLICK tag. Example: the first tap on confirm has no tag, so the current
     * elapsedRealtime is stored and the tap goes through. A second tap passes only if
     * isClickIntervalLegal accepts the stored time. A rejected tap is only logged and does not
     * refresh the tag.
     */
    private static  final void throttleClick(NoTreasureConfirmPop confirmPop, View view, JoinPoint joinPoint, ClickThrottle throttle, ProceedingJoinPoint pjp){
        try {
            Signature signature = pjp.getSignature();
            if (signature instanceof MethodSignature) {
                Method method = ((MethodSignature) signature).getMethod();
                boolean isExcept = method != null && method.isAnnotationPresent(MethodMarker.class);
                if (isExcept) {// the click method is except, so proceed it.
                    WLHLogUtils.d("the click method is except, so proceed it");
                    dispatchClick(confirmPop,view,pjp);
                    return;
                }
            }
            View targetView = ClickThrottle.getClickedView(throttle, pjp.getArgs());
            if (null == targetView) {// can't find OnClick target view, unknown type method, so proceed it
                WLHLogUtils.d("unknown type method, so proceed it");
                dispatchClick(confirmPop,view,pjp);
                return;
            }

            // The timestamp lives in a tag on each view, so cancel and confirm are throttled
            // independently. elapsedRealtime is monotonic and unaffected by wall-clock changes.
            Long lastClickTime = (Long)targetView.getTag(ClickThrottle.TAG_LAST_CLICK);
            if (null == lastClickTime) {// the click event is first time, so proceed it
                WLHLogUtils.d("the click event is first time, so proceed it");
                targetView.setTag(ClickThrottle.TAG_LAST_CLICK, SystemClock.elapsedRealtime());
                dispatchClick(confirmPop,view,pjp);
                return;
            }
            boolean isLegal = ClickThrottle.isClickIntervalLegal(throttle, lastClickTime);
            if (isLegal) {// the click event time interval is legal, so proceed it
                WLHLogUtils.d("the click event time interval is legal, so proceed it");
                targetView.setTag(ClickThrottle.TAG_LAST_CLICK, SystemClock.elapsedRealtime());
                dispatchClick(confirmPop,view,pjp);
                return;
            }

            // the click event is illegal, so throttle it
            WLHLogUtils.d("throttle the click event, view id = " + targetView.getId());

        } catch (Throwable throwable) {
            // Any failure in the checks still dispatches the click, so a throttle error never
            // swallows a tap.
            throwable.printStackTrace();
            WLHLogUtils.d(throwable.getMessage());
            dispatchClick(confirmPop,view,pjp);
        }
    }

    /**
     * Maps the view id to its action, and any other id does nothing. Confirm does not dismiss the
     * popup; closing after confirm is left to the listener or a later cancel.
     */
    private  static  final  void dispatchClick(NoTreasureConfirmPop confirmPop, View view, JoinPoint joinPoint){
        switch (view.getId()){
            case  R.id.tv_reset:
                confirmPop.dismiss();
                break;
            case  R.id.tv_confirm:
                if (confirmPop.listener != null)
                    confirmPop.listener.onConfirm();
                break;
            default:
                break;
        }
    }

    /**
     * Returns this so the call can be chained after construction. Passing null turns confirm into
     * a no-op.
     */
    public  NoTreasureConfirmPop setListener(ConfirmListener listener){
        this.listener = listener;
        return  this;
    }

    public interface  ConfirmListener{
        void onConfirm();
    }
}

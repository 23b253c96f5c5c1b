/*
 * Full-screen tip popup with a title, body text and a confirm button that closes it. setTitle and
 * setContent write into views that initViews looks up, so they work only after those views exist.
 * onClick builds an AspectJ join point from the static part set up in the class initializer.
 * throttleClick lets the click through to dispatchClick unless ClickThrottle judges it too soon
 * after the last one. onDismiss runs the base handling and then tells the CloseListener, if one is
 * set.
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

public class TipsPop extends FullScreenPopup  {

    private TextView titleText, contentText;
    private TextView closeButton;
    /**
     * Notified from onDismiss; when null, dismissal notifies nobody.
     */
    private CloseListener listener;
    private Activity activity;
    private static JoinPoint.StaticPart pointcut;

    static {
        initPointcuts();
    }

    public TipsPop(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void initPopup() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_tips;
    }

    /**
     * titleText is null until initViews runs, so calling this earlier throws NullPointerException;
     * the same holds for setContent.
     */
    public void setTitle(String title){
        titleText.setText(title);
    }
    public void setContent(String content){
        contentText.setText(content);
    }
    @Override
    protected void initViews() {
        titleText = contentView.findViewById(R.id.title);
        contentText = contentView.findViewById(R.id.tv_content);
        // The confirm control is a TextView with id iv_confirm and is the only view routed to
        // onClick.
        closeButton = contentView.findViewById(R.id.iv_confirm);
        closeButton.setOnClickListener(this);
    }


    private static void initPointcuts() {
        Factory factory=new Factory("TipsPop.java",TipsPop.class);
        pointcut=factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","com.valtalia.seizetreasure.view.pop.TipsPop","android.view.View","view","","void"),53);
    }


    @Override
    public void onClick(View v) {
        // The join point holds this popup as target and the clicked view as its argument for
        // ClickThrottle.getClickedView.
        JoinPoint  joinPoint = Factory.makeJP(pointcut, this, this, v);
        throttleClick(this,v,joinPoint, ClickThrottle.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    @Override
    public void onDismiss() {
        // The base class's dismiss handling runs before the listener is told.
        super.onDismiss();
        if (listener != null){
            listener.onClose();
        }
    }

    /**
     * Clicks annotated with MethodMarker, or with no identifiable view, pass straight through. A
     * view's first click stores elapsedRealtime in its TAG_LAST_CLICK tag and passes. Later clicks
     * pass, and update the tag, only if isClickIntervalLegal accepts the stored time; otherwise
     * they are just logged.
     */
    private  static  final  void throttleClick(TipsPop tipsPop, View view, JoinPoint joinPoint, ClickThrottle throttle, ProceedingJoinPoint pjp){
        try {
            Signature signature = pjp.getSignature();
            if (signature instanceof MethodSignature) {
                Method method = ((MethodSignature) signature).getMethod();
                boolean isExcept = method != null && method.isAnnotationPresent(MethodMarker.class);
                if (isExcept) {// the click method is except, so proceed it.
                    WLHLogUtils.d("the click method is except, so proceed it");
                    dispatchClick(tipsPop,view,pjp);
                    return;
                }
            }
            View targetView = ClickThrottle.getClickedView(throttle, pjp.getArgs());
            if (null == targetView) {// can't find OnClick target view, unknown type method, so proceed it
                WLHLogUtils.d("unknown type method, so proceed it");
                dispatchClick(tipsPop,view,pjp);
                return;
            }

            // The per-view tag means each clickable view has its own last-click time.
            Long lastClickTime = (Long)targetView.getTag(ClickThrottle.TAG_LAST_CLICK);
            if (null == lastClickTime) {// the click event is first time, so proceed it
                WLHLogUtils.d("the click event is first time, so proceed it");
                targetView.setTag(ClickThrottle.TAG_LAST_CLICK, SystemClock.elapsedRealtime());
                dispatchClick(tipsPop,view,pjp);
                return;
            }
            boolean isLegal = ClickThrottle.isClickIntervalLegal(throttle, lastClickTime);
            if (isLegal) {// the click event time interval is legal, so proceed it
                WLHLogUtils.d("the click event time interval is legal, so proceed it");
                targetView.setTag(ClickThrottle.TAG_LAST_CLICK, SystemClock.elapsedRealtime());
                dispatchClick(tipsPop,view,pjp);
                return;
            }

            // the click event is illegal, so throttle it
            WLHLogUtils.d("throttle the click event, view id = " + targetView.getId());

        } catch (Throwable throwable) {
            // On any exception the click is still dispatched, so the confirm button stays usable.
            throwable.printStackTrace();
            WLHLogUtils.d(throwable.getMessage());
            dispatchClick(tipsPop,view,pjp);
        }
    }


    /**
     * Only iv_confirm is handled, and it only dismisses; the CloseListener is reached through
     * onDismiss rather than from here.
     */
    private static  final  void dispatchClick(TipsPop tipsPop, View view, JoinPoint joinPoint){
            switch (view.getId()){
                case  R.id.iv_confirm:
                    tipsPop.dismiss();
                    break;
                default:
                    break;
            }

    }


    public interface CloseListener {
        void onClose();
    }
}

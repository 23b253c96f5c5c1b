/*
 * Full-screen popup listing payment types in a vertical RecyclerView, plus a close button. Picking
 * a row marks it selected in the adapter and records the item. It then posts a BaseEvent named
 * "event_change_paymode" carrying the row position on the default EventBus and dismisses. The
 * close button goes through onClick, which builds an AspectJ join point from the static part
 * prepared in the class initializer. throttleClick filters rapid repeat taps via ClickThrottle
 * before dispatchClick dismisses. Row clicks are handled by the adapter listener directly and
 * bypass the throttle.
 */
package com.valtalia.seizetreasure.view.pop;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.adapter.PayTypeAdapter;
import com.valtalia.seizetreasure.base.FullScreenPopup;
import com.valtalia.seizetreasure.bean.PayTypeItemBean;
import com.valtalia.seizetreasure.throttle.ClickThrottle;
import com.valtalia.seizetreasure.throttle.MethodMarker;
import com.vellalio.wlhsdkself.common.event.BaseEvent;
import com.vellalio.wlhsdkself.wlhsdk.utils.WLHLogUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PayModePop extends FullScreenPopup {
    /**
     * Handed to the adapter when it is created and empty at that point. Rows arrive later through
     * setPayModes, which replaces the adapter's contents.
     */
    private ArrayList<PayTypeItemBean> payModes = new ArrayList<>();
    private RecyclerView payModeList;
    private PayTypeAdapter adapter;
    private ImageView closeButton;
    /**
     * Kept because initViews needs a Context for the LinearLayoutManager.
     */
    private Context context;
    /**
     * Last picked payment type, overwritten on each row click.
     */
    private PayTypeItemBean selectedPayMode;

    private static JoinPoint.StaticPart pointcut;

    static {
        // Builds the shared onClick static part once, before any instance can receive a click.
        initPointcuts();
    }

    private static void initPointcuts() {
        Factory factory=new Factory("PayModePop.java",PayModePop.class);
        pointcut=factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","com.valtalia.seizetreasure.view.pop.PayModePop","android.view.View","v","","void"),89);

    }

    public PayModePop(Activity context) {
        super(context);
        this.context = context;

    }

    @Override
    protected void initPopup() {

    }

    @Override
    protected void initListeners() {
        // Uses adapter, which initViews creates; calling this before initViews would dereference a
        // null adapter.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Fields are qualified with PayModePop.this because the callback's own adapter
                // parameter shadows the field.
                PayModePop.this.adapter.setSelected(position);
                PayModePop.this.selectedPayMode=PayModePop.this.adapter.getItem(position);
                BaseEvent event = new BaseEvent("event_change_paymode");
                // Subscribers receive the position, not the bean, so they must index a list in the
                // same order the adapter shows.
                event.setData(position);
                EventBus.getDefault().post(event);
                // Dismissed right after posting, so every selection closes the popup.
                PayModePop.this.dismiss();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_pay_mode;
    }

    @Override
    protected void initViews() {
        closeButton = contentView.findViewById(R.id.iv_close);
        payModeList = contentView.findViewById(R.id.rv_paymode);
        payModeList.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        adapter = new PayTypeAdapter(R.layout.item_pay_type,payModes);
        payModeList.setAdapter(adapter);

        // Only the close button is routed through the throttled onClick path.
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The join point carries this popup as target and the close button as its single argument,
        // which ClickThrottle.getClickedView looks at.
        JoinPoint  joinPoint = Factory.makeJP(pointcut, this, this, v);
        throttleClick(this,v,joinPoint, ClickThrottle.aspectOf(), (ProceedingJoinPoint) joinPoint);        //close payModePop

    }
    /**
     * MethodMarker-annotated or unidentifiable clicks dispatch immediately. A view's first click
     * stores elapsedRealtime in its TAG_LAST_CLICK tag and dispatches. Later clicks dispatch, and
     * refresh the tag, only when isClickIntervalLegal accepts the stored time; rejected ones are
     * only logged.
     */
    private static  final void throttleClick(PayModePop payModePop, View view, JoinPoint joinPoint, ClickThrottle throttle, ProceedingJoinPoint pjp){
        try {
            Signature signature = pjp.getSignature();
            if (signature instanceof MethodSignature) {
                Method method = ((MethodSignature) signature).getMethod();
                boolean isExcept = method != null && method.isAnnotationPresent(MethodMarker.class);
                if (isExcept) {// the click method is except, so proceed it.
                    WLHLogUtils.d("the click method is except, so proceed it");
                    dispatchClick(payModePop,view,pjp);
                    return;
                }
            }
            View targetView = ClickThrottle.getClickedView(throttle, pjp.getArgs());
            if (null == targetView) {// can't find OnClick target view, unknown type method, so proceed it
                WLHLogUtils.d("unknown type method, so proceed it");
                dispatchClick(payModePop,view,pjp);
                return;
            }

            // The timestamp is kept in a tag on the clicked view, so each view has its own
            // throttle window.
            Long lastClickTime = (Long)targetView.getTag(ClickThrottle.TAG_LAST_CLICK);
            if (null == lastClickTime) {// the click event is first time, so proceed it
                WLHLogUtils.d("the click event is first time, so proceed it");
                targetView.setTag(ClickThrottle.TAG_LAST_CLICK, SystemClock.elapsedRealtime());
                dispatchClick(payModePop,view,pjp);
                return;
            }
            boolean isLegal = ClickThrottle.isClickIntervalLegal(throttle, lastClickTime);
            if (isLegal) {// the click event time interval is legal, so proceed it
                WLHLogUtils.d("the click event time interval is legal, so proceed it");
                targetView.setTag(ClickThrottle.TAG_LAST_CLICK, SystemClock.elapsedRealtime());
                dispatchClick(payModePop,view,pjp);
                return;
            }

            // the click event is illegal, so throttle it
            WLHLogUtils.d("throttle the click event, view id = " + targetView.getId());

        } catch (Throwable throwable) {
            // Errors fall back to dispatching, so the close tap still works if the checks fail.
            throwable.printStackTrace();
            WLHLogUtils.d(throwable.getMessage());
            dispatchClick(payModePop,view,pjp);
        }
    }

    //set payModes
    public void setPayModes(List<PayTypeItemBean> payModes) {
        // Relies on adapter from initViews; replaceData swaps the rows shown, and the selected row
        // is chosen afresh by the next row click.
        this.adapter.replaceData(payModes);
    }

    /**
     * Only iv_close is handled; any other id is ignored.
     */
    private static  final  void dispatchClick(PayModePop payModePop, View view, JoinPoint joinPoint){
        switch (view.getId()){
            case  R.id.iv_close:
                payModePop.dismiss();
                break;
            default:
                break;
        }

    }
}

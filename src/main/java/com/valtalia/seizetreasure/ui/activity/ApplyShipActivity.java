/*
 * Shows the ship-request screen for a list of won orders, where the user picks a delivery address,
 * a pay type and a remark, then submits the request and pays any shipping fee. initData fills the
 * product strip and selects the default pay type. It also compares the summed product cost with
 * the cached free-shipping limit and starts an address fetch whose callback caches the default
 * address and redraws the address row. Submitting calls the presenter's requestWinOrders, and
 * showApplyPay then pays by Alipay on a worker thread, pays by WeChat, or finishes at once when
 * neither payment token is present. Each success path posts a sticky refresh event, opens the
 * success screen and closes this one, while pay-type, address and WeChat results arrive as
 * EventBus events in onEvent.
 */
package com.valtalia.seizetreasure.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.adapter.WinOrderImageAdapter;
import com.valtalia.seizetreasure.api2.AddressRequest;
import com.valtalia.seizetreasure.base.CustomBaseActivity;
import com.valtalia.seizetreasure.bean.AddressItemBean;
import com.valtalia.seizetreasure.bean.ApplyPayBean;
import com.valtalia.seizetreasure.bean.ApplyProductBean;
import com.valtalia.seizetreasure.bean.MyWinOrderBean;
import com.valtalia.seizetreasure.bean.PayResult;
import com.valtalia.seizetreasure.bean.PayTypeItemBean;
import com.valtalia.seizetreasure.contract.ApplyPayView;
import com.valtalia.seizetreasure.contract.MyWinOrderPresenter;
import com.valtalia.seizetreasure.presenter.ApplyPayPresenter;
import com.valtalia.seizetreasure.throttle.ClickThrottle;
import com.valtalia.seizetreasure.throttle.MethodMarker;
import com.valtalia.seizetreasure.utils.CacheUtils;
import com.valtalia.seizetreasure.utils.Intents;
import com.vellalio.wlhsdkself.business.utils.WLHWXUtils;
import com.valtalia.seizetreasure.view.pop.ApplyShipProductPop;
import com.valtalia.seizetreasure.view.pop.PayModePop;
import com.vellalio.wlhsdkself.common.event.BaseEvent;
import com.vellalio.wlhsdkself.wlhsdk.utils.WLHLogUtils;
import com.vellalio.wlhsdkself.common.utils.ToastUtils;
import com.vellalio.wlhsdkself.network.BaseCallback;
import com.vellalio.wlhsdkself.network.BaseResponse;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.analytics.MobclickAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ApplyShipActivity extends CustomBaseActivity<MyWinOrderPresenter> implements ApplyPayView {

    /**
     * Static description of an execution of onClick(View), built once by preClinit from the class
     * initializer and reused by every onClick call to build that click's join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    private RelativeLayout backLayout;
    private LinearLayout addressLayout;
    private ImageView addressIcon;
    private TextView receiverText;
    private TextView addressDetailText;
    private RecyclerView productList;
    private TextView productCountText;
    private TextView shippingFeeText;
    private LinearLayout payTypeLayout;
    private EditText remarkEdit;
    private TextView remarkCountText;
    private TextView freeShippingTipsText;
    private TextView submitButton;
    /**
     * Read from the "applylist" intent extra and shared by the adapter, the item count, the cost
     * sum, the product pop-up and the submit request; initData calls size() on it, so a missing
     * extra fails there.
     */
    private ArrayList<MyWinOrderBean> orderList;
    private WinOrderImageAdapter productAdapter;
    private AddressItemBean defaultAddress;
    private TextView payTypeText;
    /**
     * Pay types in the order the cached value bean returns them; the index carried by
     * event_change_paymode is looked up in this list.
     */
    private List<PayTypeItemBean> payTypes = new ArrayList<>();
    private PayTypeItemBean selectedPayType;
    private int selectedPayIndex;
    /**
     * Set only by initWeChatApi at the end of initData; payByWeChat and sendWeChatPayRequest use
     * it, so WeChat payment needs initData to have completed.
     */
    private IWXAPI wxApi;
    private BroadcastReceiver wxRegisterReceiver;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("ApplyShipActivity.java", ApplyShipActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.valtalia.seizetreasure.ui.activity.ApplyShipActivity",
                        "android.view.View", "v", "", "void"), 252);
    }

    /**
     * Gets the WeChat API from the SDK utility and registers the app id. It also keeps a receiver
     * that registers the id again whenever the WeChat client broadcasts its refresh action.
     */
    private void initWeChatApi(){
        wxApi = WLHWXUtils.getApi(getApplication());
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        wxRegisterReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
            }
        };
        registerReceiver(wxRegisterReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    @Override
    protected int setContentViewId(Bundle savedInstanceState) {
        return R.layout.ct_apply_ship_activity;
    }

    /**
     * Reads the address cached in CacheUtils, not the defaultAddress field. With a cached address
     * it shows "name phone", e.g. "Ann 123", then province, city, region and detail joined with no
     * separators. Without one it shows the prompt text, hides the detail line and switches to the
     * unselected icon.
     */
    private void refreshAddressView(){
        if (CacheUtils.getAddressItemBean() != null){
            AddressItemBean defaultAddress = CacheUtils.getAddressItemBean();
            receiverText.setText(defaultAddress.getName() + " " + defaultAddress.getPhone());
            addressDetailText.setText(defaultAddress.getProvince() + defaultAddress.getCity()
                    + defaultAddress.getRegion() + defaultAddress.getDetailAddress());
            addressDetailText.setVisibility(View.VISIBLE);
            addressIcon.setImageResource(R.mipmap.ct_address_icon_select);
        }else {
            receiverText.setText("填写收货信息");
            addressDetailText.setVisibility(View.GONE);
            addressIcon.setImageResource(R.mipmap.ct_address_icon_unselect);
        }
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Unchecked cast of the serializable extra; when the extra is absent orderList stays null.
        orderList = (ArrayList<MyWinOrderBean>) intent.getSerializableExtra("applylist");
    }

    @Override
    protected void initData() {
        // The fetch is asynchronous and refreshAddressView runs only from its callback; nothing
        // here waits for it.
        loadDefaultAddress();
        // Uses productAdapter and the text views created in initView, so initView must have run
        // before this method.
        productAdapter.replaceData(orderList);
        productCountText.setText("共" + orderList.size() + "件 >");

        // The list order here fixes the indexes used by event_change_paymode. If several types are
        // flagged default, the last one wins. If none is flagged, selectedPayType stays unset
        // until the user picks one, and a submit sends pay type 0.
        payTypes = new ArrayList<>(Arrays.asList(CacheUtils.getValueBean().getPayTypes()));
        for (int i = 0; i < payTypes.size(); i++) {
            if (payTypes.get(i).isIsDefault()){
                selectedPayType = payTypes.get(i);
                payTypeText.setText(payTypes.get(i).getPayName() + ">>");
            }
        }

        // Sums the product cost of each order to choose the fee branch. Example: costs 30 and 45
        // give 75. With a cached limit of 99 the fee quota is shown and the pay row stays; with a
        // limit of 75 or less shipping is free.
        double totalCost = 0;
        for (int i = 0; i < orderList.size(); i++) {
            totalCost += orderList.get(i).getProductCost();
        }

        // A total equal to the limit counts as free shipping, since only a strictly smaller total
        // charges the fee. In the free branch the pay-type row is hidden, but any default found
        // above is still sent on submit.
        if (totalCost < CacheUtils.getValueBean().getFree_shipping_limit()){
            shippingFeeText.setText("￥" + CacheUtils.getValueBean().getFree_shipping_quota());
        }else {
            submitButton.setText("免邮费发货");
            payTypeLayout.setVisibility(View.GONE);
            shippingFeeText.setText("￥0");
        }

        freeShippingTipsText.setText(CacheUtils.getValueBean().getFree_shipping_tips());

        initWeChatApi();
    }

    @Override
    protected void initView() {
        backLayout = findViewById(R.id.ct_back_layout);
        addressLayout = findViewById(R.id.ct_addressll);
        addressIcon = findViewById(R.id.ct_address_icon);
        receiverText = findViewById(R.id.ct_receiver_text);
        addressDetailText = findViewById(R.id.ct_address_detail);
        productList = findViewById(R.id.ct_rv_product_list);
        productList.setLayoutManager(new LinearLayoutManager(getSelfActivity(), LinearLayoutManager.HORIZONTAL, false));
        productAdapter = new WinOrderImageAdapter(R.layout.ct_apply_product_image_item, orderList);
        productList.setAdapter(productAdapter);
        productCountText = findViewById(R.id.ct_product_count);
        shippingFeeText = findViewById(R.id.ct_shipping_fee_text);
        payTypeLayout = findViewById(R.id.ct_paytype_layout);
        payTypeText = findViewById(R.id.ct_paytype_text);
        remarkEdit = findViewById(R.id.ct_remark_edit);
        remarkCountText = findViewById(R.id.ct_remark_count);
        freeShippingTipsText = findViewById(R.id.ct_free_shipping_tips);
        submitButton = findViewById(R.id.ct_submit_text);

        // All five clickable views share this activity as their listener, and onClickBody tells
        // them apart by view id.
        backLayout.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        productCountText.setOnClickListener(this);
        payTypeLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        remarkEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps only the first 200 characters. setText re-enters this watcher with the
                // shortened text, which is within the limit, so the recursion stops after one
                // level. Pasting 250 characters ends with the counter reading 200/200.
                if (s.length() > 200){
                    remarkEdit.setText(s.subSequence(0, 200));
                    remarkEdit.setSelection(remarkEdit.getText().toString().length());//光标移动到最后
                }
                remarkCountText.setText(remarkEdit.getText().toString().length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Builds this click's join point from the static part and hands it to the throttle advice
        // instead of running the handling directly; the real handling is onClickBody.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAroundAdvice(this, v, joinPoint, ClickThrottle.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Click throttling woven around onClick: the click goes through unless the same view
    // was clicked again within the allowed interval.
    private static final void onClickAroundAdvice(ApplyShipActivity activity, View view, JoinPoint joinPoint,
            ClickThrottle throttle, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            Signature signature = proceedingJoinPoint.getSignature();
            // Handler methods annotated with MethodMarker skip throttling entirely.
            if (signature instanceof MethodSignature) {
                Method method = ((MethodSignature) signature).getMethod();
                if (method != null && method.isAnnotationPresent(MethodMarker.class)) {
                    WLHLogUtils.d("the click method is except, so proceed it");
                    onClickBody(activity, view, proceedingJoinPoint);
                    return;
                }
            }
            // The view is looked up from the join-point arguments; when none is found the click is
            // not throttled.
            View clickedView = ClickThrottle.getClickedView(throttle, proceedingJoinPoint.getArgs());
            if (clickedView == null) {
                WLHLogUtils.d("unknown type method, so proceed it");
                onClickBody(activity, view, proceedingJoinPoint);
                return;
            }
            // The last accepted click time is kept as a tag on the view itself, so each view is
            // throttled on its own.
            Long lastClickTime = (Long) clickedView.getTag(ClickThrottle.TAG_LAST_CLICK);
            if (lastClickTime == null) {
                WLHLogUtils.d("the click event is first time, so proceed it");
                // First click on this view: stamp it with elapsedRealtime, which wall-clock
                // changes do not affect, then run the handler.
                clickedView.setTag(ClickThrottle.TAG_LAST_CLICK, Long.valueOf(SystemClock.elapsedRealtime()));
                onClickBody(activity, view, proceedingJoinPoint);
                return;
            }
            // Later clicks pass only when ClickThrottle accepts the gap since the stored time. The
            // stamp is refreshed only on accepted clicks, so rejected taps do not extend the wait.
            if (ClickThrottle.isClickIntervalLegal(throttle, lastClickTime.longValue())) {
                WLHLogUtils.d("the click event time interval is legal, so proceed it");
                clickedView.setTag(ClickThrottle.TAG_LAST_CLICK, Long.valueOf(SystemClock.elapsedRealtime()));
                onClickBody(activity, view, proceedingJoinPoint);
                return;
            }
            // Reaching here skips onClickBody, so the click is dropped.
            WLHLogUtils.d("throttle the click event, view id = " + clickedView.getId());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            WLHLogUtils.d(throwable.getMessage());
            throw throwable;
        }
    }

    private static final void onClickBody(ApplyShipActivity activity, View view, JoinPoint joinPoint) {
        // Ids not listed fall to default and are ignored.
        switch (view.getId()){
            case R.id.ct_back_layout:
                activity.finish();
                break;
            case R.id.ct_addressll:
                Intents.startAddressActivity(activity.getSelfActivity(), false);
                break;
            case R.id.ct_product_count:
                new ApplyShipProductPop(activity.getSelfActivity()).showOrders(activity.orderList);
                break;
            // The pop-up gets a new list built from the same cached array as payTypes. The index
            // in event_change_paymode is applied to payTypes, so both lists must keep the same
            // order.
            case R.id.ct_paytype_layout:
                new PayModePop(activity.getSelfActivity()).setPayModes(Arrays.asList(CacheUtils.getValueBean().getPayTypes()));
                break;
            case R.id.ct_submit_text:
                // Submitting needs a cached address; without one it only shows a toast and sends
                // nothing.
                if (CacheUtils.getAddressItemBean() == null) {
                    ToastUtils.show(activity.getSelfActivity(), "请填写收货信息");
                    break;
                }
                List<ApplyProductBean> productList = new ArrayList<>();
                for (int i = 0; i < activity.orderList.size(); i++) {
                    productList.add(new ApplyProductBean("" + activity.orderList.get(i).getProductId(), "" + activity.orderList.get(i).getPeriods()));
                }
                // Sends every order with the cached address id, the chosen pay type (0 when none
                // is chosen) and the remark text; showApplyPay is this view's callback for the pay
                // data.
                activity.getPresenter().requestWinOrders(activity.orderList, "" +
                        CacheUtils.getAddressItemBean().getAddressId(), activity.selectedPayType == null ? 0 : activity.selectedPayType.getPayType(), activity.remarkEdit.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onEvent(BaseEvent event) {
        super.onEvent(event);
        switch (event.getCode()){
            // A selection and a deletion both re-read the cache, so the row returns to the prompt
            // state once no address is cached.
            case "event_code_address_selected":
            case "event_code_address_delete":
                refreshAddressView();
                break;
            case "event_change_paymode":
                // The event data is unboxed as an int index into payTypes; an index outside the
                // list throws IndexOutOfBoundsException.
                selectedPayIndex = (int) event.getData();
                selectedPayType = payTypes.get(selectedPayIndex);
                payTypeText.setText(selectedPayType.getPayName() + ">>");
                break;
            // WeChat payment finishes outside this screen and is reported here as an event, ending
            // with the same steps as the other success paths.
            case "event_wxpay_success":
                EventBus.getDefault().postSticky(new BaseEvent("event_refresh_winorder"));
                ToastUtils.show(getSelfActivity(), "发货成功，请查看\"我的订单\"");
                Intents.startApplyShipSuccessActivity(getSelfActivity());
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume in onResume, so the analytics library can time each
        // visit to this screen.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public MyWinOrderPresenter onBindPresenter() {
        return new ApplyPayPresenter(this);
    }

    @Override
    public void showApplyPay(ApplyPayBean bean) {
        // A non-empty Alipay order string is checked first, ahead of a WeChat prepay id. With
        // neither present, the ship request counts as done with no fee to pay.
        if (!TextUtils.isEmpty(bean.getAliPaySing())){
            payByAlipay(bean);
        }else {
            if (!TextUtils.isEmpty(bean.getPrepayId())){
                payByWeChat(bean);
            }else {
                // Sticky, so a subscriber that registers after this post still receives the
                // refresh.
                EventBus.getDefault().postSticky(new BaseEvent("event_refresh_winorder"));
                ToastUtils.show(getSelfActivity(), "发货成功，请查看\"我的订单\"");
                Intents.startApplyShipSuccessActivity(getSelfActivity());
                finish();
            }
        }
    }

    private void payByWeChat(ApplyPayBean bean){
        // Without WeChat installed the user only sees a toast, and the screen stays open with
        // nothing paid.
        if (wxApi.isWXAppInstalled()){
            sendWeChatPayRequest(bean);
        }else {
            ToastUtils.show(getSelfActivity(), "未安装微信");
        }
    }

    private void payByAlipay(ApplyPayBean bean){
        // payV2 blocks until the user finishes, so it runs on a new thread. Its result map goes to
        // payHandler as a what=1 message, to be handled on the main thread that created the
        // handler.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(getSelfActivity());
                Map<String, String> result = alipay.payV2(bean.getAliPaySing(), true);
                WLHLogUtils.d(result.toString());

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what=1 is handled; any other code is ignored.
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        WLHLogUtils.d(payResult.getResult());
                        EventBus.getDefault().postSticky(new BaseEvent("event_refresh_winorder"));
                        ToastUtils.show(getSelfActivity(), "发货成功，请查看\"我的订单\"");
                        Intents.startApplyShipSuccessActivity(getSelfActivity());
                        finish();
                    } else {
                        WLHLogUtils.d(payResult.getResult());
                        // Leaves the screen open, so the user can submit again.
                        ToastUtils.show(getSelfActivity(), "支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Copies each field of the server's prepay response into the request unchanged, since the
     * server's signature covers these values. The only success handling for this route is the
     * event_wxpay_success case in onEvent.
     */
    private void sendWeChatPayRequest(ApplyPayBean payBean){
        PayReq request = new PayReq();
        request.appId = payBean.getAppId();
        request.partnerId = payBean.getMchId();
        request.prepayId = payBean.getPrepayId();
        request.packageValue = payBean.getPackAge();
        request.nonceStr = payBean.getNonceStr();
        request.timeStamp = payBean.getTimeStamp();
        request.sign = payBean.getPaySign();
        wxApi.sendReq(request);
    }

    /**
     * Caches the first address flagged default and stops there; when none is flagged the cache
     * keeps its earlier value. The row is redrawn either way, while a failed fetch changes
     * nothing.
     */
    public void loadDefaultAddress(){
        AddressRequest request = new AddressRequest();
        request.loadAddressList(new BaseCallback() {
            @Override
            public void onSuccess(String msg, BaseResponse response) {
                // Unchecked cast: the response data is assumed to be a list of AddressItemBean.
                ArrayList<AddressItemBean> addressBeanList = (ArrayList<AddressItemBean>) response.getData();
                for (int i = 0; i < addressBeanList.size(); i++) {
                    if (addressBeanList.get(i).isDefaultStatus()){
                        defaultAddress = addressBeanList.get(i);
                        CacheUtils.setAddressItemBean(addressBeanList.get(i));
                        break;
                    }
                }
                refreshAddressView();
            }

            @Override
            public void onFailure(String msg, BaseResponse response) {
            }
        });
    }
}

/*
 * Shows a full-screen loading GIF as soon as it is built, dims the activity window, and closes
 * itself after a two-second main-thread timer. Closing the popup is what triggers the exchange
 * request: the dismiss listener restores the window alpha and then calls requestExchange. The
 * request asks for "1" code of the given periods and productId. Success posts a refresh event and
 * opens a GetCodePop built from the first result element; failure shows the server message as a
 * toast. The caller only constructs the popup, because the constructor shows it and starts the
 * timer.
 */
package com.valtalia.seizetreasure.view.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.api2.ProductApi;
import com.valtalia.seizetreasure.base.CustomBasePop;
import com.valtalia.seizetreasure.bean.ExchangeSuccessBean;
import com.vellalio.wlhsdkself.common.event.BaseEvent;
import com.vellalio.wlhsdkself.common.utils.ToastUtils;
import com.vellalio.wlhsdkself.common.utils.glide.GlideUtils;
import com.vellalio.wlhsdkself.network.BaseCallback;
import com.vellalio.wlhsdkself.network.BaseResponse;

import org.greenrobot.eventbus.EventBus;

public class CreateLoadingPop extends CustomBasePop implements View.OnClickListener{
    private Activity activity;
    private int periods;
    private int productId;

    private ImageView gifView;

    /**
     * Bound to the main looper so dismiss() runs on the UI thread. Only a message with what == 1
     * acts, and that is the one initView posts.
     */
    private Handler dismissHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
                dismiss();
            }
        }
    };

    public CreateLoadingPop(Activity activity, int periods,int productId){
        this.activity = activity;
        this.periods = periods;
        this.productId = productId;
        initView();
    }

    /**
     * The content view is set before showAtLocation so the popup has something to measure and
     * display. The dismiss listener and the 0.2 dim are applied right after it is shown.
     */
    private void initView() {
        View contentView = View.inflate(activity, R.layout.pop_create_loading, null);
        gifView = contentView.findViewById(R.id.loading_img);
        GlideUtils.setNativeGif(activity, R.mipmap.loading,gifView);
        setContentView(contentView);
        setFocusable(true);
        setOutsideTouchable(true);

        setAnimationStyle(R.style.PopupRightWindowAnimation);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        showAtLocation(activity.getWindow().getDecorView(), Gravity.END, 0, 0);
        // Runs on every dismissal, whether from the timer or an outside touch (outside touch is
        // enabled above), so the exchange request follows any close.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(activity, 1f);
                requestExchange();
            }
        });
        setWindowAlpha(activity, 0.2f);
        Message msg = new Message();
        msg.what = 1;
        // After 2000 ms the handler receives what == 1 and dismisses the popup, which in turn
        // fires the dismiss listener.
        dismissHandler.sendMessageDelayed(msg, 2000);
    }

    private void requestExchange() {
        // The fourth argument here is 0, while the confirm path in ExchangeCodeClickListener
        // passes 1 in the same position.
        new ProductApi().exchangeCode("1", periods, productId, 0, new BaseCallback<JsonArray>() {
            @Override
            public void onFailure(String errCode, BaseResponse<JsonArray> response) {
                ToastUtils.show(activity,response.getMsg());
            }

            @Override
            public void onSuccess(String errCode, BaseResponse<JsonArray> response) {
                EventBus.getDefault().post(new BaseEvent("event_refresh_product_details"));
                // Only element 0 of the returned data array is turned into the bean that
                // GetCodePop displays.
                ExchangeSuccessBean exchangeSuccessBean = ExchangeSuccessBean.objectFromData(response.getData().get(0)) ;
                GetCodePop getCodePop = new GetCodePop(activity,exchangeSuccessBean,productId,periods);
                getCodePop.setListener(new GetCodePop.OnActionListener() {
                    @Override
                    public void onAction() {
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Writes the alpha into the window attributes and adds FLAG_DIM_BEHIND. The change takes
     * effect only when setAttributes is called; 0.2f dims the window and 1f restores it.
     */
    public static void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);

    }
}

/*
 * Shows a full-screen phone verification popup for a key. Send-code checks the number field and
 * requests a code through the verification model with type code "90002". On success it disables
 * the send control and starts a 60-second countdown that rewrites the control's label each second.
 * Submit sends the typed code with the same type code and key, and closes on success. Failures
 * toast the server message. The popup registers itself as its own dismiss listener, so closing it
 * by any route cancels a running countdown.
 */
package com.vellalio.wlhsdkself.business.pop;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.vellalio.wlhsdkself.R;
import com.vellalio.wlhsdkself.business.model.WLHVerificationModel;
import com.vellalio.wlhsdkself.common.utils.ToastUtils;
import com.vellalio.wlhsdkself.network.BaseCallback;
import com.vellalio.wlhsdkself.network.BaseResponse;

/**
 * 手机号校验
 */
public class WLHVerificationPhonePop extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {

    private Activity context;

    private String key;

    private EditText mEdtNumber;

    private EditText mEdtCode;

    private TextView mTvSendCode;

    public WLHVerificationPhonePop(Activity context, String key) {
        this.context = context;
        this.key = key;

        initPop();
    }

    private void initPop() {
        View contentView = View.inflate(context, R.layout.wlh_pop_verification_phone, null);
        setContentView(contentView);
        setFocusable(true);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        mEdtNumber = contentView.findViewById(R.id.wlh_edt_pop_verification_phone_number);
        mEdtCode = contentView.findViewById(R.id.wlh_edt_pop_verification_phone_code);
        mTvSendCode = contentView.findViewById(R.id.wlh_tv_pop_verification_phone_send_code);
        TextView tvButton = contentView.findViewById(R.id.wlh_tv_pop_verification_phone_button);
        ImageView ivClose = contentView.findViewById(R.id.wlh_iv_pop_close);

        mTvSendCode.setOnClickListener(this);
        tvButton.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        // Without this registration onDismiss would not run on close, and the timer would keep
        // rewriting the label after the popup is gone.
        setOnDismissListener(this);

        setAnimationStyle(R.style.wlhPopAnimation);

        showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Only one timer is held at a time. Starting a new countdown cancels the previous one first.
     */
    private CountDownTimer countDownTimer;
    /**
     * Seconds shown on the send control. It is reset to 60 at each start and lowered by one on
     * every tick.
     */
    private int count;

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.wlh_tv_pop_verification_phone_send_code) { // 点击了获取验证码

            refresh();
        } else if (id == R.id.wlh_tv_pop_verification_phone_button) { // 点击了提交

            check();
        } else if (id == R.id.wlh_iv_pop_close) { // 点击了关闭
            dismiss();
        }
    }

    /**
     * A closed popup stops its countdown.
     */
    @Override
    public void onDismiss() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void refresh() {
        String content = mEdtNumber.getText().toString();
        // An empty number shows a toast and returns. No request is sent and no countdown starts.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(context, "手机号还没输入");
            return;
        }

        // The phone number travels in this request as an extra argument. The later check call
        // sends only the typed code.
        new WLHVerificationModel().checkInfo("90002", key, content, new BaseCallback<JsonArray>() {
            @Override
            public void onSuccess(String url, BaseResponse<JsonArray> response) {
                startCountdown();
            }

            @Override
            public void onFailure(String url, BaseResponse<JsonArray> response) {
                ToastUtils.show(context, response.getMsg());
            }
        });
    }

    private void startCountdown(){
        // Disabling the control first stops further taps from sending another request while the
        // countdown runs. onFinish enables it again.
        mTvSendCode.setEnabled(false);

        count = 60;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // The timer runs for 60000 ms with a 1000 ms interval. The label is driven by count rather
        // than millisUntilFinished, so it reads 59s on the first tick, then 58s, and so on.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                count--;
                mTvSendCode.setText(count + "s");
            }

            @Override
            public void onFinish() {
                mTvSendCode.setEnabled(true);
                // Restores the original prompt so the control can request a new code.
                mTvSendCode.setText("获取验证码");
            }
        };
        countDownTimer.start();
    }

    private void check() {
        String code = mEdtCode.getText().toString();
        // As with the number field, an empty code gets a toast and no request is made.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(context, "验证码还没输入");
            return;
        }

        new WLHVerificationModel().check("90002", key, code, new BaseCallback<JsonArray>() {
            @Override
            public void onSuccess(String url, BaseResponse<JsonArray> response) {
                ToastUtils.show(context, response.getMsg());
                dismiss();
            }

            @Override
            public void onFailure(String url, BaseResponse<JsonArray> response) {
                ToastUtils.show(context, response.getMsg());
            }
        });
    }
}

/*
 * Shows a full-screen image-code verification popup tied to a key. Refresh asks the verification
 * model for info with type code "90001" and loads the returned image URL into the image view
 * through the Glide helper. Submit sends the typed code with the same type code and key, and
 * closes the popup on success. A failure from either request is shown as a toast of the server
 * message. The popup appears on construction, and this class loads no network image until refresh
 * runs or a caller invokes updateImage.
 */
package com.vellalio.wlhsdkself.business.pop;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.vellalio.wlhsdkself.R;
import com.vellalio.wlhsdkself.business.model.WLHVerificationModel;
import com.vellalio.wlhsdkself.common.utils.ToastUtils;
import com.vellalio.wlhsdkself.common.utils.glide.GlideUtils;
import com.vellalio.wlhsdkself.network.BaseCallback;
import com.vellalio.wlhsdkself.network.BaseResponse;

/**
 * 图片校验弹框
 */
public class WLHVerificationImagePop extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {

    private Activity context;

    /**
     * Sent unchanged with both the refresh request and the check request, so both calls refer to
     * the same key.
     */
    private String key;

    /**
     * These are kept as fields because the network callbacks and updateImage use them after
     * initPop has returned.
     */
    private ImageView mIvImage;
    private EditText mEdtContent;

    public WLHVerificationImagePop(Activity context, String key) {
        this.context = context;
        this.key = key;

        initPop();
    }

    private void initPop() {
        View contentView = View.inflate(context, R.layout.wlh_pop_verification_image, null);
        setContentView(contentView);
        setFocusable(true);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        mIvImage = contentView.findViewById(R.id.wlh_iv_pop_image_verification_image);
        LinearLayout llRefresh = contentView.findViewById(R.id.wlh_ll_pop_image_verification_refresh);
        mEdtContent = contentView.findViewById(R.id.wlh_edt_pop_image_verification_content);
        TextView tvButton = contentView.findViewById(R.id.wlh_tv_pop_image_verification_button);
        ImageView ivClose = contentView.findViewById(R.id.wlh_iv_pop_close);

        llRefresh.setOnClickListener(this);
        tvButton.setOnClickListener(this);
        ivClose.setOnClickListener(this);

        // This is set before showAtLocation because a PopupWindow applies a changed animation
        // style only on a later showing.
        setAnimationStyle(R.style.wlhPopAnimation);

        showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.wlh_ll_pop_image_verification_refresh) { // 点击了刷新

            refresh();
        } else if (id == R.id.wlh_tv_pop_image_verification_button) { // 点击了提交

            check();
        } else if (id == R.id.wlh_iv_pop_close) { // 点击了关闭
            dismiss();
        }
    }

    private void refresh() {
        new WLHVerificationModel().checkInfo("90001", key, new BaseCallback<JsonArray>() {
            @Override
            public void onSuccess(String url, BaseResponse<JsonArray> response) {
                // Takes the first element of the response data array as an object and reads its
                // "imageUrl" string, then hands it to updateImage.
                updateImage(response.getData().get(0).getAsJsonObject().get("imageUrl").getAsString());
            }

            @Override
            public void onFailure(String url, BaseResponse<JsonArray> response) {
                ToastUtils.show(context, response.getMsg());
            }
        });
    }

    /**
     * Public, so code outside the popup can set the image directly. It loads with the popup's
     * activity as the Glide context.
     */
    public void updateImage(String url) {
        GlideUtils.setNetBitmap(context, url, mIvImage);
    }

    @Override
    public void onDismiss() {

    }

    private void check() {
        String code = mEdtContent.getText().toString();
        // An empty field stops here with a toast and sends no request. Input made only of spaces
        // is not empty and is sent as typed.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(context, "验证码还没输入");
            return;
        }

        new WLHVerificationModel().check("90001", key, code, new BaseCallback<JsonArray>() {
            @Override
            public void onSuccess(String url, BaseResponse<JsonArray> response) {
                ToastUtils.show(context, response.getMsg());
                // The server message is toasted before the popup closes. On failure the popup
                // stays open, so the user can correct the code and submit again.
                dismiss();
            }

            @Override
            public void onFailure(String url, BaseResponse<JsonArray> response) {
                ToastUtils.show(context, response.getMsg());
            }
        });
    }
}

/*
 * Sends feedback to WLHConfigModel and uploads attached files, reporting both outcomes to the
 * view. Submit replies, success or failure, go through one handler: code "1" toasts the server
 * message and finishes the activity, codes 90001 and 90002 show nothing, and other codes show the
 * message in the view. Uploads report through their own callback instead of the request-code
 * switch.
 */
package com.vellalio.wlhsdkself.business.presenter;

import androidx.annotation.NonNull;

import com.vellalio.wlhsdkself.business.contract.WLHSuggestSubmitContract.SuggestSubmitPtr;
import com.vellalio.wlhsdkself.business.contract.WLHSuggestSubmitContract.SuggestSubmitUI;
import com.vellalio.wlhsdkself.business.model.WLHConfigModel;
import com.vellalio.wlhsdkself.common.base.BasePresenter;
import com.vellalio.wlhsdkself.common.utils.ToastUtils;
import com.vellalio.wlhsdkself.network.BaseResponse;
import com.vellalio.wlhsdkself.network.BaseUploadCallback;
import com.vellalio.wlhsdkself.wlhsdk.utils.WLHLogUtils;

import java.io.File;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class WLHSuggestSubmitPresenter extends BasePresenter<SuggestSubmitUI> implements SuggestSubmitPtr {
    private WLHConfigModel configModel = new WLHConfigModel();

    public WLHSuggestSubmitPresenter(@NonNull SuggestSubmitUI view) {
        super(view);

    }

    /**
     * Arguments are passed to the model unchanged; the reply comes back to this presenter under
     * the request code "wlh_request_code_config_suggest".
     */
    @Override
    public void onSubmit(int type,String content,String images,String contact) {
        configModel.suggest(type,content,images,contact,this);
    }

    @Override
    public void onSuccess(String requestCode, BaseResponse bean) {
        // Replies arriving after the view has detached are dropped.
        if(!isViewAttach()){
            return;
        }
        switch (requestCode) {
            case "wlh_request_code_config_suggest":
                onSuggestSubmitResponse(bean);
            default:
                break;
        }
    }

    @Override
    public void onFailure(String requestCode, BaseResponse bean) {
        if(!isViewAttach()){
            return;
        }
        switch (requestCode) {
            case "wlh_request_code_config_suggest":
                onSuggestSubmitResponse(bean);
            default:
                break;
        }
    }

    @Override
    public void onUpload(File file) {
        // A successful upload hands the pool name to the view. A failed upload shows its message
        // on the main thread, while the view is attached; another submit tries it again.
        configModel.onUpload(file, new BaseUploadCallback() {
            @Override
            public void onSuccess(String requestCode, String poolName) {
                getView().onUploadSuccess(poolName);
            }

            @Override
            public void onFailure(String requestCode, final String msg) {
                WLHLogUtils.d(msg);
                AndroidSchedulers.mainThread().scheduleDirect(() -> {
                    if (isViewAttach()) getView().showMessage(msg);
                });
            }
        });
    }

    /**
     * Handles both success and failure replies, so the branch is chosen by the reply code alone.
     */
    private void onSuggestSubmitResponse(BaseResponse bean) {
        if (bean.getCode().equals("1")) {
            // The toast is raised before finish(), so the message stays on screen after the
            // activity closes.
            ToastUtils.show(getView().getSelfActivity(),bean.getMsg());
            getView().getSelfActivity().finish();
        } else if (bean.getCode().equals("90001") || bean.getCode().equals("90002")) {
        } else {
            getView().showMessage(bean.getMsg());
        }
    }
}

/*
 * Drives the share screen in three flows: image upload, publishing a share and loading the share
 * record list. The upload goes through its own callback and switches to the main thread before
 * touching the view. Publishing and the record list come back through onSuccess and onFailure,
 * which tell them apart by request code. A successful publish posts a sticky refresh event, shows
 * a toast and closes the screen.
 */
package com.valtalia.seizetreasure.presenter;

import androidx.annotation.NonNull;

import com.valtalia.seizetreasure.api2.ShareApi;
import com.valtalia.seizetreasure.base.CustomBasePresenter;
import com.valtalia.seizetreasure.bean.ShareRecordBean;
import com.valtalia.seizetreasure.contract.ShareRecordView;
import com.valtalia.seizetreasure.contract.ShippingPresenter;
import com.vellalio.wlhsdkself.common.utils.ToastUtils;
import com.vellalio.wlhsdkself.common.event.BaseEvent;
import com.vellalio.wlhsdkself.wlhsdk.utils.WLHLogUtils;
import com.vellalio.wlhsdkself.network.BaseResponse;
import com.vellalio.wlhsdkself.network.BaseUploadCallback;
import com.vellalio.wlhsdkself.wlhsdk.sdk.WLHSdkSelf;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;

public class SharePresenter extends CustomBasePresenter<ShareRecordView> implements ShippingPresenter {
    ShareApi model = new ShareApi();

    public SharePresenter(@NonNull ShareRecordView shareRecordView) {
        super(shareRecordView);
    }

    @Override
    public void uploadImage(File file) {
        // The upload URL ends with the SDK's app key.
        String url = "http://files.upload.example/file/upload/multiple/" + WLHSdkSelf.getAppKey();
        model.uploadFile(url, "wlh_request_code_upload_file", file, new BaseUploadCallback() {
            // OkHttp answers on its own thread; the view is used on the main thread, while it is
            // still attached.
            @Override
            public void onFailure(String code, String msg) {
                AndroidSchedulers.mainThread().scheduleDirect(() -> {
                    if (isViewAttach()) {
                        getView().hideLoading();
                        getView().showMessage(msg);
                    }
                });
            }

            @Override
            public void onSuccess(String code, String data) {
                AndroidSchedulers.mainThread().scheduleDirect(() -> {
                    if (isViewAttach()) {
                        // Loading is not hidden on success; only the result data is passed to the
                        // view.
                        getView().showUploadResult(data);
                    }
                });
            }
        });
    }

    @Override
    public void onFailure(String code, BaseResponse baseResponse) {
        if (isViewAttach()) {
            // 0 = share record list, 1 = publish share
            char c = 65535;
            int hashCode = code.hashCode();
            // The hash comparison only narrows the candidates before equals confirms the code, and
            // an unknown code leaves c at 65535. A failed record list only shows a message. A
            // failed publish also hides the loading state that was shown for it.
            if (hashCode != -397776693) {
                if (hashCode == 287156321 && code.equals("request_share_record")) {
                    c = 0;
                }
            } else if (code.equals("request_to_share")) {
                c = 1;
            }
            if (c != 0) {
                if (c == 1) {
                    getView().hideLoading();
                    getView().showPublishError(baseResponse.getMsg());
                }
            } else {
                getView().showMessage(baseResponse.getMsg());
            }
        }
    }

    @Override
    public void onSuccess(String code, BaseResponse baseResponse) {
        if (isViewAttach()) {
            // 0 = share record list, 1 = publish share
            char c = 65535;
            int hashCode = code.hashCode();
            if (hashCode != -397776693) {
                if (hashCode == 287156321 && code.equals("request_share_record")) {
                    c = 0;
                }
            } else if (code.equals("request_to_share")) {
                c = 1;
            }
            if (c == 0) {
                this.handleShareRecords(baseResponse);
            } else if (c == 1) {
                WLHLogUtils.d("当前线程名" + Thread.currentThread().getName());
                getView().hideLoading();
                // The event is posted as sticky, so a subscriber that registers later, such as a
                // screen that comes back after this one closes, still receives it.
                EventBus.getDefault().postSticky(new BaseEvent("event_refresh_myorder"));
                ToastUtils.show(getView().getSelfActivity(), "发布成功");
                // The screen finishes last, after the event and the toast, because both use this
                // view or its activity.
                getView().getSelfActivity().finish();
            }
        }
    }

    @Override
    public void requestPagedList(int pageNum, int pageSize, int status) {
        // The answer returns to this presenter and is routed by the share-record request code to
        // handleShareRecords.
        model.getShareRecords(pageNum, pageSize, status, this);
    }

    @Override
    public void shareToPublish(String productTitle, String productImg, int periods, int winIndianaCode, String baskSingleImg, String baskSingleContent, int productId, String winTime) {
        model.shareToPublish(productTitle, productImg, periods, winIndianaCode, baskSingleImg, baskSingleContent, productId, winTime, this);
    }

    private void handleShareRecords(BaseResponse<ArrayList<ShareRecordBean>> result) {
        // Only body code "1" shows the records. Any other code shows the server message instead.
        if (result.getCode().equals("1")) {
            getView().showShareRecords(result.getData());
        } else {
            getView().showMessage(result.getMsg());
        }
    }
}

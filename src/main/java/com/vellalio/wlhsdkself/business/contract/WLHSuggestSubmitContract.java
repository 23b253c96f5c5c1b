/*
 * Pairs a feedback presenter, which submits a type, text, image string and phone and uploads
 * single files, with a view told only of upload success through a message.
 */
package com.vellalio.wlhsdkself.business.contract;

import com.vellalio.wlhsdkself.common.base.IBasePresenter;
import com.vellalio.wlhsdkself.common.base.IBaseView;

import java.io.File;

/**
 * 意见反馈提交
 */
public class WLHSuggestSubmitContract {
    public interface SuggestSubmitUI extends IBaseView {
        void onUploadSuccess(String msg);
    }

    public interface SuggestSubmitPtr extends IBasePresenter {
        void onSubmit(int type, String content, String images, String phone);

        void onUpload(File file);
    }
}

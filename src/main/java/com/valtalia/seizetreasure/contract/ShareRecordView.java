/*
 * Callbacks for share records: the record list, the reply string from an upload, and a publish
 * error message.
 */
package com.valtalia.seizetreasure.contract;

import com.valtalia.seizetreasure.bean.ShareRecordBean;
import com.vellalio.wlhsdkself.common.base.IBaseView;

import java.util.ArrayList;

/**
 * 获奖分享
 */

public interface ShareRecordView extends IBaseView {
    public void showShareRecords(ArrayList<ShareRecordBean> shareRecordBeans);

    public void showUploadResult(String reply);

    public void showPublishError(String errorMessage);

}

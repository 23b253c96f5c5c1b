package com.valtalia.seizetreasure.contract;

import com.vellalio.wlhsdkself.common.base.IBasePresenter;

import java.util.ArrayList;

/**
 * 晒单
 */

public interface PublishPresenter extends IBasePresenter {
    public void setSelectedIds(ArrayList<Integer> selectedIds);

    /**
     * Every argument except type is a String, so ids arrive as text.
     */
    public void requestPublish(String periodId, String title, String content, String postData, String tag, String key_tag, int type);

    /**
     * Same arguments as requestPublish, in the same order, with count added last.
     */
    public void requestPublishWithCount(String periodId, String title, String content, String postData, String tag, String key_tag, int type, int count);

    public void loadTabs();
}

package com.valtalia.seizetreasure.contract;

import com.vellalio.wlhsdkself.common.base.IBasePresenter;

import java.io.File;

/**
 * 分页列表、图片上传与物流信息提交
 */

public interface ShippingPresenter extends IBasePresenter {
    public void requestPagedList(int pageNum, int pageSize, int status);

    public void uploadImage(File imgFile);

    /**
     * periods, winIndianaCode and productId are ints; every other field, including winTime, is a String.
     */
    public void shareToPublish(String productTitle, String productImg, int periods, int winIndianaCode, String baskSingleImg, String baskSingleContent, int productId, String winTime);
}

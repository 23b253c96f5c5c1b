package com.valtalia.seizetreasure.contract;

import com.vellalio.wlhsdkself.common.base.IBasePresenter;

import java.io.File;

/**
 * 分页列表、图片上传与物流信息提交
 */

public interface ShippingPresenter extends IBasePresenter {
    public void requestPagedList(int page, int nextPage, int state);

    public void uploadImage(File imgFile);

    /**
     * provinceId, cityId and orderId are ints; every other field, including orderSn, is a String.
     */
    public void submitShippingInfo(String type, String content, int provinceId, int cityId, String shippingName, String shippingId, int orderId, String orderSn);
}

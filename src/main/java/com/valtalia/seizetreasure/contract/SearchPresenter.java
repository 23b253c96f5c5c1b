/*
 * Requests for a keyword search, paged by pageNum and pageSize, and for search recommendations.
 */
package com.valtalia.seizetreasure.contract;

import com.vellalio.wlhsdkself.common.base.IBasePresenter;

/**
 * 通用搜索分页
 */

public interface SearchPresenter extends IBasePresenter {
    public void requestSearch(String keyword, int pageNum, int pageSize);

    public void loadSearchRecommend();
}

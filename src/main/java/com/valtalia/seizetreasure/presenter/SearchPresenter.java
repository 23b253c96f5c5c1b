/*
 * Sends product searches and recommendation requests through SearchApi and sends the answers to a
 * SeizeListView. Both requests use this presenter as their callback. onSuccess and onFailure tell
 * them apart by request code, and only while the view is attached. A body code of "1" counts as
 * success; any other code is shown through the same error method used for a failed request of that
 * kind.
 */
package com.valtalia.seizetreasure.presenter;

import androidx.annotation.NonNull;

import com.valtalia.seizetreasure.api2.SearchApi;
import com.valtalia.seizetreasure.base.CustomBasePresenter;
import com.valtalia.seizetreasure.bean.SeizeTreasureBean;
import com.valtalia.seizetreasure.contract.SeizeListView;
import com.vellalio.wlhsdkself.network.BaseResponse;

import java.util.ArrayList;

public class SearchPresenter extends CustomBasePresenter<SeizeListView> implements com.valtalia.seizetreasure.contract.SearchPresenter {
    public SearchApi model = new SearchApi();

    public SearchPresenter(@NonNull SeizeListView seizeListView) {
        super(seizeListView);
    }

    @Override
    public void requestSearch(String keyword, int pageNum, int pageSize) {
        // This presenter is passed as the callback, so the answer comes back through onSuccess or
        // onFailure tagged with the search request code.
        model.searchProducts(keyword, pageNum, pageSize, this);
    }

    @Override
    public void loadSearchRecommend() {
        model.getSearchRecommend(this);
    }

    @Override
    public void onFailure(String code, BaseResponse baseResponse) {
        // Answers that arrive after the view is detached are dropped.
        if (isViewAttach()) {
            // 0 = recommend request, 1 = search request
            char c = 65535;
            int hashCode = code.hashCode();
            // The hash comparison only narrows the candidates before equals confirms the code. An
            // unknown code leaves c at 65535 and is ignored.
            if (hashCode != -1718664872) {
                if (hashCode == 1426488981 && code.equals("request_search_recommend")) {
                    c = 0;
                }
            } else if (code.equals("request_search")) {
                c = 1;
            }
            if (c == 0) {
                // A failed recommendation is shown through the load-more error path, and a failed
                // search through the refresh error path. The handlers below keep the same pairing.
                getView().showLoadMoreError(baseResponse.getMsg());
            } else if (c == 1) {
                getView().showRefreshError(baseResponse.getMsg());
            }
        }
    }

    @Override
    public void onSuccess(String code, BaseResponse baseResponse) {
        if (isViewAttach()) {
            // 0 = recommend request, 1 = search request
            char c = 65535;
            int hashCode = code.hashCode();
            if (hashCode != -1718664872) {
                if (hashCode == 1426488981 && code.equals("request_search_recommend")) {
                    c = 0;
                }
            } else if (code.equals("request_search")) {
                c = 1;
            }
            if (c == 0) {
                // The raw BaseResponse is passed to a typed handler, which assumes the request
                // filled it with a list of SeizeTreasureBean.
                this.handleRecommendResult(baseResponse);
            } else if (c == 1) {
                this.handleSearchResult(baseResponse);
            }
        }
    }

    private void handleSearchResult(BaseResponse<ArrayList<SeizeTreasureBean>> result) {
        // A search result replaces the list through showSeizeList, while recommendations below are
        // appended through showMoreSeizeTreasures.
        if (result.getCode().equals("1")) {
            getView().showSeizeList(result.getData());
        } else {
            getView().showRefreshError(result.getMsg());
        }
    }

    private void handleRecommendResult(BaseResponse<ArrayList<SeizeTreasureBean>> result) {
        if (result.getCode().equals("1")) {
            getView().showMoreSeizeTreasures(result.getData());
        } else {
            getView().showLoadMoreError(result.getMsg());
        }
    }
}

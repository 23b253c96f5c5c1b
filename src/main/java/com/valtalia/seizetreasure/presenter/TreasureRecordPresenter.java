/*
 * Loads treasure records page by page through TreasureRecordApi and passes them to a
 * TreasureRecordView. This presenter is the request's callback, and only the treasure-record
 * request code is handled. Body code "1" shows the list; any other code or a failed request shows
 * the message, and only while the view is attached.
 */
package com.valtalia.seizetreasure.presenter;

import androidx.annotation.NonNull;

import com.valtalia.seizetreasure.api2.TreasureRecordApi;
import com.valtalia.seizetreasure.base.CustomBasePresenter;
import com.valtalia.seizetreasure.bean.TreasureRecordBean;
import com.valtalia.seizetreasure.contract.TreasureRecordView;
import com.valtalia.seizetreasure.contract.WinnerPresenter;
import com.vellalio.wlhsdkself.network.BaseResponse;

import java.util.ArrayList;

public class TreasureRecordPresenter extends CustomBasePresenter<TreasureRecordView> implements WinnerPresenter {
    public TreasureRecordApi model = new TreasureRecordApi();

    public TreasureRecordPresenter(@NonNull TreasureRecordView treasureRecordView) {
        super(treasureRecordView);
    }

    private void handleTreasureRecords(BaseResponse<ArrayList<TreasureRecordBean>> result) {
        if (result.getCode().equals("1")) {
            getView().showTreasureRecords(result.getData());
        } else {
            getView().showMessage(result.getMsg());
        }
    }

    @Override
    public void requestWinnerList(int pageNum, int pageSize, int type) {
        // The type value is passed to the API as it is. Its answer returns through onSuccess or
        // onFailure below.
        model.getTreasureRecords(pageNum, pageSize, type, this);
    }

    @Override
    public void onFailure(String code, BaseResponse baseResponse) {
        // The hash comparison is only a pre-check before equals, so responses to any other request
        // code are ignored.
        if (isViewAttach() && code.hashCode() == -2118910415 && code.equals("request_treasure_record")) {
            getView().showMessage(baseResponse.getMsg());
        }
    }

    @Override
    public void onSuccess(String code, BaseResponse baseResponse) {
        if (isViewAttach() && code.hashCode() == -2118910415 && code.equals("request_treasure_record")) {
            this.handleTreasureRecords(baseResponse);
        }
    }
}

/*
 * Fetches the free recommendation list through FreeRecommendRequest and hands it to a
 * FreeCommandView. Both callbacks match the type spelled "request_free_recommand" and ignore any
 * other type. Code "1" passes the list to showFreeCommands. A different code and a failure
 * callback both end in showFreeCommandError with the server message, so the view has a single
 * error path.
 */
package com.valtalia.seizetreasure.presenter;

import androidx.annotation.NonNull;

import com.valtalia.seizetreasure.api2.FreeRecommendRequest;
import com.valtalia.seizetreasure.base.CustomBasePresenter;
import com.valtalia.seizetreasure.bean.FreeCommandBean;
import com.valtalia.seizetreasure.contract.FreeCommandView;
import com.valtalia.seizetreasure.contract.HomePagePresenter;
import com.vellalio.wlhsdkself.network.BaseResponse;

import java.util.ArrayList;

/**
 * Loads the free recommendation list. loadFreeRecommend is the only trigger.
 */
public class FreePresenter extends CustomBasePresenter<FreeCommandView> implements HomePagePresenter {
    private FreeRecommendRequest model = new FreeRecommendRequest();

    public FreePresenter(@NonNull FreeCommandView view) {
        super(view);
    }

    @Override
    public void loadFreeRecommend() {
        model.loadFreeRecommend(this);

    }

    @Override
    public void onFailure(String type, BaseResponse result) {
        if (isViewAttach()) {
            switch (type) {
                case "request_free_recommand":
                    getView().showFreeCommandError(result.getMsg());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onSuccess(String type, BaseResponse result) {
        if (isViewAttach()) {
            switch (type) {
                case "request_free_recommand":
                    // The raw response is cast to a list response. The list reaches the view with
                    // no null or empty check.
                    showFreeCommands((BaseResponse<ArrayList<FreeCommandBean>>) result);
                    break;
                default:
                    break;
            }
        }
    }

    private void showFreeCommands(BaseResponse<ArrayList<FreeCommandBean>> result) {
        if (result.getCode().equals("1")) {
            getView().showFreeCommands(result.getData());
        } else {
            getView().showFreeCommandError(result.getMsg());
        }
    }


}

/*
 * Serves the home screen from one HomeRequest. loadHomePage and loadRecentlyWin both forward
 * currentPage and pageSize with this presenter as the callback. onSuccess and onFailure route each
 * reply by the type "request_home_page" or "request_recently_win". The home page reply is a
 * JsonArray whose element 0 becomes a HomePageBean, while the recent wins reply is already a list
 * of RecentlyWinBean. Each request has its own error call for a code other than "1", but a failure
 * callback for either one ends in showMessage.
 */
package com.valtalia.seizetreasure.presenter;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.valtalia.seizetreasure.api2.HomeRequest;
import com.valtalia.seizetreasure.base.CustomBasePresenter;
import com.valtalia.seizetreasure.bean.HomePageBean;
import com.valtalia.seizetreasure.bean.RecentlyWinBean;
import com.valtalia.seizetreasure.contract.HomePageView;
import com.valtalia.seizetreasure.contract.PagingPresenter;
import com.vellalio.wlhsdkself.network.BaseResponse;

import java.util.ArrayList;

/**
 * Home screen presenter. loadHomePage loads the home page data and loadRecentlyWin loads a page of
 * recent wins, both with the same paging arguments.
 */
public class HomePresenter extends CustomBasePresenter<HomePageView> implements PagingPresenter {
    private HomeRequest model = new HomeRequest();

    public HomePresenter(@NonNull HomePageView view) {
        super(view);
    }

    @Override
    public void loadHomePage(int currentPage, int pageSize) {
        model.loadHomePage(currentPage,pageSize,this);
    }

    @Override
    public void loadRecentlyWin(int currentPage, int pageSize) {
        model.loadRecentlyWin(currentPage,pageSize,this);
    }

    @Override
    public void onFailure(String type, BaseResponse result) {
        if (isViewAttach()) {
            switch (type) {
                case "request_home_page":
                    getView().showMessage(result.getMsg());
                    break;
                case "request_recently_win":
                    getView().showMessage(result.getMsg());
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
                case "request_home_page":
                    showHomePage((BaseResponse<JsonArray>) result);
                    break;
                case "request_recently_win":
                    showRecentlyWin((BaseResponse<ArrayList<RecentlyWinBean>>) result);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Only the first element of the data array is used, and an empty array makes get(0) throw
     * IndexOutOfBoundsException.
     */
    private void showHomePage(BaseResponse<JsonArray> result) {
        if (result.getCode().equals("1")) {
            getView().showHomePage(HomePageBean.objectFromData(result.getData().get(0)));
        } else {
            getView().showHomePageError(result.getMsg());
        }
    }

    /**
     * A code other than "1" here goes to showErrorMessage, while the home page reply uses
     * showHomePageError, so the view can tell which section failed.
     */
    private void showRecentlyWin(BaseResponse<ArrayList<RecentlyWinBean>> result) {
        if (result.getCode().equals("1")) {
            getView().showRecentlyWins(result.getData());
        } else {
            getView().showErrorMessage(result.getMsg());
        }
    }

}

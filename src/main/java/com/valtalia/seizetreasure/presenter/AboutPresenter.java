/*
 * Loads the about page through an AboutPageRequest and turns each callback into a view call.
 * loadData starts the request with this presenter as the callback, and the type string of the
 * reply picks the handler in onSuccess or onFailure. A success reply with code "1" becomes an
 * AboutBean built from the first element of the data array. Any other code, and a failure callback
 * of either known type, shows the server message.
 */
package com.valtalia.seizetreasure.presenter;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.valtalia.seizetreasure.api2.AboutPageRequest;
import com.valtalia.seizetreasure.base.CustomBasePresenter;
import com.valtalia.seizetreasure.bean.AboutBean;
import com.valtalia.seizetreasure.bean.TestDataBean;
import com.valtalia.seizetreasure.contract.AboutView;
import com.valtalia.seizetreasure.contract.RefreshPresenter;
import com.vellalio.wlhsdkself.network.BaseResponse;

public class AboutPresenter extends CustomBasePresenter<AboutView> implements RefreshPresenter {
    private AboutPageRequest model = new AboutPageRequest();

    public AboutPresenter(@NonNull AboutView view) {
        super(view);
    }

    /**
     * Only element 0 of the data array is read, and an empty array makes JsonArray.get throw
     * IndexOutOfBoundsException.
     */
    private void showAbout(BaseResponse<JsonArray> result) {
        if (result.getCode().equals("1")) {
            getView().showAbout(AboutBean.objectFromData(result.getData().get(0)));
        } else {
            getView().showMessage(result.getMsg());
        }
    }

    /**
     * Unlike showAbout, this does not check the code. The first element is turned back into JSON
     * text with toString and then parsed by TestDataBean.getBeans.
     */
    private void showTestData(BaseResponse<JsonArray> result) {
        getView().showTestData(TestDataBean.getBeans(result.getData().get(0).toString()));
    }

    @Override
    public void loadData() {
        model.loadAboutPage(this);
    }

    @Override
    public void onFailure(String type, BaseResponse result) {
        if (isViewAttach()) {
            switch (type) {
                case "request_aboutpage":
                    getView().showMessage(result.getMsg());
                    break;
                case "test":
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
                case "request_aboutpage":
                    showAbout(result);
                    break;
                case "test":
                    showTestData(result);
                    break;
                default:
                    break;
            }
        }
    }
}

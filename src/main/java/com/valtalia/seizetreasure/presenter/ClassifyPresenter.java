/*
 * Backs a category screen. loadClassifyTabs fetches the category tabs, and loadTreasureList
 * fetches one page of items for a chosen tab, both through the same ClassifyRequest with this
 * presenter as the callback. Replies are routed by the type "request_classify_tab" or
 * "request_classify_content". Tab errors go to showClassifyTabsError or showMessage, while content
 * errors go to showLoadError.
 */
package com.valtalia.seizetreasure.presenter;

import androidx.annotation.NonNull;

import com.valtalia.seizetreasure.api2.ClassifyRequest;
import com.valtalia.seizetreasure.base.CustomBasePresenter;
import com.valtalia.seizetreasure.bean.ClassifyTabBean;
import com.valtalia.seizetreasure.bean.SeizeTreasureBean;
import com.valtalia.seizetreasure.contract.SeizeTreasureView;
import com.valtalia.seizetreasure.contract.TreasureDetailPresenter;
import com.vellalio.wlhsdkself.network.BaseResponse;

import java.util.ArrayList;

public class ClassifyPresenter extends CustomBasePresenter<SeizeTreasureView> implements TreasureDetailPresenter {

    /**
     * The field is public, so code outside this presenter can reach the request object directly.
     */
    public ClassifyRequest model = new ClassifyRequest();

    public ClassifyPresenter(@NonNull SeizeTreasureView view) {
        super(view);
    }

    @Override
    public void loadClassifyTabs() {
        model.loadClassifyTabs(this);
    }

    @Override
    public void loadTreasureList(String productTypeId, String topTabLabel, int pageNum, int pageSize) {
        // productTypeId, topTabLabel, pageNum and pageSize are forwarded in this order, unchanged.
        model.loadClassifyContent(productTypeId, topTabLabel, pageNum, pageSize, this);
    }

    @Override
    public void onFailure(String type, BaseResponse result) {
        // A failed tab request only shows a message. A failed content page shows the load error,
        // so the list asks for that page again.
        if (isViewAttach()) {
            switch (type) {
                case "request_classify_tab":
                    getView().showMessage(result.getMsg());
                    break;
                case "request_classify_content":
                    getView().showLoadError(result.getMsg());
                    break;
                default:break;
            }
        }
    }

    @Override
    public void onSuccess(String type, BaseResponse result) {
        if (isViewAttach()) {
            switch (type) {
                case "request_classify_tab":
                    // The unchecked cast only fixes the generic type. The elements are not checked
                    // until one is read as a ClassifyTabBean.
                    showClassifyTabs((BaseResponse<ArrayList<ClassifyTabBean>>) result);
                    break;
                case "request_classify_content":
                    showClassifyContent((BaseResponse<ArrayList<SeizeTreasureBean>>) result);
                    break;
                default:break;
            }
        }
    }

    /**
     * Code "1" passes the page of items to showSeizeTreasures. Any other code goes to
     * showLoadError, the same call a failure callback uses, so the view sees both cases alike.
     */
    private void showClassifyContent(BaseResponse<ArrayList<SeizeTreasureBean>> result) {
        if (result.getCode().equals("1")) {
            getView().showSeizeTreasures(result.getData());
        } else {
            getView().showLoadError(result.getMsg());
        }
    }

    /**
     * A tab reply with a code other than "1" goes to showClassifyTabsError, while a failure
     * callback for tabs uses showMessage instead.
     */
    private void showClassifyTabs(BaseResponse<ArrayList<ClassifyTabBean>> result) {
        if (result.getCode().equals("1")) {
            getView().showClassifyTabs(result.getData());
        } else {
            getView().showClassifyTabsError(result.getMsg());
        }
    }


}

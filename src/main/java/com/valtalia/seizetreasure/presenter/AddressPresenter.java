/*
 * Lists, adds, updates and deletes the user's addresses, sending each through one AddressRequest
 * with this presenter as the callback. onSuccess and onFailure both route a reply by its type
 * string to the same handler, so a failure callback is also judged by its code, and only code "1"
 * counts as success. The list reply carries a typed ArrayList. The add and update replies carry a
 * JsonArray whose first element becomes an AddressItemBean. A reply with an unknown type is
 * dropped, and so is any reply that arrives while isViewAttach() is false.
 */
package com.valtalia.seizetreasure.presenter;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.valtalia.seizetreasure.api2.AddressRequest;
import com.valtalia.seizetreasure.bean.AddressItemBean;
import com.valtalia.seizetreasure.contract.AddressView;
import com.valtalia.seizetreasure.contract.PublishPresenter;
import com.vellalio.wlhsdkself.common.base.BasePresenter;
import com.vellalio.wlhsdkself.network.BaseResponse;

import java.util.ArrayList;

public class AddressPresenter extends BasePresenter<AddressView> implements PublishPresenter {

    private AddressRequest model = new AddressRequest();

    public AddressPresenter(@NonNull AddressView view) {
        super(view);
    }

    @Override
    public void loadAddressList() {
        model.loadAddressList(this);
    }

    @Override
    public void addAddress(String name, String phone, String province, String city, String county, String detailAddress, int isDefault) {
        // All arguments, isDefault included, go to AddressRequest unchanged.
        model.addAddress(name,phone,province,city,county,detailAddress,isDefault,this);
    }

    @Override
    public void updateAddress(String name, String phone, String province, String city, String county, String detailAddress, int isDefault, int addressId) {
        // addressId names the address to change. The other fields go in the same order as
        // addAddress, with addressId added after isDefault.
        model.updateAddress(name,phone,province,city,county,detailAddress,isDefault,addressId,this);
    }

    @Override
    public void deleteAddresses(ArrayList<Integer> ids) {
        // The id list is handed over as it is, and an empty list is not filtered here.
        model.deleteAddresses(ids,this);
    }

    @Override
    public void onFailure(String type, BaseResponse result) {
        // Failures reuse the code-checking handlers, so the code in the response decides what the
        // view shows, not which callback fired.
        if (isViewAttach()) {
            switch (type) {
                case "request_code_address_list":
                    handleListResult(result);
                    break;
                case "request_code_address_add":
                    handleAddResult(result);
                    break;
                case "request_code_address_update":
                    handleUpdateResult(result);
                    break;
                case "request_code_address_delete":
                    handleDeleteResult(result);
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
                case "request_code_address_list":
                    handleListResult(result);
                    break;
                case "request_code_address_add":
                    handleAddResult(result);
                    break;
                case "request_code_address_update":
                    handleUpdateResult(result);
                    break;
                case "request_code_address_delete":
                    handleDeleteResult(result);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The data is already a list of AddressItemBean, so it reaches the view without conversion.
     */
    private void handleListResult(BaseResponse<ArrayList<AddressItemBean>> result) {
        if (result.getCode().equals("1")) {
            getView().showAddressList(result.getData());
        } else {
            getView().showMessage(result.getMsg());
        }
    }

    /**
     * On code "1", the new address is built from element 0 of the returned array and passed to
     * showAddress. An empty array makes get(0) throw.
     */
    private void handleAddResult(BaseResponse<JsonArray> result) {
        if (result.getCode().equals("1")) {
            getView().showAddress(AddressItemBean.objectFromData(result.getData().get(0)));
        } else {
            getView().showMessage(result.getMsg());
        }
    }

    /**
     * A successful update always goes to showDefaultAddress, because this handler never sees the
     * isDefault value that was sent.
     */
    private void handleUpdateResult(BaseResponse<JsonArray> result) {
        if (result.getCode().equals("1")) {
            getView().showDefaultAddress(AddressItemBean.objectFromData(result.getData().get(0)));
        } else {
            getView().showMessage(result.getMsg());
        }
    }

    /**
     * The delete reply carries no address. On success, only the server message reaches the view,
     * through showAddressMessage instead of showMessage.
     */
    private void handleDeleteResult(BaseResponse<JsonArray> result) {
        if (result.getCode().equals("1")) {
            getView().showAddressMessage(result.getMsg());
        } else {
            getView().showMessage(result.getMsg());
        }
    }
}

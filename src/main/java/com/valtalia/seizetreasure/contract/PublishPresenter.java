package com.valtalia.seizetreasure.contract;

import com.vellalio.wlhsdkself.common.base.IBasePresenter;

import java.util.ArrayList;

/**
 * 晒单
 */

public interface PublishPresenter extends IBasePresenter {
    public void deleteAddresses(ArrayList<Integer> selectedIds);

    /**
     * Every argument except isDefault is a String.
     */
    public void addAddress(String name, String phone, String province, String city, String county, String detailAddress, int isDefault);

    /**
     * Same arguments as addAddress, in the same order, with addressId added last.
     */
    public void updateAddress(String name, String phone, String province, String city, String county, String detailAddress, int isDefault, int addressId);

    public void loadAddressList();
}

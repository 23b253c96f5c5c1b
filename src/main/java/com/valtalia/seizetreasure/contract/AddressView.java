/*
 * Callbacks for address screens, delivering one address, the full list, the default address, or a
 * plain message string.
 */
package com.valtalia.seizetreasure.contract;

import com.valtalia.seizetreasure.bean.AddressItemBean;
import com.vellalio.wlhsdkself.common.base.IBaseView;

import java.util.ArrayList;

/**
 * 地址
 */

public interface AddressView extends IBaseView {
    public void showAddress(AddressItemBean addressItemBean);

    public void showAddressList(ArrayList<AddressItemBean> addresses);

    public void showAddressMessage(String message);

    public void showDefaultAddress(AddressItemBean addressItemBean);
}

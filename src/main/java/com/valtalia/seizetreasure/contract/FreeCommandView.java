/*
 * Callbacks delivering either the list of FreeCommandBean items or an error message string to the
 * view.
 */
package com.valtalia.seizetreasure.contract;

import com.valtalia.seizetreasure.bean.FreeCommandBean;
import com.vellalio.wlhsdkself.common.base.IBaseView;

import java.util.List;

/**
 * 免费命令列表
 */

public interface FreeCommandView extends IBaseView {
    public void showFreeCommands(List<FreeCommandBean> freeCommandBeanList);

    public void showFreeCommandError(String errorMessage);
}

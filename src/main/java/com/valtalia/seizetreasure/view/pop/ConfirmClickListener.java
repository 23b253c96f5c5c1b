/*
 * Handles confirm on the no-code popup by dismissing it through its owner, opening the cached
 * detail URL in a web view, then creating a CreateLoadingPop with the owner's periods and
 * productId.
 */
package com.valtalia.seizetreasure.view.pop;

import com.valtalia.seizetreasure.utils.CacheUtils;
import com.valtalia.seizetreasure.utils.Intents;

 class ConfirmClickListener implements NoReceiveCodePop.OnConfirmListener{
    final GetCodePop pop;

    ConfirmClickListener(GetCodePop getCodePop) {
        pop=getCodePop;
    }

    @Override
    public void onConfirmClick() {
        pop.noReceivePop.dismiss();
        Intents.startWebViewActivity(pop.activity, "", CacheUtils.getValueBean().getDetail_target_url());
        new CreateLoadingPop(pop.activity,pop.periods,pop.productId);//创建等待弹窗
    }
}

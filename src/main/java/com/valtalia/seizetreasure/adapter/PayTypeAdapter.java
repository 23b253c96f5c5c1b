/*
 * Binds payment-type rows with a logo, a name and a check icon that is checked only for the row at
 * selectedPosition. setSelected moves the check and redraws all rows.
 */
package com.valtalia.seizetreasure.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.bean.PayTypeItemBean;
import com.vellalio.wlhsdkself.common.utils.glide.GlideUtils;

import java.util.List;

public class PayTypeAdapter extends BaseQuickAdapter<PayTypeItemBean, BaseViewHolder> {
    /**
     * -1 matches no layout position, so no payment type is checked at first.
     */
    private int selectedPosition=-1;

    public PayTypeAdapter(int layoutResId, @Nullable List<PayTypeItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayTypeItemBean item) {
        // The logo is loaded through GlideUtils.setNativeUrl with the item's url. The view with
        // this id must be an ImageView for the cast.
        GlideUtils.setNativeUrl(mContext, item.getUrl(), (ImageView) helper.getView(R.id.iv_pay_type_item_logo));
        helper.setText(R.id.tv_pay_type_item_name,item.getPayName());
        if (this.selectedPosition==helper.getLayoutPosition()) {
            helper.setImageResource(R.id.iv_pay_type_item_status, R.mipmap.icon_checked);
        } else {
            helper.setImageResource(R.id.iv_pay_type_item_status, R.mipmap.icon_check);
        }
    }
    public void setSelected(int position){
        this.selectedPosition=position;
        notifyDataSetChanged();
    }
}

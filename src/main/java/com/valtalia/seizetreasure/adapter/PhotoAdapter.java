/*
 * Shows picked photos in a grid, where an item flagged isLast stands for the add-picture tile:
 * convert draws the bundled add icon for that item and loads the image field for every other item,
 * both through GlideUtils into the same ImageView.
 */
package com.valtalia.seizetreasure.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.bean.PhotoBean;
import com.vellalio.wlhsdkself.common.utils.glide.GlideUtils;

import java.util.List;

public class PhotoAdapter extends BaseQuickAdapter<PhotoBean, BaseViewHolder> {

    public PhotoAdapter(int layoutResId, @Nullable List<PhotoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoBean item) {
        if(item.isLast)
            GlideUtils.setNativeResource(mContext,R.mipmap.ic_add_pic,(ImageView) helper.getView(R.id.iv_item_record_share_img));
        else
            GlideUtils.setNativeUrl(mContext,item.image,(ImageView) helper.getView(R.id.iv_item_record_share_img));
    }
}

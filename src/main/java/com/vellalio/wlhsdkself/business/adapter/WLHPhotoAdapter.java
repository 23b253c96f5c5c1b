/*
 * Binds photo entries to one image view per row. An entry flagged isFirst shows the bundled add
 * photo image, and any other entry loads its image string through GlideUtils. The image is
 * registered for the adapter's child click callback, so taps on either kind of row reach the same
 * listener.
 */
package com.vellalio.wlhsdkself.business.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellalio.wlhsdkself.R;
import com.vellalio.wlhsdkself.business.bean.WLHPhotoBean;
import com.vellalio.wlhsdkself.common.utils.glide.GlideUtils;

import java.util.List;

public class WLHPhotoAdapter extends BaseQuickAdapter<WLHPhotoBean, BaseViewHolder> {

    public WLHPhotoAdapter(int layoutResId, List<WLHPhotoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WLHPhotoBean item) {
        if (item.isFirst){
            GlideUtils.setNativeResource(mContext,R.mipmap.wlh_image_add_photo,(ImageView) helper.getView(R.id.wlh_iv_item_photo_list_image));
        }else {
            GlideUtils.setNativeUrl(mContext,item.image,(ImageView) helper.getView(R.id.wlh_iv_item_photo_list_image));
        }
        helper.addOnClickListener(R.id.wlh_iv_item_photo_list_image);

    }
}

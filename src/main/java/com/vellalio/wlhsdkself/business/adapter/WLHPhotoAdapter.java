package com.vellalio.wlhsdkself.business.adapter;

import android.widget.ImageView;

import com.chad.library.a.a.b_2;
import com.chad.library.a.a.f_2;
import com.vellalio.wlhsdkself.R;
import com.vellalio.wlhsdkself.business.bean.WLHPhotoBean;
import com.vellalio.wlhsdkself.common.utils.glide.GlideUtils;

import java.util.List;

public class WLHPhotoAdapter extends b_2<WLHPhotoBean, f_2> {

    public WLHPhotoAdapter(int layoutResId, List<WLHPhotoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(f_2 helper, WLHPhotoBean item) {
        // The item flagged first shows the add-photo image, and other items load item.image. Both
        // use the same image view.
        if (item.isFirst){
            GlideUtils.setNativeResource(mContext,R.mipmap.wlh_image_add_photo,(ImageView) helper.b(R.id.wlh_iv_item_photo_list_image));
        }else {
            GlideUtils.setNativeUrl(mContext,item.image,(ImageView) helper.b(R.id.wlh_iv_item_photo_list_image));
        }
        helper.a(R.id.wlh_iv_item_photo_list_image);

    }
}

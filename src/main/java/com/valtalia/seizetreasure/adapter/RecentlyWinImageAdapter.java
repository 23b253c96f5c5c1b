/*
 * Binds a compact product tile for a recent win: Glide loads the product image into one view, and
 * the product title fills a text view.
 */
package com.valtalia.seizetreasure.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.bean.RecentlyWinBean;

import java.util.List;

public class RecentlyWinImageAdapter extends BaseQuickAdapter<RecentlyWinBean, BaseViewHolder> {

    public RecentlyWinImageAdapter(int layoutResId, @Nullable List<RecentlyWinBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecentlyWinBean item) {
        // No placeholder is set for this image, unlike RecentlyWinAdapter. The view with this id
        // must be an ImageView, or the cast throws.
        DrawableRequestBuilder requestBuilder = Glide.with(mContext).load(item.getProductImg());
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.RESULT);
        requestBuilder.into((ImageView) helper.getView(R.id.iv_snatch_images));
        helper.setText(R.id.tv_snatch_images,item.getProductTitle());
    }


}

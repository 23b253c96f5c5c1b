/*
 * Binds an image-only row for a won order. Glide loads the product image into one view, with the
 * default ad image as placeholder and RESULT disk caching.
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
import com.valtalia.seizetreasure.bean.MyWinOrderBean;

import java.util.List;

public class WinOrderImageAdapter extends BaseQuickAdapter<MyWinOrderBean, BaseViewHolder> {
    public WinOrderImageAdapter(int layoutResId, @Nullable List<MyWinOrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyWinOrderBean item) {
        // A new request is built on every bind. Whatever helper.getView returns for this id must be
        // an ImageView, or the cast throws.
        DrawableRequestBuilder requestBuilder = Glide.with(mContext).load(item.getProductImg());
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.RESULT);
        // The placeholder appears until the load finishes. No error drawable is set, so Glide
        // keeps the placeholder if the load fails.
        requestBuilder.placeholder(R.drawable.ic_default_adimage);
        requestBuilder.into((ImageView) helper.getView(R.id.iv_win_order_image));
    }
}

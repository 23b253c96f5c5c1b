/*
 * Binds each image URL string to one grid cell: convert loads the URL into the cell's ImageView
 * through Glide with a loading placeholder and no fade-in, then registers a child click on that
 * image so the owner's item-child listener receives the tapped position.
 */
package com.valtalia.seizetreasure.adapter;

import static com.bumptech.glide.load.engine.DiskCacheStrategy.RESULT;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtalia.seizetreasure.R;

import java.util.List;

public class ImageListAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public ImageListAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(mContext).load(item)
                .diskCacheStrategy(RESULT)
                .placeholder(R.drawable.ic_product_loading)
                .dontAnimate()
                .into((ImageView) helper.getView(R.id.iv_item_record_share_img));
        helper.addOnClickListener(R.id.iv_item_record_share_img);
    }
}

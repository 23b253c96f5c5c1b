/*
 * Binds a list row for a product with the same fields as the grid tile but its own view ids. It
 * shows a Glide image with a placeholder, the title, the coin price, a progress bar with a percent
 * label, and a snatch button wired to child-click callbacks.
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
import com.valtalia.seizetreasure.bean.SeizeTreasureBean;
import com.valtalia.seizetreasure.utils.Utils;

import java.util.List;

public class SeizeTreasureListAdapter extends BaseQuickAdapter<SeizeTreasureBean, BaseViewHolder> {
    public SeizeTreasureListAdapter(int layoutResId, @Nullable List<SeizeTreasureBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SeizeTreasureBean item) {
        // The placeholder shows while the request runs, and RESULT keeps the final decoded image
        // in Glide's disk cache.
        DrawableRequestBuilder requestBuilder = Glide.with(mContext).load(item.getProductImg());
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.RESULT);
        requestBuilder.placeholder(R.drawable.ic_default_adimage);
        requestBuilder.into((ImageView) helper.getView(R.id.iv_seize_treasure_list_img));
        // Progress 0 shows an empty bar and 0%. The price string is Utils.doubletoString(price)
        // followed by 金币.
        helper.setText(R.id.tv_seize_treasure_list_title,item.getProductTitle())
                .setText(R.id.tv_seize_treasure_list_price, Utils.doubletoString(item.getProductPrice())+"金币")
                .setProgress(R.id.pb_seize_treasure_list,item.getProgress())
                .setText(R.id.tv_seize_treasure_list_progress,item.getProgress()+"%")
                .addOnClickListener(R.id.btn_seize_treasure_list_snatch);
    }
}

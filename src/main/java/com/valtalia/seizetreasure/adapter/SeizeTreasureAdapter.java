/*
 * Binds a product row with a Glide-loaded image, the title, the price in coins, a progress bar and
 * the same progress as percent text. Unlike the grid and list variants, it registers no
 * child-click view.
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

public class SeizeTreasureAdapter  extends BaseQuickAdapter<SeizeTreasureBean, BaseViewHolder> {
    public SeizeTreasureAdapter(int layoutResId, @Nullable List<SeizeTreasureBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SeizeTreasureBean item) {
        // Unlike the grid and list adapters, no placeholder call is made here. The logo view must be an
        // ImageView.
        DrawableRequestBuilder requestBuilder = Glide.with(mContext).load(item.getProductImg());
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.RESULT);
        requestBuilder.into((ImageView) helper.getView(R.id.iv_seize_treasure_item_logo));
        // Utils.doubletoString formats the price before 金币 is appended. getProgress feeds both the
        // bar and the label, so 45 sets the bar value to 45 and shows 45%.
        helper.setText(R.id.tv_seize_treasure_item_title,item.getProductTitle())
        .setText(R.id.tv_seize_treasure_item_price, Utils.doubletoString(item.getProductPrice())+"金币")
        .setProgress(R.id.pb_seize_treasure_item,item.getProgress())
        .setText(R.id.tv_seize_treasure_item_progress,item.getProgress()+"%");
    }
}

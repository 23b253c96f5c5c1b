/*
 * Binds past draw results to list rows. Each row shows the period as an issue title, the draw
 * time, an image loaded through Glide, and the name, code and code count from the item.
 * BaseQuickAdapter calls convert for each bound row, so every view is reset from the item each
 * time and nothing stale survives recycling.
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
import com.valtalia.seizetreasure.bean.PastPublishBean;
import com.valtalia.seizetreasure.utils.Utils;

import java.util.List;

public class PastPublishAdapter extends BaseQuickAdapter<PastPublishBean, BaseViewHolder> {
    /**
     * layoutResId is the row layout; data may be null, as the annotation allows, and is passed
     * straight to BaseQuickAdapter.
     */
    public PastPublishAdapter(int layoutResId, @Nullable List<PastPublishBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PastPublishBean item) {
        // Periods is turned to text before cutString, then wrapped in the issue prefix and suffix.
        helper.setText(R.id.tv_pase_publish_title, "第" + Utils.cutString(item.getPeriods() + "") + "期")
                .setText(R.id.tv_pase_publish_kaijiang_time, "开奖时间:" + item.getWinTime());
        // No fallback drawable is set for the winner image. The view must be an ImageView.
        DrawableRequestBuilder requestBuilder = Glide.with(mContext).load(item.getWinCustomImg());
        // RESULT makes Glide cache the resized final image on disk rather than the source file.
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.RESULT);
        // diskCacheStrategy changes this builder in place, so ignoring its return value still
        // keeps the setting; it must come before into(), which starts the load.
        requestBuilder.into((ImageView) helper.getView(R.id.iv_pase_publish_man_img));
        // Adding "" turns the code and the count into Strings, whatever type their getters return,
        // before they reach setText.
        helper.setText(R.id.tv_pase_publish_man_name, item.getWinCustomName())
                .setText(R.id.tv_pase_publish_man_code, item.getWinIndianaCode() + "")
                .setText(R.id.tv_pase_publish_num, item.getIndianaCodeNum() + "");
    }
}

/*
 * Binds recent-winner rows. Two Glide requests, each with its own placeholder, load the product
 * image and the winner's avatar, and the avatar passes through GlideCircleTransform. Five text
 * views get the winner name, the product title, and the labelled draw time, period and winning
 * code.
 */
package com.valtalia.seizetreasure.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.bean.RecentlyWinBean;
import com.vellalio.wlhsdkself.common.utils.glide.transform.GlideCircleTransform;

import java.util.List;

public class RecentlyWinAdapter extends BaseQuickAdapter<RecentlyWinBean, BaseViewHolder> {
    public RecentlyWinAdapter(int layoutResId, @Nullable List<RecentlyWinBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecentlyWinBean item) {
        DrawableRequestBuilder requestBuilder = Glide.with(mContext).load(item.getProductImg());
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.RESULT);
        requestBuilder.placeholder(R.drawable.ic_default_adimage);
        requestBuilder.into((ImageView) helper.getView(R.id.iv_recently_win_img));
        DrawableRequestBuilder circleRequestBuilder = Glide.with(mContext).load(item.getWinCustomImg());
        // The single transform is wrapped in an array for this call. Because the strategy is
        // RESULT, the disk cache holds the avatar after GlideCircleTransform has run.
        circleRequestBuilder.transform(new BitmapTransformation[]{new GlideCircleTransform(mContext)});
        circleRequestBuilder.diskCacheStrategy(DiskCacheStrategy.RESULT);
        circleRequestBuilder.placeholder(R.drawable.ic_default_header_image);
        circleRequestBuilder.into((ImageView) helper.getView(R.id.iv_recently_win_avator));
        // Labels are joined by plain concatenation, so periods 12 shows as 期号:12, and a null field
        // prints as null.
        helper.setText(R.id.tv_recently_win_name, item.getWinCustomName())
                .setText(R.id.tv_recently_win_snatch, item.getProductTitle())
                .setText(R.id.tv_recently_win_time, "开奖时间:" + item.getWinTime())
                .setText(R.id.tv_recently_win_before, "期号:" + item.getPeriods())
                .setText(R.id.tv_recently_win_code, "中奖号码:" + item.getWinIndianaCode());
    }


}

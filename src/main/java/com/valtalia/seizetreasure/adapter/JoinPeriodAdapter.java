/*
 * Binds participant rows. Glide loads each customer image into the row's image view, and the
 * customer name, order time and count of codes fill three text views.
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
import com.valtalia.seizetreasure.bean.JoinPeriodBean;

import java.util.List;

public class JoinPeriodAdapter extends BaseQuickAdapter<JoinPeriodBean, BaseViewHolder> {
    public JoinPeriodAdapter(int layoutResId, @Nullable List<JoinPeriodBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JoinPeriodBean item) {
        // A fresh request is built on each bind. DiskCacheStrategy.RESULT makes Glide cache the
        // final decoded and transformed image on disk rather than the source data.
        DrawableRequestBuilder requestBuilder = Glide.with(mContext).load(item.getCustomImg());
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.RESULT);
        requestBuilder.into((ImageView) helper.getView(R.id.iv_join_id_img));
        helper.setText(R.id.tv_join_id_customName,item.getCustomName())
        .setText(R.id.tv_join_id_time,item.getOrderTime())
        .setText(R.id.tv_join_id_pay,item.getIndianaCodeNum()+"");
    }
}

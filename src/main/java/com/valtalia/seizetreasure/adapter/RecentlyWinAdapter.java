package com.valtalia.seizetreasure.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import c.a.a.a_2;
import c.a.a.e_2;
import c.a.a.l.i.b_2;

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
        // The product image and the avatar use separate requests with separate fallback drawables.
        a_2 requestBuilder = e_2.b(mContext).a(item.getProductImg());
        requestBuilder.a_9(b_2.RESULT);
        requestBuilder.b_5(R.drawable.ic_default_adimage);
        requestBuilder.a((ImageView) helper.b(R.id.iv_recently_win_img));
        a_2 circleRequestBuilder = e_2.b(mContext).a(item.getWinCustomImg());
        // Only the avatar gets the circle transform; it is passed as a one-element array.
        circleRequestBuilder.a(new BitmapTransformation[]{new GlideCircleTransform(mContext)});
        circleRequestBuilder.a_9(b_2.RESULT);
        circleRequestBuilder.b_5(R.drawable.ic_default_header_image);
        circleRequestBuilder.a((ImageView) helper.b(R.id.iv_recently_win_avator));
        helper.a(R.id.tv_recently_win_name, item.getWinCustomName())
                .a(R.id.tv_recently_win_snatch, item.getProductTitle())
                .a(R.id.tv_recently_win_time, "开奖时间:" + item.getWinTime())
                .a(R.id.tv_recently_win_before, "期号:" + item.getPeriods())
                .a(R.id.tv_recently_win_code, "中奖号码:" + item.getWinIndianaCode());
    }


}

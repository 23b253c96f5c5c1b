package com.valtalia.seizetreasure.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import c.a.a.a_2;
import c.a.a.e_2;
import c.a.a.l.i.b_2;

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
        // No fallback drawable is set here. The image view id must map to an ImageView.
        a_2 requestBuilder = e_2.b(mContext).a(item.getProductImg());
        requestBuilder.a_9(b_2.RESULT);
        requestBuilder.a((ImageView) helper.b(R.id.iv_snatch_images));
        helper.a(R.id.tv_snatch_images,item.getProductTitle());
    }


}

package com.valtalia.seizetreasure.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import c.a.a.a_2;
import c.a.a.e_2;
import c.a.a.l.i.b_2;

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
        // Loads the participant's image, not the product's. The view must be an ImageView.
        a_2 requestBuilder = e_2.b(mContext).a(item.getCustomImg());
        requestBuilder.a_9(b_2.RESULT);
        requestBuilder.a((ImageView) helper.b(R.id.iv_join_id_img));
        helper.a(R.id.tv_join_id_customName,item.getCustomName())
        .a(R.id.tv_join_id_time,item.getOrderTime())
        .a(R.id.tv_join_id_pay,item.getIndianaCodeNum()+"");
    }
}

package com.valtalia.seizetreasure.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import c.a.a.a_2;
import c.a.a.e_2;
import c.a.a.l.i.b_2;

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
        // Unlike the grid and list adapters, no b_5 call is made here. The logo view must be an
        // ImageView.
        a_2 requestBuilder = e_2.b(mContext).a(item.getProductImg());
        requestBuilder.a_9(b_2.RESULT);
        requestBuilder.a((ImageView) helper.b(R.id.iv_seize_treasure_item_logo));
        helper.a(R.id.tv_seize_treasure_item_title,item.getProductTitle())
        .a(R.id.tv_seize_treasure_item_price, Utils.doubletoString(item.getProductPrice())+"金币")
        .c(R.id.pb_seize_treasure_item,item.getProgress())
        .a(R.id.tv_seize_treasure_item_progress,item.getProgress()+"%");
    }
}

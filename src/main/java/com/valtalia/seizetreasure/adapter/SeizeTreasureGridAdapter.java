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

public class SeizeTreasureGridAdapter extends BaseQuickAdapter<SeizeTreasureBean, BaseViewHolder> {
    public SeizeTreasureGridAdapter(int layoutResId, @Nullable List<SeizeTreasureBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SeizeTreasureBean item) {
        // A new request is built on every bind. The logo id must map to an ImageView, or the cast
        // throws.
        a_2 requestBuilder = e_2.b(mContext).a(item.getProductImg());
        requestBuilder.a_9(b_2.RESULT);
        requestBuilder.b_5(R.drawable.ic_default_adimage);
        requestBuilder.a((ImageView) helper.b(R.id.iv_seize_treasure_grid_logo));
        helper.a(R.id.tv_seize_treasure_grid_title, item.getProductTitle())
                .a(R.id.tv_seize_treasure_grid_price, Utils.doubletoString(item.getProductPrice()) + "金币")
                .c(R.id.pb_seize_treasure_grid, item.getProgress())
                .a(R.id.tv_seize_treasure_grid_progress, item.getProgress() + "%")
                .a(R.id.btn_seize_treasure_grid_snatch);
    }
}

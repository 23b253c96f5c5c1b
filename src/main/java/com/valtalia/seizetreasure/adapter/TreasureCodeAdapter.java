/*
 * Binds a group of codes: the creation time goes into a text view, and the item's code list goes
 * into a nested RecyclerView laid out as a three-column vertical grid.
 */
package com.valtalia.seizetreasure.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.bean.TreasureCodeBean;

import java.util.List;

public class TreasureCodeAdapter  extends BaseQuickAdapter<TreasureCodeBean, BaseViewHolder> {
    public TreasureCodeAdapter(int layoutResId, @Nullable List<TreasureCodeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TreasureCodeBean item) {
        helper.setText(R.id.tv_treasure_code_time,item.getCreateTime());
        RecyclerView rv = (RecyclerView) helper.getView(R.id.rv_treasure_list);
        // A new layout manager and a new IndianaCodeAdapter are created on every bind. The nested
        // list therefore always shows this item's codes, even when the row is recycled.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        rv.setLayoutManager(gridLayoutManager);
        IndianaCodeAdapter adapter = new IndianaCodeAdapter(R.layout.item_treasure_code_text, item.getUserIndianaCode());
        rv.setAdapter(adapter);
    }
}

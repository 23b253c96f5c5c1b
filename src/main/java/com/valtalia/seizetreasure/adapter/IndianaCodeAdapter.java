/*
 * Binds a list of plain strings, writing each into one text view; TreasureCodeAdapter creates one
 * per item for its nested grid.
 */
package com.valtalia.seizetreasure.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtalia.seizetreasure.R;

import java.util.List;

public class IndianaCodeAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public IndianaCodeAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_treasure_content,item);
    }
}

/*
 * Binds category tabs that show each type name. The row at selectedPosition gets a selected
 * drawable as its background and the rest get a color resource. setSelected moves the highlight
 * and redraws every row.
 */
package com.valtalia.seizetreasure.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.bean.ClassifyTabBean;

import java.util.List;

public class ClassifyTabAdapter extends BaseQuickAdapter<ClassifyTabBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first tab is highlighted before any call to setSelected.
     */
    private int selectedPosition = 0;

    public ClassifyTabAdapter(int layoutResId, @Nullable List<ClassifyTabBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ClassifyTabBean item) {
        if (helper.getLayoutPosition() == selectedPosition) {
            helper.setBackgroundRes(R.id.ll_classify_tab_item_layout, R.drawable.bg_classify_tab_selected);
        } else {
            // Setting the background in both branches keeps a recycled holder from carrying over
            // the selected drawable.
            helper.setBackgroundRes(R.id.ll_classify_tab_item_layout, R.color.color_none);
        }
        helper.setText(R.id.tv_classify_tab_item, item.getProductTypeName());
    }

    public void setSelected(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}

/*
 * Binds text tabs. The tab at selectedPosition gets the selected background and text color, and
 * every other tab gets the plain background and text color. setSelected redraws all tabs.
 */
package com.valtalia.seizetreasure.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtalia.seizetreasure.R;

import java.util.List;

public class TextTabAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    /**
     * Starts at 0, so the first tab shows as selected until setSelected is called.
     */
    private int selectedPosition=0;
    public TextTabAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    public void setSelected(int position){
        this.selectedPosition=position;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Both branches set the background and the text color, so a recycled view never keeps the
        // other state.
        if (helper.getLayoutPosition()==selectedPosition){
            helper.setBackgroundRes(R.id.tv_tab_name,R.drawable.bg_tab_text_selected);
            helper.setTextColor(R.id.tv_tab_name,mContext.getResources().getColor(R.color.color_FFFF5E52));
        }else {
            helper.setBackgroundRes(R.id.tv_tab_name,R.color.color_FFEEEEEE);
            helper.setTextColor(R.id.tv_tab_name,mContext.getResources().getColor(R.color.color_FF333333));
        }
        helper.setText(R.id.tv_tab_name, item);
    }
}

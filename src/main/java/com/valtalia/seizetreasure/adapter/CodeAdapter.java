package com.valtalia.seizetreasure.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtalia.seizetreasure.R;

import java.util.List;

public class CodeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CodeAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Only codes other than the placeholder "待获取" get their text, the bundled ariblk.ttf
        // typeface and the highlight colour. A placeholder row shows the cell as the layout has it,
        // also in a row view that showed a code before.
        TextView number = (TextView) helper.getView(R.id.out_code);
        if(!item.equals("待获取")){
        Typeface typeFace =Typeface.createFromAsset(mContext.getAssets(),"ariblk.ttf");
        number.setText(item);
        number.setTypeface(typeFace);
        number.setTextColor(mContext.getResources().getColor(R.color.datilsout));
        } else {
        number.setText("");
        number.setTypeface(Typeface.DEFAULT);
        number.setTextColor(mContext.getResources().getColor(R.color.app_text));
        }
    }
}

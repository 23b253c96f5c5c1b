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
        // typeface and the highlight colour. A placeholder row is not written to here.
        if(!item.equals("待获取")){
        TextView number = (TextView) helper.getView(R.id.out_code);
        Typeface typeFace =Typeface.createFromAsset(mContext.getAssets(),"ariblk.ttf");
        number.setText(item);
        number.setTypeface(typeFace);
        number.setTextColor(mContext.getResources().getColor(R.color.datilsout));
        }
    }
}

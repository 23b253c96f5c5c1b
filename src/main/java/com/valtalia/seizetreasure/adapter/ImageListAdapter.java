package com.valtalia.seizetreasure.adapter;

import static c.a.a.l.i.b_2.RESULT;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import c.a.a.e_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtalia.seizetreasure.R;

import java.util.List;

/**
 * Each item is one image address. The list is the same list ShareRecordAdapter also passes to the
 * preview screen.
 */
public class ImageListAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public ImageListAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        e_2.b(mContext).a(item)
                .a_9(RESULT)
                .b_5(R.drawable.ic_product_loading)
                .f_5()
                .a((ImageView) helper.b(R.id.iv_item_record_share_img));
        helper.a(R.id.iv_item_record_share_img);
    }
}

package com.valtalia.seizetreasure.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import c.a.a.a_2;
import c.a.a.e_2;
import c.a.a.l.i.b_2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.bean.MyWinOrderBean;

import java.util.List;

public class WinOrderImageAdapter extends BaseQuickAdapter<MyWinOrderBean, BaseViewHolder> {
    public WinOrderImageAdapter(int layoutResId, @Nullable List<MyWinOrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyWinOrderBean item) {
        // A new request is built on every bind. Whatever helper.b returns for this id must be an
        // ImageView, or the cast throws.
        a_2 requestBuilder = e_2.b(mContext).a(item.getProductImg());
        requestBuilder.a_9(b_2.RESULT);
        requestBuilder.b_5(R.drawable.ic_default_adimage);
        requestBuilder.a((ImageView) helper.b(R.id.iv_win_order_image));
    }
}

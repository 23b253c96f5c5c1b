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

public class WinOrderTitleAdapter extends BaseQuickAdapter<MyWinOrderBean, BaseViewHolder> {
    public WinOrderTitleAdapter(int layoutResId, @Nullable List<MyWinOrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyWinOrderBean item) {
        // A new request is built on every bind. The view for the logo id must be an ImageView, or
        // the cast throws. The title is set after the image request.
        a_2 requestBuilder = e_2.b(mContext).a(item.getProductImg());
        requestBuilder.a_9(b_2.RESULT);
        requestBuilder.b_5(R.drawable.ic_default_adimage);
        requestBuilder.a((ImageView) helper.b(R.id.iv_win_order_logo));
        helper.a(R.id.tv_my_pay_item_title, item.getProductTitle());
    }
}

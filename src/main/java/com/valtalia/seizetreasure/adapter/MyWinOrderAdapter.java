package com.valtalia.seizetreasure.adapter;

import android.view.View;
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

public class MyWinOrderAdapter extends BaseQuickAdapter<MyWinOrderBean, BaseViewHolder> {
    /**
     * The same status applies to every row. It must be non-null, or equals throws on the first
     * bind.
     */
    public String status;

    public MyWinOrderAdapter(int layoutResId, @Nullable List<MyWinOrderBean> data, String statu) {
        super(layoutResId, data);
        this.status = statu;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyWinOrderBean item) {
        helper.a(R.id.tv_my_win_id, item.getPeriods() + "");
        helper.a(R.id.tv_my_win_pay, item.getIndianaCodeNum() + "");
        a_2 requestBuilder = e_2.b(mContext).a(item.getProductImg());
        requestBuilder.a_9(b_2.RESULT);
        requestBuilder.b_5(R.drawable.ic_default_adimage);
        requestBuilder.a((ImageView) helper.b(R.id.iv_my_win_img));
        helper.a(R.id.tv_my_win_title, item.getProductTitle());
        helper.a(R.id.tv_my_win_time, "开奖时间:" + item.getWinTime());

        // Matches "awaiting shipment": the period and count turn red.
        if (status.equals("待发货")) {
            helper.d(R.id.tv_my_win_id, mContext.getResources().getColor(R.color.color_ff5e52));
            helper.d(R.id.tv_my_win_pay, mContext.getResources().getColor(R.color.color_ff5e52));
        } else if (status.equals("待收货")) {
            helper.a(R.id.tv_my_win_address, false);
            helper.a(R.id.tv_my_win_show, true);
            helper.a(R.id.tv_my_win_courier, item.getCourierNumber() + "");
        } else if (status.equals("已完成")) {
            if (item.getBaskType() == 0) {
                helper.b(R.id.tv_my_win_share).setVisibility(View.VISIBLE);
            } else {
                helper.b(R.id.tv_my_win_share).setVisibility(View.GONE);
            }
            helper.b(R.id.tv_my_win_address).setVisibility(View.GONE);
            helper.a(R.id.tv_my_win_courier, item.getCourierNumber() + "");
        }
        // These run for every status, including one that matches no branch above.
        helper.a(R.id.tv_my_win_address);
        helper.a(R.id.tv_my_win_show);
        helper.a(R.id.tv_my_win_share);
        helper.a(R.id.tv_my_win_courier);
    }

}

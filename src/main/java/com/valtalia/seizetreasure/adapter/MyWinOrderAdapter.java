/*
 * Binds won-order rows. The period, code count, product image, title and draw time are always
 * filled. The status string given at construction then chooses which extra views change. Four
 * child views are registered for child-click callbacks on every row, whatever the status.
 */
package com.valtalia.seizetreasure.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.bean.MyWinOrderBean;

import java.util.List;

public class MyWinOrderAdapter extends BaseQuickAdapter<MyWinOrderBean, BaseViewHolder> {
    /**
     * Compared against three fixed labels in convert, and a value matching none only fills the
     * common fields. It must not be null, because equals is called on it. It is public, so it can
     * change after construction.
     */
    public String status;

    public MyWinOrderAdapter(int layoutResId, @Nullable List<MyWinOrderBean> data, String status) {
        super(layoutResId, data);
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyWinOrderBean item) {
        helper.setText(R.id.tv_my_win_id, item.getPeriods() + "");
        helper.setText(R.id.tv_my_win_pay, item.getIndianaCodeNum() + "");
        DrawableRequestBuilder requestBuilder = Glide.with(mContext).load(item.getProductImg());
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.RESULT);
        requestBuilder.placeholder(R.drawable.ic_default_adimage);
        requestBuilder.into((ImageView) helper.getView(R.id.iv_my_win_img));
        helper.setText(R.id.tv_my_win_title, item.getProductTitle());
        helper.setText(R.id.tv_my_win_time, "开奖时间:" + item.getWinTime());

        // Status is fixed for the adapter, so every row takes the same branch. The views a branch
        // changes therefore need no reset in the other branches.
        if (status.equals("待发货")) {
            helper.setTextColor(R.id.tv_my_win_id, mContext.getResources().getColor(R.color.color_ff5e52));
            helper.setTextColor(R.id.tv_my_win_pay, mContext.getResources().getColor(R.color.color_ff5e52));
        } else if (status.equals("待收货")) {
            helper.setGone(R.id.tv_my_win_address, false);
            helper.setGone(R.id.tv_my_win_show, true);
            helper.setText(R.id.tv_my_win_courier, item.getCourierNumber() + "");
        } else if (status.equals("已完成")) {
            // A bask type of 0 shows the share view, and any other value hides it.
            if (item.getBaskType() == 0) {
                helper.getView(R.id.tv_my_win_share).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_my_win_share).setVisibility(View.GONE);
            }
            helper.getView(R.id.tv_my_win_address).setVisibility(View.GONE);
            helper.setText(R.id.tv_my_win_courier, item.getCourierNumber() + "");
        }
        // These registrations run for every status. Whether a view can actually fire depends on
        // the visibility set above.
        helper.addOnClickListener(R.id.tv_my_win_address);
        helper.addOnClickListener(R.id.tv_my_win_show);
        helper.addOnClickListener(R.id.tv_my_win_share);
        helper.addOnClickListener(R.id.tv_my_win_courier);
    }

}

/*
 * Renders participation records for one tab, named by the status string given at construction. On
 * the "全部" tab, each item's cowryStatus picks the badge text, its background and which of the
 * status, go-on and time views show. On single-status tabs only a few visibilities are set and the
 * badge stays as the layout has it. Every row then gets product image, title, draw time, period
 * and code count, and both action areas report taps as child clicks.
 */
package com.valtalia.seizetreasure.adapter;

import static com.bumptech.glide.load.engine.DiskCacheStrategy.ALL;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.bean.TreasureRecordBean;

import java.util.List;

public class TreasureRecordAdapter extends BaseQuickAdapter<TreasureRecordBean, BaseViewHolder> {
    /**
     * Compared by exact string in convert, so it must not be null; any value other than the four
     * handled labels skips all status-specific setup.
     */
    private String status;

    public TreasureRecordAdapter(int layoutResId, @Nullable List<TreasureRecordBean> data, String status) {
        super(layoutResId, data);
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, TreasureRecordBean item) {
        if (status.equals("全部")) {
            // Codes other than 0, 1 and 2 set nothing here, so such a row keeps whatever
            // visibilities its recycled view last had.
            switch (item.getCowryStatus()) {
                case 0://未中奖
                    helper.setText(R.id.tv_item_treasure_record_status,"未中奖");
                    helper.setBackgroundRes(R.id.tv_item_treasure_record_status,R.drawable.ic_go_on_status_bg);
                    helper.getView(R.id.rl_item_treasure_record_status).setVisibility(View.GONE);
                    helper.getView(R.id.rl_item_treasure_record_go_on).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_item_treasure_record_time).setVisibility(View.VISIBLE);
                    break;
                case 1://已中奖
                    helper.setText(R.id.tv_item_treasure_record_status,"已中奖");
                    helper.setBackgroundRes(R.id.tv_item_treasure_record_status,R.drawable.ic_go_win_status_bg);
                    helper.getView(R.id.rl_item_treasure_record_status).setVisibility(View.GONE);
                    helper.getView(R.id.rl_item_treasure_record_go_on).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_item_treasure_record_time).setVisibility(View.VISIBLE);
                    break;
                // In-progress rows hide both action areas and the draw time.
                case 2://夺宝中
                    helper.setText(R.id.tv_item_treasure_record_status,"夺宝中");
                    helper.setBackgroundRes(R.id.tv_item_treasure_record_status,R.drawable.ic_seizing_status_bg);
                    helper.getView(R.id.rl_item_treasure_record_status).setVisibility(View.GONE);
                    helper.getView(R.id.rl_item_treasure_record_go_on).setVisibility(View.GONE);
                    helper.getView(R.id.tv_item_treasure_record_time).setVisibility(View.GONE);
                    break;
            }
        } else if (status.equals("夺宝中")) {
            helper.getView(R.id.tv_item_treasure_record_time).setVisibility(View.GONE);
        } else if (status.equals("未中奖")) {
            helper.getView(R.id.rl_item_treasure_record_go_on).setVisibility(View.VISIBLE);
            helper.getView(R.id.rl_item_treasure_record_status).setVisibility(View.GONE);
        } else if (status.equals("已中奖")) {
            helper.getView(R.id.rl_item_treasure_record_go_on).setVisibility(View.VISIBLE);
            helper.getView(R.id.rl_item_treasure_record_status).setVisibility(View.GONE);
        }
        Glide.with(mContext).load(item.getProductImg())
                .diskCacheStrategy(ALL)
                .placeholder(R.drawable.ic_product_loading)
                .into((ImageView) helper.getView(R.id.iv_item_treasure_record_img));
        helper.setText(R.id.tv_item_treasure_record_name, item.getProductTitle());
        // The draw time text is set even where the view was hidden above.
        helper.setText(R.id.tv_item_treasure_record_time,"开奖时间:"+ item.getWinTime());
        helper.setText(R.id.tv_item_treasure_record_period, item.getPeriods()+"");
        helper.setText(R.id.tv_item_treasure_record_allo, item.getIndianaCodeNum()+"");
        // Both areas are registered on every bind, but only the visible one can receive a tap.
        helper.addOnClickListener(R.id.rl_item_treasure_record_status);
        helper.addOnClickListener(R.id.rl_item_treasure_record_go_on);
    }
}

/*
 * Lists won orders as selectable rows. toggleOrder adds or removes an order from a selection kept
 * in two parallel lists, then redraws every row, and convert shows the selected icon when a row's
 * period is in selectedPeriods. getOrders returns the live selection list itself.
 */
package com.valtalia.seizetreasure.adapter;

import static com.bumptech.glide.load.engine.DiskCacheStrategy.RESULT;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.bean.MyWinOrderBean;

import java.util.ArrayList;
import java.util.List;

public class MyWinningGoodAdapter extends BaseQuickAdapter<MyWinOrderBean, BaseViewHolder> {
    /**
     * Selected orders and their periods stay index-aligned: entry i here matches entry i of
     * selectedPeriods, which toggleOrder relies on when removing.
     */
    private ArrayList<MyWinOrderBean> orders = new ArrayList<>();
    private ArrayList<Integer> selectedPeriods = new ArrayList<>();

    public MyWinningGoodAdapter(int layoutResId, @Nullable List<MyWinOrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyWinOrderBean item) {
        if(selectedPeriods.contains(item.getPeriods()))
            helper.setImageResource(R.id.iv_select_status,R.mipmap.ic_go_on_cate_selected);
         else
            helper.setImageResource(R.id.iv_select_status,R.mipmap.ic_go_on_cate_normal);
        Glide.with(mContext).load(item.getProductImg())
                .diskCacheStrategy(RESULT)
                .placeholder(R.drawable.ic_product_loading)
                .into((ImageView) helper.getView(R.id.iv_item_my_win_order_img));
        helper.setText(R.id.tv_item_my_win_order_product_name, item.getProductTitle());
        helper.setText(R.id.tv_item_my_win_order_time,"开奖时间:"+ item.getWinTime());
        helper.setText(R.id.tv_item_my_win_order_period, item.getPeriods()+"");
        helper.setText(R.id.tv_item_my_win_order_allo, item.getIndianaCodeNum()+"");
    }

    public void toggleOrder(MyWinOrderBean item) {
        boolean isContains = false;
        for (int i = 0; i < orders.size(); i++) {
            // Orders are matched by period alone, so two items with the same period toggle the
            // same selection entry.
            if(item.getPeriods()== orders.get(i).getPeriods()){
                orders.remove(i);
                // i is an int, so this removes by index and keeps selectedPeriods aligned with
                // orders; passing an Integer would remove by value instead.
                selectedPeriods.remove(i);
                isContains = true;
                break;
            }
        }
        if(!isContains){
            orders.add(item);
            selectedPeriods.add(item.getPeriods());
        }
        // Full refresh so that convert redraws the selection icon of every row.
        notifyDataSetChanged();
    }

    public ArrayList<MyWinOrderBean> getOrders() {
        return orders;
    }
}

/*
 * Binds a single-type list of withdrawal option cards. The bind logic matches type 1 of the
 * multi-type adapter, but selection is compared with the layout position directly, with no offset,
 * and the colours differ. setSelected stores the index and redraws every row.
 */
package com.vellalio.wlhsdkself.business.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellalio.wlhsdkself.R;
import com.vellalio.wlhsdkself.business.bean.WLHWithdrawItemBean;

import java.util.List;

public class WLHWithdrawSecondAdapter extends BaseQuickAdapter<WLHWithdrawItemBean, BaseViewHolder> {

    /**
     * Compared directly with getLayoutPosition(). It defaults to 0, so the first row is
     * highlighted until setSelected runs, and -1 highlights no row.
     */
    private int selected;

    public WLHWithdrawSecondAdapter(int layoutResId, List<WLHWithdrawItemBean> data) {
        super(layoutResId, data);
    }

    public void setSelected(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, WLHWithdrawItemBean itemBean) {
        // isEmpty beans still take a row, but their whole card container is hidden.
        if (itemBean.isEmpty) {
            helper.getView(R.id.wlh_rl_item_list_withdraw_container).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.wlh_rl_item_list_withdraw_container).setVisibility(View.VISIBLE);
        }

        if (helper.getLayoutPosition() == selected) {
            helper.setBackgroundRes(R.id.wlh_rl_item_list_withdraw_container, R.drawable.wlh_shape_withdraw_item_selected);
            // The selected card shows both labels in orange-red. The else branch uses dark grey
            // for the amount and light grey for the bottom line.
            helper.setTextColor(R.id.wlh_tv_item_list_withdraw_amount, 0xFFFF704A);
            helper.setTextColor(R.id.wlh_tv_item_list_withdraw_bottom, 0xFFFF704A);
        } else {
            helper.setBackgroundRes(R.id.wlh_rl_item_list_withdraw_container, R.drawable.wlh_shape_withdraw_item);
            helper.setTextColor(R.id.wlh_tv_item_list_withdraw_amount, 0xFF333333);
            helper.setTextColor(R.id.wlh_tv_item_list_withdraw_bottom, 0xFF999999);
        }

        if (!TextUtils.isEmpty(itemBean.subject)) {
            helper.getView(R.id.wlh_tv_item_list_withdraw_tag).setVisibility(View.VISIBLE);
            helper.setText(R.id.wlh_tv_item_list_withdraw_tag, itemBean.subject);
        } else {
            // INVISIBLE keeps the tag's space, so cards without a subject line up with tagged
            // cards.
            helper.getView(R.id.wlh_tv_item_list_withdraw_tag).setVisibility(View.INVISIBLE);
        }

        helper.setText(R.id.wlh_tv_item_list_withdraw_amount, itemBean.title);
        helper.setText(R.id.wlh_tv_item_list_withdraw_bottom, itemBean.subject1);
        // Only a status of exactly -1 gets the grey tag background.
        if (itemBean.status != -1) {
            helper.setBackgroundRes(R.id.wlh_tv_item_list_withdraw_tag, R.drawable.wlh_shape_withdraw_tag);
        } else {
            helper.setBackgroundRes(R.id.wlh_tv_item_list_withdraw_tag, R.drawable.wlh_shape_withdraw_tag_gray);
        }
    }

}

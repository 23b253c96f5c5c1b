/*
 * Binds withdrawal history rows: a title, a status label coloured by record type, the creation
 * time formatted as a full date and time, and the amount scaled down and prefixed with a plus
 * sign.
 */
package com.vellalio.wlhsdkself.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellalio.wlhsdkself.R;
import com.vellalio.wlhsdkself.business.bean.WLHWithdrawRecordItemBean;
import com.vellalio.wlhsdkself.common.utils.CommonUtils;
import com.vellalio.wlhsdkself.common.utils.TextRuleUtils;

import java.util.List;

public class WLHWithdrawRecordAdapter extends BaseQuickAdapter<WLHWithdrawRecordItemBean, BaseViewHolder> {

    public WLHWithdrawRecordAdapter(int layoutResId, List<WLHWithdrawRecordItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WLHWithdrawRecordItemBean recordItemBean) {
        helper.setText(R.id.wlh_tv_item_list_withdraw_record_title, recordItemBean.targetTypeDesc);
        helper.setText(R.id.wlh_tv_item_list_withdraw_record_status, recordItemBean.statusDesc);
        // Types 1 and 2 get grey and type 3 gets orange. Any other type sets no colour, so it
        // keeps the colour left on a recycled view.
        switch (recordItemBean.type) {
            case 1:
            case 2:
                helper.setTextColor(R.id.wlh_tv_item_list_withdraw_record_status, 0xFF999999);
                break;
            case 3:
                helper.setTextColor(R.id.wlh_tv_item_list_withdraw_record_status, 0xFFFC7648);
                break;
            default:
                break;
        }
        helper.setText(R.id.wlh_tv_item_list_withdraw_record_time,
                CommonUtils.getDateToString(recordItemBean.createTime, "yyyy-MM-dd HH:mm:ss"));
        // amount is in ten-thousandths, so 12345 becomes 1.2345 before formatting. The text always
        // starts with "+".
        helper.setText(R.id.wlh_tv_item_list_withdraw_record_amount,
                "+" + TextRuleUtils.bigNumber4(recordItemBean.amount / 10000d));
    }

}

package com.vellalio.wlhsdkself.business.adapter;

import com.chad.library.a.a.b_2;
import com.chad.library.a.a.f_2;
import com.vellalio.wlhsdkself.R;
import com.vellalio.wlhsdkself.business.bean.WLHWithdrawRecordItemBean;
import com.vellalio.wlhsdkself.common.utils.CommonUtils;
import com.vellalio.wlhsdkself.common.utils.TextRuleUtils;

import java.util.List;

public class WLHWithdrawRecordAdapter extends b_2<WLHWithdrawRecordItemBean, f_2> {

    public WLHWithdrawRecordAdapter(int layoutResId, List<WLHWithdrawRecordItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(f_2 helper, WLHWithdrawRecordItemBean recordItemBean) {
        helper.a(R.id.wlh_tv_item_list_withdraw_record_title, recordItemBean.targetTypeDesc);
        helper.a(R.id.wlh_tv_item_list_withdraw_record_status, recordItemBean.statusDesc);
        // Types 1 and 2 are grey and type 3 is orange. Other types leave the colour the view
        // already had.
        switch (recordItemBean.type) {
            case 1:
            case 2:
                helper.d(R.id.wlh_tv_item_list_withdraw_record_status, 0xFF999999);
                break;
            case 3:
                helper.d(R.id.wlh_tv_item_list_withdraw_record_status, 0xFFFC7648);
                break;
            default:
                break;
        }
        helper.a(R.id.wlh_tv_item_list_withdraw_record_time,
                CommonUtils.getDateToString(recordItemBean.createTime, "yyyy-MM-dd HH:mm:ss"));
        // amount is in ten-thousandths. The cast keeps the division fractional, so 12345 becomes
        // 1.2345 before formatting. The text always starts with "+".
        helper.a(R.id.wlh_tv_item_list_withdraw_record_amount,
                "+" + TextRuleUtils.bigNumber4((double) recordItemBean.amount / 10000d));
    }

}

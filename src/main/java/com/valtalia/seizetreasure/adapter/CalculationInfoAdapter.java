/*
 * Binds calculation rows: a two-line time, a converted code and a customer name.
 */
package com.valtalia.seizetreasure.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.bean.CalculationInfoBean;

import java.util.List;

public class CalculationInfoAdapter extends BaseQuickAdapter<CalculationInfoBean, BaseViewHolder> {
    public CalculationInfoAdapter(int layoutResId, @Nullable List<CalculationInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CalculationInfoBean item) {
        String time = item.getLotteryTime();
        // The regex matches a newline, so the lottery time must contain at least one line break.
        // With none, timeArray has length 1 and reading timeArray[1] throws.
        String[] timeArray = time.split("\\\n");
        helper.setText(R.id.tv_calculation_time,timeArray[0])
        .setText(R.id.tv_calculation_time_second,timeArray[1])
        .setText(R.id.tv_calculation_code, item.getConvertData()+"")
        .setText(R.id.tv_calculation_customName,item.getCustomName());
    }
}

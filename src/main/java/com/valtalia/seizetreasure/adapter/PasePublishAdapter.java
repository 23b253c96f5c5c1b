package com.valtalia.seizetreasure.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import c.a.a.a_2;
import c.a.a.e_2;
import c.a.a.l.i.b_2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.bean.PasePublishBean;
import com.valtalia.seizetreasure.utils.Utils;

import java.util.List;

public class PasePublishAdapter extends BaseQuickAdapter<PasePublishBean, BaseViewHolder> {
    public PasePublishAdapter(int layoutResId, @Nullable List<PasePublishBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PasePublishBean item) {
        // Periods is turned to text before cutString, then wrapped in the issue prefix and suffix.
        helper.a(R.id.tv_pase_publish_title, "第" + Utils.cutString(item.getPeriods() + "") + "期")
                .a(R.id.tv_pase_publish_kaijiang_time, "开奖时间:" + item.getWinTime());
        // No fallback drawable is set for the winner image. The view must be an ImageView.
        a_2 requestBuilder = e_2.b(mContext).a(item.getWinCustomImg());
        requestBuilder.a_9(b_2.RESULT);
        requestBuilder.a((ImageView) helper.b(R.id.iv_pase_publish_man_img));
        helper.a(R.id.tv_pase_publish_man_name, item.getWinCustomName())
                .a(R.id.tv_pase_publish_man_code, item.getWinIndianaCode() + "")
                .a(R.id.tv_pase_publish_num, item.getIndianaCodeNum() + "");
    }
}

/*
 * Renders team rows in one of two forms chosen by isAdd. An add row gets an empty name, the add
 * icon and the invite text. Any other row gets a fixed nickname label, the logo image and a fixed
 * "today" figure. No other item field is read.
 */
package com.vellalio.wlhsdkself.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellalio.wlhsdkself.R;
import com.vellalio.wlhsdkself.business.bean.WLHTeamItemBean;

import java.util.List;

public class WLHTeamAdapter extends BaseQuickAdapter<WLHTeamItemBean, BaseViewHolder> {

    public WLHTeamAdapter(int layoutResId, List<WLHTeamItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WLHTeamItemBean item) {
        if (item.isAdd){
            helper.setText(R.id.wlh_tv_item_list_team_name,"");
            helper.setImageResource(R.id.wlh_iv_item_list_team_image,R.mipmap.wlh_image_add);
            helper.setText(R.id.wlh_tv_item_list_team_content,"邀请好友");
        }else {
            helper.setText(R.id.wlh_tv_item_list_team_name,"昵称");
            helper.setImageResource(R.id.wlh_iv_item_list_team_image,R.mipmap.logo);
            helper.setText(R.id.wlh_tv_item_list_team_content,"今日"+"99999");
        }

    }
}

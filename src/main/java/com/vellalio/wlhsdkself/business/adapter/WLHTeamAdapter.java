package com.vellalio.wlhsdkself.business.adapter;

import com.chad.library.a.a.b_2;
import com.chad.library.a.a.f_2;
import com.vellalio.wlhsdkself.R;
import com.vellalio.wlhsdkself.business.bean.WLHTeamItemBean;

import java.util.List;

public class WLHTeamAdapter extends b_2<WLHTeamItemBean, f_2> {

    public WLHTeamAdapter(int layoutResId, List<WLHTeamItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(f_2 helper, WLHTeamItemBean item) {
        // Add items clear the name and show the invite text. Other rows show fixed text and the
        // logo, whatever the item's other fields hold.
        if (item.isAdd){
            helper.a(R.id.wlh_tv_item_list_team_name,"");
            helper.b(R.id.wlh_iv_item_list_team_image,R.mipmap.wlh_image_add);
            helper.a(R.id.wlh_tv_item_list_team_content,"邀请好友");
        }else {
            helper.a(R.id.wlh_tv_item_list_team_name,"昵称");
            helper.b(R.id.wlh_iv_item_list_team_image,R.mipmap.logo);
            helper.a(R.id.wlh_tv_item_list_team_content,"今日"+"99999");
        }

    }
}

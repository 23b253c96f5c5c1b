/*
 * Binds a list of strings to rows of the given layout. convert sets nothing, so every row shows
 * the layout unchanged.
 */
package com.vellalio.wlhsdkself.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WLHTeamMemberAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public WLHTeamMemberAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}

package com.vellalio.wlhsdkself.business.adapter;

import com.chad.library.a.a.b_2;
import com.chad.library.a.a.f_2;

import java.util.List;

/**
 * convert binds nothing; each row keeps its inflated layout unchanged.
 */
public class WLHTeamIncomeAdapter extends b_2<String, f_2> {

    public WLHTeamIncomeAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(f_2 helper, String item) {

    }
}

/*
 * Shows the fragment_empty layout and nothing more. Every hook the base class calls is empty, and
 * no presenter is bound because onBindPresenter returns null.
 */
package com.valtalia.seizetreasure.fragment;

import android.view.View;

import com.valtalia.seizetreasure.R;
import com.vellalio.wlhsdkself.common.base.BaseFragment;
import com.vellalio.wlhsdkself.common.base.IBaseXPresenter;

public class EmptyFragment extends BaseFragment {

    @Override
    protected void initData() {

    }

    @Override
    protected void initWidget(View view) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_empty;
    }

    @Override
    protected void widgetClick(View v) {

    }

    @Override
    public IBaseXPresenter onBindPresenter() {
        return null;
    }
}

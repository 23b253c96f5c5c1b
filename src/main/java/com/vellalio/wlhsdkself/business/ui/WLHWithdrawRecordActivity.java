/*
 * Lists withdrawal records page by page: initData asks the presenter for page 1, each scroll to
 * the list's end requests the next page, and onWithdrawRecordListSuccess appends the page, decides
 * whether more can follow, and shows the empty view when nothing has loaded at all. The page
 * counter is shared by the first load and the load-more listener.
 */
package com.vellalio.wlhsdkself.business.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vellalio.wlhsdkself.R;
import com.vellalio.wlhsdkself.business.adapter.WLHWithdrawRecordAdapter;
import com.vellalio.wlhsdkself.business.bean.WLHWithdrawRecordItemBean;
import com.vellalio.wlhsdkself.business.contract.WLHWithdrawRecordContract;
import com.vellalio.wlhsdkself.business.custom.WLHBaseActivity;
import com.vellalio.wlhsdkself.business.presenter.WLHWithdrawRecordPresenter;

import java.util.ArrayList;

/**
 * 提现记录: the records of WLHWithdrawRecordContract, ten a page (WLHWithdrawModel's page size).
 */
public class WLHWithdrawRecordActivity extends WLHBaseActivity<WLHWithdrawRecordPresenter>
        implements WLHWithdrawRecordContract.WithdrawRecordUI {
    private static final int PAGE_SIZE = 10;
    private WLHWithdrawRecordAdapter adapter;
    private View llEmpty;
    /**
     * 1-based number of the page last requested; the load-more listener increments it before each
     * request, so the first load-more asks for page 2.
     */
    private int page = 1;

    @Override
    protected int setContentViewId(Bundle savedInstanceState) {
        return R.layout.wlh_activity_withdraw_record;
    }

    @Override
    protected void initView() {
        findViewById(R.id.wlh_rl_back).setOnClickListener(this);
        llEmpty = findViewById(R.id.wlh_ll_empty);
        RecyclerView rv = findViewById(R.id.wlh_rv_withdraw_record);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WLHWithdrawRecordAdapter(R.layout.wlh_item_list_withdraw_record, new ArrayList<>());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getPresenter().withdrawRecordList(++page);
            }
        }, rv);
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getPresenter().withdrawRecordList(page);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public WLHWithdrawRecordPresenter onBindPresenter() {
        return new WLHWithdrawRecordPresenter(this);
    }

    @Override
    public void onWithdrawRecordListSuccess(ArrayList<WLHWithdrawRecordItemBean> list) {
        adapter.addData(list);
        // A short page ends loading: 10 then 4 items stops after page 2, while exactly 10 on the
        // last page costs one more request that returns fewer.
        if (list.size() < PAGE_SIZE) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        // Checks all loaded data, not just this page, so an empty later page keeps earlier records
        // visible.
        llEmpty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.wlh_rl_back) {
            finish();
        }
    }
}

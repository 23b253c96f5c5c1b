/*
 * Shows the user's share records as a vertical list that loads 30 rows per page. initView builds
 * the adapter over the records list, initListener hooks the adapter's load-more callback, and
 * initData requests page 1 through the SharePresenter. Each page arrives in showShareRecords, the
 * view callback, which appends the rows and decides whether more pages exist. pageIndex and
 * isLastPage are the paging state shared between the request side and that callback.
 */
package com.valtalia.seizetreasure.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.adapter.ShareRecordAdapter;
import com.valtalia.seizetreasure.base.CustomBaseActivity;
import com.valtalia.seizetreasure.bean.ShareRecordBean;
import com.valtalia.seizetreasure.contract.ShippingPresenter;
import com.valtalia.seizetreasure.contract.ShareRecordView;
import com.valtalia.seizetreasure.presenter.SharePresenter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 1.展示已分享
 * **/
public class MyShareActivity extends CustomBaseActivity<ShippingPresenter> implements ShareRecordView {
    private RelativeLayout backLayout;
    private RecyclerView recyclerView;

    private ShareRecordAdapter adapter;
    private List<ShareRecordBean> records = new ArrayList<>();
    /**
     * 1-based page number sent with each request; showShareRecords treats the value 1 as a fresh
     * first page.
     */
    private int pageIndex = 1;
    /**
     * Set once a page comes back with fewer than 30 rows; after that loadData stops requesting and
     * only closes the load-more footer.
     */
    private boolean isLastPage;
    private LinearLayout emptyLayout;

    @Override
    protected int setContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_my_share;
    }

    @Override
    public ShippingPresenter onBindPresenter() {
        return new SharePresenter(this);
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void initListener() {
        // The adapter is created in initView, so initView must have run before this method or
        // these calls would hit a null adapter.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before the request so showShareRecords sees a page above 1 and appends
                // rather than clearing.
                pageIndex += 1;
                loadData();
            }
        }, recyclerView);
    }

    private void loadData() {
        if (isLastPage) {
            adapter.loadMoreEnd();
            return;
        }
        // Asks for 30 rows of the current page; this 30 must match the threshold in
        // showShareRecords, or a full page would be taken as the last one.
        getPresenter().requestPagedList(pageIndex, 30, 0);
    }

    @Override
    protected void initView() {
        backLayout = findViewById(R.id.r_back_title);
        recyclerView = findViewById(R.id.recyclerView);
        emptyLayout = findViewById(R.id.l_empty_tip);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter starts on the records list; showShareRecords later points records at
        // whatever list the adapter holds.
        adapter = new ShareRecordAdapter(R.layout.item_share_submit, records);
        recyclerView.setAdapter(adapter);

        // The activity itself is the listener, and onClick dispatches on the view id.
        backLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.r_back_title:
                finish();
                break;
        }
    }


    @Override
    public void showPublishError(String msg) {

    }

    @Override
    public void showUploadResult(String msg) {

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Reports the page leaving the foreground to Umeng analytics, paired with the onResume
        // call below.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void showShareRecords(ArrayList<ShareRecordBean> data) {
        // Only the first page resets the list and chooses between the empty tip and the list;
        // later pages never switch back to the empty tip.
        if (pageIndex == 1) {
            records.clear();
            adapter.getData().clear();

            if (data.size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }

        adapter.addData(data);
        // Keeps records pointing at the adapter's list, so both names refer to the rows on screen.
        records = adapter.getData();

        // Example: a page of 30 rows calls loadMoreComplete and lets the next scroll ask for page
        // 2, while a page of 12 sets isLastPage and ends loading; with exactly 30 rows in total,
        // page 2 returns 0 rows and ends there.
        if (data.size() < 30) {
            isLastPage = true;
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }
}

/*
 * Shows a paged list of share records with pull-to-refresh, 30 per page, requested through
 * SharePresenter. initData loads page 1, load-more raises page, and a pull resets it to 1.
 * showShareRecords takes the answers and showMessage takes the failures. loadingMore and
 * refreshWaiting keep a pull made while a later page is loading from mixing with that page: the
 * late answer is dropped and page 1 is asked for in its place.
 */
package com.valtalia.seizetreasure.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.adapter.ShareRecordAdapter;
import com.valtalia.seizetreasure.bean.ShareRecordBean;
import com.valtalia.seizetreasure.contract.ShareRecordView;
import com.valtalia.seizetreasure.contract.ShippingPresenter;
import com.valtalia.seizetreasure.presenter.SharePresenter;
import com.vellalio.wlhsdkself.common.base.BaseFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 晒单页
 */
public class ShareRecordFragment extends BaseFragment<ShippingPresenter> implements ShareRecordView {
    private RecyclerView recyclerView;
    private ShareRecordAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout emptyView;

    private List<ShareRecordBean> records = new ArrayList<>();
    /**
     * page is the 1-based page last asked for; loadEnd is set by a short page and cleared by a
     * pull.
     */
    private int page = 1;
    private boolean loadEnd;
    /**
     * loadingMore: a later page is on its way. A refresh asked for meanwhile waits for its answer
     * (refreshWaiting), so that the later page is not taken for page 1.
     */
    private boolean loadingMore, refreshWaiting;


    @Override
    public void showPublishError(String message) {

    }

    @Override
    public void showUploadResult(String message) {

    }

    @Override
    public void showShareRecords(ArrayList<ShareRecordBean> shareRecords) {
        // Example: page 2 is loading and the user pulls, so page becomes 1 and refreshWaiting is
        // set; when page 2's rows arrive here, they are dropped and page 1 is requested instead.
        if (refreshAfterLoadMore()) {
            return;
        }
        // Example: 30 rows keep load-more open; 8 rows set loadEnd, so loadRecords then only shows
        // the end footer.
        if (shareRecords.size() < 30) {
            loadEnd = true;
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        // A page 1 answer, from the first load or from a pull, replaces all rows and ends the pull
        // animation as a success.
        if (page == 1){
            records.clear();
            adapter.getData().clear();
            refreshLayout.finishRefresh(true);
        }
        adapter.addData(shareRecords);
        // Reassigned so records stays the list the adapter shows.
        records = adapter.getData();
        updateEmptyView();
    }

    @Override
    protected void initData() {
        loadRecords();
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                loadRecords();
            }
        }, recyclerView);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // page and loadEnd are reset before the check, so the deferred request made in
                // refreshAfterLoadMore already asks for page 1.
                page = 1;
                loadEnd = false;
                if (loadingMore) {
                    refreshWaiting = true;
                } else {
                    loadRecords();
                }
            }
        });
    }

    @Override
    protected void initWidget(View view) {
        emptyView = view.findViewById(R.id.empty);
        refreshLayout = view.findViewById(R.id.refresh);
        recyclerView = view.findViewById(R.id.rv_share);
        recyclerView.setLayoutManager(new LinearLayoutManager(getSelfActivity(), RecyclerView.VERTICAL, false));

        adapter = new ShareRecordAdapter(R.layout.adapter_share_item, records);
        recyclerView.setAdapter(adapter);
    }

    private void loadRecords() {
        // After the end has been reached, only the end footer is shown and no request is made.
        if (loadEnd) {
            adapter.loadMoreEnd();
            return;
        }

        // Only pages after the first count as loading more, so a pull never waits on another page
        // 1 request.
        loadingMore = page > 1;
        getPresenter().requestPagedList(page, 30, 1);
    }

    /**
     * The answer to a later page has come: true when a refresh waited for it, which is asked for now
     * in its place.
     */
    private boolean refreshAfterLoadMore() {
        loadingMore = false;
        if (!refreshWaiting) {
            return false;
        }
        refreshWaiting = false;
        // page is already 1 here, set by the pull, so this asks for page 1 and leaves loadingMore
        // false.
        loadRecords();
        return true;
    }

    /**
     * The presenter tells a failed page request here: a refresh ends, and the page that failed is
     * asked for again when the footer is tapped.
     */
    @Override
    public void showMessage(String message) {
        super.showMessage(message);
        if (refreshAfterLoadMore()) {
            return;
        }
        // Example: if page 3 fails, any pull animation ends as a failure and page is left at 2;
        // the next footer tap raises it back to 3.
        refreshLayout.finishRefresh(false);
        page--;
        adapter.loadMoreFail();
    }

    @Override
    public ShippingPresenter onBindPresenter() {
        return new SharePresenter(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_share_record;
    }

    @Override
    protected void widgetClick(View v) {

    }

    /**
     * Shows the empty view in place of the list while the adapter holds no rows.
     */
    private void updateEmptyView() {
        if (adapter.getData().size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Shows a paged, pull-to-refresh list of recent winners, 30 per page, and opens a product's
 * details when a row is tapped. initData asks the presenter for page 1. The refresh listener
 * resets the page to 1 and the load-more listener advances it, and both go through loadWins. The
 * presenter answers in showRecentlyWins, which replaces the rows on page 1 and appends them
 * otherwise. Errors instead go to the error callbacks, which all end in showMessage to roll back
 * the page and stop both spinners.
 */
package com.valtalia.seizetreasure.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.adapter.RecentlyWinAdapter;
import com.valtalia.seizetreasure.base.CustomBaseActivity;
import com.valtalia.seizetreasure.bean.HomePageBean;
import com.valtalia.seizetreasure.bean.RecentlyWinBean;
import com.valtalia.seizetreasure.contract.HomePageView;
import com.valtalia.seizetreasure.contract.PagingPresenter;
import com.valtalia.seizetreasure.presenter.HomePresenter;
import com.valtalia.seizetreasure.utils.Intents;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class LatestWinActivity extends CustomBaseActivity<PagingPresenter> implements HomePageView {

    private RelativeLayout backLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private RecentlyWinAdapter adapter;
    /**
     * Handed to the adapter at construction and reassigned to the adapter's own list after each
     * answer, so click positions index the same rows that are on screen.
     */
    private List<RecentlyWinBean> recentlyWinList = new ArrayList<>();
    /**
     * Set when a page returns fewer than 30 rows; only a pull-to-refresh clears it again.
     */
    private boolean noMoreData;
    /**
     * 1-based number of the page last requested; the load-more listener increments it before
     * asking.
     */
    private int page = 1;

    @Override
    protected int setContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_latest_win;
    }

    @Override
    protected void initView() {
        backLayout = findViewById(R.id.back_layout);
        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.recycler_view);

        LinearLayoutManager manager = new LinearLayoutManager(getSelfActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        adapter = new RecentlyWinAdapter(R.layout.recently_win_recycler_item, recentlyWinList);
        recyclerView.setAdapter(adapter);

        //点击事件
        backLayout.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        loadWins();
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes recentlyWinList, which showRecentlyWins keeps equal to the
                // adapter's data, so it matches the tapped row.
                Intents.startProductDetailsActivity(getSelfActivity(),recentlyWinList.get(position).getPeriods(),recentlyWinList.get(position).getProductId());
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // Clearing the flag before loadWins lets a refresh send its request even after the
                // last page was reached.
                noMoreData = false;
                loadWins();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadWins();
            }
        });
    }

    public void loadWins(){
        // Past the last page no request is sent, and the load-more spinner is finished as
        // successful so it does not keep spinning.
        if (noMoreData){
            refreshLayout.finishLoadMore(true);
            return;
        }
        // The page size of 30 must match the threshold in showRecentlyWins that detects the last
        // page.
        getPresenter().loadRecentlyWin(page,30);
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_layout:
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void showHomePageError(String errorMessage) {
        // Routed through showMessage so the page counter is rolled back as for any failed request.
        showMessage(errorMessage);
    }

    @Override
    public HomePresenter onBindPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public void showHomePage(HomePageBean homePageBean) {

    }

    @Override
    public void showErrorMessage(String errorMessage) {
       showMessage(errorMessage);
    }

    /**
     * The presenter tells a failed page request here: the spinners stop, and the page that failed
     * is asked for again by the next load-more.
     */
    @Override
    public void showMessage(String message) {
        super.showMessage(message);
        // showHomePageError and showErrorMessage land here too, so every error message decrements
        // the page. For example, a failed load-more from page 2 to 3 leaves page at 2, and the
        // next load-more asks for 3 again.
        page--;
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void showRecentlyWins(ArrayList<RecentlyWinBean> recentlyWinBeanList) {
        // Page 1 means a first load or a refresh, so the old rows are dropped from both lists
        // before the new ones are added.
        if (page == 1){
            recentlyWinList.clear();
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        // A short page, for example 12 rows, marks the end. The adapter's load-more is closed, and
        // later loadWins calls return without a request.
        if (recentlyWinBeanList.size()<30){
            noMoreData = true;
            //关闭加载事件
            adapter.loadMoreEnd(true);
        }
        adapter.addData(recentlyWinBeanList);
        // Keeps the field pointing at the list the adapter actually shows, so item clicks stay in
        // step with it.
        recentlyWinList = adapter.getData();
        refreshLayout.finishLoadMore(true);
        refreshLayout.finishRefresh(true);
    }
}

/*
 * Shows paged search results for a keyword, 30 per page, requested through SearchPresenter and
 * drawn by SeizeTreasureListAdapter. search resets to page 1 and calls loadData, and the footer's
 * load-more raises page and calls loadData again. showSeizeList clears the list on page 1, appends
 * the new rows and marks the end when a page has fewer than 30. showRefreshError steps page back
 * so the failed page is asked for again. A tap on a row or on its snatch button opens that
 * product's detail.
 */
package com.valtalia.seizetreasure.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.adapter.SeizeTreasureListAdapter;
import com.valtalia.seizetreasure.bean.SeizeTreasureBean;
import com.valtalia.seizetreasure.contract.SearchPresenter;
import com.valtalia.seizetreasure.contract.SeizeListView;
import com.valtalia.seizetreasure.utils.Intents;
import com.valtalia.seizetreasure.view.ListDividerDecoration;
import com.vellalio.wlhsdkself.common.base.BaseFragment;
import com.vellalio.wlhsdkself.wlhsdk.utils.WLHLogUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment extends BaseFragment<SearchPresenter> implements SeizeListView {
    private RecyclerView recyclerView;
    private SeizeTreasureListAdapter adapter;
    private LinearLayout emptyView;

    private List<SeizeTreasureBean> results = new ArrayList<>();
    private int page = 1;

    private String keyword;
    /**
     * loadEnd is set by a short page and cleared only by search.
     */
    private boolean loadEnd = false;

    @Override
    public void showRefreshError(String message) {
        showMessage(message);
        // A failed search page: it is asked for again when the footer is tapped.
        page--;
        adapter.loadMoreFail();
    }

    @Override
    public void showLoadMoreError(String message) {
        showMessage(message);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intents.startProductDetailsActivity(getSelfActivity(), results.get(position).getPeriods(), results.get(position).getProductId());
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_seize_treasure_list_snatch:
                        Intents.startProductDetailsActivity(getSelfActivity(), results.get(position).getPeriods(), results.get(position).getProductId());
                        break;
                }
            }
        });
        // The load-more listener is bound to recyclerView; each request raises page before
        // loadData reads it.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                loadData();
            }
        }, recyclerView);
    }

    @Override
    protected void initWidget(View view) {
        emptyView = view.findViewById(R.id.empty);

        recyclerView = view.findViewById(R.id.rv_result);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        ListDividerDecoration decoration = new ListDividerDecoration(getActivity());
        decoration.setDividerHeight(1.0F);
        decoration.setDividerColor(Color.parseColor("#ffcdcdcd"));
        decoration.setInsets(10, 10);
        recyclerView.addItemDecoration(decoration);

        adapter = new SeizeTreasureListAdapter(R.layout.adapter_home_product, results);
        recyclerView.setAdapter(adapter);
    }

    public void loadData() {
        // Once the end is reached, no request is made. The footer is moved to its end state only
        // while the list is mid-layout, and then in a posted call; any error raised here is logged
        // and dropped.
        if (loadEnd) {
            try {
                if (recyclerView.isComputingLayout()){
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.loadMoreEnd();
                        }
                    });
                }
            } catch (Throwable e) {
                WLHLogUtils.d(e.getMessage());
            }
            return;
        }
        // The 30 here must match the < 30 check in showSeizeList, or paging ends too early or
        // never ends.
        getPresenter().requestSearch(keyword, page, 30);
    }

    /**
     * Resets page and loadEnd before loading, so a new keyword is never blocked by the end reached
     * in the previous search.
     */
    public void search(String keyword) {
        page = 1;
        loadEnd = false;
        this.keyword = keyword;
        loadData();
    }

    @Override
    public SearchPresenter onBindPresenter() {
        return new com.valtalia.seizetreasure.presenter.SearchPresenter(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_search_result;
    }

    @Override
    protected void widgetClick(View v) {

    }

    /**
     * Shows the empty view in place of the list while the adapter holds no rows.
     */
    private void updateEmptyView() {
        if (adapter.getData().size() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMoreSeizeTreasures(ArrayList<SeizeTreasureBean> seizeTreasures) {

    }

    @Override
    public void showSeizeList(ArrayList<SeizeTreasureBean> seizeTreasures) {
        // On page 1 the old rows are dropped before the new ones are added, so results for a new
        // keyword never appear beside the old ones.
        if (page == 1) {
            results.clear();
            adapter.getData().clear();
        }

        adapter.addData(seizeTreasures);
        // Reassigned so the click handlers index the same list the adapter shows.
        results = adapter.getData();
        // Example: 30 rows keep load-more open; 7 rows set loadEnd, so later load-more requests
        // ask the presenter nothing.
        if (seizeTreasures.size() < 30) {
            loadEnd = true;
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }

        updateEmptyView();
    }
}

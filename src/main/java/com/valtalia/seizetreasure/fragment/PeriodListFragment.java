/*
 * Shows the past publish records of one product period as a list paged 30 rows at a time,
 * requested through ProductPresenter and drawn by PastPublishAdapter. loadPeriods asks for the
 * current page, showPublishList appends the answer and marks the end when fewer than 30 rows come
 * back, and showToast steps the page back after a failure. reload restarts from page 1; it runs
 * from hideLoading and from the event_refresh_product event, which first swaps in a new product
 * and period. Tapping a row opens the detail of that row's period for the same product.
 */
package com.valtalia.seizetreasure.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.adapter.PastPublishAdapter;
import com.valtalia.seizetreasure.bean.ExchangeSuccessBean;
import com.valtalia.seizetreasure.bean.JoinPeriodBean;
import com.valtalia.seizetreasure.bean.PastPublishBean;
import com.valtalia.seizetreasure.bean.ProductDetailBean;
import com.valtalia.seizetreasure.bean.TreasureCodeBean;
import com.valtalia.seizetreasure.contract.ExchangePresenter;
import com.valtalia.seizetreasure.contract.ProductDetailView;
import com.valtalia.seizetreasure.presenter.ProductPresenter;
import com.valtalia.seizetreasure.utils.Intents;
import com.valtalia.seizetreasure.view.CustomViewPager;
import com.vellalio.wlhsdkself.common.base.BaseFragment;
import com.vellalio.wlhsdkself.common.event.BaseEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 该期列表页
 */
public class PeriodListFragment extends BaseFragment<ExchangePresenter> implements ProductDetailView {
    private RecyclerView recyclerView;
    private PastPublishAdapter adapter;
    private TextView emptyView;
    private List<PastPublishBean> periods = new ArrayList<>();
    private int productId;
    private int period;
    /**
     * page is the 1-based page last asked for; loadEnd is set once a short page arrives and stops
     * further requests until hideLoading or reload clears it.
     */
    private int page = 1;
    private boolean loadEnd;

    private CustomViewPager viewPager;

    public PeriodListFragment(CustomViewPager viewPager){
        this.viewPager = viewPager;
    }

    /**
     * For the system, which makes the page again after a rotation or restore; initWidget then finds
     * the pager in the activity.
     */
    public PeriodListFragment() {
    }

    /**
     * Stores productId and period in the arguments, where initData reads them back; the pager is
     * passed to the constructor directly.
     */
    public static PeriodListFragment newInstance(String title, int id, int period, CustomViewPager viewPager) {
        Bundle args = new Bundle();
        args.putString("tabType", title);
        args.putInt("productId", id);
        args.putInt("period", period);
        PeriodListFragment fragment = new PeriodListFragment(viewPager);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // initData only reads arguments and requests nothing; in this class the first page is
        // asked for by reload.
        productId = getArguments().getInt("productId");
        period = getArguments().getInt("period");
        getArguments().getInt("isNow");
    }

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            loadPeriods();
        }
    };

    @Override
    protected void initListener() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                loadPeriods();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // After each answer, periods is the adapter's own list, so position indexes the
                // row that was tapped.
                Intents.startProductDetailsActivity(getSelfActivity(), periods.get(position).getPeriods(), productId);
            }
        });
    }

    @Override
    protected void initWidget(View view) {
        // A page recreated by the system gets no pager from newInstance, so the pager is looked up
        // in the host activity before this view is given to it as position 1.
        if (viewPager == null) viewPager = getActivity().findViewById(R.id.viewPager);
        viewPager.setViewForPosition(view, 1);
        recyclerView = view.findViewById(R.id.rv_periods);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        // The adapter starts on periods; showPublishList later points periods at adapter.getData()
        // so that both names refer to the same rows.
        adapter = new PastPublishAdapter(R.layout.adapter_pase_publish_item, periods);
        adapter.setEnableLoadMore(true);
        recyclerView.setAdapter(adapter);
        emptyView = view.findViewById(R.id.norecord);
    }

    @Override
    public ExchangePresenter onBindPresenter() {
        return new ProductPresenter(this);
    }

    public void loadPeriods() {
        if (loadEnd) {
            // Posted rather than called at once, so the footer changes only after the current
            // load-more callback has returned; passing true hides the end footer.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    adapter.loadMoreEnd(true);
                }
            });
            return;
        }
        // The page size of 30 must match the < 30 check in showPublishList, or paging ends too early
        // or never ends.
        getPresenter().requestPublishRecords(page, 30, productId, period);
    }

    @Override
    public void showFailure(String message) {

    }

    @Override
    public void showRedirect(String url) {

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_finish_list;
    }

    /**
     * Each time the base class hides its loading state, the list starts again from page 1 through
     * reload.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        page = 1;
        loadEnd = false;
        reload();
    }

    @Override
    public void showTreasureCodes(ArrayList<TreasureCodeBean> codes) {

    }

    @Override
    public void showDialog(String message) {

    }

    @Override
    public void showPublishList(ArrayList<PastPublishBean> periods) {
        if (page == 1) {
            this.periods.clear();
            adapter.getData().clear();
            // the rows on screen are gone too, before the new ones are inserted at 0
            adapter.notifyDataSetChanged();
        }
        // Example: a full page of 30 rows keeps load-more open; a page of 12 sets loadEnd, so the
        // next load-more request posts the end footer instead of asking the presenter.
        adapter.addData(periods);
        // Reassigned so the item click handler reads the same list the adapter shows.
        this.periods = adapter.getData();
        if (periods.size() < 30) {
            loadEnd = true;
            adapter.loadMoreEnd(true);
        } else {
            adapter.loadMoreComplete();
        }

        // Runs after every answer, so a first page with no rows swaps the list for the norecord
        // view.
        updateEmptyView();
    }

    @Override
    public void showProductDetail(ProductDetailBean productDetail) {

    }

    @Override
    public void showToast(String message) {
        showMessage(message);
        // A page of past results that failed is asked for again when the footer is tapped.
        page--;
        adapter.loadMoreFail();
    }

    @Override
    public void showJoinPeriods(ArrayList<JoinPeriodBean> joinPeriodBeans) {

    }

    /**
     * Shows norecord in place of the list while the adapter holds no rows, and the list otherwise.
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

    @Override
    public void showExchangeSuccess(ExchangeSuccessBean bean) {

    }

    @Override
    protected void onEvent(BaseEvent event) {
        super.onEvent(event);
        switch (event.getCode()) {
            // A refresh of the detail (event_refresh_product_details) reaches this list through the
            // detail's answer: one reload, not a second one beside it.
            case "event_refresh_product":
                // The event data is cast to ProductDetailBean, and productId and period are
                // replaced before reload so that page 1 is asked for the new period.
                ProductDetailBean data = (ProductDetailBean) event.getData();
                productId = data.getProductId();
                period = data.getPeriods();
                reload();
                break;
            default:
                break;
        }
    }

    private void reload(){
        // Drops the rows shown (a load-more of them must not run while page 1 is asked for),
        // reattaches load-more bound to recyclerView, then restarts from page 1 with loadEnd
        // cleared.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                loadPeriods();
            }
        }, recyclerView);
        page = 1;
        loadEnd = false;
        loadPeriods();
    }

    @Override
    protected void widgetClick(View v) {

    }
}

/*
 * Shows the join records of one product period as a paged list that sits on page 0 of a
 * CustomViewPager. Records come 30 at a time from the presenter's requestJoinRecords, using
 * productId and period. showJoinPeriods replaces the rows for page 1 and appends later pages;
 * load-more moves page up and showDialog moves it back. A reload from page 1 goes through refresh,
 * which hideLoading and the event_refresh_product event both call. Tapping a row opens MyCodePop
 * for that record's key and order number.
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
import com.valtalia.seizetreasure.adapter.JoinPeriodAdapter;
import com.valtalia.seizetreasure.bean.ExchangeSuccessBean;
import com.valtalia.seizetreasure.bean.JoinPeriodBean;
import com.valtalia.seizetreasure.bean.PastPublishBean;
import com.valtalia.seizetreasure.bean.ProductDetailBean;
import com.valtalia.seizetreasure.bean.TreasureCodeBean;
import com.valtalia.seizetreasure.contract.ExchangePresenter;
import com.valtalia.seizetreasure.contract.ProductDetailView;
import com.valtalia.seizetreasure.presenter.ProductPresenter;
import com.valtalia.seizetreasure.view.CustomViewPager;
import com.valtalia.seizetreasure.view.pop.MyCodePop;
import com.vellalio.wlhsdkself.common.base.BaseFragment;
import com.vellalio.wlhsdkself.common.event.BaseEvent;

import java.util.ArrayList;
import java.util.List;

public class JoinPeriodFragment extends BaseFragment<ExchangePresenter> implements ProductDetailView {


    private TextView emptyView;
    private RecyclerView recyclerView;
    private JoinPeriodAdapter adapter;
    private List<JoinPeriodBean> periodList = new ArrayList<>();

    private int page = 1;
    private int productId;
    private boolean noMoreData;

    private CustomViewPager viewPager;
    private int period;

    /**
     * Keeps the pager handed in by newInstance, so initWidget can register the page without
     * looking it up.
     */
    public JoinPeriodFragment(CustomViewPager viewPager) {
        // The handler is created but never kept or used
        new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                loadPage();
            }
        };
        this.viewPager = viewPager;
    }

    /**
     * For the system, which makes the page again after a rotation or restore; initWidget then finds
     * the pager in the activity.
     */
    public JoinPeriodFragment() {
    }

    /**
     * Each time the base class hides its loading indicator, paging is reset and the list reloads
     * from page 1.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        page = 1;
        noMoreData = false;
        refresh();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_join_period_list;
    }

    @Override
    protected void widgetClick(View v) {

    }

    @Override
    protected void initWidget(View root) {
        // Without a pager from the constructor, the activity must contain R.id.viewPager, or
        // setViewForPosition throws a NullPointerException.
        if (viewPager == null) viewPager = getActivity().findViewById(R.id.viewPager);
        viewPager.setViewForPosition(root, 0);

        recyclerView = root.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter starts on periodList. showJoinPeriods later rebinds periodList to the
        // adapter's data, so row clicks index what is shown.
        adapter = new JoinPeriodAdapter(R.layout.item_join_period, periodList);
        adapter.setEnableLoadMore(true);
        recyclerView.setAdapter(adapter);
        emptyView = root.findViewById(R.id.tv_empty_msg);
    }




    @Override
    protected void onEvent(BaseEvent event) {
        super.onEvent(event);
        switch (event.getCode()) {
            // A refresh of the detail (event_refresh_product_details) reaches this list through the
            // detail's answer: one refresh, not a second one beside it.
            case "event_refresh_product":
                // The event data must be a ProductDetailBean, or the cast throws. The new
                // productId and period are used by every later page request and by the code popup.
                ProductDetailBean productDetailBean = (ProductDetailBean) event.getData();
                productId = productDetailBean.getProductId();
                period = productDetailBean.getPeriods();
                refresh();
                break;
        }
    }

    @Override
    protected void initListener() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                loadPage();
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Combines the fragment's current period with the tapped record's custom key and
                // order number.
                new MyCodePop(getSelfActivity()).loadData(period, periodList.get(position).getCustomKey(), periodList.get(position).getOrderNo());
            }
        });
    }

    @Override
    protected void initData() {
        // Arguments must be set, as newInstance does; a missing key reads as 0.
        this.period = getArguments().getInt("period");
        this.productId = getArguments().getInt("productId");
    }

    /**
     * Packs tab type, product id and period into the arguments that initData reads, and passes the
     * pager to the constructor.
     */
    public static JoinPeriodFragment newInstance(String tabType, int productId, int period, CustomViewPager viewPager) {
        Bundle args = new Bundle();
        args.putString("tabType", tabType);
        args.putInt("productId", productId);
        args.putInt("period", period);
        JoinPeriodFragment instance = new JoinPeriodFragment(viewPager);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void showExchangeSuccess(ExchangeSuccessBean data) {

    }

    @Override
    public void showProductDetail(ProductDetailBean productDetail) {

    }

    @Override
    public void showFailure(String msg) {

    }

    @Override
    public void showTreasureCodes(ArrayList<TreasureCodeBean> treasureCodes) {

    }

    @Override
    public void showJoinPeriods(ArrayList<JoinPeriodBean> pastJoins) {
        // For example, page 1 with 30 records replaces the list and leaves load-more open. Page 2
        // with 7 records appends them (37 in all), sets noMoreData and ends load-more. An empty
        // page 1 shows the empty message instead of the list.
        if (page == 1) {
            periodList.clear();
            adapter.getData().clear();
            // the rows on screen are gone too, before the new ones are inserted at 0
            adapter.notifyDataSetChanged();
        }
        adapter.addData(pastJoins);
        periodList = adapter.getData();
        if (pastJoins.size() < 30) {
            noMoreData = true;
            adapter.loadMoreEnd(true);
        } else {
            adapter.loadMoreComplete();
        }
        updateEmptyView();
    }

    /**
     * Exactly one of the empty message and the list is visible, chosen by the adapter's row count.
     */
    private void updateEmptyView() {
        if (adapter.getData().size() != 0) {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    private void refresh() {
        // The rows shown go first (a load-more of them must not run while page 1 is asked for),
        // and the load-more listener is registered again before paging restarts from page 1.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                loadPage();
            }
        }, recyclerView);
        this.page = 1;
        this.noMoreData = false;
        loadPage();
    }

    @Override
    public void showPublishList(ArrayList<PastPublishBean> bean) {

    }

    @Override
    public void showToast(String toast) {

    }

    @Override
    public void showDialog(String msg) {
        // A page of join records that failed is asked for again when the footer is tapped.
        page--;
        adapter.loadMoreFail();
    }

    @Override
    public void showRedirect(String msg) {

    }

    /**
     * ProductPresenter serves as this fragment's ExchangePresenter.
     */
    @Override
    public ExchangePresenter onBindPresenter() {
        return new ProductPresenter(this);
    }

    /**
     * When noMoreData is set, no request is sent. loadMoreEnd is posted to the current thread's
     * looper, so it runs after the caller, such as onLoadMoreRequested, has returned. The caller
     * has already advanced page.
     */
    public void loadPage() {
        if (noMoreData) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    adapter.loadMoreEnd(true);
                }

            });
        } else {
            getPresenter().requestJoinRecords(page, 30, productId, period);
        }
    }
}

/*
 * Lists the user's winning orders of one status, one tab per fragment, in a pull-to-refresh list
 * paged 30 at a time through MyWinPresenter.loadMyWinOrders. A pull-down, becoming visible again
 * and the event_refresh_myorder event all reset paging to page 1; load-more advances it and
 * showLoadError steps it back. Tapping confirm receipt records the row and asks the presenter. On
 * success the row is removed and refresh events for the order lists are posted.
 */
package com.valtalia.seizetreasure.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.adapter.MyWinOrderAdapter;
import com.valtalia.seizetreasure.bean.MyWinOrderBean;
import com.valtalia.seizetreasure.bean.OrderTabBean;
import com.valtalia.seizetreasure.contract.MyWinOrderView;
import com.valtalia.seizetreasure.contract.RecentWinPresenter;
import com.valtalia.seizetreasure.presenter.MyWinPresenter;
import com.valtalia.seizetreasure.utils.Intents;
import com.vellalio.wlhsdkself.common.utils.ToastUtils;
import com.vellalio.wlhsdkself.common.utils.CommonUtils;
import com.vellalio.wlhsdkself.common.base.BaseFragment;
import com.vellalio.wlhsdkself.common.event.BaseEvent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyWinOrderFragment extends BaseFragment<RecentWinPresenter> implements MyWinOrderView {

    private List<MyWinOrderBean> orders = new ArrayList<>();

    private RecyclerView recyclerView;

    private MyWinOrderAdapter adapter;

    private String tab;

    private int page = 1;
    private LinearLayout emptyView;
    private boolean noMoreData;
    private SmartRefreshLayout refreshLayout;
    private int orderStatus;
    /**
     * Set when tv_my_win_show (confirm receipt) is tapped. showReceiptConfirmed removes the row at this position.
     */
    private int removePosition;

    @Override
    public void showMyWinOrders(ArrayList<MyWinOrderBean> orderBeans) {
        // For example, page 1 returning 30 orders leaves load-more open. Page 2 returning 5 sets
        // noMoreData, ends load-more and brings the list to 35. Page 1 first empties the old rows,
        // and orders is then rebound to the adapter's data so that clicks index the shown rows.
        refreshLayout.finishRefresh(true);
        if (orderBeans.size() < 30) {
            noMoreData = true;
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        if (page == 1) {
            orders.clear();
            adapter.getData().clear();
        }
        adapter.addData(orderBeans);
        orders = adapter.getData();
        updateEmptyView();
    }

    @Override
    public void showReceiptConfirmed(String msg) {
        // After the row is removed, event_refresh_myorder goes to current subscribers, which
        // reload from page 1. event_refresh_winorder is posted sticky, so a subscriber registered
        // later still receives it.
        adapter.remove(removePosition);
        ToastUtils.show(getSelfActivity(), "收货成功");
        EventBus.getDefault().post(new BaseEvent("event_refresh_myorder"));
        EventBus.getDefault().postSticky(new BaseEvent("event_refresh_winorder"));
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_my_win_order;
    }

    @Override
    protected void widgetClick(View v) {

    }

    @Override
    protected void initWidget(View root) {
        // Arguments must hold "tab", as newInstance sets, or equals throws on null. The tab "待发货"
        // uses the item_win_order row layout and every other tab uses item_win_order_end; the
        // adapter also receives the tab.
        tab = getArguments().getString("tab");
        orderStatus = getArguments().getInt("orderStatu");
        refreshLayout = root.findViewById(R.id.refresh_layout);
        emptyView = root.findViewById(R.id.layout_empty);

        recyclerView = root.findViewById(R.id.rv_win_order);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        if (tab.equals("待发货")) {
            adapter = new MyWinOrderAdapter(R.layout.item_win_order, orders, tab);
        } else {
            adapter = new MyWinOrderAdapter(R.layout.item_win_order_end, orders, tab);
        }
        recyclerView.setAdapter(adapter);

    }

    /**
     * Sticky, so a BaseEvent posted sticky before this fragment subscribed is delivered when it
     * registers; only the code event_refresh_myorder acts here. It runs on the main thread.
     */
    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    protected void onEvent(BaseEvent event) {
        super.onEvent(event);
        switch (event.getCode()) {
            case "event_refresh_myorder":
                page = 1;
                noMoreData = false;
                loadOrders();
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Coming back into view clears the rows at once and reloads page 1, so old orders are not
        // shown while the request runs.
        if (!hidden) {
            page = 1;
            noMoreData = false;
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            loadOrders();
        }
    }

    @Override
    protected void initData() {
        loadOrders();
    }

    @Override
    protected void initListener() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                loadOrders();
            }
        }, recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_my_win_show:
                        removePosition = position;
                        getPresenter().confirmReceipt(orders.get(position).getProductId(), orders.get(position).getPeriods());
                        break;
                    case R.id.tv_my_win_courier:
                        // The courier number goes to CommonUtils.manageCopy; the share button
                        // opens the share screen with the whole order.
                        CommonUtils.manageCopy(getSelfActivity(), orders.get(position).getCourierNumber());
                        break;
                    case R.id.tv_my_win_share:
                        Intents.startToShareActivity(getSelfActivity(), orders.get(position));
                        break;
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                noMoreData = false;
                loadOrders();
            }
        });
    }

    @Override
    public void showLoadError(String result) {
        // For example, a failed page 1 ends the refresh header as failed and sets page to 0.
        // Tapping the footer calls onLoadMoreRequested, which raises page back to 1.
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        }
        // The page that failed is asked for again when the footer is tapped.
        page--;
        adapter.loadMoreFail();
    }

    @Override
    public RecentWinPresenter onBindPresenter() {
        return new MyWinPresenter(this);
    }


    private void loadOrders() {
        // When noMoreData is set, the footer is only marked as ended and no request is sent.
        if (noMoreData) {
            adapter.loadMoreEnd();
        } else {
            getPresenter().loadMyWinOrders(page, 30, orderStatus);
        }
    }

    /**
     * Copies the tab label and order status into the arguments that initWidget reads.
     */
    public static MyWinOrderFragment newInstance(OrderTabBean tabBean) {
        Bundle args = new Bundle();
        args.putString("tab", tabBean.tab);
        args.putInt("orderStatu", tabBean.orderStatu);
        MyWinOrderFragment fragment = new MyWinOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Also closes the refresh header, so a reply that reaches this method stops the spinner.
     */
    private void updateEmptyView() {
        if (adapter.getData().size() != 0) {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        refreshLayout.finishRefresh(true);
    }
}

/*
 * Lists the user's winning orders 30 per page, passes each tapped row's order to the adapter's
 * toggleOrder, and hands the adapter's getOrders() list to the apply-ship screen. There is no
 * presenter: loadOrders calls MyWinOrderRequest directly, and its callback appends rows, updates
 * the paging state and switches between the list and the empty tip. pageIndex, isLastPage and the
 * orders field are shared by the load-more listener, the request callback and the refresh event
 * handler. A refresh event resets that state and reloads from page 1.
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
import com.valtalia.seizetreasure.adapter.MyWinningGoodAdapter;
import com.valtalia.seizetreasure.api2.MyWinOrderRequest;
import com.valtalia.seizetreasure.base.CustomBaseActivity;
import com.valtalia.seizetreasure.bean.MyWinOrderBean;
import com.valtalia.seizetreasure.utils.Intents;
import com.vellalio.wlhsdkself.common.utils.ToastUtils;
import com.vellalio.wlhsdkself.common.base.IBaseXPresenter;
import com.vellalio.wlhsdkself.common.event.BaseEvent;
import com.vellalio.wlhsdkself.network.BaseCallback;
import com.vellalio.wlhsdkself.network.BaseResponse;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/***
 * 1.监听中奖订单刷新事件
 * 2.跳转到 ApplyShipActivity这里需要携带相关数据
 * ***/
public class MyWinningGoodActivity extends CustomBaseActivity {
    private RelativeLayout backLayout;
    private LinearLayout applyShipButton;

    private RecyclerView recyclerView;
    private LinearLayout emptyLayout;
    private MyWinningGoodAdapter adapter;

    /**
     * 1-based; onSuccess checks this field, not its own parameter, to tell a first page from a
     * later one.
     */
    private int pageIndex = 1;
    /**
     * Becomes true on a short page and is cleared only by the refresh event in onEvent.
     */
    private boolean isLastPage;
    /**
     * Rebound to the adapter's own list after each successful load, so item positions index it
     * directly.
     */
    private List<MyWinOrderBean> orders = new ArrayList<>();

    @Override
    protected int setContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_my_winning_good;
    }

    @Override
    public IBaseXPresenter onBindPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void initListener() {

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Because orders is the adapter's list after a load, position picks the tapped
                // row's order.
                MyWinningGoodActivity.this.adapter.toggleOrder(orders.get(position));
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // onFailure undoes this increment, so a retry asks for the same page again.
                pageIndex += 1;
                loadData();
            }
        }, recyclerView);
    }

    @Override
    protected void initView() {
        backLayout = findViewById(R.id.r_back_title);
        recyclerView = findViewById(R.id.rv_my_win_order);
        applyShipButton = findViewById(R.id.l_apply_ship);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new MyWinningGoodAdapter(R.layout.item_my_win_order, orders);
        recyclerView.setAdapter(adapter);

        emptyLayout = findViewById(R.id.l_empty_tip);
        backLayout.setOnClickListener(this);
        applyShipButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.r_back_title:
                finish();
                break;
            case R.id.l_apply_ship:
                // Proceeds only when the adapter's getOrders() list has at least one entry;
                // otherwise the user is prompted to choose goods to ship and the screen stays
                // open.
                if (adapter.getOrders().size() > 0) {
                    Intents.startApplyShipActivity(this, adapter.getOrders());
                    // Finishes right after launching, so this screen is not left beneath the
                    // apply-ship screen.
                    finish();
                } else {
                    ToastUtils.show(this, "请选择您要发货的商品！");
                }
                break;
        }
    }

    @Override
    protected void onEvent(BaseEvent event) {
        super.onEvent(event);
        switch (event.getCode()) {
            case "event_refresh_winorder":
                // All three resets are needed: without isLastPage = false, loadData would only
                // close the footer, and pageIndex 1 makes onSuccess clear the old rows.
                pageIndex = 1;
                isLastPage = false;
                // Empties the adapter's getOrders() list, so nothing chosen before the refresh
                // carries into the new data.
                adapter.getOrders().clear();
                loadData();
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

    private void updateEmptyState() {
        // Judged on the adapter's whole data after the append, so a short later page never hides a
        // non-empty list; the ship button is hidden along with the list.
        if (adapter.getData().size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            applyShipButton.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            applyShipButton.setVisibility(View.VISIBLE);
        }
    }

    private void loadData() {
        if (isLastPage) {
            // true is the BaseQuickAdapter flag that hides the footer instead of showing its end
            // view.
            adapter.loadMoreEnd(true);
            return;
        }
        loadOrders(pageIndex, 30, 0);
    }

    public void loadOrders(int pageIndex, int pageSize, int type) {
        // The pageIndex parameter goes into the request while the callback reads the field;
        // loadData passes the field, so the two agree.
        new MyWinOrderRequest().loadMyWinOrders(pageIndex, pageSize,type, new BaseCallback<ArrayList<MyWinOrderBean>>() {
            @Override
            public void onSuccess(String url, BaseResponse<ArrayList<MyWinOrderBean>> response) {
                ArrayList<MyWinOrderBean> list = response.getData();
                if (MyWinningGoodActivity.this.pageIndex == 1) {
                    orders.clear();
                    adapter.getData().clear();
                    // Redraws the cleared list before the new rows are added.
                    adapter.notifyDataSetChanged();
                }

                adapter.addData(list);
                orders = adapter.getData();

                // Same 30 as the request size in loadData: for example, pages of 30 and then 7
                // rows stop loading after page 2, leaving 37 orders.
                if (list.size() < 30) {
                    isLastPage = true;
                    adapter.loadMoreEnd(true);
                } else {
                    adapter.loadMoreComplete();
                }

                updateEmptyState();
            }

            @Override
            public void onFailure(String url, BaseResponse<ArrayList<MyWinOrderBean>> response) {
                // The user is told, and the page that failed is asked for again when the footer is
                // tapped.
                ToastUtils.show(MyWinningGoodActivity.this, response.getMsg());
                // Example: a failed page 3 drops pageIndex to 2, and the retry's += 1 requests
                // page 3 again.
                MyWinningGoodActivity.this.pageIndex--;
                adapter.loadMoreFail();
            }
        });
    }
}

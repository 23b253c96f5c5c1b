/*
 * Lists won orders in a vertical RecyclerView inside a full-screen popup, with their count in the
 * title and a close icon that dismisses it. initViews wires the adapter to the initially empty
 * orders list. showOrders later swaps in new data and updates the count, so it can only run after
 * initViews has set adapter and totalCountView.
 */
package com.valtalia.seizetreasure.view.pop;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.adapter.WinOrderTitleAdapter;
import com.valtalia.seizetreasure.base.FullScreenPopup;
import com.valtalia.seizetreasure.bean.MyWinOrderBean;

import java.util.ArrayList;
import java.util.List;

public class ApplyShipProductPop extends FullScreenPopup {

    private TextView totalCountView;

    private ImageView closeButton;

    private RecyclerView recyclerView;

    private WinOrderTitleAdapter adapter;

    private List<MyWinOrderBean> orders = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.popup_apply_ship_product;
    }

    @Override
    protected void initViews() {
        totalCountView = (TextView) contentView.findViewById(R.id.tv_title_total_count);
        closeButton = (ImageView) contentView.findViewById(R.id.img_title_close2);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_title_order);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        adapter = new WinOrderTitleAdapter(R.layout.item_title_order_info, orders);
        recyclerView.setAdapter(adapter);
        closeButton.setOnClickListener(this);
    }

    @Override
    protected void initPopup() {

    }

    @Override
    protected void initListeners() {

    }

    public ApplyShipProductPop(Activity activity) {
        super(activity);
    }

    // 点击防抖由切面织入处理
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_title_close2: {
                dismiss();
                break;
            }
            default:
                break;
        }
    }

    public void showOrders(List<MyWinOrderBean> orders) {
        adapter.replaceData(orders);
        // Concatenating with an empty string passes text, not an int, which setText would treat as
        // a resource id. An empty list shows 0. orders must not be null, because size() is called
        // on it.
        totalCountView.setText("" + orders.size());
    }
}

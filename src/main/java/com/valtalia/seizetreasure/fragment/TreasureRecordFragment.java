/*
 * Shows one tab's treasure records as a paged list, thirty rows per request, and reacts to taps on
 * them. newInstance stores the tab in the arguments. initWidget reads it back, picks the row
 * layout and builds the adapter, and loadRecords then asks the presenter for the current page with
 * the tab's cowryStatu. The presenter answers through showTreasureRecords, which appends the page
 * and flags the end of data, or through showMessage, which rolls the page back. The click
 * listeners index the records field by adapter position, so that field is kept pointing at the
 * adapter's data.
 */
package com.valtalia.seizetreasure.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.adapter.TreasureRecordAdapter;
import com.valtalia.seizetreasure.bean.RecordTabBean;
import com.valtalia.seizetreasure.bean.TreasureRecordBean;
import com.valtalia.seizetreasure.contract.WinnerPresenter;
import com.valtalia.seizetreasure.contract.TreasureRecordView;
import com.valtalia.seizetreasure.presenter.TreasureRecordPresenter;
import com.valtalia.seizetreasure.utils.Intents;
import com.vellalio.wlhsdkself.common.base.BaseFragment;
import com.vellalio.wlhsdkself.common.event.BaseEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class TreasureRecordFragment extends BaseFragment<WinnerPresenter>
        implements TreasureRecordView {

	/**
	 * The tab goes into the arguments bundle under curTab, where initWidget reads it back;
	 * RecordTabBean must be Serializable for putSerializable to accept it.
	 */
	public static TreasureRecordFragment newInstance(RecordTabBean tab) {
		Bundle args = new Bundle();
		args.putSerializable("curTab",tab);
		TreasureRecordFragment fragment = new TreasureRecordFragment();
		fragment.setArguments(args);
		return fragment;
	}

	private RecyclerView recyclerView;
	private LinearLayout emptyView;
	private TextView goAgainButton;

	private TreasureRecordAdapter adapter;
	private List<TreasureRecordBean> records = new ArrayList<>();

	/**
	 * One-based page number: it is incremented before each load-more request and decremented again
	 * when a request fails.
	 */
	private int page = 1;

	private RecordTabBean tab;
	/**
	 * Set once a short page arrives and never cleared in this class, so after that loadRecords
	 * skips the request.
	 */
	private boolean noMoreData;

	public TreasureRecordFragment() {
	}

	@Override
	protected int setLayout() {
		return R.layout.fragment_treasure_record;
	}

	@Override
	protected void initData() {
		loadRecords();
	}

	@Override
	protected void initListener() {
		adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				// Advance first so loadRecords requests the next page; showMessage undoes this if
				// the request fails.
				page++;
				loadRecords();
			}
		}, recyclerView);

		adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				switch (view.getId()) {
					// The go-on control opens product details with periods 0, while a tap on the
					// row itself passes the record's own periods.
					case R.id.rl_item_treasure_record_go_on:
						Intents.startProductDetailsActivity(getSelfActivity(),0,records.get(position).getProductId());
						break;
					case R.id.rl_item_treasure_record_status:
						Intents.startMyWinningGoodsActivity(getSelfActivity());
						break;
				}
			}
		});
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				Intents.startProductDetailsActivity(getSelfActivity(),records.get(position).getPeriods(),records.get(position).getProductId());
			}
		});
	}

	@Override
	protected void initWidget(View view) {
		tab = (RecordTabBean) getArguments().get("curTab");

		recyclerView = view.findViewById(R.id.recyclerview);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		// The 全部 tab uses the item_treasure_record row and every other tab uses
		// item_treasure_mine_product; both adapters share the records list and get the tab name.
		if (tab.curtab.equals("全部")) {
			adapter = new TreasureRecordAdapter(R.layout.item_treasure_record, records,tab.curtab);
		} else {
			adapter = new TreasureRecordAdapter(R.layout.item_treasure_mine_product, records,tab.curtab);
		}
		recyclerView.setAdapter(adapter);

		emptyView = view.findViewById(R.id.emptyView);

		goAgainButton = view.findViewById(R.id.mTreasureRecordView);
		// The fragment itself is the click listener, and widgetClick handles this button's id.
		goAgainButton.setOnClickListener(this);
	}

	@Override
	public WinnerPresenter onBindPresenter() {
		return new TreasureRecordPresenter(this);
	}

	@Override
	public void showTreasureRecords(ArrayList<TreasureRecordBean> pageRecords) {

		// Fewer than 30 rows means there is no further page. For example, 12 rows set noMoreData
		// and show the end footer, while exactly 30 only complete this load so another can follow.
		if (pageRecords.size() < 30) {
			noMoreData = true;
			adapter.loadMoreEnd();
		} else
			adapter.loadMoreComplete();

		// A first page replaces whatever was shown instead of being appended to it.
		if (page == 1) {
			records.clear();
			adapter.getData().clear();
		}

		adapter.addData(pageRecords);
		// Point records at the adapter's list so that positions from the click callbacks index the
		// same rows that are displayed.
		records = adapter.getData();

		updateEmptyView();
	}

	/**
	 * The presenter tells a failed page request here: the page that failed is asked for again when
	 * the footer is tapped.
	 */
	@Override
	public void showMessage(String message) {
		super.showMessage(message);
		page--;
		adapter.loadMoreFail();
	}

	private void updateEmptyView() {
		if (adapter.getData().size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
			recyclerView.setVisibility(View.GONE);
		} else {
			emptyView.setVisibility(View.GONE);
			recyclerView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Relies on initWidget having built the adapter and read tab. Once noMoreData is set, no
	 * request is sent and the footer is just ended again.
	 */
	private void loadRecords() {
		if (noMoreData) {
			adapter.loadMoreEnd();

		} else
			getPresenter().requestWinnerList(page, 30,tab.cowryStatu);
	}

	@Override
	protected void widgetClick(View v) {
		switch (v.getId()) {
			case R.id.mTreasureRecordView:
				EventBus.getDefault().post(new BaseEvent("event_go_again"));
				break;
		}
	}

}

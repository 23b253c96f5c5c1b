/*
 * Shows the calculation details for one period on a screen. handleIntent reads the period from the
 * launching intent, and initView finds the views and attaches a vertical list adapter backed by
 * infoList. initData then asks the presenter to load that period. showCalculation, the
 * CalculationView callback, replaces the list rows and fills the summary fields from a
 * CalculationBean. showCalculation writes to views that initView looks up, so it depends on
 * initView having run first.
 */
package com.valtalia.seizetreasure.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.adapter.CalculationInfoAdapter;
import com.valtalia.seizetreasure.base.CustomBaseActivity;
import com.valtalia.seizetreasure.bean.CalculationBean;
import com.valtalia.seizetreasure.bean.CalculationInfoBean;
import com.valtalia.seizetreasure.contract.TabPresenter;
import com.valtalia.seizetreasure.contract.CalculationView;
import com.valtalia.seizetreasure.presenter.CalculationPresenter;
import com.valtalia.seizetreasure.view.pop.FullWidthPop;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class CalculationDetailActivity extends CustomBaseActivity<TabPresenter> implements CalculationView {

	/**
	 * Backing list handed to the adapter when it is built; it starts empty until showCalculation
	 * supplies rows.
	 */
	private ArrayList<CalculationInfoBean> infoList = new ArrayList<>();
	private CalculationInfoAdapter adapter;
	private RecyclerView recyclerView;
	private RelativeLayout backLayout;
	private ImageView menuIcon;
	private TextView timeSum;
	private TextView allIndianaCode;
	private TextView beginIndianaCode;
	private TextView endResult;
	/**
	 * Period number taken from the intent and used as the only argument to the detail request.
	 */
	private int period;
	private TextView particularsMsg;

	@Override
	public TabPresenter onBindPresenter() {
		// The presenter receives this activity as its CalculationView, which is how loaded data
		// can reach showCalculation.
		return new CalculationPresenter(this);
	}

    @Override
	protected void handleIntent(Intent intent) {
		super.handleIntent(intent);
		// A missing "period" extra falls back to 0, and initData passes that 0 to loadCalculationDetail
		// unchanged.
		period = intent.getIntExtra("period", 0);
	}

	@Override
	protected int setContentViewId(Bundle savedInstanceState) {
		return R.layout.activity_calculation;
	}

	@Override
	protected void initView() {
		backLayout = findViewById(R.id.activity_back_layout34);
		menuIcon = findViewById(R.id.calculation_menu_icon);
		endResult = findViewById(R.id.end_result);
		timeSum = findViewById(R.id.time_sum_code);
		allIndianaCode = findViewById(R.id.all_indiana_code);
		beginIndianaCode = findViewById(R.id.begin_indiana_code);
		particularsMsg = findViewById(R.id.particulars_msg);
		recyclerView = findViewById(R.id.calculation_recyecler);
		recyclerView.setLayoutManager(new LinearLayoutManager(getSelfActivity(), RecyclerView.VERTICAL, false));
		adapter = new CalculationInfoAdapter(R.layout.calculation_item, infoList);
		recyclerView.setAdapter(adapter);
		// The activity is the click listener for both views, and onClick picks the action from the
		// view id.
		backLayout.setOnClickListener(this);
		menuIcon.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		// Requests the details for the current period from the presenter bound in onBindPresenter;
		// nothing is drawn here, because the display happens in showCalculation.
		getPresenter().loadCalculationDetail(period);
	}

	@Override
	protected void initListener() {

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Umeng analytics needs onPause and onResume paired in every activity to track page
		// sessions.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.activity_back_layout34:
				finish();
				break;
			case R.id.calculation_menu_icon:
				PopupWindow window = new FullWidthPop(this);
				// An x offset of minus the full display width pushes the full-width popup left
				// from the icon's anchor toward the screen's left edge, directly below the icon.
				window.showAsDropDown(
						menuIcon,
						-getWindowManager().getDefaultDisplay().getWidth(),
						0);
				break;
		}
	}

	@Override
	public void showCalculation(CalculationBean bean) {
		// Clears the current rows before adding the new user info, so a repeated call replaces the
		// list instead of appending to it.
		adapter.getData().clear();
		adapter.addData(bean.getUserInfo());
		// Appending an empty string turns each value into text; for an int this avoids TextView's
		// setText(int) overload, which treats its argument as a string resource id.
		timeSum.setText(bean.getTimeSum()+"");
		allIndianaCode.setText(bean.getAllIndianaCode()+"");
		beginIndianaCode.setText(bean.getBeginIndianaCode()+"");
		endResult.setText(bean.getEndResult()+"");
		particularsMsg.setText(bean.getParticularsMsg());
	}
}

/*
 * Task list screen with a back button and a header of two tabs, daily and achieve, whose selected
 * state toggles. initView finds the views and wires the clicks. Then initData fills ten
 * empty-string rows and selects the first tab, so switchPosition relies on the header views
 * already being found. Clicks pass through ClickThrottle's around advice into onClickBody, which
 * finishes the activity or switches tabs. No presenter is bound.
 */
package com.vellalio.wlhsdkself.business.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vellalio.wlhsdkself.R;
import com.vellalio.wlhsdkself.business.adapter.WLHTaskAdapter;
import com.vellalio.wlhsdkself.business.custom.WLHBaseActivity;
import com.vellalio.wlhsdkself.common.base.IBaseXPresenter;
import com.valtalia.seizetreasure.throttle.ClickThrottle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;

public class WLHTaskActivity extends WLHBaseActivity {
    // Static join point of onClick, used by the click aspect
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    private TextView mTvDaily;
    private TextView mTvAchieve;
    private ArrayList<String> mData = new ArrayList<>();
    private WLHTaskAdapter taskAdapter;

    static {
        // Fills onClickJoinPoint before any onClick can read it.
        preClinit();
    }

    /**
     * Builds the static onClick(View) join point once per class for onClick to reuse.
     */
    private static void preClinit() {
        Factory factory = new Factory("WLHTaskActivity.java", WLHTaskActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.vellalio.wlhsdkself.business.ui.WLHTaskActivity",
                        "android.view.View", "v", "", "void"), 71);
    }

    @Override
    protected int setContentViewId(Bundle savedInstanceState) {
        return R.layout.wlh_activity_task;
    }

    @Override
    protected void initView() {
        RelativeLayout rlBack = findViewById(R.id.wlh_rl_back);
        rlBack.setOnClickListener(this);
        // Finds the header tabs. mTvDaily and mTvAchieve must be set here before initData calls
        // switchPosition.
        getHeader();

        RecyclerView rv_task = findViewById(R.id.wlh_rv_task);
        rv_task.setLayoutManager(new LinearLayoutManager(getSelfActivity(), LinearLayoutManager.VERTICAL, false));
        taskAdapter = new WLHTaskAdapter(R.layout.wlh_item_list_task, mData);
        rv_task.setAdapter(taskAdapter);
    }

    private void getHeader() {
        TextView tvWithdraw = findViewById(R.id.wlh_tv_task_withdraw);
        mTvDaily = findViewById(R.id.wlh_tv_task_daily);
        mTvAchieve = findViewById(R.id.wlh_tv_task_achieve);

        tvWithdraw.setOnClickListener(this);
        mTvDaily.setOnClickListener(this);
        mTvAchieve.setOnClickListener(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Ten empty-string rows, so the adapter shows ten items.
        for (int i = 0; i < 10; i++) {
            mData.add("");
        }
        taskAdapter.replaceData(mData);
        // Starts with the daily tab selected.
        switchPosition(0);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            ClickThrottle throttle = ClickThrottle.aspectOf();
            Object[] state = {this, view, joinPoint};
            // The state order of activity, view, join point matches what the closure's run
            // unpacks.
            throttle.aroundClick(new WLHTaskActivityClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Click handling body, run through the click aspect's around advice
    static final void onClickBody(WLHTaskActivity activity, View view, JoinPoint joinPoint) {
        if (view.getId() == R.id.wlh_rl_back) {
            activity.finish();
        } else if (view.getId() == R.id.wlh_tv_task_withdraw) {

        } else if (view.getId() == R.id.wlh_tv_task_daily) {
            activity.switchPosition(0);
        } else if (view.getId() == R.id.wlh_tv_task_achieve) {
            activity.switchPosition(1);
        }
    }

    /**
     * Clears both tabs first so at most one is selected. Any index other than 0 or 1 leaves
     * neither selected.
     */
    private void switchPosition(int position) {
        mTvDaily.setSelected(false);
        mTvAchieve.setSelected(false);
        switch (position) {
            case 0:
                mTvDaily.setSelected(true);
                break;
            case 1:
                mTvAchieve.setSelected(true);
                break;
            default:
                break;
        }
    }

    @Override
    public IBaseXPresenter onBindPresenter() {
        // No presenter is bound for this screen.
        return null;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns. The generic cast lets checked throwables pass without a throws clause.
        throw (T) thrown;
    }
}

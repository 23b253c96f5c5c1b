/*
 * Team income screen: a vertical list that initData fills with four empty-string rows, and a back
 * button. The back button's click passes through ClickThrottle's around advice into onClickBody,
 * which finishes the activity. No presenter is bound.
 */
package com.vellalio.wlhsdkself.business.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vellalio.wlhsdkself.R;
import com.vellalio.wlhsdkself.business.adapter.WLHTeamIncomeAdapter;
import com.vellalio.wlhsdkself.business.custom.WLHBaseActivity;
import com.vellalio.wlhsdkself.common.base.IBaseXPresenter;
import com.valtalia.seizetreasure.throttle.ClickThrottle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;

public class WLHTeamIncomeActivity extends WLHBaseActivity {
    // Static join point of onClick, used by the click aspect
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    private ArrayList<String> mData = new ArrayList<>();
    private WLHTeamIncomeAdapter teamIncomeAdapter;

    static {
        // Fills onClickJoinPoint before any onClick can read it.
        preClinit();
    }

    /**
     * Builds the static onClick(View) join point once per class for onClick to reuse.
     */
    private static void preClinit() {
        Factory factory = new Factory("WLHTeamIncomeActivity.java", WLHTeamIncomeActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.vellalio.wlhsdkself.business.ui.WLHTeamIncomeActivity",
                        "android.view.View", "v", "", "void"), 53);
    }

    @Override
    protected int setContentViewId(Bundle savedInstanceState) {
        return R.layout.wlh_activity_team_income;
    }

    @Override
    protected void initView() {
        RelativeLayout rlBack = findViewById(R.id.wlh_rl_back);
        rlBack.setOnClickListener(this);
        RecyclerView rvTeamIncome = findViewById(R.id.wlh_rv_team_income);
        // A vertical list backed by mData, which initData fills after initView has created the
        // adapter.
        rvTeamIncome.setLayoutManager(new LinearLayoutManager(getSelfActivity(),LinearLayoutManager.VERTICAL,false));
        teamIncomeAdapter = new WLHTeamIncomeAdapter(R.layout.wlh_item_list_team_income, mData);
        rvTeamIncome.setAdapter(teamIncomeAdapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Four empty-string rows, so the list shows four items.
        for (int i = 0; i < 4; i++) {
            mData.add("");
        }
        teamIncomeAdapter.replaceData(mData);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            ClickThrottle throttle = ClickThrottle.aspectOf();
            Object[] state = {this, v, joinPoint};
            // The state order of activity, view, join point matches what the closure's run
            // unpacks.
            throttle.aroundClick(new WLHTeamIncomeActivityClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Click handling body, run through the click aspect's around advice
    static final void onClickBody(WLHTeamIncomeActivity activity, View v, JoinPoint joinPoint) {
        // Back is the only view wired to this listener.
        if (v.getId() == R.id.wlh_rl_back) {
            activity.finish();
        }
    }

    @Override
    public IBaseXPresenter onBindPresenter() {
        return null;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns. The generic cast lets checked throwables pass without a throws clause.
        throw (T) thrown;
    }
}

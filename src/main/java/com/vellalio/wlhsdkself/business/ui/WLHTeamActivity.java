/*
 * Team screen: a five-column grid of member cells padded with add cells, plus tabs that open the
 * member, income and contact screens. initData puts three member cells in mData, then manageList
 * appends enough add cells to make the total a multiple of five and hands the list to the adapter.
 * Tapping an add cell builds a WLHSharePop for the activity; member cells do nothing on tap.
 * Button clicks go through ClickThrottle's around advice into onClickBody.
 */
package com.vellalio.wlhsdkself.business.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vellalio.wlhsdkself.R;
import com.vellalio.wlhsdkself.business.adapter.WLHTeamAdapter;
import com.vellalio.wlhsdkself.business.bean.WLHTeamItemBean;
import com.vellalio.wlhsdkself.business.custom.WLHBaseActivity;
import com.vellalio.wlhsdkself.business.pop.WLHSharePop;
import com.vellalio.wlhsdkself.common.base.IBaseXPresenter;
import com.valtalia.seizetreasure.throttle.ClickThrottle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;

public class WLHTeamActivity extends WLHBaseActivity {
    // Static join point of onClick, used by the click aspect
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    private ArrayList<WLHTeamItemBean> mData = new ArrayList<>();
    private WLHTeamAdapter teamAdapter;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("WLHTeamActivity.java", WLHTeamActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.vellalio.wlhsdkself.business.ui.WLHTeamActivity",
                        "android.view.View", "v", "", "void"), 100);
    }

    @Override
    protected int setContentViewId(Bundle savedInstanceState) {
        return R.layout.wlh_activity_team;
    }

    @Override
    protected void initView() {
        RelativeLayout rlBack = findViewById(R.id.wlh_rl_back);
        rlBack.setOnClickListener(this);
        TextView tvMember = findViewById(R.id.wlh_tv_team_member);
        tvMember.setOnClickListener(this);

        RecyclerView rv_team = findViewById(R.id.wlh_rv_team);
        // Five columns. initData's padding keeps the item count a multiple of five, so every row
        // is full.
        rv_team.setLayoutManager(new GridLayoutManager(getSelfActivity(), 5, LinearLayoutManager.VERTICAL, false));
        teamAdapter = new WLHTeamAdapter(R.layout.wlh_item_list_team, mData);
        rv_team.setAdapter(teamAdapter);
        TextView mTvIncome = findViewById(R.id.wlh_tv_team_income);
        mTvIncome.setOnClickListener(this);
        TextView mTvContact = findViewById(R.id.wlh_tv_team_contact);
        mTvContact.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        teamAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // isAdd is true only for the cells appended by manageList.
                WLHTeamItemBean bean = teamAdapter.getItem(position);
                if (bean.isAdd) {
                    WLHSharePop sharePop=new WLHSharePop(getSelfActivity());
                }
            }
        });
    }

    @Override
    protected void initData() {
        // One bean instance is added three times, so all member cells share the same object.
        WLHTeamItemBean bean = new WLHTeamItemBean();
        for (int i = 0; i < 3; i++) {
            mData.add(bean);
        }
        // Pads by remainder: 0 gives 5, 1 gives 4, 2 gives 3, 3 gives 7 and 4 gives 6 add cells.
        // Every total is therefore a multiple of five with at least three add cells. Here 3
        // members give 3 % 5 = 3, so 7 are added, making 10 cells in two full rows. The default
        // branch is never reached because a size is never negative.
        switch (mData.size() % 5) {
            case 0:
                manageList(5);
                break;
            case 1:
                manageList(4);
                break;
            case 2:
                manageList(3);
                break;
            case 3:
                manageList(7);
                break;
            case 4:
                manageList(6);
                break;
            default:
                break;
        }
    }

    /**
     * Appends one shared isAdd bean count times, then pushes the whole list, member cells
     * included, to the adapter. The adapter gets its data only here.
     */
    private void manageList(int count) {
        WLHTeamItemBean bean = new WLHTeamItemBean();
        bean.isAdd=true;
        for (int i = 0; i < count; i++) {
            mData.add(bean);
        }
        teamAdapter.replaceData(mData);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            ClickThrottle throttle = ClickThrottle.aspectOf();
            Object[] state = {this, v, joinPoint};
            throttle.aroundClick(new WLHTeamActivityClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Click handling body, run through the click aspect's around advice
    static final void onClickBody(WLHTeamActivity activity, View v, JoinPoint joinPoint) {
        if (v.getId() == R.id.wlh_rl_back) {
            activity.finish();
        } else if (v.getId() == R.id.wlh_tv_team_member) {
            // Each tab opens its screen with a plain intent carrying no extras.
            Intent intent = new Intent(activity.getSelfActivity(), WLHTeamMemberActivity.class);
            activity.startActivity(intent);
        }else if (v.getId() == R.id.wlh_tv_team_income) {
            Intent intent = new Intent(activity.getSelfActivity(), WLHTeamIncomeActivity.class);
            activity.startActivity(intent);
        } else if (v.getId() == R.id.wlh_tv_team_contact) {
            Intent intent = new Intent(activity.getSelfActivity(), WLHTeamContactActivity.class);
            activity.startActivity(intent);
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

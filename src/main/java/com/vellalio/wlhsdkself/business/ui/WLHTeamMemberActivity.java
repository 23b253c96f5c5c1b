/*
 * Shows a three-tab screen with a back button, where each tab has its own WLHTeamMemberFragment
 * built with type "1", "2" or "3". initView binds the tab labels, the underline views and the
 * clickable tab rows, and initData then creates the fragments and selects tab 0. Each click passes
 * through an AspectJ join point to the ClickThrottle aspect, which reaches onClickBody; that
 * method either finishes the activity or calls switchTag. switchTag restyles the tabs and swaps
 * fragments by hiding the current one and then adding or showing the target, and currentFragment
 * records which one is on screen.
 */
package com.vellalio.wlhsdkself.business.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.valtalia.seizetreasure.throttle.ClickThrottle;
import com.vellalio.wlhsdkself.R;
import com.vellalio.wlhsdkself.business.custom.WLHBaseActivity;
import com.vellalio.wlhsdkself.common.base.IBaseXPresenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * <pre>
 *     desc   : 团队成员
 * </pre>
 */
public class WLHTeamMemberActivity extends WLHBaseActivity {

    /**
     * Static description of onClick's execution, built once in preClinit and joined with the live
     * target and argument on every click to form the runtime join point.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    /**
     * Null until the first switchTag call, which only records fragment1 here because initFragment
     * has already added it to the container.
     */
    private Fragment currentFragment;
    /**
     * One fragment per tab, created once in initFragment and kept afterwards, so switching tabs
     * hides and shows the same instances instead of recreating them.
     */
    private WLHTeamMemberFragment fragment1;
    private WLHTeamMemberFragment fragment2;
    private WLHTeamMemberFragment fragment3;

    /**
     * Tab labels; switchTag clears all three and then marks exactly one as selected for a valid
     * index.
     */
    private TextView mTvTag1;
    private TextView mTvTag2;
    private TextView mTvTag3;

    /**
     * Indicator views under the tabs; only the active tab's view is VISIBLE, and the others are
     * GONE.
     */
    private View mVTag1;
    private View mVTag2;
    private View mVTag3;

    static {
        // Runs once when the class loads, so onClickJoinPoint is set before any click can reach
        // onClick.
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("WLHTeamMemberActivity.java", WLHTeamMemberActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.vellalio.wlhsdkself.business.ui.WLHTeamMemberActivity",
                        "android.view.View", "v", "", "void"), 68);
    }

    @Override
    protected int setContentViewId(Bundle savedInstanceState) {
        return R.layout.wlh_activity_team_member;
    }

    @Override
    protected void initView() {
        RelativeLayout mRlBack = (RelativeLayout) findViewById(R.id.wlh_rl_back);
        // The activity is the listener for the back row and all three tab rows, so every click in
        // this screen goes through onClick.
        mRlBack.setOnClickListener(this);

        mTvTag1 = (TextView) findViewById(R.id.wlh_tv_team_member_tag_1);
        mTvTag2 = (TextView) findViewById(R.id.wlh_tv_team_member_tag_2);
        mTvTag3 = (TextView) findViewById(R.id.wlh_tv_team_member_tag_3);

        mVTag1 = findViewById(R.id.wlh_v_team_member_tag_1);
        mVTag2 = findViewById(R.id.wlh_v_team_member_tag_2);
        mVTag3 = findViewById(R.id.wlh_v_team_member_tag_3);

        RelativeLayout mRlTeamMemberTag1 = (RelativeLayout) findViewById(R.id.wlh_rl_team_member_tag_1);
        RelativeLayout mRlTeamMemberTag2 = (RelativeLayout) findViewById(R.id.wlh_rl_team_member_tag_2);
        RelativeLayout mRlTeamMemberTag3 = (RelativeLayout) findViewById(R.id.wlh_rl_team_member_tag_3);

        mRlTeamMemberTag1.setOnClickListener(this);
        mRlTeamMemberTag2.setOnClickListener(this);
        mRlTeamMemberTag3.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // initFragment ends in switchTag, which touches the tab views, so initView must have run
        // first or a NullPointerException follows.
        initFragment();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Maps the clicked view id to an action: back finishes the activity and each tab row selects
     * its index; an unknown id does nothing.
     */
    static final void onClickBody(WLHTeamMemberActivity activity, View v, JoinPoint joinPoint) {
        if (v.getId() == R.id.wlh_rl_back) {
            activity.finish();
        } else if (v.getId() == R.id.wlh_rl_team_member_tag_1) {
            activity.switchTag(0);
        } else if (v.getId() == R.id.wlh_rl_team_member_tag_2) {
            activity.switchTag(1);
        } else if (v.getId() == R.id.wlh_rl_team_member_tag_3) {
            activity.switchTag(2);
        }
    }

    // The click is handed to the aspect, which runs onClickBody through the closure.
    @Override
    public void onClick(View v) {
        try {
            // Pairs the static part with this activity as both this and target, and v as the
            // single argument.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            ClickThrottle aspect = ClickThrottle.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.aroundClick(new WLHTeamMemberActivityClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets any Throwable from the advice, checked or not, leave onClick unchanged
            // even though onClick declares no checked exceptions.
            throw rethrow(throwable);
        }
    }

    @Override
    public IBaseXPresenter onBindPresenter() {
        // This screen has no presenter, so the base class receives null.
        return null;
    }

    private void initFragment() {
        if (fragment1 == null) {
            fragment1 = WLHTeamMemberFragment.newInstance("1");
        }

        if (fragment2 == null) {
            fragment2 = WLHTeamMemberFragment.newInstance("2");
        }

        if (fragment3 == null) {
            fragment3 = WLHTeamMemberFragment.newInstance("3");
        }

        // Only fragment1 is added here; fragment2 and fragment3 are added on their first selection
        // by switchFragment(Fragment).
        getSupportFragmentManager().beginTransaction()
                .add(R.id.wlh_fl_team_member_container, fragment1).commit();

        // currentFragment is still null at this point, so this call highlights tab 0 and records
        // fragment1 as current without a second transaction.
        switchTag(0);
    }

    /**
     * An index outside 0..2 leaves every tab unmarked, and switchFragment(int) then changes no
     * fragment.
     */
    private void switchTag(int index) {
        mTvTag1.setSelected(false);
        mTvTag2.setSelected(false);
        mTvTag3.setSelected(false);

        mVTag1.setVisibility(View.GONE);
        mVTag2.setVisibility(View.GONE);
        mVTag3.setVisibility(View.GONE);

        switch (index) {
            case 0:
                mTvTag1.setSelected(true);
                mVTag1.setVisibility(View.VISIBLE);
                break;
            case 1:
                mTvTag2.setSelected(true);
                mVTag2.setVisibility(View.VISIBLE);
                break;
            case 2:
                mTvTag3.setSelected(true);
                mVTag3.setVisibility(View.VISIBLE);
                break;
        }

        switchFragment(index);
    }

    private void switchFragment(int index) {
        switch (index) {
            case 0:
                switchFragment(fragment1);
                break;
            case 1:
                switchFragment(fragment2);
                break;
            case 2:
                switchFragment(fragment3);
                break;
        }
    }

    /**
     * Example: going from tab 0 to tab 1 the first time, fragment2 is not yet added, so fragment1
     * is hidden and fragment2 is added; going back to tab 0 hides fragment2 and shows fragment1.
     * commitAllowingStateLoss commits even after the state has been saved, and that change may
     * then be lost on restore.
     */
    private void switchFragment(Fragment target) {
        if (currentFragment == null) {
            currentFragment = target;
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!target.isAdded()) {
            transaction.hide(currentFragment)
                    .add(R.id.wlh_fl_team_member_container, target)
                    .commitAllowingStateLoss();
        } else {
            transaction.hide(currentFragment)
                    .show(target)
                    .commitAllowingStateLoss();
        }
        currentFragment = target;
    }

    /**
     * T is erased, so the cast does nothing at run time and thrown propagates as it is; the
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Shows the user's treasure records as four swipeable tabs. Each page is a TreasureRecordFragment
 * built from a RecordTabBean that pairs a label with a numeric code, and the tab strip follows the
 * pager. The screen closes on the back button or when an "event_go_again" event arrives. No
 * presenter is bound.
 */
package com.valtalia.seizetreasure.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.base.CustomBaseActivity;
import com.valtalia.seizetreasure.bean.RecordTabBean;
import com.valtalia.seizetreasure.fragment.TreasureRecordFragment;
import com.vellalio.wlhsdkself.common.base.IBaseXPresenter;
import com.vellalio.wlhsdkself.common.event.BaseEvent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 夺宝记录
 */
public class TreasureRecordActivity extends CustomBaseActivity {

    private RelativeLayout backButton;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    List<RecordTabBean> recordTabs = new ArrayList<>();

    @Override
    protected int setContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_treasurerecord;
    }

    @Override
    protected void initData() {
        // A limit of 5 is more than the four tabs, so once a page is created it is kept rather
        // than destroyed as the user swipes away.
        viewPager.setOffscreenPageLimit(5);

        // Each label's code goes to its fragment unchanged. The codes 3, 2, 0, 1 do not follow tab
        // order, so changing a tab means changing its code as well.
        recordTabs.add(new RecordTabBean("全部", 3));
        recordTabs.add(new RecordTabBean("夺宝中", 2));
        recordTabs.add(new RecordTabBean("未中奖", 0));
        recordTabs.add(new RecordTabBean("已中奖", 1));

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return recordTabs.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter only calls this when the fragment manager holds no fragment
                // for the position yet.
                return TreasureRecordFragment.newInstance(recordTabs.get(position));
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // The tab text comes from each bean's curtab label.
                return recordTabs.get(position).curtab;
            }
        });
        // Must run after the adapter is set, because the tabs are created from the adapter's page
        // titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void initView() {
        backButton = findViewById(R.id.rl_back);
        tabLayout = findViewById(R.id.tab_treasurerecord);
        viewPager = findViewById(R.id.vp_treasurerecord);

        backButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    protected void onEvent(BaseEvent event) {
        // The base class still handles the event first, and then this screen closes on
        // "event_go_again".
        super.onEvent(event);
        switch (event.getCode()) {

            case "event_go_again":
                finish();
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

    @Override
    public IBaseXPresenter onBindPresenter() {
        // No presenter is used; the screen only hosts the fragments.
        return null;
    }
}

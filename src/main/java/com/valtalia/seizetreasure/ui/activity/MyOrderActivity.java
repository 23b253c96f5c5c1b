/*
 * Shows the user's orders in three tabs, each backed by a MyWinOrderFragment built from an
 * OrderTabBean holding a title and a number. handleIntent reads the ordertype extra, and initData
 * then opens the tab whose title equals it. There is no presenter, and the back row finishes the
 * screen.
 */
package com.valtalia.seizetreasure.ui.activity;

import android.content.Intent;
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
import com.valtalia.seizetreasure.bean.OrderTabBean;
import com.valtalia.seizetreasure.fragment.MyWinOrderFragment;
import com.vellalio.wlhsdkself.common.base.IBaseXPresenter;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends CustomBaseActivity {
    private RelativeLayout backLayout;

    private TabLayout tabLayout;
    private ViewPager viewPager;

    List<OrderTabBean> tabs = new ArrayList<>();
     /**
      * Holds the ordertype extra; initData compares it with the tab titles, so handleIntent must
      * run first.
      */
     String orderType;

    @Override
    protected int setContentViewId(@Nullable Bundle savedInstanceState) {
        return R.layout.act_my_order;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        orderType = intent.getStringExtra("ordertype");
    }

    @Override
    protected void initView() {
        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        backLayout.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // A limit of 5 exceeds the three tabs, so every page stays alive after it is first
        // created.
        viewPager.setOffscreenPageLimit(5);
        tabs.add(new OrderTabBean("待发货", 1));
        tabs.add(new OrderTabBean("待收货", 2));
        tabs.add(new OrderTabBean("已完成", 3));
        // The adapter builds each page from the tab bean at its position, and getPageTitle returns
        // the bean's title, which setupWithViewPager shows on the tab.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabs.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return MyWinOrderFragment.newInstance(tabs.get(position));
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabs.get(position).tab;
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        // Selects the tab whose title equals orderType; if no title matches, the pager stays on
        // the first tab.
        for (int i = 0; i < tabs.size(); i++) {
            if (orderType.equals(tabs.get(i).tab)){
                viewPager.setCurrentItem(i);
                tabLayout.getTabAt(i).select();
            }
        }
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
    public IBaseXPresenter onBindPresenter() {
        // This screen has no presenter, so nothing should call getPresenter here.
        return null;
    }

    @Override
    public void onClick(View view) {
        handleBackClick(this, view);
    }


    private static void handleBackClick(MyOrderActivity self, View view) {
        if (view.getId() == R.id.rl_back) {
            //返回
            self.finish();
        }
    }


}

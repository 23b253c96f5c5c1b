/*
 * Shows a swipeable gallery of images given by URL, opening at a chosen index with a
 * "current/total" caption. handleIntent reads the URL list, start position and total from the
 * Intent extras. initData then builds one ImageFragment per URL, installs them in a ViewPager2 and
 * jumps to the start page. The page-change callback keeps the caption in step while swiping, and
 * tapping the close icon finishes the activity.
 */
package com.valtalia.seizetreasure.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.adapter.MainFragmentAdapter;
import com.valtalia.seizetreasure.base.CustomBaseActivity;
import com.valtalia.seizetreasure.fragment.ImageFragment;
import com.vellalio.wlhsdkself.common.base.IBaseXPresenter;

import java.util.ArrayList;
import java.util.List;

public class PreviewActivity extends CustomBaseActivity {
    /**
     * Replaced in handleIntent by the ALBUMS extra; a missing extra leaves it null and the loop in
     * initData would fail, so callers must supply it.
     */
    private List<String> albums = new ArrayList<>();

    private List<Fragment> fragments = new ArrayList<>();
    private MainFragmentAdapter adapter;

    private ViewPager2 viewPager;
    private ImageView closeButton;
    private TextView indicatorText;

    private int position = 0;
    /**
     * Taken from the TOTAL_PHOTO extra, not from albums.size(); it defaults to 0 when absent and
     * only feeds the caption.
     */
    private int totalPhoto;

    @Override
    protected int setContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_preview;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        albums = getIntent().getStringArrayListExtra("ALBUMS");
        position = getIntent().getIntExtra("POSITION", 0);
        totalPhoto = intent.getIntExtra("TOTAL_PHOTO", 0);
    }

    @Override
    public IBaseXPresenter onBindPresenter() {
        return null;
    }

    @Override
    protected void initData() {

        // One fragment per URL, kept in order, so page i shows albums.get(i).
        for (String imgUrl : albums) {
            fragments.add(ImageFragment.newInstance(imgUrl));
        }

        adapter = new MainFragmentAdapter(this, fragments);
        viewPager.setAdapter(adapter);

        // false jumps straight to the start page without a scroll animation.
        viewPager.setCurrentItem(position, false);
        adapter.notifyDataSetChanged();

        // Example: POSITION 2 with TOTAL_PHOTO 5 shows "3/5", because the caption is 1-based.
        indicatorText.setText((viewPager.getCurrentItem() + 1) + "/" + totalPhoto);
    }

    @Override
    protected void initListener() {

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Rewrites the caption on each newly selected page, using the same 1-based form as
                // initData.
                indicatorText.setText((viewPager.getCurrentItem() + 1) + "/" + totalPhoto);
            }
        });
    }

    @Override
    protected void initView() {
        viewPager = findViewById(R.id.viewPager);
        closeButton = findViewById(R.id.iv_close);
        indicatorText = findViewById(R.id.tv_title);

        // Routes to onClick, which closes the screen for the iv_close id.
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
        }
    }

}

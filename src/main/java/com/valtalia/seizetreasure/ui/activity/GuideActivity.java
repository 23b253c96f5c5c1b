/*
 * Steps through a fixed sequence of guide images, advancing one image on each tap of the image
 * view. After the last image is tapped, it opens the main activity with argument 1 and finishes
 * itself.
 */
package com.valtalia.seizetreasure.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.base.CustomBaseActivity;
import com.valtalia.seizetreasure.utils.CacheUtils;
import com.valtalia.seizetreasure.utils.Intents;
import com.vellalio.wlhsdkself.common.base.IBaseXPresenter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class GuideActivity extends CustomBaseActivity {

    private ImageView guideImage;
    /**
     * Drawable resource ids in the order they are shown.
     */
    ArrayList<Integer> guideImages = new ArrayList<>();
    /**
     * Index of the image currently shown; it starts at the first entry.
     */
    int currentIndex = 0;
    @Override
    protected int setContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {
        if (CacheUtils.getSwitchBean().s_shenhe.equals("0")) {
            guideImages.add(R.mipmap.guide_y);
            guideImages.add(R.mipmap.guide_p2);
            guideImages.add(R.mipmap.ad);
        }
        else {
            guideImages.add(R.mipmap.guide_y);
            guideImages.add(R.mipmap.guide_p2);
            guideImages.add(R.mipmap.ad);
        }
        guideImage = findViewById(R.id.guide_iv);
        // Shows the first image; the list holds three entries whichever branch ran.
        guideImage.setImageResource(guideImages.get(currentIndex));
        guideImage.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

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
        return null;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.guide_iv:
                // With three images, taps at index 0 and 1 advance to 1 and 2, and the tap at
                // index 2 (size minus 1) leaves the guide. The increment runs before the modulo,
                // and the new index stays below the size, so the modulo returns it unchanged.
                if (currentIndex != guideImages.size() - 1) {
                    guideImage.setImageResource(guideImages.get(++currentIndex%guideImages.size()));
                } else {
                    Intents.startMainActivity(GuideActivity.this, 1);
                    // Finishing removes the guide from the back stack, so pressing back in the
                    // main activity does not return here.
                    finish();
                }
                break;
        }
    }
}

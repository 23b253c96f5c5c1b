/*
 * Share screen with no presenter and nothing to load: initView shows the passed bitmap and wires
 * the back row and both channel rows to this activity, and onClick routes their taps.
 */
package com.vellalio.wlhsdkself.business.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.vellalio.wlhsdkself.R;
import com.vellalio.wlhsdkself.business.custom.WLHBaseActivity;
import com.vellalio.wlhsdkself.common.base.IBaseXPresenter;
import com.vellalio.wlhsdkself.wlhsdk.utils.WLHShareUtils;

/**
 * 分享: shows the cover WLHShareUtils.shareActivity hands over ("cover"); each channel opens the
 * share popup.
 */
public class WLHShareActivity extends WLHBaseActivity {
    @Override
    protected int setContentViewId(Bundle savedInstanceState) {
        return R.layout.wlh_activity_share;
    }

    @Override
    protected void initView() {
        ImageView ivCover = findViewById(R.id.wlh_iv_share_image);
        // Reads the extra as a Parcelable and casts it to Bitmap; a missing extra gives null,
        // which leaves the image view empty.
        ivCover.setImageBitmap((Bitmap) getIntent().getParcelableExtra("cover"));
        findViewById(R.id.wlh_rl_back).setOnClickListener(this);
        findViewById(R.id.wlh_ll_share_image_wx).setOnClickListener(this);
        findViewById(R.id.wlh_ll_share_image_pyq).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public IBaseXPresenter onBindPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.wlh_rl_back) {
            finish();
        } else if (id == R.id.wlh_ll_share_image_wx || id == R.id.wlh_ll_share_image_pyq) {
            // Both channel rows open the same popup; which row was tapped is not passed to it.
            WLHShareUtils.sharePop(this);
        }
    }
}

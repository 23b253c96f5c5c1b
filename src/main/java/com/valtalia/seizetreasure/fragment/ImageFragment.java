/*
 * Shows a single image. newInstance stores the image url in the fragment arguments, initWidget
 * finds the ImageView, and initData reads the url back, logs it and has GlideUtils load it into
 * that view. No presenter is bound and no listeners are set.
 */
package com.valtalia.seizetreasure.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.base.CustomBaseFragment;
import com.vellalio.wlhsdkself.common.base.IBaseXPresenter;
import com.vellalio.wlhsdkself.wlhsdk.utils.WLHLogUtils;
import com.vellalio.wlhsdkself.common.utils.glide.GlideUtils;

/**
 * 图片播放fragment
 */
public class ImageFragment extends CustomBaseFragment {
    private ImageView imageView;
    private String url;

    /**
     * The url goes into the arguments rather than a field, so initData can still read it after the
     * system recreates the page.
     */
    public static ImageFragment newInstance(String url) {
        ImageFragment fragment = new ImageFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // initWidget must have found imageView before this runs, or Glide is given a null target.
        url = getArguments().getString("url");
        WLHLogUtils.d("initData: " + url);
        GlideUtils.setNativeUrl(getContext(), url, imageView);
    }

    @Override
    protected void initWidget(View view) {
        imageView = view.findViewById(R.id.img);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public IBaseXPresenter onBindPresenter() {
        return null;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_image_info;
    }

    @Override
    protected void widgetClick(View v) {

    }
}

/*
 * Adapts the image picker's ImageLoader to GlideUtils. Thumbnails and previews are both loaded
 * with GlideUtils.setNativeUrl using the image view's own context, and clearing the memory cache
 * does nothing.
 */
package com.vellalio.wlhsdkself.business.utils;

import android.widget.ImageView;

import com.lcw.library.imagepicker.utils.ImageLoader;
import com.vellalio.wlhsdkself.common.utils.glide.GlideUtils;

/**
 * 图片选择器的图片加载
 */
public class WLHGlideLoader implements ImageLoader {

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        GlideUtils.setNativeUrl(imageView.getContext(), imagePath,imageView);
    }

    @Override
    public void loadPreImage(ImageView imageView, String imagePath) {
        GlideUtils.setNativeUrl(imageView.getContext(), imagePath,imageView);
    }

    @Override
    public void clearMemoryCache() {
        //这里是清除缓存的方法,根据需要自己实现
    }

}

// Stands in for magic-viewpager's ScaleInTransformer (not served by any registry): an androidx
// ViewPager page transformer that shows the current page at full size and scales the pages beside
// it down, toward the side that faces the current page.
package com.zhy.magicviewpager.transformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class ScaleInTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        int width = page.getWidth();
        int height = page.getHeight();
        page.setPivotY(height / 2f);
        // position is 0 for the current page, -1 for the one on its left, 1 for the one on its right.
        float distance = Math.min(Math.abs(position), 1f);
        float scale = 1f - (1f - MIN_SCALE) * distance;
        page.setPivotX(position < 0 ? width : position > 0 ? 0 : width / 2f);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}

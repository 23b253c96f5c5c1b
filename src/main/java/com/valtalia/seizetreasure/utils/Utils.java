package com.valtalia.seizetreasure.utils;

import android.content.res.Resources;

import java.math.BigDecimal;

/**
 * Small display helpers: number text, dp conversion and the status bar height.
 */
public class Utils {

    /**
     * Prices without a fraction drop the ".0": 12.0 gives "12", 12.5 gives "12.5".
     */
    public static String doubletoString(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /**
     * Long period numbers keep only their last six characters for the "第…期" title.
     */
    public static String cutString(String text) {
        if (text == null || text.length() <= 6) {
            return text;
        }
        return text.substring(text.length() - 6);
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}

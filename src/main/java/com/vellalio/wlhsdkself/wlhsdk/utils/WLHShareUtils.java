/*
 * Offers two ways to start sharing: launching WLHShareActivity with a cover bitmap, or
 * constructing a WLHSharePop over the given activity.
 */
package com.vellalio.wlhsdkself.wlhsdk.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.vellalio.wlhsdkself.business.pop.WLHSharePop;
import com.vellalio.wlhsdkself.business.ui.WLHShareActivity;

/**
 * 分享工具类
 */

public class WLHShareUtils {
    private WLHShareUtils() {
    }

    /**
     * activity
     *
     * @param activity
     * @param cover    分享二维码图
     */
    public static void shareActivity(Activity activity, Bitmap cover) {
        Intent intent = new Intent(activity, WLHShareActivity.class);
        // The bitmap travels as a Parcelable extra under the key "cover".
        intent.putExtra("cover", cover);
        activity.startActivity(intent);
    }

    /**
     * pop
     *
     * @param activity
     */
    public static void sharePop(Activity activity) {
        // The pop is created and not kept, so this method holds no reference to it.
        new WLHSharePop(activity);
    }
}

/*
 * Opens the web view screen, putting title, url and the actionbar flag into intent extras under
 * the keys "title", "url" and "actionbar", which the receiving screen has to use.
 */
package com.vellalio.wlhsdkself.business.utils;

import android.content.Context;
import android.content.Intent;

import com.vellalio.wlhsdkself.business.ui.WLHWebViewActivity;

public class WLHRouterUtils {

    public static void wlhWebViewActivity(Context context, String title, String url, boolean isActionbar) {
        Intent intent = new Intent(context, WLHWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("actionbar", isActionbar);
        context.startActivity(intent);
    }
}

/*
 * Starts the team screen from the given context with an intent that carries no extras.
 */
package com.vellalio.wlhsdkself.business.utils;

import android.content.Context;
import android.content.Intent;

import com.vellalio.wlhsdkself.business.ui.WLHTeamActivity;

public class WLHTeamUtils {

    private WLHTeamUtils() {

    }


    /**
     * 跳转团队页面
     */
    public static void teamActivity(Context context) {
        context.startActivity(new Intent(context, WLHTeamActivity.class));
    }

}

// Stand-in for MSA's MdidSdkHelper (not the real SDK; these machines have no phone identifier
// service). InitSdk answers later on the main thread through OnSupport with ids that stay the same
// for the device: derived from Settings.Secure.ANDROID_ID or, where that is empty, from a random id
// kept in the app's preferences. OAID is per device, VAID per vendor (package prefix), AAID per app.
package com.bun.miitmdid.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class MdidSdkHelper {
    /** The call was taken; the ids follow through OnSupport. */
    public static final int RESULT_OK = 0;

    private MdidSdkHelper() {
    }

    public static int InitSdk(Context context, boolean logOn, IIdentifierListener listener) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String device = deviceSeed(app);
        String pkg = app.getPackageName();
        int dot = pkg.lastIndexOf('.');
        String vendor = dot > 0 ? pkg.substring(0, dot) : pkg;
        String oaid = id("oaid", device);
        String vaid = id("vaid:" + vendor, device);
        String aaid = id("aaid:" + pkg, device);
        IdSupplier supplier = new IdSupplier() {
            @Override
            public String getOAID() {
                return oaid;
            }

            @Override
            public String getVAID() {
                return vaid;
            }

            @Override
            public String getAAID() {
                return aaid;
            }
        };
        new Handler(Looper.getMainLooper()).post(() -> listener.OnSupport(true, supplier));
        return RESULT_OK;
    }

    private static String deviceSeed(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId != null && !androidId.isEmpty()) {
            return androidId;
        }
        SharedPreferences prefs = context.getSharedPreferences("msa_stand_in", Context.MODE_PRIVATE);
        String seed = prefs.getString("device_seed", null);
        if (seed == null) {
            seed = UUID.randomUUID().toString();
            prefs.edit().putString("device_seed", seed).apply();
        }
        return seed;
    }

    private static String id(String scope, String device) {
        return UUID.nameUUIDFromBytes((scope + "|" + device).getBytes(StandardCharsets.UTF_8)).toString();
    }
}

// Stand-in for Tencent GDT's NativeExpressAD (not the real SDK): loading succeeds at once (on the
// main thread) with the number of plain ad views asked for.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandInAds;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads without any ad network: onNoAD comes only for a missing app id or slot id, never for lack
 * of fill as in the real SDK; a count below 1 still gives one view.
 */
public class NativeExpressAD {
    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> adList);

        void onNoAD(AdError adError);

        void onADClosed(NativeExpressADView adView);

        void onADClicked(NativeExpressADView adView);

        void onADExposure(NativeExpressADView adView);

        void onADOpenOverlay(NativeExpressADView adView);

        void onADLeftApplication(NativeExpressADView adView);

        void onADCloseOverlay(NativeExpressADView adView);

        void onRenderSuccess(NativeExpressADView adView);

        void onRenderFail(NativeExpressADView adView);
    }

    private final Context context;
    private final ADSize adSize;
    private final String posId;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize adSize, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.adSize = adSize;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD(int count) {
        StandInAds.post(() -> {
            AdError error = StandInAds.checkPosId(posId);
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            List<NativeExpressADView> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, count); i++) {
                ads.add(new NativeExpressADView(context, adSize, listener));
            }
            listener.onADLoaded(ads);
        });
    }
}

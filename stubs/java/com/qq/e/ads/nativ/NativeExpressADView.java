// Stand-in for Tencent GDT's NativeExpressADView (not the real SDK): a plain block; render()
// reports render success and exposure on the main thread.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.util.StandInAds;

/**
 * A plain placeholder that never calls onRenderFail, onADClicked or onADClosed, which the real
 * SDK's view can report.
 */
public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, ADSize adSize, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        int width = adSize.getWidth() > 0 ? adSize.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT;
        int height = adSize.getHeight() > 0 ? adSize.getHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
        setLayoutParams(new FrameLayout.LayoutParams(width, height));
        addView(StandInAds.placeholder(context, "广告"),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void render() {
        StandInAds.post(() -> {
            listener.onRenderSuccess(this);
            listener.onADExposure(this);
        });
    }
}

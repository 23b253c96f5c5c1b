/*
 * Fetches the device's advertising identifiers through the MSA mdid SDK. getDeviceIds starts the
 * SDK with this object as its listener, and the SDK then calls OnSupport, which logs the OAID,
 * VAID and AAID and hands only the OAID to the AppIdsUpdater given to the constructor.
 */
package com.valtalia.seizetreasure.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.vellalio.wlhsdkself.wlhsdk.utils.WLHLogUtils;

public class DemoHelper implements IIdentifierListener {
    public interface AppIdsUpdater {
        void OnIdsAvalid(@NonNull String oaid);
    }

    private AppIdsUpdater _listener;

    public DemoHelper(AppIdsUpdater callback) {
        _listener = callback;
    }

    public void getDeviceIds(Context cxt) {
        // The SDK's return code is only logged, so callers get the OAID solely through the
        // callback.
        int errCode = CallFromReflect(cxt);
        WLHLogUtils.d("return value: " + String.valueOf(errCode));

    }

    /**
     * Initialises the MSA identifier SDK; the result arrives in {@link #OnSupport}.
     *
     * @return the SDK's return code
     */
    private int CallFromReflect(Context cxt) {
        return MdidSdkHelper.InitSdk(cxt, true, this);
    }

    /**
     * Callback of the identifier SDK; passes the OAID on to the listener.
     */
    @Override
    public void OnSupport(boolean b, IdSupplier idSupplier) {
        // With no supplier the listener is never called, so a caller waiting on OnIdsAvalid gets
        // nothing.
        if (idSupplier == null) {
            return;
        }
        String oaid = idSupplier.getOAID();
        String vaid = idSupplier.getVAID();
        String aaid = idSupplier.getAAID();
        WLHLogUtils.d("support: " + (b ? "true" : "false") + "\n"
                + "OAID: " + oaid + "\n"
                + "VAID: " + vaid + "\n"
                + "AAID: " + aaid + "\n");
        if (_listener != null) {
            _listener.OnIdsAvalid(oaid);
        }
    }
}

/*
 * Checks what WLHSdkSelf.init and initAd leave behind: the cached switch and value beans, the
 * daily ad counters seeded from the switch, the GDT app id and the three services started a second
 * later. It also checks that BaseRxSubscriber sends a transport timeout to onErrorResp with a
 * readable message, and that WLHConfigUtils.configSwitch resets the daily counters only when the
 * stored reward day is not today. The tests that start the SDK give it a new device and empty
 * caches each time, so nothing carries over from an earlier test.
 */
package com.vellalio.wlhsdkself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.qq.e.comm.managers.GDTADManager;
import com.valtalia.seizetreasure.testing.AppTestRunner;
import com.valtalia.seizetreasure.testing.TestSupport;
import com.vellalio.wlhsdkself.business.service.WLHAppStateService;
import com.vellalio.wlhsdkself.business.service.WLHCountdownRewardService;
import com.vellalio.wlhsdkself.business.service.WLHVerificationService;
import com.vellalio.wlhsdkself.business.utils.WLHCacheUtils;
import com.vellalio.wlhsdkself.business.utils.WLHConfigUtils;
import com.vellalio.wlhsdkself.business.utils.WLHTimeUtils;
import com.vellalio.wlhsdkself.network.BaseResponse;
import com.vellalio.wlhsdkself.network.BaseRxSubscriber;

import io.reactivex.Observable;

import java.net.SocketTimeoutException;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** WLHSdkSelf.init / initAd as the Application calls them, against the replacement server. */
@RunWith(AppTestRunner.class)
public class SdkInitTest {
    /**
     * Started once for the class; start() fetches its switch and value config from this server.
     */
    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void initCachesTheConfigAndInitAdStartsTheAdNetworksAndServices() throws Exception {
        // Clears caches, sets a new device id, calls init and initAd, and waits until the switch
        // and value are cached.
        SdkTesting.start();

        // the server's switch and value, and the daily ad counters set from the switch
        assertEquals(10, WLHCacheUtils.getSwitchBean().switch_advert_type4_control_num);
        assertEquals("暂时没有可播放的视频，请稍后再试", WLHCacheUtils.getValueBean().video_ad_tips);
        assertEquals(10, WLHCacheUtils.getRewardCount());
        assertEquals(5, WLHCacheUtils.getInterActionAdCount());
        // The id comes from gdtAppId in SdkTesting.config, which shows that initAd passed it to
        // the GDT manager.
        assertEquals("gdt-test", GDTADManager.getInstance().getAppId());

        // one second later the three services are started
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // A set, so the check counts distinct service classes even if one is started more than
        // once.
        Set<String> started = new HashSet<>();
        // getNextStartedService removes each intent as it reads it, so each idle round drains the
        // queue into the set until three distinct services have been started.
        TestSupport.idleUntil("services started", () -> {
            Intent i;
            while ((i = app.getNextStartedService()) != null) started.add(i.getComponent().getClassName());
            return started.size() >= 3;
        });
        assertTrue(started.contains(WLHCountdownRewardService.class.getName()));
        assertTrue(started.contains(WLHAppStateService.class.getName()));
        assertTrue(started.contains(WLHVerificationService.class.getName()));
    }

    /** A call that fails in transport (here a timeout) reaches its subscriber's failure callback. */
    @Test
    public void aTimedOutCallReportsItsFailure() {
        // The SDK is not started: Observable.error with no scheduler emits during subscribe, so
        // failed is set before subscribe returns.
        AtomicReference<BaseResponse<JsonArray>> failed = new AtomicReference<>();
        Observable.<BaseResponse<JsonArray>>error(new SocketTimeoutException()).subscribe(new BaseRxSubscriber<BaseResponse<JsonArray>>() {
            @Override
            protected void onNextResp(BaseResponse<JsonArray> response, String eventCode) {
            }

            @Override
            protected void onErrorResp(BaseResponse<JsonArray> response, String eventCode) {
                failed.set(response);
            }
        });
        // The timeout reaches the failure callback as a response whose message is the SDK's
        // network-timeout text.
        assertEquals("网络请求超时", failed.get().getMsg());
    }

    /** The daily counters are set again only on a new day: what was spent today stays spent. */
    @Test
    public void aSecondConfigFetchTheSameDayKeepsTheSpentCounters() throws Exception {
        SdkTesting.start();
        // Simulates seven of the day's ten rewards already spent.
        WLHCacheUtils.setRewardCount(3);
        AtomicReference<String> answer = new AtomicReference<>();
        WLHConfigUtils.configSwitch(answer::set);
        // Blocks until configSwitch delivers its answer to the callback.
        TestSupport.await(answer);
        // The stored reward day is today, so the fetch leaves the spent count at 3 instead of
        // restoring 10.
        assertEquals(3, WLHCacheUtils.getRewardCount());

        // Any past date makes the stored reward day no longer today.
        WLHCacheUtils.setRewardDay("2000-01-01");
        answer.set(null);
        WLHConfigUtils.configSwitch(answer::set);
        TestSupport.await(answer);
        // On a new day the counter is reset to the switch's 10, and the stored day is moved to
        // today.
        assertEquals(10, WLHCacheUtils.getRewardCount());
        assertTrue(WLHTimeUtils.IsToday(WLHCacheUtils.getRewardDay()));
    }
}

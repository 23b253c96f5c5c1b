/*
 * Checks what the SDK reports to the dev server's statistics store: the login report, and the
 * three records that one reward video produces. Each test signs in to get a fresh customKey, and
 * recorded filters DevServer.statistics() by kind and by that key, so records left by other tests
 * or users do not count. Reports arrive asynchronously, so each test polls with
 * TestSupport.idleUntil before asserting.
 */
package com.vellalio.wlhsdkself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valtalia.seizetreasure.devserver.DevServer;
import com.valtalia.seizetreasure.testing.AppTestRunner;
import com.valtalia.seizetreasure.testing.TestSupport;
import com.vellalio.wlhsdkself.business.utils.WLHStatisticsUtils;
import com.vellalio.wlhsdkself.business.utils.ad.WLHAdUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

/** What the SDK reports to the server: the daily login, and each reward video's ad and video events. */
@RunWith(AppTestRunner.class)
public class StatisticsTest {
    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    /** The server's records of this kind for this user. */
    private static List<JsonObject> recorded(String kind, String customKey) {
        List<JsonObject> out = new ArrayList<>();
        for (String s : DevServer.statistics()) {
            JsonObject o = JsonParser.parseString(s).getAsJsonObject();
            // Each stored entry is a JSON string holding kind, customKey and the report body under
            // o; only the bodies of matching entries are kept, in the order the server returns
            // them.
            if (o.get("kind").getAsString().equals(kind) && o.get("customKey").getAsString().equals(customKey)) out.add(o.getAsJsonObject("o"));
        }
        return out;
    }

    private static String signIn() throws InterruptedException {
        // The signed-in user's customKey is read from the JSON that startSignedIn returns, and
        // recorded filters on it.
        return JsonParser.parseString(SdkTesting.startSignedIn()).getAsJsonObject().get("customKey").getAsString();
    }

    @Test
    public void loginIsReportedOnceADay() throws Exception {
        String key = signIn();
        WLHStatisticsUtils.statisticsLogin();
        WLHStatisticsUtils.statisticsLogin();
        // Two calls are made in a row; after the first report arrives the test waits another half
        // second, so that a late second report would be seen, then expects exactly one.
        TestSupport.idleUntil("login reported", () -> recorded("login", key).size() > 0);
        Thread.sleep(500);
        assertEquals(1, recorded("login", key).size());
    }

    @Test
    public void aRewardVideoReportsItsShowItsRewardAndTheAd() throws Exception {
        String key = signIn();
        RewardAdTest.Events events = new RewardAdTest.Events();
        WLHAdUtils.showRewardAd(SdkTesting.activity(), SdkTesting.rewardConfig("snatch_cowry", SdkTesting.allVideos()).build(), events);
        // All three kinds must be present before any check, because they arrive as separate
        // reports.
        TestSupport.idleUntil("reported", () -> recorded("adStatistics", key).size() > 0
                && recorded("adCollection", key).size() > 0 && recorded("video", key).size() > 0);

        JsonObject ad = recorded("adStatistics", key).get(0);
        String channel = ad.get("channel").getAsString();
        // Either channel is accepted, but the adNumber prefix must agree with it: tt- for channel
        // 0, gdt- for channel 1.
        assertTrue(channel.equals("0") || channel.equals("1"));
        assertEquals("earn_coin", ad.get("scene").getAsString());
        assertTrue(ad.get("adNumber").getAsString(), ad.get("adNumber").getAsString().startsWith(channel.equals("0") ? "tt-" : "gdt-"));
        JsonObject collected = recorded("adCollection", key).get(0);
        // The collection record must name the same ad as the statistics record.
        assertEquals(ad.get("adNumber").getAsString(), collected.get("adNumber").getAsString());
        assertEquals("earn_coin", collected.get("scene").getAsString());
        JsonObject shown = recorded("video", key).get(0);
        // The video record must carry action type 0 for the show and the same channel as the ad
        // record.
        assertEquals(0, shown.get("actionType").getAsInt());
        assertEquals(channel, shown.get("channel").getAsString());
    }
}

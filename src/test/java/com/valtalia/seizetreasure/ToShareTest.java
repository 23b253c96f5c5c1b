/*
 * Covers publishing a share of a won prize from ToShareActivity and reading it back through
 * ShareApi, the share wall and MyShareActivity. Before each test a prize is won through
 * MineTestSupport and storage reads are granted, so the photo picker can run. The publish path
 * goes from picking photos through the add tile to writing the text and submitting, which uploads
 * the images before the share itself is sent. The other tests cover publishing with no text, an
 * upload the server refuses, a file that vanished before upload, a screen closed while its upload
 * runs, a 500 upload answer, and the my-shares list when signed out or empty.
 */
package com.valtalia.seizetreasure;

import static com.valtalia.seizetreasure.MineTestSupport.data;
import static com.valtalia.seizetreasure.MineTestSupport.picture;
import static com.valtalia.seizetreasure.MineTestSupport.row;
import static com.valtalia.seizetreasure.MineTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sun.net.httpserver.HttpServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valtalia.seizetreasure.api2.ShareApi;
import com.valtalia.seizetreasure.bean.MyWinOrderBean;
import com.valtalia.seizetreasure.bean.ShareRecordBean;
import com.valtalia.seizetreasure.testing.AppTestRunner;
import com.valtalia.seizetreasure.testing.TestSupport;
import com.valtalia.seizetreasure.ui.activity.MainActivity;
import com.valtalia.seizetreasure.ui.activity.MyShareActivity;
import com.valtalia.seizetreasure.ui.activity.ToShareActivity;
import com.valtalia.seizetreasure.utils.CacheUtils;
import com.vellalio.wlhsdkself.business.utils.WLHCacheUtils;
import com.vellalio.wlhsdkself.network.BaseUploadCallback;
import io.reactivex.plugins.RxJavaPlugins;
import java.io.File;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sharing a won prize: pick images, write, publish (uploads, then the share); my shares. */
@RunWith(AppTestRunner.class)
public class ToShareTest {
    private final MineTestSupport app = new MineTestSupport();
    /**
     * Reassigned in start before every test, and passed to ToShareActivity as its extra.
     */
    private MyWinOrderBean prize;

    @BeforeClass
    public static void startServer() throws Exception {
        TestSupport.startServer();
    }

    @Before
    public void start() throws InterruptedException {
        MineTestSupport.buyOutOpenPeriods(3);
        MineTestSupport.startApp();
        prize = MineTestSupport.winPrize(3);
        // Grants the runtime permission up front, so picking photos is not stopped by a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void close() {
        app.closeAll();
    }

    private ToShareActivity openToShare() {
        // The screen reads the prize from the "mywinorder" extra to show its title and period.
        return app.open(ToShareActivity.class, new Intent().putExtra("mywinorder", prize));
    }

    /** Taps the add tile and picks these pictures. */
    private void pick(ToShareActivity a, String... paths) {
        RecyclerView photos = a.findViewById(R.id.rl_photo_list);
        // The add tile is always the last item of the photo list; tapping it opens the picker that
        // app.pick then answers.
        row(photos, photos.getAdapter().getItemCount() - 1).performClick();
        app.pick(a, paths);
    }

    private static ArrayList<ShareRecordBean> myShares() throws InterruptedException {
        // Checks on the server side whether a publish went through; an empty list means no share
        // was stored.
        return data(cb -> new ShareApi().getShareRecords(1, 30, 0, cb));
    }

    @Test
    public void publishUploadsThePickedImagesAndTheShareShowsOnTheWallAndInMyShares() throws Exception {
        String first = picture(64), second = picture(80);
        MainActivity main = app.open(MainActivity.class, new Intent());
        main.findViewById(R.id.ll_cart).performClick();
        // The wall is opened and loaded before publishing, so the refresh later has to bring the
        // new share in rather than it being in the first load.
        TestSupport.idleUntil("the share wall", () -> main.currentFragment.getView() != null);
        View wall = main.currentFragment.getView();
        RecyclerView wallList = wall.findViewById(R.id.rv_share);
        TestSupport.idleUntil("the shares", () -> wallList.getAdapter().getItemCount() > 0);
        ToShareActivity a = openToShare();
        assertEquals(prize.getProductTitle(), text(a, R.id.tv_win_producttitle));
        assertEquals("期号:" + prize.getPeriods(), text(a, R.id.tv_periods_win));

        pick(a, first, second);
        // Two picked photos plus the add tile that stays at the end make 3 items.
        assertEquals("two photos and the add tile", 3, ((RecyclerView) a.findViewById(R.id.rl_photo_list)).getAdapter().getItemCount());
        ((EditText) a.findViewById(R.id.et_input_content_shipping)).setText("运气真好，杯子很漂亮");
        // The counter shows characters typed out of 200: the text above has 10 characters, comma
        // included, giving "10/200".
        assertEquals("10/200", text(a, R.id.tv_count));
        a.findViewById(R.id.tv_submit_shippingsheet).performClick();
        // The uploads and the share request run asynchronously; the screen finishes only when the
        // publish succeeds.
        TestSupport.idleUntil("the share published", a::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        ShareRecordBean mine = myShares().get(0);
        assertEquals("运气真好，杯子很漂亮", mine.getBaskSingleContent());
        assertEquals(prize.getPeriods(), mine.getPeriods());
        assertEquals(2, mine.getBaskSingleImg().size());
        // Stored image addresses come back as upload server URLs, not the local file paths that
        // were picked.
        assertTrue(mine.getBaskSingleImg().get(0), mine.getBaskSingleImg().get(0).startsWith("http://files.upload.example/files/"));

        ((SmartRefreshLayout) wall.findViewById(R.id.refresh)).autoRefresh();
        // Gives the refresh two seconds of looper time for its animation and delayed work before
        // polling the first row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestSupport.idleUntil("the new share on top of the wall",
                () -> "运气真好，杯子很漂亮".equals(text(row(wallList, 0), R.id.tv_mine_income_item_share_content)));

        MyShareActivity my = app.open(MyShareActivity.class, new Intent());
        RecyclerView list = my.findViewById(R.id.recyclerView);
        TestSupport.idleUntil("my shares", () -> list.getAdapter().getItemCount() > 0);
        List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        // Exactly one row, because the signed-in user has published only this share.
        assertEquals(1, rows.size());
        assertEquals("运气真好，杯子很漂亮", text(row(list, 0), R.id.tv_mine_income_item_share_content));
    }

    @Test
    public void anEmptyTextSaysSoAndSendsNothing() throws Exception {
        ToShareActivity a = openToShare();
        // Nothing was typed, so the length check stops the publish before any request is made.
        a.findViewById(R.id.tv_submit_shippingsheet).performClick();
        assertEquals("请输入5-200个字向大家晒晒好运吧", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertTrue(myShares().isEmpty());
    }

    @Test
    public void aRefusedUploadEndsThePublishWithTheServersMessage() throws Exception {
        // A zero-length file; the server refuses it and its own message becomes the toast.
        String empty = picture(0);
        ToShareActivity a = openToShare();
        pick(a, empty);
        ((EditText) a.findViewById(R.id.et_input_content_shipping)).setText("空文件");
        a.findViewById(R.id.tv_submit_shippingsheet).performClick();
        TestSupport.idleUntil("the server's answer", () -> "没有上传文件".equals(ShadowToast.getTextOfLatestToast()));

        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog must be dismissed on this failure path, and the screen must stay open
        // for another try.
        assertFalse(loading.isShowing());
        assertFalse(a.isFinishing());
        assertTrue(myShares().isEmpty());
    }

    @Test
    public void aFailedUploadEndsThePublish() throws Exception {
        String gone = picture(64);
        ToShareActivity a = openToShare();
        pick(a, gone);
        // Deleted after picking, so the upload fails when it reads the file rather than on a
        // server answer.
        assertTrue(new File(gone).delete());
        ((EditText) a.findViewById(R.id.et_input_content_shipping)).setText("图片不见了");
        a.findViewById(R.id.tv_submit_shippingsheet).performClick();

        Dialog loading = ShadowDialog.getLatestDialog();
        // The wait only ends if this failure path also dismisses the loading dialog.
        TestSupport.idleUntil("the loading ended", () -> !loading.isShowing());
        assertFalse(a.isFinishing());
    }

    @Test
    public void anUploadAnsweredAfterTheScreenClosedIsDropped() throws Exception {
        ToShareActivity a = openToShare();
        pick(a, picture(64));
        ((EditText) a.findViewById(R.id.et_input_content_shipping)).setText("发完就走");
        AtomicReference<Throwable> crash = new AtomicReference<>();
        // Any error RxJava cannot deliver is captured here instead of reaching the default
        // handler.
        RxJavaPlugins.setErrorHandler(crash::set); // on a device, what reaches it ends the app
        a.findViewById(R.id.tv_submit_shippingsheet).performClick();
        // Closes the screen while its upload is still in flight, so the answer arrives for a
        // destroyed activity.
        app.closeAll();
        // Gives the upload's answer time to arrive and be handled.
        TestSupport.settle();
        // Restores the default handler so the capture does not leak into other tests.
        RxJavaPlugins.reset();
        // The late answer must be dropped silently, and the share must not be published.
        assertNull(crash.get());
        assertTrue(myShares().isEmpty());
    }

    @Test
    public void anUploadAnsweredWithAServerErrorFails() throws Exception {
        // Port 0 lets the system choose a free port, which is read back when the URL is built.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", ex -> {
            // Reads the whole upload before answering, so the client's request completes; -1 sends
            // a response with no body.
            ex.getRequestBody().readAllBytes();
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        failing.start();
        AtomicReference<String> answer = new AtomicReference<>();
        new ShareApi().uploadFile("http://127.0.0.1:" + failing.getAddress().getPort() + "/up", "upload", new File(picture(16)), new BaseUploadCallback() {
            @Override
            public void onSuccess(String code, String data) { answer.set("success"); }

            @Override
            public void onFailure(String code, String msg) { answer.set(msg); }
        });
        String msg = TestSupport.await(answer);
        failing.stop(0);
        // On an HTTP error the failure message is the status code and its reason phrase.
        assertEquals("500 Internal Server Error", msg);
    }

    @Test
    public void myShareListSignedOutAsksToSignIn() throws InterruptedException {
        CacheUtils.setCustomKey(""); // exit login, as about us does
        // The app's cache and the SDK's cache each hold the key, so both are emptied to make the
        // user signed out.
        WLHCacheUtils.setCustomKey("");
        MyShareActivity my = app.open(MyShareActivity.class, new Intent());
        TestSupport.idleUntil("the answer", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // After the sign-in prompt no rows are loaded.
        assertEquals(0, ((RecyclerView) my.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void myShareListOfAUserWithoutSharesShowsTheEmptyTip() throws InterruptedException {
        MyShareActivity my = app.open(MyShareActivity.class, new Intent());
        // With no shares the empty tip becomes visible; the list itself is then hidden.
        TestSupport.idleUntil("the answer", () -> my.findViewById(R.id.l_empty_tip).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, my.findViewById(R.id.recyclerView).getVisibility());
    }
}

package com.valtalia.seizetreasure;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.MessageQueue;
import android.provider.Settings;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtalia.seizetreasure.bean.AccountInfoBean;
import com.valtalia.seizetreasure.bean.SwitchBean;
import com.valtalia.seizetreasure.bean.UserInfoBean;
import com.valtalia.seizetreasure.bean.ValueBean;
import com.valtalia.seizetreasure.ui.activity.ProductDetailsActivity;
import com.valtalia.seizetreasure.utils.CacheUtils;
import com.valtalia.seizetreasure.wxapi.WXEntryActivity;
import com.vellalio.wlhsdkself.R;
import com.vellalio.wlhsdkself.business.ui.WLHLoginActivity;
import com.vellalio.wlhsdkself.business.utils.WLHAccountUtils;
import com.vellalio.wlhsdkself.business.utils.WLHCacheUtils;
import com.vellalio.wlhsdkself.business.utils.WLHConfigUtils;
import com.vellalio.wlhsdkself.business.utils.WLHWXUtils;
import com.vellalio.wlhsdkself.common.utils.sp.SPUtils;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

/** What the product detail tests share: the start-up caches, a signed-in user, the screens they open. */
final class DetailTestSupport {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** As the Application does at start: the config caches, and a visitor signed in. */
    static void startApp() throws InterruptedException {
        // the detail's glow animations never end: frames wait for the clock (idleFor) instead of
        // advancing it themselves, or an idle would never return
        ShadowChoreographer.setPaused(true);
        SPUtils.clearSpf();
        AtomicReference<String> sw = new AtomicReference<>(), value = new AtomicReference<>(), user = new AtomicReference<>();
        WLHConfigUtils.configSwitch(sw::set);
        WLHConfigUtils.configValue(value::set);
        CacheUtils.setSwitchBean(SwitchBean.getBean(await(sw)));
        CacheUtils.setValueBean(ValueBean.getBean(await(value)));
        // a new visitor on a new device (the preferences and the SDK's statics outlive a test)
        WLHCacheUtils.setCustomKey("");
        WLHWXUtils.api = null;
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        WLHAccountUtils.loginByVisitor(user::set);
        CacheUtils.setUserInfoBean(UserInfoBean.getBean(await(user)));
        // as the home screen does
        AtomicReference<String> assets = new AtomicReference<>();
        WLHAccountUtils.assetsInfo(new ArrayList<>(Arrays.asList("rmb", "yb", "dbb")), assets::set);
        CacheUtils.setAccountInfoList(AccountInfoBean.getBeans(await(assets)));
    }

    /** Runs the main looper, its clock going on a frame at a time, until the condition holds (at most 20 s). */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(5);
        }
        assertTrue("not within 20 s: " + what, condition.getAsBoolean());
    }

    static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        waitFor("an answer", () -> ref.get() != null);
        return ref.get();
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        // The first frames come before any answer, as on a device (here frames wait for the
        // test's clock): the detail's pages are made, and hear the detail.
        MessageQueue queue = Looper.getMainLooper().getQueue();
        int barrier = ReflectionHelpers.callInstanceMethod(queue, "postSyncBarrier");
        ActivityController<T> c;
        try {
            c = Robolectric.buildActivity(type, intent).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        } finally {
            ReflectionHelpers.callInstanceMethod(queue, "removeSyncBarrier", ReflectionHelpers.ClassParameter.from(int.class, barrier));
        }
        opened.add(c);
        return c.get();
    }

    /** Opens the detail of a period (0: the newest) and waits for it to show. */
    ProductDetailsActivity detail(int productId, int period) throws InterruptedException {
        Intent intent = new Intent().putExtra("curPeriod", period).putExtra("curProductId", productId);
        ProductDetailsActivity a = open(ProductDetailsActivity.class, intent);
        waitFor("the detail", () -> text(a, com.valtalia.seizetreasure.R.id.tv_period).startsWith("期号："));
        return a;
    }

    /** The next activity of this type that `from` started, opened. */
    <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && !type.getName().equals(next.getComponent().getClassName())) next = shadowOf(from).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " not started", next);
        return open(type, next);
    }

    /**
     * A tap that asks for WeChat first opened the SDK's sign-in screen: sign in there as the user
     * does, the WeChat stand-in answering; returns when the app's user cache holds the WeChat user.
     */
    void signInWithWeChat(Activity from) throws InterruptedException {
        WLHLoginActivity login = follow(from, WLHLoginActivity.class);
        login.findViewById(R.id.wlh_ll_login_wx).performClick();
        waitFor("WeChat's answer", () -> shadowOf(login).peekNextStartedActivity() != null);
        follow(login, WXEntryActivity.class);
        waitFor("the WeChat user", () -> CacheUtils.getUserInfoBean().isWxLogin == 1);
    }

    void closeAll() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        opened.clear();
        PopupWindow p = latestPopup();
        if (p != null && p.isShowing()) p.dismiss();
    }

    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The popup shown last, once it is of this type. */
    static <T extends PopupWindow> T popup(Class<T> type) throws InterruptedException {
        waitFor(type.getSimpleName(), () -> type.isInstance(latestPopup()) && latestPopup().isShowing());
        return type.cast(latestPopup());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(PopupWindow p, int id) {
        return ((TextView) p.getContentView().findViewById(id)).getText().toString();
    }

    static <T> T first(List<T> rows) {
        return rows.get(0);
    }

    static <T> T last(List<T> rows) {
        return rows.get(rows.size() - 1);
    }

    /** The rows a list (of a BaseQuickAdapter) holds. */
    @SuppressWarnings("unchecked")
    static <T> List<T> rows(Activity a, int list) {
        if (a.findViewById(list) == null) return new ArrayList<>(); // the page is not made yet
        return ((BaseQuickAdapter<T, ?>) ((RecyclerView) a.findViewById(list)).getAdapter()).getData();
    }

    /** Lays a view out in full (a list: every row gets its view). */
    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /** Taps a row of a list as the user does. */
    static void clickRow(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        if (rv.findViewHolderForAdapterPosition(position) == null) layOut(rv);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static void click(PopupWindow p, int id) {
        p.getContentView().findViewById(id).performClick();
    }
}

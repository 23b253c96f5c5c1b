package com.valtalia.seizetreasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.valtalia.seizetreasure.api2.AddressRequest;
import com.valtalia.seizetreasure.api2.MyWinOrderRequest;
import com.valtalia.seizetreasure.bean.AddressItemBean;
import com.valtalia.seizetreasure.bean.MyWinOrderBean;
import com.valtalia.seizetreasure.bean.UserInfoBean;
import com.valtalia.seizetreasure.bean.ValueBean;
import com.valtalia.seizetreasure.testing.TestSupport;
import com.valtalia.seizetreasure.utils.CacheUtils;
import com.vellalio.wlhsdkself.business.bean.WLHUserInfoBean;
import com.vellalio.wlhsdkself.business.utils.WLHAccountUtils;
import com.vellalio.wlhsdkself.business.utils.WLHCacheUtils;
import com.vellalio.wlhsdkself.business.utils.WLHConfigUtils;
import com.vellalio.wlhsdkself.common.utils.sp.SPUtils;
import com.vellalio.wlhsdkself.network.BaseCallback;
import com.vellalio.wlhsdkself.network.BaseResponse;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.Predicate;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** What the prize, shipping, order, record and address tests share. */
final class ShipTestSupport {
    /**
     * Seeded users (stubs/data/devserver/seed.json, keys in seed order from u10000001): 小刚 and 小华
     * won 保温杯 and 坚果礼盒, 小刚 joins 咖啡豆; 小强 won 坚果礼盒; 小丽 won it too, applied for shipping an
     * hour ago. None of them has an address.
     */
    static final String XIAOGANG = "u10000003", XIAOQIANG = "u10000004", XIAOLI = "u10000005", XIAOHUA = "u10000006";
    static final int CUP = 3, NUTS = 5, COFFEE = 6;

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * As the Application does at start (the config value cache), with this user signed in before:
     * the SDK's and the app's user caches hold them (the preferences outlive a test: cleared first).
     */
    static void startApp(String customKey) throws InterruptedException {
        SPUtils.clearSpf();
        String user = "{\"customKey\":\"" + customKey + "\"}";
        WLHCacheUtils.setUserInfoBean(WLHUserInfoBean.getBean(user));
        CacheUtils.setUserInfoBean(UserInfoBean.getBean(user));
        AtomicReference<String> value = new AtomicReference<>();
        WLHConfigUtils.configValue(value::set);
        CacheUtils.setValueBean(ValueBean.getBean(TestSupport.await(value)));
    }

    /** The config value cache, and a new visitor on a new device signed in. */
    static void startAppAsNewVisitor() throws InterruptedException {
        SPUtils.clearSpf();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        AtomicReference<String> user = new AtomicReference<>();
        WLHAccountUtils.loginByVisitor(user::set);
        startApp(UserInfoBean.getBean(TestSupport.await(user)).customKey);
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** The activity that `from` started last, opened. */
    <T extends Activity> T follow(Activity from, Class<T> type) {
        return open(type, started(from, type));
    }

    void closeAll() {
        for (ActivityController<?> c : opened) if (!c.get().isDestroyed()) c.pause().stop().destroy();
        opened.clear();
    }

    static Intent started(Activity from, Class<? extends Activity> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The response of an app request made through its own callback. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static <T> BaseResponse<T> call(Consumer<BaseCallback> request) throws InterruptedException {
        AtomicReference<BaseResponse> out = new AtomicReference<>();
        request.accept(new BaseCallback() {
            @Override
            public void onSuccess(String tag, BaseResponse response) {
                out.set(response);
            }

            @Override
            public void onFailure(String tag, BaseResponse response) {
                out.set(response);
            }
        });
        return TestSupport.await(out);
    }

    /** The signed-in user's won orders in a status (0 won, 1 to deliver, 2 delivering, 3 done). */
    static ArrayList<MyWinOrderBean> orders(int status) throws InterruptedException {
        BaseResponse<ArrayList<MyWinOrderBean>> r = call(cb -> new MyWinOrderRequest().loadMyWinOrders(1, 30, status, cb));
        assertEquals(r.getMsg(), "1", r.getCode());
        return r.getData();
    }

    static MyWinOrderBean order(int status, int product) throws InterruptedException {
        for (MyWinOrderBean o : orders(status)) if (o.getProductId() == product) return o;
        return null;
    }

    /** The signed-in user's first address; one is added (through the app's AddressRequest) if they have none. */
    static AddressItemBean address(String name) throws InterruptedException {
        BaseResponse<ArrayList<AddressItemBean>> list = call(cb -> new AddressRequest().loadAddressList(cb));
        if (!list.getData().isEmpty()) return list.getData().get(0);
        BaseResponse<JsonArray> added = call(cb -> new AddressRequest().addAddress(name, "13800138000", "广东", "深圳", "南山区", "科技园1号", 1, cb));
        assertEquals(added.getMsg(), "1", added.getCode());
        return AddressItemBean.objectFromData(added.getData().get(0));
    }

    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The popup shown last, once it is of this type and showing. */
    static <T extends PopupWindow> T popup(Class<T> type) throws InterruptedException {
        TestSupport.idleUntil(type.getSimpleName(), () -> type.isInstance(latestPopup()) && latestPopup().isShowing());
        return type.cast(latestPopup());
    }

    /** The view of the page (of a pager screen) whose arguments match, once it has one. */
    static View page(FragmentActivity a, Predicate<Bundle> args) throws InterruptedException {
        AtomicReference<View> found = new AtomicReference<>();
        TestSupport.idleUntil("the page", () -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f.getArguments() != null && args.test(f.getArguments()) && f.getView() != null) found.set(f.getView());
            }
            return found.get() != null;
        });
        return found.get();
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> rows(RecyclerView list) {
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    /** Waits until a list holds n rows. */
    static void awaitRows(RecyclerView list, int n) throws InterruptedException {
        TestSupport.idleUntil(n + " rows", () -> rows(list).size() == n);
    }

    /** The row view at this position of a list, laid out first if it has not been. */
    static View row(RecyclerView rv, int position) {
        if (rv.findViewHolderForAdapterPosition(position) == null || rv.isLayoutRequested()) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        }
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static void awaitToast(String text) throws InterruptedException {
        TestSupport.idleUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}

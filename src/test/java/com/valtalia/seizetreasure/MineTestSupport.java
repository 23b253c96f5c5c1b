package com.valtalia.seizetreasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonArray;
import com.lcw.library.imagepicker.ImagePickerActivity;
import com.valtalia.seizetreasure.api2.MyWinOrderRequest;
import com.valtalia.seizetreasure.api2.ProductApi;
import com.valtalia.seizetreasure.bean.MyWinOrderBean;
import com.valtalia.seizetreasure.bean.ProductDetailBean;
import com.valtalia.seizetreasure.bean.SwitchBean;
import com.valtalia.seizetreasure.bean.UserInfoBean;
import com.valtalia.seizetreasure.bean.ValueBean;
import com.valtalia.seizetreasure.testing.TestSupport;
import com.valtalia.seizetreasure.utils.CacheUtils;
import com.vellalio.wlhsdkself.business.utils.WLHAccountUtils;
import com.vellalio.wlhsdkself.business.utils.WLHCacheUtils;
import com.vellalio.wlhsdkself.business.utils.WLHConfigUtils;
import com.vellalio.wlhsdkself.business.utils.WLHWXUtils;
import com.vellalio.wlhsdkself.network.BaseCallback;
import com.vellalio.wlhsdkself.network.BaseResponse;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What the Mine tab and share tests share: a new visitor on a new device, the screens they open, a won prize. */
final class MineTestSupport {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** As the Application does at start (config caches), then a new visitor signs in on a device of their own. */
    static UserInfoBean startApp() throws InterruptedException {
        AtomicReference<String> sw = new AtomicReference<>(), value = new AtomicReference<>(), user = new AtomicReference<>();
        WLHConfigUtils.configSwitch(sw::set);
        WLHConfigUtils.configValue(value::set);
        CacheUtils.setSwitchBean(SwitchBean.getBean(TestSupport.await(sw)));
        CacheUtils.setValueBean(ValueBean.getBean(TestSupport.await(value)));
        CacheUtils.setCustomKey("");
        WLHCacheUtils.setCustomKey("");
        WLHWXUtils.api = null; // made anew with this run's screens, as in a new process
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        WLHAccountUtils.loginByVisitor(user::set);
        UserInfoBean bean = UserInfoBean.getBean(TestSupport.await(user));
        CacheUtils.setUserInfoBean(bean);
        return bean;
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

    /** In the picker `from` opened: ticks these pictures, confirms, and hands the result back to `from`. */
    void pick(Activity from, String... paths) {
        ImagePickerActivity picker = follow(from, ImagePickerActivity.class);
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class, null);
        for (String path : paths) {
            int i = 0;
            while (!path.equals(grid.getAdapter().getItem(i))) i++;
            grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
        }
        find(picker.getWindow().getDecorView(), TextView.class, "确定(" + paths.length).performClick();
        shadowOf(from).receiveResult(shadowOf(from).peekNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** A picture in the device's Pictures folder, `size` bytes long. */
    static String picture(int size) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File f = new File(dir, UUID.randomUUID() + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        return f.getPath();
    }

    /** The first view of this type (whose text starts with `text`, if given) under root. */
    static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || ((TextView) root).getText().toString().startsWith(text))) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static Intent started(Activity from, Class<? extends Activity> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The data of an app request (through its own callback); the request must succeed. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static <T> T data(Consumer<BaseCallback> request) throws InterruptedException {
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
        BaseResponse r = TestSupport.await(out);
        assertEquals(r.getMsg(), "1", r.getCode());
        return (T) r.getData();
    }

    /** Another visitor takes the codes left in the open periods of these products (a period others joined). */
    static void buyOutOpenPeriods(int... products) throws InterruptedException {
        startApp();
        for (int product : products) {
            JsonArray d = data(cb -> new ProductApi().getProductDetail(product, 0, cb));
            ProductDetailBean p = ProductDetailBean.objectFromData(d.get(0));
            if (p.getProgress() > 0) {
                data(cb -> new ProductApi().exchangeCode("" + p.getResidueIndianaCode(), p.getPeriods(), product, 1, cb));
            }
        }
    }

    /** The signed-in user buys out the open period of a product with coins, and so wins it: the won order. */
    static MyWinOrderBean winPrize(int product) throws InterruptedException {
        JsonArray d = data(cb -> new ProductApi().getProductDetail(product, 0, cb));
        ProductDetailBean p = ProductDetailBean.objectFromData(d.get(0));
        data(cb -> new ProductApi().exchangeCode("" + p.getResidueIndianaCode(), p.getPeriods(), product, 1, cb));
        ArrayList<MyWinOrderBean> won = data(cb -> new MyWinOrderRequest().loadMyWinOrders(1, 30, 0, cb));
        for (MyWinOrderBean o : won) if (o.getProductId() == product && o.getPeriods() == p.getPeriods()) return o;
        fail("period " + p.getPeriods() + " of product " + product + " was not won");
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The row view at this position of a list, laid out first if it has not been. */
    static View row(RecyclerView rv, int position) {
        if (rv.findViewHolderForAdapterPosition(position) == null) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        }
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}

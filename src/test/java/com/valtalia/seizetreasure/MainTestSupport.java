package com.valtalia.seizetreasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtalia.seizetreasure.bean.SwitchBean;
import com.valtalia.seizetreasure.bean.UserInfoBean;
import com.valtalia.seizetreasure.devserver.DevServer;
import com.valtalia.seizetreasure.testing.TestSupport;
import com.valtalia.seizetreasure.ui.activity.MainActivity;
import com.valtalia.seizetreasure.ui.activity.ProductDetailsActivity;
import com.valtalia.seizetreasure.utils.CacheUtils;
import com.vellalio.wlhsdkself.business.utils.WLHAccountUtils;
import com.vellalio.wlhsdkself.business.utils.WLHConfigUtils;
import com.vellalio.wlhsdkself.network.BaseCallback;
import com.vellalio.wlhsdkself.network.BaseResponse;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What the main screen tests share: the start-up state, the main screen, its lists and what a tap opens. */
final class MainTestSupport {
    private MainTestSupport() {}

    /** The Application's config switches cached, and a visitor signed in (as the start screens leave it). */
    static void startApp() throws InterruptedException {
        // (the caches outlive a test: the Application's own answers are let in first)
        AtomicReference<String> sw = new AtomicReference<>();
        WLHConfigUtils.configSwitch(sw::set);
        CacheUtils.setSwitchBean(SwitchBean.getBean(TestSupport.await(sw)));
        TestSupport.idleUntil("no call in flight", () -> DevServer.inFlight() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        AtomicReference<String> user = new AtomicReference<>();
        WLHAccountUtils.loginByVisitor(user::set);
        CacheUtils.setUserInfoBean(UserInfoBean.getBean(TestSupport.await(user)));
    }

    static ActivityController<MainActivity> openMain() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** The data an app request reports (its own callback), once it has. */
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

    static List<?> rows(Activity a, int listId) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(listId)).getAdapter()).getData();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row view at this position, the list laid out first if it has not been. */
    static View row(Activity a, int listId, int position) {
        RecyclerView rv = a.findViewById(listId);
        if (rv.findViewHolderForAdapterPosition(position) == null) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        }
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The screen that `from` started last: its class, and the intent. */
    static Intent started(Activity from, Class<? extends Activity> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    static void assertOpensDetail(Activity from, int period, int productId) {
        Intent i = started(from, ProductDetailsActivity.class);
        assertEquals(period, i.getIntExtra("curPeriod", -1));
        assertEquals(productId, i.getIntExtra("curProductId", -1));
    }

    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Lets the main screen's clock run 30 s (one tick of its recommendation timer). */
    static void wait30s() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
    }
}

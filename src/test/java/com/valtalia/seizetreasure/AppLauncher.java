package com.valtalia.seizetreasure;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valtalia.seizetreasure.devserver.DevServer;
import com.valtalia.seizetreasure.testing.AppTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command, not a test (its name matches no surefire include): starts the replacement
 * server and the manifest's launcher under Robolectric, goes on as a first-time user does (agrees,
 * taps through the guide), waits until the main screen's requests are answered, prints the texts
 * the screen shows and saves a screenshot (target/screenshots/main.png, or -Dscreenshot=FILE).
 *   mvn -q test -Dtest=AppLauncher
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @BeforeClass
    public static void startServer() throws Exception {
        DevServer.ensureStarted();
    }

    @Test
    public void launch() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Activity activity = start(ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName()));
        settle();
        PopupWindow agreement = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (agreement != null && agreement.isShowing()) {
            System.out.println(activity.getClass().getSimpleName() + " asks: " + texts(agreement.getContentView()));
            agreement.getContentView().findViewById(R.id.btn_agree).performClick();
        }
        activity = next(activity);
        for (int taps = 0; activity.findViewById(R.id.guide_iv) != null && taps < 10; taps++) {
            activity.findViewById(R.id.guide_iv).performClick();
            if (activity.isFinishing()) activity = next(activity);
        }
        settle();
        System.out.println("local server answered " + DevServer.served() + " request(s)");
        View root = activity.getWindow().getDecorView();
        System.out.println(activity.getClass().getSimpleName() + " shows: " + texts(root));
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File(System.getProperty("screenshot", "target/screenshots/main.png")).getAbsoluteFile();
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screenshot: " + out);
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("start " + cls.getSimpleName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The screen that the given one opened. */
    private static Activity next(Activity from) throws Exception {
        settle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new IllegalStateException(from.getClass().getSimpleName() + " opened no screen");
        return start(intent);
    }

    /**
     * Runs the main looper until no request is in flight at the server and none started or ended
     * for launcher.quietMs (500), at most launcher.settleMs (20000).
     */
    private static void settle() throws InterruptedException {
        long quiet = TimeUnit.MILLISECONDS.toNanos(Long.getLong("launcher.quietMs", 500));
        long start = System.nanoTime(), end = start + TimeUnit.MILLISECONDS.toNanos(Long.getLong("launcher.settleMs", 20000));
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (DevServer.inFlight() == 0 && System.nanoTime() - Math.max(start, DevServer.lastActivityNanos()) > quiet) break;
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the text views under root that show on the screen, in layout order. */
    private static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0 && v.getGlobalVisibleRect(new Rect())) {
            sb.append("\n  ").append(((TextView) v).getText().toString().replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }
}

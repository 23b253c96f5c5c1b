package com.valtalia.seizetreasure.testing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.valtalia.seizetreasure.devserver.DevServer;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** What every test that talks to the replacement server needs: the server, and waiting for answers. */
public final class TestSupport {
    private TestSupport() {}

    public static void startServer() throws Exception {
        DevServer.ensureStarted();
    }

    /** Runs the main looper (where the answers arrive) until the condition holds, at most 20 s. */
    public static void idleUntil(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("not within 20 s: " + what, condition.getAsBoolean());
    }

    /** Whether the server has had no request in flight for 200 ms. */
    public static boolean serverQuiet() {
        return DevServer.inFlight() == 0
                && System.nanoTime() - DevServer.lastActivityNanos() > java.util.concurrent.TimeUnit.MILLISECONDS.toNanos(200);
    }

    /** Runs the main looper until the server is quiet, then once more. */
    public static void settle() throws InterruptedException {
        idleUntil("no call in flight", TestSupport::serverQuiet);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until ref is set, at most 20 s, and returns it. */
    public static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        idleUntil("an answer", () -> ref.get() != null);
        assertNotNull(ref.get());
        return ref.get();
    }
}

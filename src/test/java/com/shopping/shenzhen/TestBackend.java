package com.shopping.shenzhen;

import android.os.Looper;

import backend.Backend;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** One backend stand-in for the whole test run; the app reads its address once (AppConfig). */
public final class TestBackend {
    public static Backend.Handle server;

    public static synchronized Backend.Handle start() throws Exception {
        if (server == null) {
            server = Backend.start(0);
            System.setProperty("shop.api", server.baseUrl);
        }
        return server;
    }

    /**
     * Runs the main looper, its clock 50 ms a step, until the condition holds (answers come from OkHttp's threads,
     * timers from the looper).
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}

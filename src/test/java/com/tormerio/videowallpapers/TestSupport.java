package com.tormerio.videowallpapers;

import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared by the tests: waits for work on other threads, and starts the main screen. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Idles the main looper until the condition holds; fails after ten seconds. */
    public static void idleUntil(String what, BooleanSupplier condition) {
        // Wall-clock deadline, not looper time: the awaited work runs on real threads that keep
        // going while this waits.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Runs whatever has been posted to the main looper so far, so results handed back from
            // other threads land before the check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Reached only after the condition failed, so a final pass just past the deadline can
            // still succeed.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static ActivityController<MainActivity> startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }
}

/*
 * Keeps one pending finish task that each onActivity call replaces, and shutdown drops it for
 * good.
 */
package com.example.administrator.teagarden.sweepcode.decoding;

import android.app.Activity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Closes the scanner after five minutes without a scan, so the camera isn't left running.
 */
public final class InactivityTimer {

    /**
     * 5 * 60 = 300 seconds.
     */
    private static final long INACTIVITY_DELAY_SECONDS = 5 * 60;

    private final Activity activity;
    /**
     * A daemon thread, so a timer still waiting does not keep the process alive.
     */
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "inactivity");
        thread.setDaemon(true);
        return thread;
    });
    private ScheduledFuture<?> pending;

    public InactivityTimer(Activity activity) {
        this.activity = activity;
        // The countdown starts as soon as the timer is built.
        onActivity();
    }

    /** A scan happened: the five minutes start again. */
    public synchronized void onActivity() {
        if (pending != null) {
            // With false, a finish task that is already running is not interrupted; only a task
            // that has not started is dropped.
            pending.cancel(false);
        }
        // After shutdown, schedule would be rejected, so this check turns later onActivity calls
        // into no-ops.
        if (!timer.isShutdown()) {
            // The timer thread only posts finish, which then runs on the activity's main thread.
            pending = timer.schedule(() -> activity.runOnUiThread(activity::finish), INACTIVITY_DELAY_SECONDS, TimeUnit.SECONDS);
        }
    }

    public synchronized void shutdown() {
        timer.shutdownNow();
    }
}

package com.example.alhuigou;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Before each test's Android set-up, waits (at most 5 s) until the requests an earlier test left running are answered.
 * Their replies are then posted to the main looper before Robolectric resets it, so none reaches the next test's
 * main thread while its application is still being made.
 */
public class QuietNetwork implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        long deadline = System.currentTimeMillis() + 5_000;
        while (busy() && System.currentTimeMillis() < deadline) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Whether a thread is running a request: RxJava's io threads (the presenters) or an OkHttp call (MainActivity's). */
    public static boolean busy() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            String name = t.getName();
            if ((name.startsWith("RxCachedThreadScheduler") || name.startsWith("OkHttp http")) && t.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }
}

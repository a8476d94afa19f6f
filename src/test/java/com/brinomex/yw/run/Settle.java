package com.brinomex.yw.run;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs as each test's set-up begins, while the previous test's application still stands: lets that test's
 * requests come back and their callbacks run, so that none lands in the next test, nor in its set-up before its
 * application exists. (Registered in META-INF/services.)
 */
public class Settle implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        Backend backend = Backend.running();
        if (backend == null || RuntimeEnvironment.getActivityThread() == null) {
            return;
        }
        long end = System.currentTimeMillis() + 5000;
        do {
            try {
                Screens.idle(50);
            } catch (RuntimeException e) {
                // a late callback of the test that has ended, whose screens are gone
                System.out.println("after the previous test: " + e);
            }
        } while (!(backend.quietFor(300) && shadowOf(Looper.getMainLooper()).isIdle())
                && System.currentTimeMillis() < end);
    }
}

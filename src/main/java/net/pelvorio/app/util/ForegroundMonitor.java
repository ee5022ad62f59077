/*
 * Counts started activities through the application's lifecycle callbacks and calls the registered
 * callback when the count leaves zero or returns to zero. watchForeground stores one callback and
 * registers this object. It has to run before any activity starts, or the count misses activities
 * that were already started.
 */
package net.pelvorio.app.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Reports when the app comes to the foreground (the first activity started) and goes to the
 * background (the last started activity stopped).
 */
public class ForegroundMonitor implements Application.ActivityLifecycleCallbacks {
    /**
     * Counts activities between onStart and onStop. Moving from one activity to another keeps it
     * above zero, because the new activity starts before the old one stops.
     */
    private int startedCount;
    private ForegroundCallback callback;

    public interface ForegroundCallback {
        void onForeground();

        void onBackground();
    }

    public void watchForeground(Application application, ForegroundCallback callback) {
        this.callback = callback;
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment tests the old value, so only the step from 0 to 1 reports foreground.
        if (startedCount++ == 0) {
            callback.onForeground();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The pre-decrement tests the new value, so only the step from 1 to 0 reports background.
        if (--startedCount == 0) {
            callback.onBackground();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

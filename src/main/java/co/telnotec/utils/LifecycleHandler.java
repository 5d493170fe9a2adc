/*
 * Tracks whether any activity is visible or in the foreground by counting lifecycle callbacks and
 * comparing paired counters. The counters only move when the platform delivers callbacks to an
 * instance. The static isVisible and isForeground read whichever instance setInstance stored, and
 * create an empty one if none is set.
 */
package co.telnotec.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class LifecycleHandler implements Application.ActivityLifecycleCallbacks {
    private static LifecycleHandler mInstance;
    /**
     * The counters only ever increase, and state is read from the gap between the start/stop and
     * resume/pause pairs.
     */
    private int resumed;
    private int paused;
    private int started;
    private int stopped;

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ++started;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ++resumed;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ++paused;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ++stopped;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public boolean isApplicationVisible() {
        // Example: two activities started and one stopped gives 2 > 1, so visible; once the second
        // stops, 2 > 2 is false.
        return started > stopped;
    }

    public boolean isApplicationForeground() {
        return resumed > paused;
    }

    public static boolean isVisible() {
        // A fresh instance has every counter at zero, so it reports false until callbacks reach
        // it.
        if (mInstance == null) {
            mInstance = new LifecycleHandler();
        }
        return mInstance.isApplicationVisible();
    }

    public static boolean isForeground() {
        if (mInstance == null) {
            mInstance = new LifecycleHandler();
        }
        return mInstance.isApplicationForeground();
    }

    public static LifecycleHandler getInstance() {
        return mInstance;
    }

    public static void setInstance(LifecycleHandler mInstance) {
        LifecycleHandler.mInstance = mInstance;
    }
}

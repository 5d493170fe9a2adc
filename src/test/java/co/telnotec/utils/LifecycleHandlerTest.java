/*
 * Drives plain activities through their lifecycle with Robolectric and checks the static
 * visibility and foreground queries after each step; the first test expects a handler to be set
 * and receiving callbacks already.
 */
package co.telnotec.utils;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LifecycleHandlerTest {

    @Test
    public void tracksVisibilityAndForeground() {
        assertFalse(LifecycleHandler.isVisible());
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).create().start().resume();
        assertTrue(LifecycleHandler.isVisible());
        assertTrue(LifecycleHandler.isForeground());

        first.pause();
        assertFalse(LifecycleHandler.isForeground());
        assertTrue(LifecycleHandler.isVisible());

        // The second activity starts before the first stops, so one activity stays started across
        // the handover and visibility never drops.
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).create().start();
        first.stop();
        assertTrue(LifecycleHandler.isVisible());

        second.stop();
        assertFalse(LifecycleHandler.isVisible());
    }

    @Test
    public void withoutInstanceNothingIsVisible() {
        // With no instance set, both queries answer false.
        LifecycleHandler.setInstance(null);
        assertFalse(LifecycleHandler.isVisible());
        assertFalse(LifecycleHandler.isForeground());
    }
}

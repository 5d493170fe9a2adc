/*
 * Throws from background threads and checks the default uncaught exception handler: the error is
 * logged at error level under a GLOBAL tag, and GlobalUncaughtException hands it to whichever
 * handler was the default when it was constructed.
 */
package co.telnotec.utils.exception;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GlobalUncaughtExceptionTest {

    @Test
    public void logsUncaughtException() throws InterruptedException {
        IllegalStateException error = new IllegalStateException("boom");
        Thread thread = new Thread(() -> {
            throw error;
        });
        thread.start();
        // Joining waits until the thread, and with it the handler that runs on it, has finished.
        thread.join();

        // No handler is installed here, so the test relies on one already being in place; logs are
        // matched by identity, keeping the last hit.
        ShadowLog.LogItem logged = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.throwable == error) {
                logged = item;
            }
        }
        assertNotNull("no log carries the error", logged);
        assertEquals(Log.ERROR, logged.type);
        assertTrue(logged.tag.startsWith("GLOBAL: "));
        assertEquals("boom", logged.msg);
    }

    @Test
    public void passesErrorToPreviousHandler() throws InterruptedException {
        Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
        // A one-slot array lets the lambda record the error, since captured locals must be
        // effectively final.
        Throwable[] passed = new Throwable[1];
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> passed[0] = error);
        try {
            Thread.setDefaultUncaughtExceptionHandler(new GlobalUncaughtException());
            IllegalStateException error = new IllegalStateException("boom");
            Thread thread = new Thread(() -> {
                throw error;
            });
            thread.start();
            thread.join();
            assertSame(error, passed[0]);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(installed);
        }
    }
}

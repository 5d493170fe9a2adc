package co.telnotec.utils.exception;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
        thread.join();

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
}

package co.telnotec.utils.exception;

import android.util.Log;

public class GlobalUncaughtException implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "GLOBAL: ";
    private final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread currentThread, Throwable error) {
        // Logs, then hands the error on to the default handler this one replaced (on Android, the one that ends the process).
        // The tag frame comes from the thread running this handler, not currentThread.
        Log.e(TAG + Thread.currentThread().getStackTrace()[2], error.getLocalizedMessage(), error);
        if (previousHandler != null) {
            previousHandler.uncaughtException(currentThread, error);
        }
    }
}

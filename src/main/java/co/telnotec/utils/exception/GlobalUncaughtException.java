package co.telnotec.utils.exception;

import android.util.Log;

public class GlobalUncaughtException implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "GLOBAL: ";

    @Override
    public void uncaughtException(Thread currentThread, Throwable error) {
        // Only logs; the tag frame comes from the thread running this handler, not currentThread.
        Log.e(TAG + Thread.currentThread().getStackTrace()[2], error.getLocalizedMessage(), error);
    }
}

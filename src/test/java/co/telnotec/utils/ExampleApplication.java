package co.telnotec.utils;

import android.app.Application;

import co.telnotec.utils.exception.GlobalUncaughtException;

/**
 * Example host application: wires the library's classes the way an app does.
 */
public class ExampleApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        LifecycleHandler handler = new LifecycleHandler();
        LifecycleHandler.setInstance(handler);
        registerActivityLifecycleCallbacks(handler);
        Thread.setDefaultUncaughtExceptionHandler(new GlobalUncaughtException());
    }
}

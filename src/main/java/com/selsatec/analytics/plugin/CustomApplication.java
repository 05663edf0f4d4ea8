/*
 * Application subclass that installs an uncaught exception handler for the process default and for
 * the main thread. The handler reports each crash through Utils.sendEvent as a crashlog error and
 * then chains to the handler that was default before it. It also keeps a static reference to
 * itself as the application context for code that has none.
 */
package com.selsatec.analytics.plugin;

import android.app.Application;
import android.content.Context;

import com.selsatec.analytics.plugin.tools.Constants;
import com.selsatec.analytics.plugin.tools.CustomLogger;
import com.selsatec.analytics.plugin.tools.Utils;

public class CustomApplication extends Application {
    public Thread.UncaughtExceptionHandler exceptionHandler;
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {

        if(exceptionHandler == null){
            exceptionHandler = new Thread.UncaughtExceptionHandler() {

                // This is captured when the handler object is built, before
                // setDefaultUncaughtExceptionHandler replaces the default, so the chain never
                // loops back into this same handler.
                Thread.UncaughtExceptionHandler oldHandler = Thread.getDefaultUncaughtExceptionHandler();
                // Reports the crash, then passes it on to the previously installed handler.
                public void uncaughtException(Thread thread, Throwable ex) {
                    CustomLogger.printLog("UNITY CORE UNHANDLED EXCEPTION!");
                    Utils.sendEvent(CustomApplication.getAppContext(), Constants.EVA_CRASHLOG, Constants.EVA_ERROR, ex);
                    if (oldHandler != null) {
                        oldHandler.uncaughtException(thread, ex);
                    }
                }
            };
        }
        Thread.setDefaultUncaughtExceptionHandler(exceptionHandler);
        super.onCreate();
        // This is assigned after the handler is installed and after super.onCreate, so a crash
        // before this point is reported with a null context from getAppContext.
        appContext = this;
        Thread.currentThread().setUncaughtExceptionHandler(exceptionHandler);
    }
}

/*
 * Static entry points that take a host Activity. forwardEventToEva hands a JSON event string and
 * an app label to EvaAnalyticsService as intent extras. handleUnityExLog reports a log message and
 * its stack trace as a crashlog error event.
 */
package com.selsatec.analytics.plugin;

import android.app.Activity;
import android.content.Intent;

import com.selsatec.analytics.plugin.tools.Constants;
import com.selsatec.analytics.plugin.tools.CustomLogger;
import com.selsatec.analytics.plugin.tools.Utils;

public class AnalyticsServiceTrigger {

    public static void forwardEventToEva(Activity unityActivity, String stringJsonEvent, String appLabel){
        // The extras travel under the keys stringJsonEvent and appLabel, so any rename here has to
        // match the receiving side.
        Intent intent = new Intent(unityActivity, EvaAnalyticsService.class).putExtra("stringJsonEvent",stringJsonEvent).putExtra("appLabel",appLabel);
        unityActivity.startService(intent);
    }

    public static void handleUnityExLog(Activity unityActivity, String unityLogType, String logString, String stackTrace){
        CustomLogger.printLog("PLUGIN RECEIVED A " + unityLogType);
        // The message and the stack trace are joined with a newline into one event value.
        Utils.sendEvent(unityActivity, Constants.EVA_CRASHLOG, Constants.EVA_ERROR, logString+"\n"+stackTrace);
    }

}

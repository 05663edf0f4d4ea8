/*
 * Broadcast receiver that reads the referrer extra from an incoming intent. It trims the value to
 * start at the last "referrer=" and saves it as the install_referrer setting through SettingsDAO.
 */
package com.selsatec.analytics.plugin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.selsatec.analytics.plugin.tools.Constants;
import com.selsatec.analytics.plugin.tools.CustomLogger;
import com.selsatec.analytics.plugin.tools.SettingsDAO;

public class InstallReferrer extends BroadcastReceiver {
    public SettingsDAO settingsDAO;
    /**
     * Static, so it is shared across receiver instances, and it holds the raw extra rather than
     * the trimmed value that is saved.
     */
    private static String referrer = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Reset on every broadcast; it stays empty, and nothing is saved, when the intent carries no
        // referrer.
        referrer = "";
        Bundle bundle = intent.getExtras();
        if (bundle != null && bundle.getString("referrer") != null) {
            referrer = bundle.getString("referrer");
            saveReferrerToDB(removeUrl(referrer), context);
        }
    }

    private void saveReferrerToDB(String referrer, Context context){
        CustomLogger.printLog("INSTALL REFERRER " + referrer);
        // Built lazily with the broadcast context; building it replaces SettingsDAO's shared
        // static helper.
        if(settingsDAO == null) {
            settingsDAO = new SettingsDAO(context);
        }
        settingsDAO.updateSetting(Constants.EVA_INSTALL_REFERRER, referrer);
    }

    private String removeUrl(String str){
        // For example, "utm_source=a&referrer=b" becomes "referrer=b", so the key itself is kept,
        // and a string without it is stored as received.
        if(str.contains("referrer=")){
            return str.substring(str.lastIndexOf("referrer="));
        } else {
            return str;
        }
    }
}

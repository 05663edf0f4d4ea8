/*
 * Sends the install-referrer broadcast to the app and checks the referrer value kept in settings
 * afterwards. Idling the main looper delivers the broadcast to its receiver before the setting is
 * read.
 */
package com.selsatec.analytics.plugin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.selsatec.analytics.plugin.tools.Constants;
import com.selsatec.analytics.plugin.tools.SettingsDAO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Object broadcastReferrer(String referrer) {
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", referrer));
        shadowOf(Looper.getMainLooper()).idle();
        return new SettingsDAO(app).getSettingsValue(Constants.EVA_INSTALL_REFERRER);
    }

    @Test
    public void theReferrerIsKeptFromItsLastKeyOnOrWhole() {
        // When a referrer key is present, the value is kept from that key on ("referrer=abc" out
        // of "utm_source=x&referrer=abc"); without the key, the whole string is kept.
        assertEquals("referrer=abc", broadcastReferrer("utm_source=x&referrer=abc"));
        assertEquals("utm_source=y", broadcastReferrer("utm_source=y"));
    }

    @Test
    public void extrasWithoutTheReferrerKeepTheStoredOne() {
        broadcastReferrer("referrer=abc");
        // A broadcast that lacks the referrer extra must neither overwrite nor clear the value
        // stored by the first one.
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("other", "x"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("referrer=abc", new SettingsDAO(app).getSettingsValue(Constants.EVA_INSTALL_REFERRER));
    }
}

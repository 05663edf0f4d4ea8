/*
 * Checks the Unity ID bridge under Robolectric: TakeId has to send the advertising ID to Unity
 * only when it is called off the main thread, and GetAndroidID has to return the device's
 * ANDROID_ID setting. Messages to Unity are read back from the log under the "UnityPlayer" tag.
 */
package com.pritelio.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.provider.Settings;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnityIdBridgeTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Before
    public void setUp() {
        // Points UnityPlayer at the test activity before each test, as the Unity host would.
        UnityPlayer.currentActivity = activity;
    }

    @Test
    public void takeIdSendsTheAdvertisingIdToUnityOnlyFromAWorkerThread() throws Exception {
        UnityIdBridge bridge = new UnityIdBridge();
        bridge.Init("Player", "OnAdId");

        // On the test's main thread the advertising-ID client throws, so the test requires that no
        // message reach Unity.
        bridge.TakeId();
        assertTrue(ShadowLog.getLogsForTag("UnityPlayer").isEmpty());

        // From a worker thread the call succeeds; join waits for it so the log is complete before
        // the asserts.
        Thread unity = new Thread(bridge::TakeId);
        unity.start();
        unity.join();
        List<ShadowLog.LogItem> messages = ShadowLog.getLogsForTag("UnityPlayer");
        assertEquals(1, messages.size());
        // The ID is a random UUID, so only its shape is checked: 36 lowercase hex digits and
        // dashes inside Player.OnAdId(...).
        assertTrue(messages.get(0).msg, messages.get(0).msg.matches("Player\\.OnAdId\\([0-9a-f-]{36}\\)"));
    }

    @Test
    public void getAndroidIdReturnsTheDevicesAndroidId() {
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        assertEquals("a1b2c3d4", new UnityIdBridge().GetAndroidID());
    }
}

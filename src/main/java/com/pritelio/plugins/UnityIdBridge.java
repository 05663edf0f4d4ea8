/*
 * Reads the device's advertising ID through Google Play services and pushes it into a Unity scene
 * with UnitySendMessage, and also returns the Android ID directly to the caller. Init stores the
 * target object and method names that TakeId later uses, so it should be called first, or the
 * message goes to empty names. TakeId does a blocking lookup and sends nothing when the lookup
 * fails.
 */
package com.pritelio.plugins;

import android.app.Activity;
import android.provider.Settings;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.unity3d.player.UnityPlayer;

import java.io.IOException;

public class UnityIdBridge {
    /**
     * Target of UnitySendMessage; both names stay empty until Init replaces them.
     */
    private String mGameObjectName = "";
    private String mMethodName = "";

    public void Init(String gameObjectName, String methodName) {
        mGameObjectName = gameObjectName;
        mMethodName = methodName;
    }

    public void TakeId() {
        Activity currentActivity = UnityPlayer.currentActivity;

        AdvertisingIdClient.Info adInfo = null;
        // Each listed failure is only printed, which leaves adInfo null and ends the method below
        // without a message.
        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(currentActivity);
        } catch (IllegalStateException e) {
            e.printStackTrace();   
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }
        // No advertising info could be obtained
        if (adInfo == null) {
            return;
        }
        String data = adInfo.getId();

        Log.d("Unity", "send message: " + mGameObjectName + " " + mMethodName + " " + data);
        // The ID string is the single argument passed to the Unity method named in Init.
        UnityPlayer.UnitySendMessage(mGameObjectName, mMethodName, data);
    }
    
	  
	public String GetAndroidID() {
		// Resolved through the current Unity activity, so that activity must exist when this is
		// called.
		String androidID = Settings.Secure.getString(UnityPlayer.currentActivity.getContentResolver(), 
		        												Settings.Secure.ANDROID_ID); 

		Log.d("Unity", androidID);
		return androidID;
	}
}

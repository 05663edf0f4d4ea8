// Stand-in for the Unity engine's UnityPlayer, which only the Unity host program provides.
// It holds the game's activity and logs, under tag "UnityPlayer", each message that Unity
// would deliver to a game object.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("UnityPlayer", gameObject + "." + method + "(" + message + ")");
    }
}

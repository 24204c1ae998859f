// Stand-in for the Unity engine's UnityPlayer: no engine runs here, so a message meant for a Unity
// script is only logged, for a run to see what Unity would receive.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

    private static final String TAG = "UnityPlayer";

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i(TAG, gameObject + "." + method + "(" + message + ")");
    }
}

/*
 * Forwards proximity-sensor broadcasts to Unity, sending "1" for the far action and "0" for the
 * near action to the "main" object's Android_SendSensorStatusChange. Forwarding happens only when
 * SDK int config 33 reads 1 or the device model contains "Viewer".
 */
package com.quasavex.lianboplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.psmart.vrlib.QuasavexSDK;
import com.unity3d.player.UnityPlayer;

public class PSensorReceiver extends BroadcastReceiver {

    private static final String TAG = "PSensorReceiver_2d";

    private static final String ACTION_NEAR = "com.softwinner.vr.action.psensor_near";

    private static final String ACTION_FAR = "com.softwinner.vr.action.psensor_far";

    /**
     * Key passed to QuasavexSDK.GetIntConfig. A result of 1 enables forwarding.
     */
    private static final int LOGIC_FLOW = 33;

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        // Actions other than far and near are ignored and send nothing to Unity.
        if (ACTION_FAR.equals(action)) {
            Log.i(TAG, "psensor is far ... ");
            sendVR9PsensorChanged("1");
        } else if (ACTION_NEAR.equals(action)) {
            Log.i(TAG, "psensor is near ... ");
            sendVR9PsensorChanged("0");
        }
    }

    private void sendVR9PsensorChanged(String msg) {
        if (QuasavexSDK.GetIntConfig(LOGIC_FLOW) == 1 || Build.MODEL.contains("Viewer")) {

            Log.i(TAG, "sendVR9PsensorChanged ... " + msg);
            UnityPlayer.UnitySendMessage("main", "Android_SendSensorStatusChange", msg);
        }
    }
}

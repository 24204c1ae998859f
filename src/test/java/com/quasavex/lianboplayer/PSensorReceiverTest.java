/*
 * Sends proximity far and near broadcasts and reads what the receiver passed to UnityPlayer, which
 * only logs each message under the "UnityPlayer" tag. Far maps to 1 and near to 0. Messages get
 * through when SDK config 33 is 1 or the model is "VR Viewer", and are dropped for another model
 * with config 33 at 0.
 */
package com.quasavex.lianboplayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.psmart.vrlib.QuasavexSDK;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PSensorReceiverTest {

    @After
    public void resetConfig() {
        // The SDK's config table is static and outlives each test, so config 33 goes back to 0 and
        // cannot leak into later tests.
        QuasavexSDK.SetIntConfig(33, 0);
    }

    /** Sends far then near as the headset does, and returns what the Unity stand-in received. */
    private List<String> sendFarThenNear() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.softwinner.vr.action.psensor_far"));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.softwinner.vr.action.psensor_near"));
        shadowOf(Looper.getMainLooper()).idle();
        List<String> received = new ArrayList<>();
        // Reads the logged messages in order, so the list reflects the order the broadcasts were
        // delivered.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer")) {
            received.add(item.msg);
        }
        return received;
    }

    @Test
    public void sensorChangesReachUnityWhenConfig33IsOne() {
        QuasavexSDK.SetIntConfig(33, 1);
        assertEquals(Arrays.asList("main.Android_SendSensorStatusChange(1)",
                "main.Android_SendSensorStatusChange(0)"), sendFarThenNear());
    }

    @Test
    public void sensorChangesReachUnityOnAViewerModel() {
        ShadowBuild.setModel("VR Viewer");
        assertEquals(2, sendFarThenNear().size());
    }

    @Test
    public void sensorChangesAreDroppedOtherwise() {
        ShadowBuild.setModel("Headset");
        assertEquals(0, sendFarThenNear().size());
    }
}

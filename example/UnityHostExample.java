/*
 * Runs, under Robolectric, the calls that Unity scripts make into the app, with a plain Activity
 * built by Robolectric as the caller. It first initialises the TobConfig singleton with the device
 * model, maps the controller's home single tap to an app, and prints the three stored values read
 * back. Next it installs the recenter package, calls launcherOpenApp, and prints what was started
 * and the open-recenter property. Last it sets SDK config 33 to 1 and sends a proximity "far"
 * broadcast, which reaches the receiver only once the main looper is idled.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Looper;

import com.psmart.vrlib.QuasavexSDK;
import com.quasavex.lianboplayer.systemKey.TobConfig;
import com.quasavex.lianboplayer.systemKey.TobConstants;
import com.quasavex.lianboplayer.utils.AppUtils;
import com.quasavex.lianboplayer.utils.Constant;
import com.quasavex.lianboplayer.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: does the Unity scripts' part on the app that Android built from the manifest, with an
 * Activity standing for Unity's. Run with: mvn -q test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void run() {
        // Sends android.util.Log output to the console, so the UnityPlayer message logged for the
        // sensor change shows in the run.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        Activity unity = Robolectric.buildActivity(Activity.class).setup().get();

        TobConfig config = TobConfig.getInstance();
        // init comes before any home key call; TobConfigTest expects reads made before init to
        // answer null.
        config.init(app, Build.MODEL);
        config.setControllerHomeKey(unity, TobConstants.ACTION_HOME_SINGLE_TAP, "1",
                "com.example.app", "com.example.app.MainActivity");
        System.out.println("home single tap: " + config.getValueOfHomeKey(unity, TobConstants.ACTION_HOME_SINGLE_TAP)
                + " -> " + config.getValueOfHomeKey(unity, TobConstants.ACTION_HOME_SINGLE_TAP_PACKAGE)
                + "/" + config.getValueOfHomeKey(unity, TobConstants.ACTION_HOME_SINGLE_TAP_CLASS));

        // The headset has the recenter app installed.
        PackageInfo recenter = new PackageInfo();
        recenter.packageName = Constant.RECENTER_PACKAGE_NAME;
        shadowOf(unity.getPackageManager()).installPackage(recenter);
        AppUtils.launcherOpenApp(unity);
        // Pops the earliest activity start not yet read, or null when none happened; the printout
        // then reads "nothing".
        Intent opened = shadowOf(unity).getNextStartedActivity();
        System.out.println("launcherOpenApp opened: " + (opened == null ? "nothing" : opened.getComponent())
                + ", " + Constant.SYSPROP_OPEN_RECENTER_KEY + "="
                + Utils.getSystemProperties(Constant.SYSPROP_OPEN_RECENTER_KEY, ""));

        // The headset's VR SDK reads config 33 as 1; then the proximity sensor reports "far".
        QuasavexSDK.SetIntConfig(33, 1);
        app.sendBroadcast(new Intent("com.softwinner.vr.action.psensor_far"));
        // Broadcasts are queued on the main looper; without idle() the receiver would not run
        // before the method returns.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

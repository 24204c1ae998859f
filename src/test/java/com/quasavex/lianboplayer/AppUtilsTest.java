/*
 * Drives each AppUtils launcher helper against a Robolectric package manager and reads back the
 * intents it started. Each test installs the packages it needs through installLauncherApp, then
 * pops starts from the ShadowActivity in order, so every started intent must be read before the
 * next one. Empty, null or unresolvable arguments are expected to start nothing. The
 * launcherOpenApp tests write the global config file and set system properties, and tearDown
 * removes that file and any folders the test created.
 */
package com.quasavex.lianboplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.quasavex.lianboplayer.systemKey.TobConstants;
import com.quasavex.lianboplayer.utils.AppUtils;
import com.quasavex.lianboplayer.utils.Constant;
import com.quasavex.lianboplayer.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    /**
     * Built when the test instance is created, so it records which folders on the config path were
     * missing before any test wrote there.
     */
    private final DeviceFolder configFolder = new DeviceFolder(TobConstants.PATH_FOLDER_APP_GLOBAL_CONFIG);
    private Activity unity;
    private ShadowActivity started;
    private PackageManager pm;

    @Before
    public void setUp() {
        unity = Robolectric.buildActivity(Activity.class).setup().get();
        // Queue of activities started through the unity activity; getNextStartedActivity returns
        // them one at a time and null once all are read.
        started = shadowOf(unity);
        pm = unity.getPackageManager();
    }

    @After
    public void tearDown() {
        // Runs after every test, including those that write no config; the file is deleted only if
        // present, and created folders only if recorded.
        configFolder.remove(TobConstants.FILE_PROP_APP_GLOBAL_CONFIG);
    }

    /** Installs a package whose activity takes MAIN and LAUNCHER, and the given extra category. */
    private ComponentName installLauncherApp(String packageName, String activityName, String... categories) {
        // addActivityIfNotPresent must come before the filter is added, since the filter attaches
        // to a known activity.
        ComponentName component = new ComponentName(packageName, activityName);
        shadowOf(pm).addActivityIfNotPresent(component);
        // MAIN plus LAUNCHER is the pair a launcher query matches; any extra categories, such as
        // the one the category check looks for, are added on top.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        for (String category : categories) {
            filter.addCategory(category);
        }
        shadowOf(pm).addIntentFilterForActivity(component, filter);
        return component;
    }

    @Test
    public void opensAnAppEachWay() {
        ComponentName app = installLauncherApp("com.example.app", "com.example.app.Main");

        // Resolves the installed package's launcher activity, so the started component is the one
        // installed above.
        AppUtils.openAppByPackageName(unity, "com.example.app");
        assertEquals(app, started.getNextStartedActivity().getComponent());

        // com.example.other is never installed, yet an intent is still expected: the component is
        // used as given, without a lookup.
        AppUtils.openAppByComponentName(unity, "com.example.other", "com.example.other.Main");
        Intent intent = started.getNextStartedActivity();
        assertEquals(new ComponentName("com.example.other", "com.example.other.Main"), intent.getComponent());
        assertTrue(intent.hasCategory(Intent.CATEGORY_LAUNCHER));
        // Masks the flags so the check passes whatever other flags are set beside
        // FLAG_ACTIVITY_NEW_TASK.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        AppUtils.openAppByAction(unity, "quasavex.intent.action.settings");
        assertEquals("quasavex.intent.action.settings", started.getNextStartedActivity().getAction());

        AppUtils.openBrowserByUrl(unity, "https://example.com/");
        intent = started.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://example.com/"), intent.getData());

        // An empty name, an uninstalled package, an empty class and a null action must each start
        // nothing; one null check covers all four.
        AppUtils.openAppByPackageName(unity, "");
        AppUtils.openAppByPackageName(unity, "com.example.missing");
        AppUtils.openAppByComponentName(unity, "com.example.other", "");
        AppUtils.openAppByAction(unity, null);
        assertNull(started.getNextStartedActivity());
    }

    @Test
    public void checksInstalledApps() {
        installLauncherApp("com.example.app", "com.example.app.Main");
        assertTrue(AppUtils.checkIfAppInstalled(unity, "com.example.app"));
        assertFalse(AppUtils.checkIfAppInstalled(unity, "com.example.missing"));

        assertFalse(AppUtils.isInstallHtcStore(unity));
        installLauncherApp(Constant.HTC_STORE_PACKAGE_NAME, Constant.HTC_STORE_PACKAGE_NAME + ".Main");
        assertTrue(AppUtils.isInstallHtcStore(unity));
    }

    @Test
    public void storeAndGalleryIntentsCarryTheirExtras() {
        AppUtils.startStoreDetail(unity, "42", "com.example.app");
        Intent intent = started.getNextStartedActivity();
        assertEquals("quasavex.intent.action.storedetail", intent.getAction());
        assertEquals("42", intent.getStringExtra("intent_extra_app_id"));
        // The store detail intent carries a fixed type of 2 beside the id and package.
        assertEquals(2, intent.getIntExtra("intent_extra_type", 0));
        assertEquals("com.example.app", intent.getStringExtra("intent_extra_app_packagename"));

        AppUtils.startGalleryPalyer(unity, "7", "A", "s.jpg", "l.jpg");
        intent = started.getNextStartedActivity();
        assertEquals("quasavex.intent.action.gallery", intent.getAction());
        assertEquals("player", intent.getStringExtra("type"));
        // The player extra joins the four arguments with commas, in the order they were passed.
        assertEquals("7,A,s.jpg,l.jpg", intent.getStringExtra("value"));

        AppUtils.startGalleryCategory(unity, "8");
        intent = started.getNextStartedActivity();
        assertEquals("category", intent.getStringExtra("type"));
        assertEquals("8", intent.getStringExtra("value"));

        AppUtils.startGalleryTheme(unity, "9");
        intent = started.getNextStartedActivity();
        assertEquals("special", intent.getStringExtra("type"));
        assertEquals("9", intent.getStringExtra("value"));

        AppUtils.startStoreDetail(unity, "", "com.example.app");
        // One empty argument among the four is enough to start nothing, like the empty id and null
        // or empty values around it.
        AppUtils.startGalleryPalyer(unity, "7", "A", "", "l.jpg");
        AppUtils.startGalleryCategory(unity, null);
        AppUtils.startGalleryTheme(unity, "");
        assertNull(started.getNextStartedActivity());
    }

    @Test
    public void vrWingCategoryRemapsTheFirstLevel() {
        // Pairs of input and expected first level: 1 becomes 3, 5 becomes 4, 13 becomes 5, and 7
        // passes through unchanged.
        String[][] remapped = {{"1", "3"}, {"5", "4"}, {"13", "5"}, {"7", "7"}};
        for (String[] pair : remapped) {
            AppUtils.startVRWingCategory(unity, pair[0], "20");
            Intent intent = started.getNextStartedActivity();
            assertEquals("quasavex.intent.action.classification", intent.getAction());
            assertEquals(pair[1], intent.getStringExtra("firstHierarchy"));
            assertEquals("20", intent.getStringExtra("secondHierarchy"));
        }

        // A second level of "1" leaves the secondHierarchy extra out entirely, while the first
        // level is still remapped (1 to 3).
        AppUtils.startVRWingCategory(unity, "1", "1");
        Intent intent = started.getNextStartedActivity();
        assertEquals("3", intent.getStringExtra("firstHierarchy"));
        assertFalse(intent.hasExtra("secondHierarchy"));

        // A theme opens the same classification action with first level "2" and the theme id as
        // the second level.
        AppUtils.startVRWingTheme(unity, "11");
        intent = started.getNextStartedActivity();
        assertEquals("2", intent.getStringExtra("firstHierarchy"));
        assertEquals("11", intent.getStringExtra("secondHierarchy"));

        AppUtils.startVRWingCategory(unity, "", "1");
        AppUtils.startVRWingTheme(unity, null);
        assertNull(started.getNextStartedActivity());
    }

    private void writeConfig(String packageName) throws IOException {
        new File(TobConstants.PATH_FOLDER_APP_GLOBAL_CONFIG).mkdirs();
        try (FileWriter out = new FileWriter(TobConstants.PATH_APP_GLOBAL_CONFIG)) {
            // Writes one properties line, key=package, where Utils.readConfig looks for the
            // configured package name.
            out.write(TobConstants.KEY_PACKAGE_NAME + "=" + packageName + "\n");
        }
    }

    @Test
    public void launcherOpensTheConfiguredAppOnce() throws IOException {
        ComponentName app = installLauncherApp("com.example.tob", "com.example.tob.Main");
        writeConfig("com.example.tob");

        AppUtils.launcherOpenApp(unity);
        // The first call opens the configured app and sets the open-recenter property to "1".
        assertEquals(app, started.getNextStartedActivity().getComponent());
        assertEquals("1", Utils.getSystemProperties(Constant.SYSPROP_OPEN_RECENTER_KEY, ""));

        // With that property now "1" in this test, a second call is expected to start nothing.
        AppUtils.launcherOpenApp(unity);
        assertNull(started.getNextStartedActivity());
    }

    @Test
    public void launcherOpensTheRecenterAppAsItsPropertiesAllow() throws IOException {
        installLauncherApp(Constant.RECENTER_PACKAGE_NAME, Constant.RECENTER_ACTIVITY_NAME);
        writeConfig("com.example.missing");
        Utils.setSystemProperties(TobConstants.PROP_RECENTER_VISIBLE, "1");
        // The configured package is not installed, and PROP_RECENTER_VISIBLE "1" alone is expected
        // to start nothing.
        AppUtils.launcherOpenApp(unity);
        assertNull(started.getNextStartedActivity());

        // Once PROP_RECENTER_STATUS is also "1", the recenter activity is opened and the
        // open-recenter property is set to "1".
        Utils.setSystemProperties(TobConstants.PROP_RECENTER_STATUS, "1");
        AppUtils.launcherOpenApp(unity);
        assertEquals(new ComponentName(Constant.RECENTER_PACKAGE_NAME, Constant.RECENTER_ACTIVITY_NAME),
                started.getNextStartedActivity().getComponent());
        assertEquals("1", Utils.getSystemProperties(Constant.SYSPROP_OPEN_RECENTER_KEY, ""));
    }

    @Test
    public void launcherOpensTheRecenterAppWithoutConfigWhenVisibleIsZero() {
        installLauncherApp(Constant.RECENTER_PACKAGE_NAME, Constant.RECENTER_ACTIVITY_NAME);
        // With no config file and PROP_RECENTER_VISIBLE never set in this test, the recenter app
        // is opened.
        AppUtils.launcherOpenApp(unity);
        assertEquals(Constant.RECENTER_PACKAGE_NAME, started.getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void launcherListDropsSystemPackagesAndFindsTheHtcCategory() {
        installLauncherApp("com.example.b", "com.example.b.Main");
        installLauncherApp("com.android.settings", "com.android.settings.Settings");
        installLauncherApp("com.example.a", "com.example.a.Main", Constant.HTC_CATEGORY);
        installLauncherApp("com.quasavex.store", "com.quasavex.store.Main");

        // The expected list is built from the unfiltered query, so the check holds whatever order
        // the package manager returns and whatever other launcher apps exist.
        List<ResolveInfo> all = AppUtils.getLauncherActivitys(pm);
        List<String> expected = new ArrayList<>();
        for (ResolveInfo info : all) {
            String name = info.activityInfo.packageName;
            if (!name.equals("com.android.settings") && !name.equals("com.quasavex.store")) {
                expected.add(name);
            }
        }
        List<String> kept = new ArrayList<>();
        for (ResolveInfo info : AppUtils.getPUILauncherActivitys(pm)) {
            kept.add(info.activityInfo.packageName);
        }
        assertEquals(expected, kept);
        // Exactly two entries drop out, the settings and store packages; the size check catches
        // duplicates that the list comparison alone might miss.
        assertEquals(all.size() - 2, kept.size());

        for (ResolveInfo info : all) {
            // Only com.example.a was installed with the extra category, so only it should report
            // true.
            assertEquals(info.activityInfo.packageName.equals("com.example.a"), AppUtils.isContainsHtcCategory(info));
        }
    }

    @Test
    public void forceStopsAPackage() {
        ActivityManager am = (ActivityManager) unity.getSystemService(Context.ACTIVITY_SERVICE);
        AppUtils.forceStopPackage(am, "com.example.app");
        // The Robolectric ActivityManager shadow records force-stopped package names.
        assertTrue(shadowOf(am).isPackageForceStopped("com.example.app"));
    }
}

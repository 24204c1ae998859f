/*
 * String constants shared by the utilities: the log tag, package and activity names to launch or
 * match, an Intent category, and system property keys read or written through Utils.
 */
package com.quasavex.lianboplayer.utils;

public class Constant {

    public static final String TAG = "QuasaVexLianboLauncherLib";

    public static final String RECENTER_PACKAGE_NAME = "com.quasavex.recenter";

    public static final String RECENTER_ACTIVITY_NAME = "com.quasavex.recenter.activity.UnityActivity";

    public static final String THEME_TYPE_KEY = "ro.quasavex.device.type";

    /**
     * Written as "1" by AppUtils after a startup launch; launcherOpenApp reads it first.
     */
    public static final String SYSPROP_OPEN_RECENTER_KEY = "quasavex.launcher.openrecenter";

    /**
     * Read by launcherOpenApp only when the primary key reads as WARNING_VALUE_FOR_PROPERTY.
     */
    public static final String SYSPROP_OPEN_RECENTER_NEWER_KEY = "pvr.launcher.openrecenter";

    public static final String SYSPROP_PSENSOR_SLEEP = "persist.psensor.sleep.delay";

    public static final String SYSPROP_MULKEY_ENABLE = "persist.pvr.mulkey.enable";

    public static final String SYSPROP_DASHBOARD_ENABLE = "persist.pvr.dashboard.enable";

    public static final String HTC_CATEGORY = "com.htc.intent.category.VRAPP";

    public static final String HTC_STORE_PACKAGE_NAME = "com.htc.viveport.store";

    public static final String PLAYER_8K_PACKAGE_NAME = "com.pvr.bitplayer";

    /**
     * Passed as the default when reading a property, so receiving it back marks the key as unset.
     */
    public static final String WARNING_VALUE_FOR_PROPERTY = "1000";

    public static final String PKG_KEY_SERVICE = "com.quasavex.keyservice";

    public static final String CLASS_KEY_SERVICE = "com.quasavex.keyservice.PushButtonManagerService";

    public static final String PLAYER_TYPE_SEND_STATUS = "com.quasavex.wing.player.sendStatus";

}

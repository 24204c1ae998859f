/*
 * Collects the string and int constants shared by the key configuration code and related features:
 * system property names, product names, file and folder paths, broadcast actions, key names for
 * the properties files and the numeric codes stored under them. Several paths are built by
 * concatenation, so a folder constant and the file name appended to it must agree on where the
 * slash goes.
 */
package com.quasavex.lianboplayer.systemKey;

import java.io.File;

public class TobConstants {
    public static final String PROP_PREBOOTMODE = "persist.pvr.prebootmode";
    public static final String PROP_OPENRECENTER = "persist.pvr.openrecenter";
    public static final String PROP_ACCEPT_SYSTEMUPDATES =
            "persist.accept.systemupdates";
    public static final String PROP_USB_CONFIG = "sys.usb.config";
    public static final String PROP_SCREENOFF_DELAY =
            "persist.psensor.screenoff.delay";
    public static final String PROP_SLEEP_DELAY =
            "persist.psensor.sleep.delay";
    public static final String PROP_SLEEP_BY_STATIC =
            "persist.pvr.sleep_by_static";
    /**
     * TobConfig.setMultiKeyEnable writes "1" or "0" here.
     */
    public static final String PROP_MULKEY = "persist.pvr.mulkey.enable";
    public static final String PROP_RECENTER_STATUS =
            "persist.pvrcon.config.status";
    public static final String PROP_RECENTER_VISIBLE =
            "persist.pvrcon.config.visible";
    public static final String PROP_OTG_CHARGING_MODE =
            "persist.pvr.otgmode";
    public static final String PROP_2DTOVR_BUTTON_BACK =
            "persist.pvr.2dtovr.button_back";
    /**
     * TobConfig.setSeeThoughEnable writes "1" or "0" here.
     */
    public static final String PROP_SEE_THROUGH =
            "persist.pvrcon.seethrough";
    /**
     * TobConfig.setRecBroadcastEnableofAllKey writes "1" or "0" under this exact string.
     */
    public static final String PROP_KEYBC_ENABLE =
            "persit.pxr.keybc.enable";

    /**
     * Each shorter name is a prefix of a longer one: "Pico Neo" of "Pico Neo 2", and "Pico G2" of
     * "Pico G2 4K". Any startsWith or contains test on them must therefore try the longer name
     * first.
     */
    public static final String VALUE_DEVICE_ID_PRODUCT_NEO2 = "Pico Neo 2";
    public static final String VALUE_DEVICE_ID_PRODUCT_G24K = "Pico G2 4K";
    public static final String VALUE_DEVICE_ID_PRODUCT_G2 = "Pico G2";
    public static final String VALUE_DEVICE_ID_PRODUCT_NEO = "Pico Neo";
    public static final String VALUE_DEVICE_ID_PRODUCT_GOBLIN = "Goblin";

    public static final String FOLDER_BOOTANIMATION = "/bootanimation";

    public static final String PROP_PXR_SPLASH_UPDATE = "pxr.splash.update";
    public final static String FILE_NAME_POWER_ON_FRAME = "bootlogo.img";
    public final static String FILE_NAME_POWER_ON_LOGO = "bootanimation.zip";
    public final static String FILE_NAME_POWER_OFF_LOGO = "shutdownanimation.zip";
    /**
     * Resolves to "/sdcard/bootanimation". ANIMATION_PATH adds the separator, giving
     * "/sdcard/bootanimation/" on Android. BOOT_ANIMATION_PATH is that same string, and
     * SHUTDOWN_ANIMATION_PATH is "/sdcard/bootanimation/shutdownanimation/".
     */
    public final static String PATH_PARENT_LOGO_SDCARD = "/sdcard"
            + TobConstants.FOLDER_BOOTANIMATION;
    public static final String ANIMATION_PATH = PATH_PARENT_LOGO_SDCARD
            + File.separator;
    public static final String BOOT_ANIMATION_PATH = ANIMATION_PATH;
    public static final String SHUTDOWN_ANIMATION_PATH = ANIMATION_PATH
            + "shutdownanimation/";

    public static final String WIFI_AUTO_CONNECT_FOLDER = "/sdcard/pre_resource/config/";
    /**
     * Resolves to "/sdcard/pre_resource/config/config.txt", since the folder constant keeps its
     * trailing slash.
     */
    public static final String WIFI_AUTO_CONNECT_PATH = WIFI_AUTO_CONNECT_FOLDER + "config.txt";

    /**
     * Both end in a slash, so concatenating a name after them needs no separator.
     */
    public final static String PART0 = "part0/";
    public final static String PART1 = "part1/";

    public final static String ACTION_TOB_FINISHED_BOOT_ANIMATION
            = "action.tob.finished.boot.animation";
    public final static String ACTION_TOB_FINISHED_SHUTDOWN_ANIMATION
        = "action.tob.finished.shutdown.animation";

    /**
     * Int selectors that tell the boot case apart from the shutdown case.
     */
    public static final int BOOT_ANIMATION = 0;
    public static final int SHUTDOWN_ANIMATION = 1;

    /**
     * For KeyConfig.
     */
    public static final String LOCAL_CONFIG_ENABLE =
            "quasavex.local.config.enable";

    /**
     * TobConfig.setControllerHomeKey stores only numeric strings under these keys.
     */
    public static final String ACTION_HOME_SINGLE_TAP =
            "action_home_single_tap";
    /**
     * These action keys hold VALUE_HOME_* codes in the system key properties files.
     */
    public static final String ACTION_HOME_DOUBLE_TAP =
            "action_home_double_tap";
    public static final String ACTION_HOME_LONG_PRESS =
            "action_home_long_press";
    public static final String TIME_HOME_DOUBLE_TAP =
            "time_home_double_tap";
    public static final String TIME_HOME_LONG_TAP =
            "time_home_long_press";

    /**
     * Any non-empty value stored under this key makes TobConfig.isPowerKeyEnable return false;
     * setPowerKeyEnable(true) removes it.
     */
    public static final String ACTION_POWER_PRESS =
            "action_power_press";
    public static final String ACTION_POWER_LONG_PRESS =
            "action_power_long_press";
    public static final String ACTION_POWER_SINGLE_TAP =
            "action_power_single_tap";
    public static final String TIME_POWER_LONG_PRESS =
            "time_power_long_press";

    /**
     * Written by the five-argument setControllerHomeKey only when the matching action is set to
     * VALUE_HOME_DEFINED_ACTION.
     */
    public static final String ACTION_HOME_SINGLE_TAP_PACKAGE =
            "action_home_single_tap_package";
    /**
     * Each _CLASS key pairs with the _PACKAGE key above it for the same home gesture, and both are
     * written together.
     */
    public static final String ACTION_HOME_SINGLE_TAP_CLASS =
            "action_home_single_tap_class";
    public static final String ACTION_HOME_DOUBLE_TAP_PACKAGE =
            "action_home_double_tap_package";
    public static final String ACTION_HOME_DOUBLE_TAP_CLASS =
            "action_home_double_tap_class";
    public static final String ACTION_HOME_LONG_PRESS_PACKAGE =
            "action_home_long_press_package";
    public static final String ACTION_HOME_LONG_PRESS_CLASS =
            "action_home_long_press_class";

    /**
     * Codes are stored as decimal strings "0" to "7", and setControllerHomeKey stores a value only
     * after Utils.isNumber accepts it. "0" is what setPowerKeyEnable(false) writes, and only "1"
     * makes the five-argument setControllerHomeKey store a package and class.
     */
    public static final String VALUE_HOME_DO_NOTHING = "0";
    public static final String VALUE_HOME_DEFINED_ACTION = "1";
    public static final String VALUE_HOME_GO_HOME = "2";
    public static final String VALUE_HOME_GO_TO_SETTING = "3";
    public static final String VALUE_HOME_BACK = "4";
    public static final String VALUE_HOME_SEND_BROADCAST = "5";
    public static final String VALUE_HOME_RECENTER = "6";
    public static final String VALUE_HOME_CLEAR_MEMORY = "7";

    /**
     * No trailing slash here; the file name constants below start with "/" instead.
     * PropertiesUtils creates this folder before each write.
     */
    public static final String PATH_FOLDER_DATA_LOCAL_TMP =
            "/data/local/tmp";
    public static final String FILE_PROP_SYSTEM_KEY_CONFIG =
            "/SystemKeyConfig.prop";
    public static final String FILE_PROP_PXR_SYSTEM_KEY_CONFIG =
            "/PxrSystemKeyConfig.prop";
    /**
     * Resolves to "/data/local/tmp/SystemKeyConfig.prop", and the PXR variant below resolves to
     * "/data/local/tmp/PxrSystemKeyConfig.prop". PicoKeyConfigManager writes every key change to
     * both files.
     */
    public static final String PATH_SYSTEM_KEY_CONFIG_DEFAULT =
            PATH_FOLDER_DATA_LOCAL_TMP + FILE_PROP_SYSTEM_KEY_CONFIG;
    public static final String PATH_SYSTEM_KEY_CONFIG_PXR =
            PATH_FOLDER_DATA_LOCAL_TMP + FILE_PROP_PXR_SYSTEM_KEY_CONFIG;

    public static final String PATH_FOLDER_APP_GLOBAL_CONFIG =
            "/sdcard/pre_resource";
    public static final String FILE_PROP_APP_GLOBAL_CONFIG =
            "/Config.prop";
    /**
     * Resolves to "/sdcard/pre_resource/Config.prop", in the same folder that holds the config
     * subfolder used by WIFI_AUTO_CONNECT_PATH.
     */
    public static final String PATH_APP_GLOBAL_CONFIG =
            PATH_FOLDER_APP_GLOBAL_CONFIG + FILE_PROP_APP_GLOBAL_CONFIG;

    public static final String KEY_PACKAGE_NAME = "packageName";
    public static final String KEY_FILE_PATH = "filePath";
    public static final String KEY_URL = "url";
    public static final String KEY_RETURN_CODE = "returnCode";
    public static final String KEY_TOPIC_TYPE = "topicType";
    public static final String KEY_TIMESTAMP = "timestamp";
    public static final String KEY_ONLY_DELETE = "onlyDeleteFlag";
}

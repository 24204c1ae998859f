package com.quasavex.lianboplayer.utils;

import com.quasavex.lianboplayer.systemKey.PropertiesUtils;
import com.quasavex.lianboplayer.systemKey.TobConstants;

import java.io.File;
import java.lang.reflect.Method;

public class Utils {

    /**
     * android.os.SystemProperties is hidden from apps, so it is reached through reflection;
     * failures are printed and swallowed.
     */
    public static void setSystemProperties(String key, String value) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method m = c.getMethod("set", String.class, String.class);
            m.invoke(null, key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns def when the property is unset or the call fails.
     */
    public static String getSystemProperties(String key, String def) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method m = c.getMethod("get", String.class, String.class);
            return (String) m.invoke(null, key, def);
        } catch (Exception e) {
            e.printStackTrace();
            return def;
        }
    }

    /**
     * Makes the folder, parents too, when it is missing; true when it exists afterwards.
     */
    public static boolean createFolder(String folderPath) {
        File folder = new File(folderPath);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder.exists();
    }

    public static boolean isNumber(String str) {
        return str != null && str.matches("[0-9]+");
    }

    /**
     * The package name of the configured app, or null when the config file or the key is missing.
     */
    public static String readConfig() {
        PropertiesUtils propertiesUtils = new PropertiesUtils(TobConstants.PATH_FOLDER_APP_GLOBAL_CONFIG,
                TobConstants.PATH_APP_GLOBAL_CONFIG);
        return propertiesUtils.getValue(null, TobConstants.KEY_PACKAGE_NAME);
    }
}

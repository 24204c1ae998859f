/*
 * Logs an error message under the app's shared Constant.TAG tag.
 */
package com.quasavex.lianboplayer.utils;

import android.util.Log;

public class PicoLogUtils {

    public static void e(String msg) {
        Log.e(Constant.TAG, msg);
    }
}

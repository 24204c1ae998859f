/*
 * Offers one lazily created shared instance for headset key and system toggles. Home and power key
 * mappings go through a PicoKeyConfigManager into its properties files, while the multi-key,
 * all-key broadcast and see-through switches are written directly as system properties "1" or "0".
 * The manager is normally built by init. Every instance method that needs it also builds one on
 * demand from the given Context and the current productModel, so init is not a required first
 * call. Power key enablement is encoded by the absence of the ACTION_POWER_PRESS entry.
 */
package com.quasavex.lianboplayer.systemKey;

import android.content.Context;

import com.quasavex.lianboplayer.utils.PicoLogUtils;
import com.quasavex.lianboplayer.utils.Utils;

public class TobConfig {
    private static final String TAG = TobConfig.class.getSimpleName();
    private static TobConfig sInstance = null;
    /**
     * Null until init or the first key call creates it; replaced whenever init runs again.
     */
    public PicoKeyConfigManager mPicoKeyConfigManager = null;
    public Context mContext;
    public String productModel;
    public static final String ACTION_INSTALL_LOCAL = "com.quasavex.tobconfig.install.result.local";
    public static final String ACTION_UNINSTALL_LOCAL = "com.quasavex.tobconfig.uninstall.result.local";

    private TobConfig() {

    }

    /**
     * Creates the instance on the first call and returns the same object afterwards.
     */
    public static TobConfig getInstance() {
        if (sInstance == null) {
            sInstance = new TobConfig();
        }
        return sInstance;
    }

    /**
     * Builds a new manager each time, discarding any earlier one; the manager's constructor sets
     * the local-config system property again.
     */
    public void init(Context context, String productModelData) {
        productModel = productModelData;
        mPicoKeyConfigManager = new PicoKeyConfigManager(context, productModel);
    }

    public static void setMultiKeyEnable(boolean enable) {
        if (enable) {
            Utils.setSystemProperties(TobConstants.PROP_MULKEY, "1");
        } else {
            Utils.setSystemProperties(TobConstants.PROP_MULKEY, "0");
        }
    }

    /**
     * Disabling stores VALUE_HOME_DO_NOTHING ("0") under ACTION_POWER_PRESS; enabling removes that
     * entry rather than writing another value.
     */
    public void setPowerKeyEnable(Context context, boolean enable) {
        if (enable) {
            removeControllerHomeKey(context, TobConstants.ACTION_POWER_PRESS);
        } else {
            setControllerHomeKey(context, TobConstants.ACTION_POWER_PRESS,
                    TobConstants.VALUE_HOME_DO_NOTHING);
        }
    }

    public boolean isPowerKeyEnable(Context context) {
        if (mPicoKeyConfigManager == null) {
            mPicoKeyConfigManager = new PicoKeyConfigManager(context, productModel);
        }
        // For example, after setPowerKeyEnable(false) the value is "0", which is non-empty, so the
        // result is false; after setPowerKeyEnable(true) the entry is gone, null comes back, and
        // the result is true. Any other non-empty code also reads as disabled.
        String value = mPicoKeyConfigManager
                .getValueBySystemKey(TobConstants.ACTION_POWER_PRESS);
        // An unset key means the power key keeps its default behaviour
        if (value != null && !"".equals(value)) {
            return false;
        } else {
            return true;
        }
    }

    public void setControllerHomeKey(Context context, String keyName, String keyValue) {
        if (mPicoKeyConfigManager == null) {
            mPicoKeyConfigManager = new PicoKeyConfigManager(context, productModel);
        }
        // Values that Utils.isNumber rejects are logged and dropped, leaving the files and
        // broadcasts untouched.
        if (!Utils.isNumber(keyValue)) {
            PicoLogUtils.e("setControllerHomeKey " + keyValue + " is not Number!!");
            return;
        }
        mPicoKeyConfigManager.androidSetUserKey(keyName, keyValue);
    }

    public void removeControllerHomeKey(Context context, String keyName) {
        if (mPicoKeyConfigManager == null) {
            mPicoKeyConfigManager = new PicoKeyConfigManager(context, productModel);
        }
        mPicoKeyConfigManager.androidRemoveUserKey(keyName);
    }

    public void removeAllControllerHomeKey(Context context) {
        if (mPicoKeyConfigManager == null) {
            mPicoKeyConfigManager = new PicoKeyConfigManager(context, productModel);
        }
        mPicoKeyConfigManager.androidRemoveAllUserKey();
    }

    /**
     * Writes the action code first. Only when that code equals VALUE_HOME_DEFINED_ACTION does it
     * also write the package and class under the key pair for the given home gesture. Each
     * androidSetUserKey call rewrites both files and broadcasts, so a defined action produces
     * three broadcasts, and the first arrives before the package and class are stored.
     */
    public void setControllerHomeKey(Context context, String keyName,
            String keyValue, String nameSpace, String className) {
        if (mPicoKeyConfigManager == null) {
            mPicoKeyConfigManager = new PicoKeyConfigManager(context, productModel);
        }
        // Unlike the four-argument overload, this drops a non-numeric value without logging.
        if (!Utils.isNumber(keyValue)) {
            return;
        }
        mPicoKeyConfigManager.androidSetUserKey(keyName, keyValue);
        if (TobConstants.VALUE_HOME_DEFINED_ACTION.equals(keyValue)) {
            switch (keyName) {
                case TobConstants.ACTION_HOME_SINGLE_TAP:
                    mPicoKeyConfigManager
                            .androidSetUserKey(TobConstants.ACTION_HOME_SINGLE_TAP_PACKAGE,
                            nameSpace);
                    mPicoKeyConfigManager
                            .androidSetUserKey(TobConstants.ACTION_HOME_SINGLE_TAP_CLASS,
                            className);
                    break;
                case TobConstants.ACTION_HOME_DOUBLE_TAP:
                    mPicoKeyConfigManager
                            .androidSetUserKey(TobConstants.ACTION_HOME_DOUBLE_TAP_PACKAGE,
                            nameSpace);
                    mPicoKeyConfigManager
                            .androidSetUserKey(TobConstants.ACTION_HOME_DOUBLE_TAP_CLASS,
                            className);
                    break;
                case TobConstants.ACTION_HOME_LONG_PRESS:
                    mPicoKeyConfigManager
                            .androidSetUserKey(TobConstants.ACTION_HOME_LONG_PRESS_PACKAGE,
                            nameSpace);
                    mPicoKeyConfigManager
                            .androidSetUserKey(TobConstants.ACTION_HOME_LONG_PRESS_CLASS,
                            className);
                    break;
                // Other key names, such as the power keys, get only the action code, even with
                // VALUE_HOME_DEFINED_ACTION.
                default:
                    break;
            }
        }
    }

    /**
     * Null when nothing is stored for keyName.
     */
    public String getValueOfHomeKey(Context context, String keyName) {
        if (mPicoKeyConfigManager == null) {
            mPicoKeyConfigManager = new PicoKeyConfigManager(context, productModel);
        }
        return mPicoKeyConfigManager.getValueBySystemKey(keyName);
    }

    /**
     * Static and independent of the manager: only the system property changes, with no file write
     * or broadcast.
     */
    public static void setRecBroadcastEnableofAllKey(boolean enable) {
        if (enable) {
            Utils.setSystemProperties(TobConstants.PROP_KEYBC_ENABLE, "1");
        } else {
            Utils.setSystemProperties(TobConstants.PROP_KEYBC_ENABLE, "0");
        }
    }

    public void setSeeThoughEnable(boolean enable) {
        if (enable) {
            Utils.setSystemProperties(TobConstants.PROP_SEE_THROUGH, "1");
        } else {
            Utils.setSystemProperties(TobConstants.PROP_SEE_THROUGH, "0");
        }
    }
}

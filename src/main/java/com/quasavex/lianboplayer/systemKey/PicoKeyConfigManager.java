/*
 * Keeps user key mappings in two properties files under /data/local/tmp. Each set, remove or clear
 * is applied to both stores in turn, and then one change broadcast is sent. Reads consult only one
 * store, picked by isNeo2Device. Both constructors first set the local-config system property to
 * "1" and then bind the two PropertiesUtils stores, so creating an instance already has that side
 * effect.
 */
package com.quasavex.lianboplayer.systemKey;

import android.content.Context;
import android.content.Intent;

import com.quasavex.lianboplayer.utils.Utils;

public class PicoKeyConfigManager {
    private Context mContext;
    private final PropertiesUtils systemKeyPropertyUtils;
    private final PropertiesUtils pxrSystemKeyPropertyUtils;
    /**
     * Selects the PXR store for reads when true; writes go to both stores either way.
     */
    private boolean isNeo2Device = false;

    public PicoKeyConfigManager(Context context) {
        mContext = context;
        Utils.setSystemProperties(TobConstants.LOCAL_CONFIG_ENABLE, "1");

        systemKeyPropertyUtils = new PropertiesUtils(TobConstants.PATH_FOLDER_DATA_LOCAL_TMP,
                TobConstants.PATH_SYSTEM_KEY_CONFIG_DEFAULT);
        pxrSystemKeyPropertyUtils = new PropertiesUtils(TobConstants.PATH_FOLDER_DATA_LOCAL_TMP,
                TobConstants.PATH_SYSTEM_KEY_CONFIG_PXR);
    }

    public PicoKeyConfigManager(Context context, String productIdName) {
        mContext = context;
        Utils.setSystemProperties(TobConstants.LOCAL_CONFIG_ENABLE, "1");

        systemKeyPropertyUtils = new PropertiesUtils(TobConstants.PATH_FOLDER_DATA_LOCAL_TMP,
                TobConstants.PATH_SYSTEM_KEY_CONFIG_DEFAULT);
        pxrSystemKeyPropertyUtils = new PropertiesUtils(TobConstants.PATH_FOLDER_DATA_LOCAL_TMP,
                TobConstants.PATH_SYSTEM_KEY_CONFIG_PXR);
    }

    public void androidSetUserKey(String key, String value) {
        systemKeyPropertyUtils.setValue(mContext, key, value);
        pxrSystemKeyPropertyUtils.setValue(mContext, key, value);
        // Sent only after both files are written, so a receiver that rereads them sees the new
        // value.
        sendUserKeyBroadcast();
    }

    /**
     * The intent carries only the action, with no key or value, so receivers must reread the files
     * to learn what changed.
     */
    private void sendUserKeyBroadcast() {
        Intent intent = new Intent();
        intent.setAction("android.intent.user_keyconfig_change");
        mContext.sendBroadcast(intent);
    }

    public void androidRemoveUserKey(String key) {
        systemKeyPropertyUtils.removeValue(mContext, key);
        pxrSystemKeyPropertyUtils.removeValue(mContext, key);
        sendUserKeyBroadcast();
    }

    public void androidRemoveAllUserKey() {
        systemKeyPropertyUtils.removeAllValue(mContext);
        pxrSystemKeyPropertyUtils.removeAllValue(mContext);
        sendUserKeyBroadcast();
    }

    /**
     * Returns null when the key is absent from the chosen store.
     */
    public String getValueBySystemKey(String key) {
        String out;
        if (isNeo2Device) {
            out = pxrSystemKeyPropertyUtils.getValue(mContext, key);
        } else {
            out = systemKeyPropertyUtils.getValue(mContext, key);
        }
        return out;
    }
}

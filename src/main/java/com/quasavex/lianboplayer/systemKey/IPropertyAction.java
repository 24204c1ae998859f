/*
 * Declares a string key/value store over java.util.Properties, with Context-taking set, get,
 * remove and clear calls plus folder creation.
 */
package com.quasavex.lianboplayer.systemKey;

import android.content.Context;

import java.util.Properties;

public interface IPropertyAction {
    boolean confirmFolderCreate();

    Properties getProperties();

    void setValue(Context context, String key, String value);

    String getValue(Context context, String key);

    void removeValue(Context context, String key);

    void removeAllValue(Context context);
}

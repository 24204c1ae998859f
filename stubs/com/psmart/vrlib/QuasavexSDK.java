// Stand-in for the headset's VR SDK: its int configs come from a table held here, 0 where nothing
// is set; a test or the example sets a value as a headset would hold it.
package com.psmart.vrlib;

import java.util.HashMap;
import java.util.Map;

public class QuasavexSDK {

    private static final Map<Integer, Integer> INT_CONFIGS = new HashMap<>();

    public static int GetIntConfig(int key) {
        Integer value = INT_CONFIGS.get(key);
        return value == null ? 0 : value;
    }

    public static void SetIntConfig(int key, int value) {
        INT_CONFIGS.put(key, value);
    }
}

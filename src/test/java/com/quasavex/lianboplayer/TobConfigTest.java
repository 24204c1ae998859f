/*
 * Checks TobConfig's key settings end to end: home key values written to both key files, one
 * key-change broadcast per change, and the power key and switch properties. TobConfig is a
 * singleton shared by every test, so setUp clears its manager and deletes both key files before
 * each test, and tearDown deletes them again. Broadcasts are counted from the application shadow,
 * so counts accumulate within a test.
 */
package com.quasavex.lianboplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Build;

import com.quasavex.lianboplayer.systemKey.TobConfig;
import com.quasavex.lianboplayer.systemKey.TobConstants;
import com.quasavex.lianboplayer.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;
import java.util.Properties;

@RunWith(RobolectricTestRunner.class)
public class TobConfigTest {

    /**
     * Built per test instance, remembering which parts of the key folder path were missing so
     * remove() also deletes any folders a test created.
     */
    private final DeviceFolder keyFolder = new DeviceFolder(TobConstants.PATH_FOLDER_DATA_LOCAL_TMP);
    private Application app;
    private TobConfig config;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        config = TobConfig.getInstance();
        // Clears the manager left by an earlier test, so each test starts as if init had never
        // run.
        config.mPicoKeyConfigManager = null;
        keyFolder.remove(TobConstants.FILE_PROP_SYSTEM_KEY_CONFIG, TobConstants.FILE_PROP_PXR_SYSTEM_KEY_CONFIG);
    }

    @After
    public void tearDown() {
        keyFolder.remove(TobConstants.FILE_PROP_SYSTEM_KEY_CONFIG, TobConstants.FILE_PROP_PXR_SYSTEM_KEY_CONFIG);
    }

    private static Properties load(String path) throws IOException {
        Properties p = new Properties();
        try (FileInputStream in = new FileInputStream(path)) {
            p.load(in);
        }
        return p;
    }

    private int keyBroadcasts() {
        int count = 0;
        // Every broadcast the application sent in this test; only the key-config-change action is
        // counted.
        List<Intent> intents = shadowOf(app).getBroadcastIntents();
        for (Intent intent : intents) {
            if ("android.intent.user_keyconfig_change".equals(intent.getAction())) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void mapsHomeKeysIntoBothFilesAndAnnouncesEachChange() throws IOException {
        config.init(app, Build.MODEL);
        // Three values are stored for a single tap (action, package, class) and one for the
        // double-tap time, giving the 4 broadcasts checked below.
        config.setControllerHomeKey(app, TobConstants.ACTION_HOME_SINGLE_TAP, "1", "com.example.app", "com.example.app.Main");
        config.setControllerHomeKey(app, TobConstants.TIME_HOME_DOUBLE_TAP, "300");

        assertEquals("1", config.getValueOfHomeKey(app, TobConstants.ACTION_HOME_SINGLE_TAP));
        assertEquals("com.example.app", config.getValueOfHomeKey(app, TobConstants.ACTION_HOME_SINGLE_TAP_PACKAGE));
        assertEquals("com.example.app.Main", config.getValueOfHomeKey(app, TobConstants.ACTION_HOME_SINGLE_TAP_CLASS));
        assertEquals("300", config.getValueOfHomeKey(app, TobConstants.TIME_HOME_DOUBLE_TAP));
        // Both key files are expected to hold the same properties after each write.
        assertEquals(load(TobConstants.PATH_SYSTEM_KEY_CONFIG_DEFAULT), load(TobConstants.PATH_SYSTEM_KEY_CONFIG_PXR));
        assertEquals(4, keyBroadcasts());

        // Removing one key adds a fifth broadcast and leaves the other keys in place.
        config.removeControllerHomeKey(app, TobConstants.TIME_HOME_DOUBLE_TAP);
        assertNull(config.getValueOfHomeKey(app, TobConstants.TIME_HOME_DOUBLE_TAP));
        assertEquals("1", config.getValueOfHomeKey(app, TobConstants.ACTION_HOME_SINGLE_TAP));

        // Clearing every key adds just one more broadcast, six in all, and leaves the second key
        // file empty.
        config.removeAllControllerHomeKey(app);
        assertNull(config.getValueOfHomeKey(app, TobConstants.ACTION_HOME_SINGLE_TAP));
        assertTrue(load(TobConstants.PATH_SYSTEM_KEY_CONFIG_PXR).isEmpty());
        assertEquals(6, keyBroadcasts());
    }

    @Test
    public void refusesAValueThatIsNotANumber() {
        // Neither a non-digit value nor an empty one is stored; the default file is never created
        // and nothing is broadcast.
        config.setControllerHomeKey(app, TobConstants.ACTION_HOME_SINGLE_TAP, "home");
        config.setControllerHomeKey(app, TobConstants.ACTION_HOME_DOUBLE_TAP, "", "com.example.app", "Main");

        assertFalse(new File(TobConstants.PATH_SYSTEM_KEY_CONFIG_DEFAULT).exists());
        assertEquals(0, keyBroadcasts());
    }

    @Test
    public void readsBeforeInitAnswerAsForAnUnsetKey() {
        assertNull(config.getValueOfHomeKey(app, TobConstants.ACTION_HOME_SINGLE_TAP));
        // The read above may have created the manager, so it is cleared again to check the power
        // key before init, which answers enabled.
        config.mPicoKeyConfigManager = null;
        assertTrue(config.isPowerKeyEnable(app));
    }

    @Test
    public void powerKeyIsDisabledAndEnabledAgain() {
        config.setPowerKeyEnable(app, false);
        assertFalse(config.isPowerKeyEnable(app));
        config.setPowerKeyEnable(app, true);
        assertTrue(config.isPowerKeyEnable(app));
    }

    @Test
    public void switchesWriteTheirPropertyAsOneOrZero() {
        // setMultiKeyEnable and setRecBroadcastEnableofAllKey are static while setSeeThoughEnable
        // is called on the instance; all three write "1" or "0".
        TobConfig.setMultiKeyEnable(true);
        TobConfig.setRecBroadcastEnableofAllKey(true);
        config.setSeeThoughEnable(true);
        assertEquals("1", Utils.getSystemProperties(TobConstants.PROP_MULKEY, ""));
        assertEquals("1", Utils.getSystemProperties(TobConstants.PROP_KEYBC_ENABLE, ""));
        assertEquals("1", Utils.getSystemProperties(TobConstants.PROP_SEE_THROUGH, ""));

        TobConfig.setMultiKeyEnable(false);
        TobConfig.setRecBroadcastEnableofAllKey(false);
        config.setSeeThoughEnable(false);
        assertEquals("0", Utils.getSystemProperties(TobConstants.PROP_MULKEY, ""));
        assertEquals("0", Utils.getSystemProperties(TobConstants.PROP_KEYBC_ENABLE, ""));
        assertEquals("0", Utils.getSystemProperties(TobConstants.PROP_SEE_THROUGH, ""));
    }
}

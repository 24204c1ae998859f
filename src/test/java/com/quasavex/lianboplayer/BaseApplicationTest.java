/*
 * Checks that the Robolectric test application is the manifest's BaseApplication and that its
 * static appGoBackGround flag tracks activity lifecycles. The flag turns true only when no started
 * activity is left.
 */
package com.quasavex.lianboplayer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    @Test
    public void goesToBackgroundOnlyWhenTheLastStartedActivityStops() {
        assertSame(RuntimeEnvironment.getApplication(), BaseApplication.sBaseApp);

        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        // One of two started activities stopping leaves the flag false; it turns true once the
        // second also stops, and false again when the second restarts.
        first.pause().stop();
        assertFalse(BaseApplication.appGoBackGround);
        second.pause().stop();
        assertTrue(BaseApplication.appGoBackGround);
        second.start();
        assertFalse(BaseApplication.appGoBackGround);
    }
}

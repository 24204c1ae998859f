/*
 * Tracks whether the app has gone to the background by counting started activities. The
 * application registers itself for lifecycle callbacks on creation. Each start raises a counter
 * and each stop lowers it, and a static flag becomes true when the count falls back to zero.
 */
package com.quasavex.lianboplayer;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

public class BaseApplication extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Assigned in onCreate, so it is null until the application has been created.
     */
    public static BaseApplication sBaseApp;
    private int refCount = 0;

    public static boolean appGoBackGround = false;

    @Override
    public void onCreate() {
        super.onCreate();
        sBaseApp = this;
        //app是否前后台切换
        registerActivityLifecycleCallbacks(this);

    }



    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        refCount++;
        // With balanced start and stop calls the count is at least one here, so this clears the
        // flag.
        appGoBackGround = (refCount == 0);
        Log.d("devuser", " onActivityStarted sBaseApp.refCount:" + refCount);
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        refCount--;

        // Switching activities keeps the flag false: A starts (1), B starts (2), A stops (1). Only
        // stopping the last visible activity gives 0.
        appGoBackGround = (refCount == 0);
        Log.d("BaseApplication", "onActivityStopped appGoBackGround : " + appGoBackGround + ",refCount : " + refCount);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}

/*
 * Static helpers that start other activities through Intents, check whether packages are
 * installed, list launcher activities and pick which app the launcher opens at startup. Most
 * launch helpers log their arguments under Constant.TAG, return silently on empty input, and let
 * startActivity throw if nothing handles the Intent. The startup path runs launcherOpenApp, then
 * isOpenTobApp or openRecenterApp, reading system properties through Utils and writing
 * SYSPROP_OPEN_RECENTER_KEY as "1" after a launch so later calls skip. getPUILauncherActivitys
 * filters the list from getLauncherActivitys, whose resolved filters isContainsHtcCategory reads.
 */
package com.quasavex.lianboplayer.utils;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.quasavex.lianboplayer.systemKey.TobConstants;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AppUtils {

    /**
     * Starts the package's default launcher activity. A null or empty name, or a package with no
     * launch Intent (not installed or no launcher entry), does nothing.
     */
    public static void openAppByPackageName(Context context, String packageName) {
        Log.i(Constant.TAG, "openAppByPackageName-------->" + packageName);

        if (!TextUtils.isEmpty(packageName)) {
            PackageManager pm = context.getPackageManager();
            Intent it = pm.getLaunchIntentForPackage(packageName);
            if (null != it) {
                context.startActivity(it);
            }
        }
    }

    public static void openAppByComponentName(Context context, String packageName, String activityName) {
        Log.i(Constant.TAG, "openAppByComponentName-------->" + packageName + "-" + activityName);

        // Both parts of the component are required because the Intent is explicit; an empty one
        // returns before anything starts.
        if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(activityName)) {
            return;
        }
        Intent in = new Intent(Intent.ACTION_MAIN);
        in.addCategory(Intent.CATEGORY_LAUNCHER);
        ComponentName componentName = new ComponentName(packageName, activityName);
        in.setComponent(componentName);
        // NEW_TASK lets this start from a non-Activity context; RESET_TASK_IF_NEEDED brings an
        // existing task of the app forward in its launch state.
        in.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(in);
    }


    public static void openAppByAction(Context context, String action) {
        Log.i(Constant.TAG, "openAppByAction-------->" + action);

        // The Intent is implicit, resolved only by action, so the target depends on which
        // installed app declares it.
        if (!TextUtils.isEmpty(action)) {
            Intent intent = new Intent(action);
            context.startActivity(intent);
        }
    }

    /**
     * Returns true only when PackageManager knows the package. A missing package throws
     * NameNotFoundException, which is printed, so the method returns false.
     */
    public static boolean checkIfAppInstalled(Context context, String packageName) {
        Log.i(Constant.TAG, "checkIfAppInstalled-------->" + packageName);


        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }


    public static void openBrowserByUrl(Context context, String url) {
        Log.i(Constant.TAG,"openBrowserByUrl-------->"+url);
        try {
            Intent intent=new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // ACTION_VIEW is resolved by the URI's scheme; if no app handles it, the
            // ActivityNotFoundException is printed and the call returns normally.
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        }
        catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void startStoreDetail(Context context,String mid,String packageName){
        Log.i(Constant.TAG,"startStoreDetail-------->"+mid+","+packageName);
        // Only mid is required; packageName is passed as given, empty or null included.
        if (!TextUtils.isEmpty(mid)) {
                Intent intent=new Intent("quasavex.intent.action.storedetail");
                intent.putExtra("intent_extra_app_id", mid);
                intent.putExtra("intent_extra_type", 2);
                intent.putExtra("intent_extra_app_packagename", packageName);
                context.startActivity(intent);
        }
    }

    public static void startGalleryPalyer(Context context,String mid,String title,String small,String large){
        Log.i(Constant.TAG,"startGalleryPalyer-------->"+mid+","+title+","+small+","+large);
        // All four values are required because they travel as one comma-joined string, e.g. mid
        // "12", title "Sea", small "s.jpg", large "l.jpg" gives value "12,Sea,s.jpg,l.jpg".
        if (!TextUtils.isEmpty(mid) && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(small) && !TextUtils.isEmpty(large)) {
                Intent intent = new Intent("quasavex.intent.action.gallery");
                intent.putExtra("type", "player");
                intent.putExtra("value", mid + "," + title + "," + small + "," + large);
                context.startActivity(intent);
        }
    }

    public static void startGalleryCategory(Context context,String mid){
        Log.i(Constant.TAG,"startGalleryCategory-------->"+mid);
        if (!TextUtils.isEmpty(mid)) {
            // Shares the gallery action with the player and theme helpers; the receiver tells them
            // apart by the type extra, here "category".
            Intent intent=new Intent("quasavex.intent.action.gallery");
            intent.putExtra("type", "category");
            intent.putExtra("value", mid);
            context.startActivity(intent);
        }
    }

    public static void startGalleryTheme(Context context,String mid){
        Log.i(Constant.TAG,"startGalleryTheme-------->"+mid);
        if (!TextUtils.isEmpty(mid)) {
            Intent intent = new Intent("quasavex.intent.action.gallery");
            // Same gallery action, with type "special" and the id as value.
            intent.putExtra("type", "special");
            intent.putExtra("value", mid);
            context.startActivity(intent);
        }
    }

    public static void startVRWingCategory(Context context, String firstHierarchy, String secondHierarchy){
        Log.i(Constant.TAG,"startVRWingClassification-------->"+firstHierarchy+","+secondHierarchy);
        if(!TextUtils.isEmpty(firstHierarchy)){
            Intent intent = new Intent("quasavex.intent.action.classification");
            // The comparison uses the caller's first-level id before remapping, so first "5" with
            // second "5" sends no secondHierarchy, while first "1" with second "7" sends
            // secondHierarchy "7".
            if(!firstHierarchy.equals(secondHierarchy)){
                intent.putExtra("secondHierarchy",secondHierarchy);
            }
            //映射旧的一级分类编号
            if(firstHierarchy.equals("1")){
                // Ids other than "1", "5" and "13" pass through unchanged; e.g. "1" is sent as "3"
                // and "9" stays "9".
                firstHierarchy="3";
            }
            else if(firstHierarchy.equals("5")){
                firstHierarchy="4";
            }
            else if(firstHierarchy.equals("13")){
                firstHierarchy="5";
            }
            intent.putExtra("firstHierarchy",firstHierarchy);
            context.startActivity(intent);
        }
    }

    public static void startVRWingTheme(Context context,String mid){
        Log.i(Constant.TAG,"startVRWingTheme-------->"+mid);
        if (!TextUtils.isEmpty(mid)) {
            Intent intent = new Intent("quasavex.intent.action.classification");
            // Uses the classification action with first level fixed at "2" and the theme id as
            // second level.
            intent.putExtra("firstHierarchy", "2");
            intent.putExtra("secondHierarchy", mid);
            context.startActivity(intent);
        }
    }

    public static void openRecenterApp(Context context){
        // The visibility property counts as "0" when unset. In that case the app opens whenever
        // installed; otherwise PROP_RECENTER_STATUS must also read "1".
        if(Utils.getSystemProperties(TobConstants.PROP_RECENTER_VISIBLE,"0").equals("0")){
            Log.i(Constant.TAG, "persist.pvrcon.config.visible = 0");

            if(AppUtils.checkIfAppInstalled(context, Constant.RECENTER_PACKAGE_NAME)){
                AppUtils.openAppByComponentName(context,Constant.RECENTER_PACKAGE_NAME,Constant.RECENTER_ACTIVITY_NAME);
                // Marks the one-time startup launch as done, so launcherOpenApp skips on later
                // calls; paths that launch nothing leave the flag alone and the next call tries
                // again.
                Utils.setSystemProperties(Constant.SYSPROP_OPEN_RECENTER_KEY,"1");
            }
            else{
                Log.i(Constant.TAG,Constant.RECENTER_PACKAGE_NAME+" is not installed!");
            }
        }
        else{
            Log.i(Constant.TAG, "persist.pvrcon.config.visible = 1");
            if(Utils.getSystemProperties(TobConstants.PROP_RECENTER_STATUS, "0").equals("1")){
                Log.i(Constant.TAG, "persist.pvrcon.config.status = 1");
                if(AppUtils.checkIfAppInstalled(context, Constant.RECENTER_PACKAGE_NAME)){
                    AppUtils.openAppByComponentName(context,Constant.RECENTER_PACKAGE_NAME,Constant.RECENTER_ACTIVITY_NAME);
                    Utils.setSystemProperties(Constant.SYSPROP_OPEN_RECENTER_KEY,"1");
                }
                else{
                    Log.i(Constant.TAG,Constant.RECENTER_PACKAGE_NAME+" is not installed!");
                }
            }
            else {
                Log.i(Constant.TAG, "persist.pvrcon.config.status = 0");
            }

        }
    }

    public static String isOpenTobApp(Context context){
        // Returns the package name from Utils.readConfig only when it is non-empty and installed,
        // else "", never null, so callers can test with TextUtils.isEmpty.
        String packageName = Utils.readConfig();
        if(TextUtils.isEmpty(packageName)){
            return "";
        }
        else if(AppUtils.checkIfAppInstalled(context, packageName)){
            return packageName;
        }
        else{
            return "";
        }
    }

    /**
     * Opens at most one app per flag lifetime. Once SYSPROP_OPEN_RECENTER_KEY is "1", this does
     * nothing.
     */
    public static void launcherOpenApp(Context context) {
        // The primary key is read with the sentinel as default; if it is unset (or holds the
        // sentinel) the newer key is read instead, defaulting to "0".
        String openFlag = Utils.getSystemProperties(Constant.SYSPROP_OPEN_RECENTER_KEY,Constant.WARNING_VALUE_FOR_PROPERTY);
        if(Constant.WARNING_VALUE_FOR_PROPERTY.equals(openFlag)){
            openFlag = Utils.getSystemProperties(Constant.SYSPROP_OPEN_RECENTER_NEWER_KEY,"0");
        }
        Log.i(Constant.TAG, "launcherOpenApp:  openFlag  is " + openFlag);

        // Any flag other than "1", including "0" or an unexpected value, allows a launch.
        if(!"1".equals(openFlag)){
            String tobAppPackageName = AppUtils.isOpenTobApp(context);
            Log.i(Constant.TAG, "tobAppPackageName is " + tobAppPackageName);

            if(TextUtils.isEmpty(tobAppPackageName)){
                Log.i(Constant.TAG, "Launcher open recenter app");
                AppUtils.openRecenterApp(context);

            }
            else{
                Log.i(Constant.TAG, "Launcher open tob app");
                AppUtils.openAppByPackageName(context,tobAppPackageName);
                // Set here because openAppByPackageName returns nothing; the flag is written even
                // when the package had no launch Intent and nothing started.
                Utils.setSystemProperties(Constant.SYSPROP_OPEN_RECENTER_KEY,"1");
            }
        }
    }

    //获取桌面应用程序列表
    public static List<ResolveInfo> getLauncherActivitys(PackageManager packageManager) {
        Intent intent=new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // MATCH_ALL skips the default filtering of matching activities, and GET_RESOLVED_FILTER
        // fills ResolveInfo.filter, which isContainsHtcCategory needs; without it every result
        // would read as false.
        return packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL | PackageManager.GET_RESOLVED_FILTER);
    }

    //获取过滤后的Launcher列表
    public static List<ResolveInfo> getPUILauncherActivitys(PackageManager packageManager) {
        List<ResolveInfo> puiLauncherResolveInfos = new ArrayList<ResolveInfo>();
        List<ResolveInfo> launcherResolveInfos = getLauncherActivitys(packageManager);
        // Keeps query order and drops entries from nine fixed package names, such as input
        // methods, settings, gallery and store apps, by exact match.
        for(ResolveInfo resolveInfo : launcherResolveInfos){
            if(!resolveInfo.activityInfo.packageName.equals("com.android.inputmethod.latin")
                    && !resolveInfo.activityInfo.packageName.equals("com.qualcomm.vr.callibrationtool")
                    && !resolveInfo.activityInfo.packageName.equals("com.qualcomm.qti.modemtestmode")
                    && !resolveInfo.activityInfo.packageName.equals("com.google.android.inputmethod.pinyin")
                    && !resolveInfo.activityInfo.packageName.equals("com.android.gallery3d")
                    && !resolveInfo.activityInfo.packageName.equals("com.android.settings")
                    && !resolveInfo.activityInfo.packageName.equals("com.quasavex.settings")
                    && !resolveInfo.activityInfo.packageName.equals("com.quasavex.store")
                    && !resolveInfo.activityInfo.packageName.equals("com.quasavex.vrusercenter")){
                puiLauncherResolveInfos.add(resolveInfo);
            }
        }
        return puiLauncherResolveInfos;
    }

    //是否包含有HTC Category
    public static boolean isContainsHtcCategory(ResolveInfo resolveInfo){
        // A ResolveInfo obtained without GET_RESOLVED_FILTER has no filter and is reported as not
        // containing the category.
        IntentFilter intentFilter = resolveInfo.filter;
        if(intentFilter == null) {
            return false;
        }
        boolean isContainsHtcCategory = false;
        Iterator<String> categories = intentFilter.categoriesIterator();
        // Stops at the first exact match of HTC_CATEGORY; category order does not matter.
        while(categories.hasNext()){
            if(Constant.HTC_CATEGORY.equals(categories.next())){
                isContainsHtcCategory = true;
                break;
            }
        }
        return isContainsHtcCategory;
    }

    //是否安装了HTC Store
    public static boolean isInstallHtcStore(Context context) {
        return AppUtils.checkIfAppInstalled(context,Constant.HTC_STORE_PACKAGE_NAME);
    }


    //强制停止应用
    public static void forceStopPackage(ActivityManager am, String packageName) {
        // forceStopPackage is looked up by reflection at run time; a missing method or a failure
        // during the call is printed and swallowed, so the caller gets no success signal.
        try {
            Class<?> c = Class.forName("android.app.ActivityManager");
            Method m = c.getMethod("forceStopPackage", String.class);
            m.invoke(am, packageName);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

}

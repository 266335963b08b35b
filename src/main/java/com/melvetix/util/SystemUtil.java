/*
 * Android helpers for hiding the soft keyboard, reading the installed version name, comparing
 * dotted version strings and checking whether the app's process is in the foreground. isNewVersion
 * feeds getAppVersion into cmpVersion, so the installed version is the left-hand side of the
 * comparison.
 */
package com.melvetix.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

public class SystemUtil {

    /**
     * 隐藏键盘
     */
    public void hideInputMethod(Activity context) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 passes no hide options, and the window token comes from the activity's decor
        // view.
        imm.hideSoftInputFromWindow(context.getWindow().getDecorView()
                .getWindowToken(), 0);
    }

    /**
     * 获取app版本名称
     */
    public static String getAppVersion(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();

        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An unknown package yields an empty string instead of null.
            return "";
        }
        return packageInfo.versionName;
    }

    /**
     * Compares the parts numerically from left to right and returns 1, -1 or 0; when all shared
     * parts match, the version with more parts is greater. Examples: 1.2 vs 1.10 gives -1 because
     * 2 < 10, 1.2 vs 1.2.0 gives -1, and 1.1.8 vs 1.1.8 gives 0. A part that is not a number makes
     * Integer.valueOf throw NumberFormatException.
     */
    public static int cmpVersion(String ver1, String newVer){
        String[] ver1Parts = ver1.split("\\.");
        String[] newVerParts = newVer.split("\\.");
        final int EGT = 1;
        final int ELT = -1;
        int v1, v2;
        int common = Math.min(ver1Parts.length, newVerParts.length);
        for(int i=0;i<common;i++) {
            v1 = Integer.valueOf(ver1Parts[i]);
            v2 = Integer.valueOf(newVerParts[i]);
            if(v1 > v2) return EGT;
            else if(v1 != v2) return ELT;
        }
        return ver1Parts.length <= newVerParts.length ? ver1Parts.length == newVerParts.length ? 0 : ELT : EGT;
    }

    /**
     * 当前版本是否需要更新
     */
    public static boolean isNewVersion(Context context, String newVer) {
        String ver1 = getAppVersion(context);
        //如果当前版本低于最新版本,返回true,否则false
        return cmpVersion(ver1, newVer) < 0;
    }

    /**
     * 判断应用是否在前台运行
     */
    public static boolean isForeground(Context context) {
        // A null context returns false. Otherwise, true needs a running process whose name equals
        // the package name and whose importance is IMPORTANCE_FOREGROUND.
        if (context != null) {
            ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            for (ActivityManager. RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.processName.equals(context.getPackageName())) {
                    if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}

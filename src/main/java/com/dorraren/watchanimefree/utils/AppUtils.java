package com.dorraren.watchanimefree.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * Utility class for application-level operations.
 */
public class AppUtils {

    /**
     * Check if an app is installed on the device.
     *
     * @param context or application context
     * @param packageName  e.g. "com.google.android.youtube"
     * @return true if installed
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            // Scans the whole package list. A null packageName never matches and gives false. Any
            // exception is swallowed and also gives false.
            List<PackageInfo> packages = pm.getInstalledPackages(PackageManager.GET_META_DATA);
            for (PackageInfo info : packages) {
                if (info.packageName.equals(packageName)) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }
}

/*
 * Finds the packages whose activities handle the home screen intent (MAIN action with HOME
 * category) and then answers whether a package name is one of them. The list is built once, in the
 * constructor, and never refreshed, so the same instance does not recognise a launcher installed
 * later.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.v3d.android.library.logger.EQLog;

import java.util.ArrayList;
import java.util.List;

public class LauncherPackageDetector {

    public final ArrayList<String> launcherPackages;

    public LauncherPackageDetector(Context context) {
        // The package query runs inside the constructor, so building a detector makes a
        // PackageManager call.
        launcherPackages = findLauncherPackages(context.getPackageManager());
    }

    /**
     * Provide list of launcher packages
     * @param packageManager to be used to retrieve launcher packages on this host
     * @return list of Android launcher packages
     */
    public final ArrayList<String> findLauncherPackages(PackageManager packageManager) {
        ArrayList<String> launcherPackages = new ArrayList<>();
        Intent intent = new Intent();
        intent.setAction("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        // Flag 0 asks for no extra match options; a null result leaves the list empty instead of
        // throwing.
        List<ResolveInfo> l = packageManager.queryIntentActivities(intent, 0);
        if (l != null) {
            for (ResolveInfo ri : l) {
                launcherPackages.add(ri.activityInfo.packageName);
            }
        }

        EQLog.d("V3D-APP-STATS", "Launcher packages detected: " + launcherPackages);

        return launcherPackages;
    }

    public boolean isLauncherPackage(String packageName) {
        // Exact, case-sensitive match against the list built at construction.
        return launcherPackages.contains(packageName);
    }
}

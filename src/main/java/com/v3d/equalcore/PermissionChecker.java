/*
 * Answers permission questions for the wrapped context. isPermissionGranted first requires the
 * permission to be declared in the app's manifest. It then sends usage stats access and overlay
 * drawing to their own checks, because those are granted through settings rather than at runtime,
 * and sends every other permission to the runtime check. The hasAll methods use the runtime check
 * alone and skip the manifest test.
 */
package com.v3d.equalcore;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Process;
import android.provider.Settings;

import com.v3d.android.library.core.extensions.AppOpsManagerCompat;

public class PermissionChecker extends ContextWrapper {

    public PermissionChecker(Context base) {
        super(base);
    }

    public boolean hasPermission(String permission) {
        // 0 is PackageManager.PERMISSION_GRANTED.
        return checkCallingOrSelfPermission(permission) == 0;
    }

    public final boolean isPermissionRequested(String permission) {
        if (permission == null) {
            return false;
        }
        PackageManager packageManager = getPackageManager();

        try {
            // requestedPermissions is null when the app declares no permissions. The resulting
            // exception, like a missing package, is caught below and gives false.
            for (String requested : packageManager.getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions) {
                if (permission.equals(requested)) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    public boolean isPermissionGranted(String permission) {
        if (!isPermissionRequested(permission)) {
            return false;
        }
        // Usage stats access is an app-op that the user switches in settings, so it is checked
        // through AppOpsManager against this process's uid.
        if (Manifest.permission.PACKAGE_USAGE_STATS.equals(permission)) {
            return hasUsageStatsAccess();
        }
        if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)) {
            return canDrawOverlays();
        }
        return hasPermission(permission);
    }

    public boolean hasUsageStatsAccess() {
        return AppOpsManagerCompat.checkOpNoThrow((AppOpsManager) getSystemService(APP_OPS_SERVICE), "android:get_usage_stats", Process.myUid(), getPackageName());
    }

    public final boolean canDrawOverlays() {
        return Settings.canDrawOverlays(this);
    }

    /**
     * Stops at the first missing permission; an empty argument list gives true.
     */
    public boolean hasAllPermissions(String... permissions) {
        for (String permission : permissions) {
            if (!hasPermission(permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A null array asks for no permission, so it is granted.
     */
    public boolean arePermissionsGranted(String[] permissions) {
        return permissions == null || hasAllPermissions(permissions);
    }

    /**
     * Every group must be fully granted; for example, groups {A} and {B, C} need A, B and C. No
     * groups at all gives true.
     */
    public boolean hasAllPermissionGroups(String[] ... permissionGroups) {
        for (String[] permissions : permissionGroups) {
            if (!hasAllPermissions(permissions)) {
                return false;
            }
        }
        return true;
    }
}

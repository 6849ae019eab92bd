package com.v3d.equalcore;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * Reads the identity of the device (model, OS, manufacturer, IMEI) and the version of the
 * application.
 */
public class DeviceInfo {

    public final Context context;
    public final PermissionChecker permissionChecker;

    public DeviceInfo(Context context, PermissionChecker permissionChecker) {
        this.context = context;
        this.permissionChecker = permissionChecker;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * @return the version code of the application, -1 when it cannot be read
     */
    public Integer getVersionCode() {
        return PackageUtils.getVersionCode(context);
    }

    /**
     * @return the version name of the application, null when it cannot be read
     */
    public String getVersionName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * @return the IMEI, or null without the phone state permission, from Android Q on (where apps
     * can no longer read it) or when the system refuses it
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getImei() {
        // Checked before the permission, so from Android Q on the permission is not queried at
        // all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || !permissionChecker.isPermissionGranted(Manifest.permission.READ_PHONE_STATE)) {
            return null;
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return null;
        }
        try {
            // getImei() exists from Android O on. Older releases only have getDeviceId().
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? telephonyManager.getImei() : telephonyManager.getDeviceId();
        } catch (SecurityException e) {
            return null;
        }
    }
}

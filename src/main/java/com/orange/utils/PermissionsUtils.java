/*
 * Groups Android runtime permission names into fixed arrays and checks them through
 * ContextCompat.checkSelfPermission. Callers pick a group with a getter, may merge several with
 * concatPermissions, and test them with checkPermissions or checkPermissionsGroups, which pass
 * only when every listed permission is granted. checkLocationPermissionState reads location access
 * differently per platform level, and goToAndroidAppSettings opens the system page where a denied
 * permission can be changed by hand.
 */
package com.orange.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public class PermissionsUtils {

    /**
     * The three request codes are distinct, so a permission result callback can tell which request
     * it is answering.
     */
    public static final int REQUEST_PERMISSION_BACKGROUND_LOCATION = 0x4D2;

    public static final int REQUEST_PERMISSION_LOCATION = 0xd5f;

    public static final int REQUEST_PERMISSION_CONTACTS = 0x4680;

    public static final String[] PERMISSION_GROUP_BACKGROUND_LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION};

    public static final String[] PERMISSION_GROUP_PHONE = {Manifest.permission.READ_PHONE_STATE};

    public static final String[] PERMISSION_GROUP_LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Sizes the output in a first pass, then copies in argument order, so merging {a} and {b, c}
     * yields {a, b, c}; duplicates are kept, no arguments give an empty array, and a null group
     * throws NullPointerException.
     */
    public static String[] concatPermissions(String[]... pers) {
        int sum = 0;
        for (String[] per : pers) {
            sum += per.length;
        }
        String[] concat = new String[sum];
        int index = 0;
        for (String[] per : pers) {
            for (String aPer : per) {
                concat[index++] = aPer;
            }
        }
        return concat;
    }

    /**
     * Yields four names: the phone permission followed by the three names of the
     * background-location group.
     */
    public static String[] getPermissionsGroups() {
        return concatPermissions(getPermissionGroupPhone(),getPermissionGroupLocation());
    }

    public static String[] getPermissionForegroundLocation() {
        // Returns the shared static array itself, as the other getters do, so writing into the
        // result changes the constant for every caller.
        return PERMISSION_GROUP_LOCATION;
    }

    public static String[] getPermissionGroupLocation() {
        // This is the three-entry group that includes background location; the two-entry group
        // comes from getPermissionForegroundLocation.
        return PERMISSION_GROUP_BACKGROUND_LOCATION;
    }

    public static String[] getPermissionGroupPhone() {
        return PERMISSION_GROUP_PHONE;
    }

    /**
     * Every group must be fully granted, and checking stops at the first group that is not;
     * passing no groups returns true.
     */
    public static boolean checkPermissionsGroups(@NonNull Context context, String[]... pers) {
        for (String[] per : pers) {
            if (!checkPermissions(context,per)) {
                return false;
            }
        }
        return true;
    }

    public static boolean checkPermissions(@NonNull Context context, @NonNull String... pers) {

        for (String per : pers) {
            // Stops at the first permission not granted; an empty list returns true.
            if(ContextCompat.checkSelfPermission(context, per) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;

    }

    public static boolean hasLocationPermission(Context context) {
        // Only fine location is tested, so a user who granted just coarse location gets false
        // here.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
    public static boolean hasReadContactsPermission(Context context){
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    public static void goToAndroidAppSettings(Context context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package" URI built from this app's package name opens the settings screen on this
        // app's own details page.
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        // No FLAG_ACTIVITY_NEW_TASK is added, so the context should be one that can start
        // activities directly, such as an Activity.
        context.startActivity(intent);
    }


    public static boolean checkLocationPermissionState(Context context) {
        int fineLocationCheck = ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION);
        int coarseLocationCheck = ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION);


        // The R and Q branches test the same things: true needs background plus coarse location,
        // fine location is not consulted, and coarse alone gives false. Below Q, fine plus coarse
        // together give true.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED && coarseLocationCheck == PackageManager.PERMISSION_GRANTED) {
                //allowed all the time
                Log.e("PERMISSION","Location is allowed all the time");

                return true;
            } else if (coarseLocationCheck == PackageManager.PERMISSION_GRANTED) {
                //allowed while using the app
                Log.e("PERMISSION","Location is allowed while using the app");
                return false;
            } else {
                // not allowed
                Log.e("PERMISSION","Location is not allowed.");
                return false;
            }
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED && coarseLocationCheck == PackageManager.PERMISSION_GRANTED) {
                //allowed all the time
                Log.e("PERMISSION","Location is allowed all the time");
                return true;
            } else if (coarseLocationCheck == PackageManager.PERMISSION_GRANTED) {
                //allowed while using the app
                Log.e("PERMISSION","Location is allowed while using the app");
                return false;
            } else {
                // not allowed
                Log.e("PERMISSION","Location is not allowed.");
                return false;
            }
        } else {
            if (fineLocationCheck == PackageManager.PERMISSION_GRANTED && coarseLocationCheck == PackageManager.PERMISSION_GRANTED) {
                Log.e("PERMISSION","Location permission is granted");
                return true;
            } else {
                Log.e("PERMISSION","Location permission is not granted");
                return false;
            }
        }
    }
    public static final String NETWORK_CONSENT_STATUS = "network_consent_status";

}

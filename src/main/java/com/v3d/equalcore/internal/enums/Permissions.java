package com.v3d.equalcore.internal.enums;

import android.Manifest;
import android.os.Build;

/**
 * Define all permission needed or used in SDK
 */
public abstract class Permissions {

    //Mask permitting to use Permission as unit in a mask
    //We define like this to store value a same time as long
    /** No permission */
    public static final long NONE = 0;
    /** Coarse Location permission */
    public static final long ACCESS_COARSE_LOCATION = 1;
    /** Fine Location permission */
    public static final long ACCESS_FINE_LOCATION = 2;
    /** Wake lock permission */
    public static final long WAKE_LOCK = ACCESS_FINE_LOCATION << 2;
    /** Internet permission */
    public static final long INTERNET = WAKE_LOCK << 1;
    /** Phone state */
    public static final long READ_PHONE_STATE = INTERNET << 1;
    /** Access WiFi state */
    public static final long ACCESS_WIFI_STATE = READ_PHONE_STATE << 1;
    /** Change WiFi state */
    public static final long CHANGE_WIFI_STATE = ACCESS_WIFI_STATE << 1;
    /** Access Network state */
    public static final long ACCESS_NETWORK_STATE = CHANGE_WIFI_STATE << 1;
    /** Change network state */
    public static final long CHANGE_NETWORK_STATE = ACCESS_NETWORK_STATE  << 1;
    /** Access activity recognition */
    public static final long ACTIVITY_RECOGNITION = CHANGE_NETWORK_STATE  << 1;
    /** Access Bluetooth */
    public static final long BLUETOOTH = ACTIVITY_RECOGNITION  << 1;
    /** Received SMS */
    public static final long RECEIVE_SMS = BLUETOOTH  << 1;
    /** Send SMS */
    public static final long SEND_SMS = RECEIVE_SMS  << 1;
    /** Read SMS (in transaction context) */
    public static final long READ_SMS = SEND_SMS  << 1;
    /** Write SMS (in transaction context) */
    public static final long WRITE_SMS = READ_SMS  << 1;
    /** Receive MMS */
    public static final long RECEIVE_MMS = WRITE_SMS  << 1;
    /** Process outgoing calls */
    public static final long PROCESS_OUTGOING_CALLS = RECEIVE_MMS  << 1;
    /** Read Call log*/
    public static final long READ_CALL_LOG = PROCESS_OUTGOING_CALLS  << 1;
    /** Write Call log*/
    public static final long WRITE_CALL_LOG = READ_CALL_LOG  << 1;
    /** Get Tasks Android Permission */
    public static final long GET_TASKS = WRITE_CALL_LOG  << 1;
    /** Call Phone number without any UI Android Permission */
    public static final long CALL_PHONE = GET_TASKS << 1;
    /** Package usage stats */
    public static final long PACKAGE_USAGE_STATS = CALL_PHONE << 1;
    /** Read browser history */
    public static final long READ_HISTORY_BOOKMARKS = PACKAGE_USAGE_STATS  << 1;
    /** Draw system overlay */
    public static final long SYSTEM_ALERT_WINDOW = READ_HISTORY_BOOKMARKS << 1;
    /** Request install packages */
    public static final long REQUEST_INSTALL_PACKAGES = SYSTEM_ALERT_WINDOW << 1;
    /** Answer phone calls */
    public static final long ANSWER_PHONE_CALLS = REQUEST_INSTALL_PACKAGES << 1;
    /** Location Permission in background */
    public static final long BACKGROUND_LOCATION = ANSWER_PHONE_CALLS << 1;

    /** Permission available */
    public enum Flag {
        /** No permission */
        NONE,
        /** Coarse Location permission */
        COARSE_LOCATION,
        /** Fine Location permission */
        FINE_LOCATION,
        /** Wake lock permission */
        WAKE_LOCK,
        /** Internet permission */
        INTERNET,
        /** Phone state */
        READ_PHONE_STATE,
        /** Access WiFi state */
        ACCESS_WIFI_STATE,
        /** Change WiFi state */
        CHANGE_WIFI_STATE,
        /** Access Network state */
        ACCESS_NETWORK_STATE,
        /** Change network state */
        CHANGE_NETWORK_STATE,
        /** Activity recognition */
        ACTIVITY_RECOGNITION,
        /** Bluetooth Active*/
        BLUETOOTH,
        /** Received SMS */
        RECEIVE_SMS,
        /** Send SMS */
        SEND_SMS,
        /** Read SMS (in transaction context) */
        READ_SMS,
        /** Write SMS (in transaction context) */
        WRITE_SMS,
        /** Receive MMS */
        RECEIVE_MMS,
        /** Process outgoing calls */
        PROCESS_OUTGOING_CALLS,
        /** Read Call Log*/
        READ_CALL_LOG,
        /** Write Call Log*/
        WRITE_CALL_LOG,
        /** Get Tasks Android Permission */
        GET_TASKS,
        /** Call Phone number without any UI Android Permission */
        CALL_PHONE,
        /** Package usage stats */
        PACKAGE_USAGE_STATS,
        /** READ BROWSER HISTORY */
        READ_HISTORY_BOOKMARKS,
        /** Draw system overlay */
        SYSTEM_ALERT_WINDOW,
        /** Request Install packages  */
        REQUEST_INSTALL_PACKAGES,
        /** Answer Call  */
        ANSWER_PHONE_CALLS,
        /** Location in background  */
        BACKGROUND_LOCATION
    }


    /**
     * @param permFlag The {@link Flag} to get permission name from
     * @return The permission name based on the permission flag as defined in mask
     */
    public static String getPermissionName(Flag permFlag) {
        // Maps each flag to its Android permission string. A null result means there is no
        // permission to request on this device or for this flag, so callers must handle null.
        String permissionName;
        switch (permFlag) {
            case NONE:
                // NONE has no manifest permission behind it.
                permissionName = null;
                break;
            case COARSE_LOCATION:
                permissionName = Manifest.permission.ACCESS_COARSE_LOCATION;
                break;
            case FINE_LOCATION:
                permissionName = Manifest.permission.ACCESS_FINE_LOCATION;
                break;
            case WAKE_LOCK:
                permissionName = Manifest.permission.WAKE_LOCK;
                break;
            case INTERNET:
                permissionName = Manifest.permission.INTERNET;
                break;
            case READ_PHONE_STATE:
                permissionName = Manifest.permission.READ_PHONE_STATE;
                break;
            case ACCESS_WIFI_STATE:
                permissionName = Manifest.permission.ACCESS_WIFI_STATE;
                break;
            case CHANGE_WIFI_STATE:
                permissionName = Manifest.permission.CHANGE_WIFI_STATE;
                break;
            case ACCESS_NETWORK_STATE:
                permissionName = Manifest.permission.ACCESS_NETWORK_STATE;
                break;
            case CHANGE_NETWORK_STATE:
                permissionName = Manifest.permission.CHANGE_NETWORK_STATE;
                break;
            case ACTIVITY_RECOGNITION:
                // From API 29 (Q) the platform permission is used. Older releases get the Play
                // services permission string instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    permissionName = Manifest.permission.ACTIVITY_RECOGNITION;
                }else{
                    permissionName = "com.google.android.gms.permission.ACTIVITY_RECOGNITION";
                }
                break;
            case BLUETOOTH:
                permissionName = Manifest.permission.BLUETOOTH;
                break;
            case RECEIVE_SMS:
                permissionName = Manifest.permission.RECEIVE_SMS;
                break;
            case SEND_SMS:
                permissionName = Manifest.permission.SEND_SMS;
                break;
            case READ_SMS:
                permissionName = Manifest.permission.READ_SMS;
                break;
            case WRITE_SMS:
                // Written as a literal because the Manifest.permission class has no WRITE_SMS
                // constant.
                permissionName = "android.permission.WRITE_SMS";
                break;
            case RECEIVE_MMS:
                permissionName = Manifest.permission.RECEIVE_MMS;
                break;
            case PROCESS_OUTGOING_CALLS:
                permissionName = Manifest.permission.PROCESS_OUTGOING_CALLS;
                break;
            case READ_CALL_LOG:
                permissionName = Manifest.permission.READ_CALL_LOG;
                break;
            case WRITE_CALL_LOG:
                permissionName = Manifest.permission.WRITE_CALL_LOG;
                break;
            case GET_TASKS:
                permissionName = Manifest.permission.GET_TASKS;
                break;
            case CALL_PHONE:
                permissionName = Manifest.permission.CALL_PHONE;
                break;
            case PACKAGE_USAGE_STATS:
                permissionName = Manifest.permission.PACKAGE_USAGE_STATS;
                break;
            case REQUEST_INSTALL_PACKAGES:
                // The platform constant exists only from API 26 (O). Below that the case falls
                // through to null.
                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    permissionName = Manifest.permission.REQUEST_INSTALL_PACKAGES;
                    // This break leaves the switch early, so the null assignment below runs only
                    // before API 26.
                    break;
                }
                permissionName = null;
                break;
            case SYSTEM_ALERT_WINDOW:
                permissionName = Manifest.permission.SYSTEM_ALERT_WINDOW;
                break;
            case READ_HISTORY_BOOKMARKS:
                // Browser permission string, given as a literal because it is not part of
                // Manifest.permission.
                permissionName = "com.android.browser.permission.READ_HISTORY_BOOKMARKS";
                break;
            case ANSWER_PHONE_CALLS:
                // Same API 26 gate as REQUEST_INSTALL_PACKAGES. Older devices get null.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    permissionName = Manifest.permission.ANSWER_PHONE_CALLS;
                    break;
                }
                permissionName = null;
                break;
            case BACKGROUND_LOCATION:
                // ACCESS_BACKGROUND_LOCATION exists only from API 29 (Q). Older devices get null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    permissionName = Manifest.permission.ACCESS_BACKGROUND_LOCATION;
                } else {
                    permissionName = null;
                }
                break;
            // Reached only for a flag added to the enum without a case here. It yields null, the
            // same as NONE.
            default:
                permissionName = null;
                break;
        }

        // May be null for NONE, for version-gated flags on older devices, and for unmapped flags.
        return permissionName;
    }

    /**
     * @param permFlag The {@link Flag} to get permission mask based on name
     * @return The permission mask as defined based on the permission name
     */
    public static long getPermissionMask(Flag permFlag) {
        // Converts a Flag to its single-bit mask so several permissions can be ORed into one long.
        // For example, FINE_LOCATION is 2, WAKE_LOCK is 2 << 2 = 8, INTERNET is 16, and
        // BACKGROUND_LOCATION ends at 1 << 27.
        long permMask;
        // Unlike getPermissionName, this switch has no API-level gates. Every flag maps to its
        // mask on any release.
        switch (permFlag) {
            case NONE:
                // NONE is 0, so ORing it into a mask leaves the mask unchanged.
                permMask = NONE;
                break;
            case COARSE_LOCATION:
                permMask = ACCESS_COARSE_LOCATION;
                break;
            case FINE_LOCATION:
                permMask = ACCESS_FINE_LOCATION;
                break;
            case WAKE_LOCK:
                permMask = WAKE_LOCK;
                break;
            case INTERNET:
                permMask = INTERNET;
                break;
            case READ_PHONE_STATE:
                permMask = READ_PHONE_STATE;
                break;
            case ACCESS_WIFI_STATE:
                permMask = ACCESS_WIFI_STATE;
                break;
            case CHANGE_WIFI_STATE:
                permMask = CHANGE_WIFI_STATE;
                break;
            case ACCESS_NETWORK_STATE:
                permMask = ACCESS_NETWORK_STATE;
                break;
            case CHANGE_NETWORK_STATE:
                permMask = CHANGE_NETWORK_STATE;
                break;
            case ACTIVITY_RECOGNITION:
                permMask = ACTIVITY_RECOGNITION;
                break;
            case BLUETOOTH:
                permMask = BLUETOOTH;
                break;
            case RECEIVE_SMS:
                permMask = RECEIVE_SMS;
                break;
            case SEND_SMS:
                permMask = SEND_SMS;
                break;
            case READ_SMS:
                permMask = READ_SMS;
                break;
            case WRITE_SMS:
                permMask = WRITE_SMS;
                break;
            case RECEIVE_MMS:
                permMask = RECEIVE_MMS;
                break;
            case PROCESS_OUTGOING_CALLS:
                permMask = PROCESS_OUTGOING_CALLS;
                break;
            case READ_CALL_LOG:
                permMask = READ_CALL_LOG;
                break;
            case WRITE_CALL_LOG:
                permMask = WRITE_CALL_LOG;
                break;
            case GET_TASKS:
                permMask = GET_TASKS;
                break;
            case CALL_PHONE:
                permMask = CALL_PHONE;
                break;
            case PACKAGE_USAGE_STATS:
                permMask = PACKAGE_USAGE_STATS;
                break;
            case SYSTEM_ALERT_WINDOW:
                permMask = SYSTEM_ALERT_WINDOW;
                break;
            case REQUEST_INSTALL_PACKAGES:
                permMask = REQUEST_INSTALL_PACKAGES;
                break;
            case READ_HISTORY_BOOKMARKS:
                permMask = READ_HISTORY_BOOKMARKS;
                break;
            case BACKGROUND_LOCATION:
                permMask = BACKGROUND_LOCATION;
                break;
            case ANSWER_PHONE_CALLS:
                permMask = ANSWER_PHONE_CALLS;
                break;
            default:
                // A flag added without a case here contributes no bit, which makes it look the
                // same as NONE.
                permMask = 0;
                break;
        }
        return permMask;
    }
}

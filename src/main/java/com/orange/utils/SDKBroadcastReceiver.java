/*
 * Turns broadcasts delivered through EQBroadcastReceiver into log output: each recognised action
 * is written to Logcat under logTag and also passed to MUtility.writeFileLogs. Only
 * onReceiveConnected acts; it dispatches on the intent action and, for monitoring changes, on the
 * event name and activation flag carried as extras. Nothing is returned or stored, and
 * unrecognised actions are ignored.
 */
package com.orange.utils;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.v3d.equalcore.external.EQBroadcastReceiver;

public class SDKBroadcastReceiver extends EQBroadcastReceiver {
    /**
     * Tag for every Logcat line this receiver writes.
     */
    public String logTag = "EQ-BROADCAST";

    /**
     * Left empty, so broadcasts that arrive through this callback produce no output.
     */
    @Override
    public void onReceiveDisconnected(Context context, Intent intent) {
    }

    @Override
    public void onReceiveConnected(Context context, Intent intent) {
        // A switch on a String throws NullPointerException when the value is null, so an intent
        // with no action fails here.
        switch (intent.getAction()) {
            case "com.v3d.equalone.ACTION_MONITORING_STATUS_CHANGED":
                Log.i(logTag, "ACTION_MONITORING_STATUS_CHANGED");
                // Get which event change its status and the new status
                if (intent.hasExtra("com.v3d.eqcore.equalone.EXTRA_ACTIVATED")) {
                    // The event name is read only when the activation extra exists; if the event
                    // extra is then missing, the null string makes the inner switch throw.
                    String event = intent.getStringExtra("com.v3d.eqcore.equalone.EXTRA_EVENT");
                    // Defaults to false, so an activation extra holding a non-boolean value is
                    // logged as an exit.
                    boolean isActivated = intent.getBooleanExtra("com.v3d.eqcore.equalone.EXTRA_ACTIVATED", false);
                    switch (event) {
                        case "MONITORING_PERIOD":
                            if (isActivated) {
                                Log.i(logTag, "MONITORING_PERIOD_ENTERING");
                                MUtility.writeFileLogs("EQualOne : BROADCAST:MONITORING_PERIOD_ENTERING");
                            } else {
                                Log.i(logTag, "MONITORING_PERIOD_EXITING");
                                MUtility.writeFileLogs("EQualOne : BROADCAST:MONITORING_PERIOD_EXITING");
                            }
                            break;
                        case "ROAMING":
                            if (isActivated) {
                                Log.i(logTag, "MONITORING_ROAMING_ENTERING");
                                MUtility.writeFileLogs("EQualOne : BROADCAST:MONITORING_ROAMING_ENTERING");
                            } else {
                                Log.i(logTag, "MONITORING_ROAMING_EXITING");
                                MUtility.writeFileLogs("EQualOne : BROADCAST:MONITORING_ROAMING_EXITING");
                            }
                            break;
                        // REPORT_DATA is logged the same way whatever the flag says; event names
                        // not listed here pass silently.
                        case "REPORT_DATA":
                            Log.i(logTag, "MONITORING_REPORT_DATA");
                            MUtility.writeFileLogs("EQualOne : BROADCAST:MONITORING_REPORT_DATA");
                            break;
                    }
                }
                break;
            case "com.v3d.equalone.ACTION_LICENSE_STATUS_CHANGED":
                Log.i(logTag, "ACTION_LICENSE_STATUS_CHANGED");
                MUtility.writeFileLogs("EQualOne : BROADCAST:ACTION_LICENSE_STATUS_CHANGED");
                break;
            case "com.v3d.equalone.ACTION_CONFIGURATION_UPDATED":
                Log.i(logTag, "ACTION_CONFIGURATION_UPDATED");
                MUtility.writeFileLogs("EQualOne : BROADCAST:ACTION_CONFIGURATION_UPDATED");
                break;
            case "com.v3d.equalone.ACTION_NEW_RESULT":
                // The extra's toString() is logged, so an extra that is present but holds null
                // throws NullPointerException.
                if (intent.hasExtra("com.v3d.eqcore.equalone.EXTRA_RESULT")) {
                    Log.i(logTag, "ACTION_NEW_RESULT::" + intent.getSerializableExtra("com.v3d.eqcore.equalone.EXTRA_RESULT").toString());
                    MUtility.writeFileLogs("EQualOne : BROADCAST :ACTION_NEW_RESULT::" + intent.getSerializableExtra("com.v3d.eqcore.equalone.EXTRA_RESULT").toString());
                }
                break;
            case "com.v3d.equalone.ACTION_NEW_EVENT":
                // Reads the same result extra key as ACTION_NEW_RESULT and logs it under a
                // different label.
                if (intent.hasExtra("com.v3d.eqcore.equalone.EXTRA_RESULT")) {
                    Log.i(logTag, "ACTION_NEW_EVENT::" + intent.getSerializableExtra("com.v3d.eqcore.equalone.EXTRA_RESULT").toString());
                    MUtility.writeFileLogs("EQualOne : BROADCAST :ACTION_NEW_EVENT::" + intent.getSerializableExtra("com.v3d.eqcore.equalone.EXTRA_RESULT").toString());
                }

                break;
            // This action is broadcast on any phone state change, not only on a new call.
            case TelephonyManager.ACTION_PHONE_STATE_CHANGED:
                Log.i(logTag, "I HAVE A NEW PHONE CALL !!!");
                MUtility.writeFileLogs("EQualOne : BROADCAST:I HAVE A NEW PHONE CALL !!!");
                break;
        }
    }
}

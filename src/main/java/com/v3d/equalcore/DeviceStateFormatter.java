/*
 * Turns raw Android sensor events, audio manager modes and telephony call states into short log
 * strings. Each method is static and keeps no state, and a null event or an unknown code still
 * yields text.
 */
package com.v3d.equalcore;

import android.hardware.SensorEvent;
import android.media.AudioManager;
import android.telephony.TelephonyManager;

import java.util.Arrays;

/** Readable forms of sensor events, audio modes and call states, for the hands-free and voice logs. */
public abstract class DeviceStateFormatter {

    public static String formatSensorEvent(SensorEvent event) {
        if (event == null) {
            return "null";
        }
        // A missing sensor still logs the values, for example "unknown sensor [0.0, 5.0]".
        return (event.sensor != null ? event.sensor.getName() : "unknown sensor") + " " + Arrays.toString(event.values);
    }

    public static String formatAudioMode(int mode) {
        switch (mode) {
            case AudioManager.MODE_NORMAL:
                return "MODE_NORMAL";
            case AudioManager.MODE_RINGTONE:
                return "MODE_RINGTONE";
            case AudioManager.MODE_IN_CALL:
                return "MODE_IN_CALL";
            case AudioManager.MODE_IN_COMMUNICATION:
                return "MODE_IN_COMMUNICATION";
            default:
                // A code without a case keeps its number, so -1 gives "MODE_-1".
                return "MODE_" + mode;
        }
    }

    public static String formatCallState(int state) {
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                return "CALL_STATE_IDLE";
            case TelephonyManager.CALL_STATE_RINGING:
                return "CALL_STATE_RINGING";
            case TelephonyManager.CALL_STATE_OFFHOOK:
                return "CALL_STATE_OFFHOOK";
            default:
                // This uses the same fallback as audio modes, so 7 gives "CALL_STATE_7".
                return "CALL_STATE_" + state;
        }
    }
}

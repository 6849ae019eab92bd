package com.v3d.equalcore;

import android.hardware.SensorEvent;
import android.media.AudioManager;

import java.util.Arrays;

/** Readable forms of sensor events and audio modes, for the hands-free detection logs. */
public abstract class ValueFormatter2 {

    public static String formatSensorEvent(SensorEvent event) {
        if (event == null) {
            return "null";
        }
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
                return "MODE_" + mode;
        }
    }
}

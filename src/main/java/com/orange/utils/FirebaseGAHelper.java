/*
 * Keeps one static on/off switch, which initialize and disable flip, and sends every tracking call
 * through log. log writes a debug line only while the switch is on. The overloads differ only in
 * how the name and values reach log; a single key-value event is first wrapped in a new map.
 */
package com.orange.utils;

import android.app.Application;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's analytics tracker behind TrackingHelper. The analytics library is not part of the
 * build, so screens and events are written to the log while tracking is on.
 */
public class FirebaseGAHelper {

    public static final String TAG = "FirebaseGAHelper";
    /**
     * Static and shared by all callers. It is false until initialize runs, so calls made before
     * that write nothing.
     */
    public static boolean enabled;

    /**
     * The application argument is not used; only the switch is set.
     */
    public static void initialize(Application application) {
        enabled = true;
    }

    public static void disable() {
        enabled = false;
    }

    public static void trackScreen(String screenName) {
        log("screen", screenName, null);
    }

    public static void trackEvent(String eventName) {
        log("event", eventName, null);
    }

    public static void trackEvent(String eventName, HashMap<String, String> values) {
        log("event", eventName, values);
    }

    public static void trackEvent(String eventName, String key, String value) {
        HashMap<String, String> values = new HashMap<>();
        values.put(key, value);
        log("event", eventName, values);
    }

    /**
     * Same as the map overload above, but with the map first and Object values.
     */
    public static void trackEvent(HashMap<String, Object> values, String eventName) {
        log("event", eventName, values);
    }

    public static void trackView(HashMap<String, Object> values, String viewName) {
        log("view", viewName, values);
    }

    public static void log(String kind, String name, Map<String, ?> values) {
        if (enabled) {
            // For a one-pair map the line reads like "event login {method=pin}", using the map's
            // own toString.
            Log.d(TAG, kind + " " + name + (values == null ? "" : " " + values));
        }
    }
}

/*
 * Routes app analytics calls to Firebase/GA, Tealium, both or neither, based on one shared static
 * mode. initialize stores the mode and sets up the matching helpers. Every tracking and disable
 * method then switches on that same stored mode and forwards its arguments unchanged. Until
 * initialize runs, the mode is NOT_SET, so every call falls to an empty branch and is dropped. In
 * BOTH mode, Tealium is always called before Firebase.
 */
package com.orange.utils;

import android.app.Application;
import android.util.Log;

import java.util.HashMap;

public final class TrackingHelper {

    /**
     * Picks which back ends receive calls; NOT_SET matches no forwarding case in any method, so it
     * means no tracking at all.
     */
    public enum trackingType {
        NOT_SET,
        FIREBASE_GA,
        TEALIUM,
        BOTH

    }

    /**
     * Read by every method in this class to choose a branch; being public and non-final, it can
     * also be reassigned directly, which changes routing without initializing the newly selected
     * helpers.
     */
    public static trackingType activeTrackingType = trackingType.NOT_SET;
    public static final String TAG = "TrackingHelper";

    /**
     * Sets the active tracking type and initializes the matching trackers.
     */
    public static void initialize(trackingType trackingTypeToUse, Application application) {
        // The mode is stored before the switch, so later calls route the same way even if
        // initialization fails; NOT_SET has no case here, so nothing is initialized for it.
        TrackingHelper.activeTrackingType = trackingTypeToUse;
        Log.d(TAG, "alex tracking initialize");
        switch (activeTrackingType) {
            case FIREBASE_GA:
                Log.d(TAG, "alex FIREBASE_GA");
                FirebaseGAHelper.initialize(application);

                break;
            case TEALIUM:
                Log.d(TAG, "alex TEALIUM");
                TealiumHelper.initialize(application);

                break;

            // Tealium is initialized before Firebase, the same order the BOTH branches use
            // everywhere below.
            case BOTH:
                TealiumHelper.initialize(application);
                FirebaseGAHelper.initialize(application);
                break;

        }

    }

    /**
     * Disables the trackers of the active tracking type.
     */
    public static void disableTracking(Application application) {
        Log.d(TAG, "alex callTrackingType");
        // activeTrackingType is left unchanged, so tracking calls made after disabling are still
        // forwarded to the same helpers.
        switch (activeTrackingType) {
            case FIREBASE_GA:
                Log.d(TAG, "alex FIREBASE_GA");
                FirebaseGAHelper.disable();

                break;
            case TEALIUM:
                Log.d(TAG, "alex TEALIUM");
                TealiumHelper.disableTealium();
                break;

            case BOTH:
                FirebaseGAHelper.disable();

                TealiumHelper.disableTealium();
                break;


            default:
                break;
        }

    }

    /**
     * Call to track screen event
     */
    public static void trackScreen(String screenName, HashMap<String, String> allValues) {
        // Firebase gets only the screen name, while the map reaches Tealium alone; for example, in
        // BOTH mode ("Home", {section=news}) sends both values to Tealium but just "Home" to
        // Firebase.
        switch (activeTrackingType) {
            case FIREBASE_GA:
                Log.d(TAG, "alex FIREBASE_GA");
                FirebaseGAHelper.trackScreen(screenName);
                break;
            case TEALIUM:
                Log.d(TAG, "alex TEALIUM");
                TealiumHelper.trackScreen(screenName, allValues);
                break;

            case BOTH:
                TealiumHelper.trackScreen(screenName, allValues);
                FirebaseGAHelper.trackScreen(screenName);
                break;
            default:
                break;
        }
    }

    /**
     * Call to track any event
     */
    public static void trackEvent(String eventName, HashMap<String, String> allValues) {
        // This overload takes a HashMap<String, String> after the name, unlike the HashMap<String,
        // Object>-first overload further down; Java picks between them by argument types.
        switch (activeTrackingType) {
            case FIREBASE_GA:
                Log.d(TAG, "alex FIREBASE_GA");
                FirebaseGAHelper.trackEvent(eventName, allValues);
                break;
            case TEALIUM:
                Log.d(TAG, "alex TEALIUM");
                TealiumHelper.trackEvent(eventName, allValues);
                break;


            case BOTH:
                TealiumHelper.trackEvent(eventName, allValues);
                FirebaseGAHelper.trackEvent(eventName, allValues);
                break;
            default:
                break;
        }
    }

    /**
     * Call to track screen event
     */
    public static void trackScreen(String screenName) {
        switch (activeTrackingType) {
            case FIREBASE_GA:
                Log.d(TAG, "alex FIREBASE_GA");
                FirebaseGAHelper.trackScreen(screenName);
                break;
            case TEALIUM:
                Log.d(TAG, "alex TEALIUM");
                TealiumHelper.trackScreen(screenName);
                break;
            case BOTH:
                TealiumHelper.trackScreen(screenName);
                FirebaseGAHelper.trackScreen(screenName);
                break;


            default:
                break;
        }
    }

    /**
     * Call to track any event
     */
    public static void trackEvent(String screenName) {
        // The parameter named screenName is passed as the event name to each helper's one-argument
        // trackEvent.
        switch (activeTrackingType) {
            case FIREBASE_GA:
                Log.d(TAG, "alex FIREBASE_GA");
                FirebaseGAHelper.trackEvent(screenName);
                break;
            case TEALIUM:
                Log.d(TAG, "alex TEALIUM");
                TealiumHelper.trackEvent(screenName);
                break;

            case BOTH:
                TealiumHelper.trackEvent(screenName);
                FirebaseGAHelper.trackEvent(screenName);
                break;
            default:
                break;
        }
    }

    /**
     * Call to track any event with one item
     */
    public static void trackEvent(String event, String key, String value) {
        // Unlike the other dispatchers, this one writes no debug log on any branch.
        switch (activeTrackingType) {
            case FIREBASE_GA:
                FirebaseGAHelper.trackEvent(event, key, value);
                break;
            case TEALIUM:
                TealiumHelper.trackEvent(event, key, value);
                break;
            case BOTH:
                TealiumHelper.trackEvent(event, key, value);
                FirebaseGAHelper.trackEvent(event, key, value);
                break;
            default:
                break;
        }
    }

    /**
     * The same map instance and event string go to each selected helper, with the map first,
     * matching the argument order of the Object-map trackEvent overload.
     */
    public static void trackView(HashMap<String, Object> allValues, String event) {
        switch (activeTrackingType) {
            case FIREBASE_GA:
                Log.d(TAG, "alex FIREBASE_GA");
                FirebaseGAHelper.trackView(allValues,event);
                break;
            case TEALIUM:
                Log.d(TAG, "alex TEALIUM");
                TealiumHelper.trackView(allValues,event);
                break;
            case BOTH:
                TealiumHelper.trackView(allValues,event);
                FirebaseGAHelper.trackView(allValues,event);
                break;
            default:
                break;
        }

    }

    /**
     * Dispatches like trackView but to each helper's event method, so a HashMap<String, Object>
     * with the event second lands here rather than in the String-map overload.
     */
    public static void trackEvent(HashMap<String, Object> allValues, String event) {
        switch (activeTrackingType) {
            case FIREBASE_GA:
                Log.d(TAG, "alex FIREBASE_GA");
                FirebaseGAHelper.trackEvent(allValues,event);
                break;
            case TEALIUM:
                Log.d(TAG, "alex TEALIUM");
                TealiumHelper.trackEvent(allValues,event);
                break;


            case BOTH:
                TealiumHelper.trackEvent(allValues,event);
                FirebaseGAHelper.trackEvent(allValues,event);
                break;
            default:
                break;
        }

    }

}

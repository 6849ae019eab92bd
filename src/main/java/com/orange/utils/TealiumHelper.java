/*
 * Wraps one named Tealium instance for analytics. initialize registers the crash reporter and the
 * instance under the same name and config; each tracking method builds a data map and sends it
 * only if that instance exists, so calls before initialize or after disableTealium are dropped
 * silently. addGlobalData writes a value into the instance's persistent data sources instead of
 * sending it.
 */
package com.orange.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.SharedPreferences;

import com.tealium.crashreporter.CrashReporter;
import com.tealium.library.Tealium;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class TealiumHelper{
    /**
     * Name under which the crash reporter and the instance are registered and looked up.
     */
    public static final String TEALIUM_MAIN = "main";

    public static void disableTealium(){
        // Afterwards getInstance returns null, so every tracking call returns without sending
        // until initialize runs again.
        Tealium.destroyInstance(TEALIUM_MAIN );
    }

    @SuppressLint("NewApi")
    public static void initialize(Application application){
        Tealium.Config config = Tealium.Config.create(application,
                "example-account",
                "example-profile",
                "prod")
                .setForceOverrideLogLevel("dev");
        // Crash reporting is registered before the instance is created, both with the same name
        // and config.
        CrashReporter.initialize(TEALIUM_MAIN, config, true);
        Tealium.createInstance(TEALIUM_MAIN, config);
    }


    public static void trackScreen(String screenName){
        Map<String, Object> data = new HashMap<>();
        data.put("autotracked", false);
        if( Tealium.getInstance( TEALIUM_MAIN ) == null ){
           return;
        }
        Tealium.getInstance( TEALIUM_MAIN ).trackView(screenName, data);
    }

    public static void trackEvent(String eventLabel){
        Map<String, Object> data = new HashMap<>();
        data.put("event_label", eventLabel);
        data.put("event_cat", "xxx");
        data.put("event_action", "yyy");
        data.put("autotracked", false);
        if( Tealium.getInstance( TEALIUM_MAIN ) == null ){
            return;
        }
        Tealium.getInstance( TEALIUM_MAIN ).trackEvent(eventLabel, data);
    }

    public static void trackEvent(HashMap<String, Object> data, String eventLabel){
        if( Tealium.getInstance( TEALIUM_MAIN ) == null ){
            return;
        }
        Tealium.getInstance( TEALIUM_MAIN ).trackEvent(eventLabel, data);
    }

    public static void trackEvent(String event, String label, String value){
        Map<String, Object> data = new HashMap<>();
        data.put("app_event_action", event);
        // The caller's label becomes a key; since "autotracked" is written afterwards, a label of
        // "autotracked" has its value overwritten with false.
        data.put(label, value);
        data.put("autotracked", false);
        if( Tealium.getInstance( TEALIUM_MAIN ) == null ){
            return;
        }
        Tealium.getInstance( TEALIUM_MAIN ).trackEvent(event, data);

    }

    public static void trackScreen(String screenName, HashMap<String,String> params){
        Map<String, Object> data = new HashMap<>();

        data.put("autotracked", false);

        // Params are copied after "autotracked", so a params entry with that key overrides it; a
        // null map throws NullPointerException before the instance check.
        Iterator<?> iterator = params.entrySet().iterator();
        while(iterator.hasNext()){
            Map.Entry<String, String> pair = (Map.Entry<String,String>)iterator.next();
            data.put(pair.getKey(), pair.getValue());
        }

        if( Tealium.getInstance( TEALIUM_MAIN ) == null ){
            return;
        }
        Tealium.getInstance( TEALIUM_MAIN ).trackView(screenName, data);
    }

    public static void trackView(HashMap<String, Object> data, String eventLabel){
        if( Tealium.getInstance( TEALIUM_MAIN ) == null ){
            return;
        }
        Tealium.getInstance( TEALIUM_MAIN ).trackView(eventLabel, data);
    }

    public static void trackEvent(String eventLabel, HashMap<String,String> params){
        Map<String, Object> data = new HashMap<>();
        data.put("event_label", eventLabel);
        data.put("event_cat", "xxx");
        data.put("event_action", "yyy");
        data.put("autotracked", false);
        // Same rule: params keys can replace event_label, event_cat, event_action or autotracked.
        Iterator<?> iterator = params.entrySet().iterator();
        while(iterator.hasNext()){
            Map.Entry<String, String> pair = (Map.Entry<String,String>)iterator.next();
            data.put(pair.getKey(), pair.getValue());
        }
        if( Tealium.getInstance( TEALIUM_MAIN ) == null ){
            return;
        }
        Tealium.getInstance( TEALIUM_MAIN ).trackEvent(eventLabel, data);
    }

    public static void addGlobalData(String key, String value){
        if( Tealium.getInstance( TEALIUM_MAIN ) == null ){
            return;
        }

        final SharedPreferences persistentDataSources = Tealium.getInstance(TEALIUM_MAIN).getDataSources().getPersistentDataSources();
        SharedPreferences.Editor edit = persistentDataSources.edit();
        // commit() writes synchronously, and the pair stays in the persistent data sources across
        // launches.
        edit.putString(key, value).commit();
    }

}

// Stand-in for the Tealium library's Tealium (com.tealium, not served): an analytics service. The stand-in
// sends nothing; each instance records the views and events that it tracks, with its persistent data, and
// logs them.
package com.tealium.library;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Tealium {

    public static final String KEY_EVENT_TYPE = "tealium_event_type";
    public static final String KEY_EVENT = "tealium_event";

    private static final Map<String, Tealium> INSTANCES = new ConcurrentHashMap<>();

    private final Config config;
    private final DataSources dataSources;
    private final List<Map<String, Object>> trackedEvents = Collections.synchronizedList(new ArrayList<>());

    private Tealium(Config config) {
        this.config = config;
        dataSources = new DataSources(config.application.getSharedPreferences(
                "tealium." + config.account + "." + config.profile + "." + config.environment, Context.MODE_PRIVATE));
    }

    public static Tealium createInstance(String name, Config config) {
        Tealium instance = new Tealium(config);
        INSTANCES.put(name, instance);
        return instance;
    }

    /**
     * Null before createInstance or after destroyInstance.
     */
    public static Tealium getInstance(String name) {
        return INSTANCES.get(name);
    }

    public static void destroyInstance(String name) {
        INSTANCES.remove(name);
    }

    public void trackView(String viewName, Map<String, ?> data) {
        track("view", viewName, data);
    }

    public void trackEvent(String eventName, Map<String, ?> data) {
        track("event", eventName, data);
    }

    public DataSources getDataSources() {
        return dataSources;
    }

    /**
     * What was tracked, oldest first: each with the persistent data, the call's data, its type and name.
     */
    public List<Map<String, Object>> getTrackedEvents() {
        // Unlike the Tealium library, which has no such accessor, this stub keeps every tracked
        // call so that it can be read back here.
        synchronized (trackedEvents) {
            return new ArrayList<>(trackedEvents);
        }
    }

    private void track(String type, String name, Map<String, ?> data) {
        // Each event gets only the persistent data, the call's data and the two event keys. The
        // Tealium library also adds its own data, such as account, profile and visitor id.
        Map<String, Object> event = new HashMap<>(dataSources.getPersistentDataSources().getAll());
        if (data != null) {
            event.putAll(data);
        }
        event.put(KEY_EVENT_TYPE, type);
        event.put(KEY_EVENT, name);
        trackedEvents.add(event);
        if (!"none".equals(config.logLevel)) {
            Log.d("Tealium", type + " " + name + " " + event);
        }
    }

    public static final class Config {

        private final Application application;
        private final String account;
        private final String profile;
        private final String environment;
        private String logLevel = "dev";

        private Config(Application application, String account, String profile, String environment) {
            this.application = application;
            this.account = account;
            this.profile = profile;
            this.environment = environment;
        }

        public static Config create(Application application, String account, String profile, String environment) {
            return new Config(application, account, profile, environment);
        }

        public Config setForceOverrideLogLevel(String level) {
            logLevel = level;
            return this;
        }
    }

    public static final class DataSources {

        private final SharedPreferences persistentDataSources;

        private DataSources(SharedPreferences persistentDataSources) {
            this.persistentDataSources = persistentDataSources;
        }

        /**
         * Kept across restarts and added to every tracked view and event.
         */
        public SharedPreferences getPersistentDataSources() {
            return persistentDataSources;
        }
    }
}

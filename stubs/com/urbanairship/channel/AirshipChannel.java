// Stand-in for Urban Airship's AirshipChannel (not served): with no server to register with, the channel is
// an id made on this device and kept in its preferences.
package com.urbanairship.channel;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class AirshipChannel {

    private static final String PREFERENCES = "com.urbanairship.channel";
    private static final String KEY_ID = "channel_id";

    private final SharedPreferences preferences;
    private final List<AirshipChannelListener> listeners = new CopyOnWriteArrayList<>();

    public AirshipChannel(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public void addChannelListener(AirshipChannelListener listener) {
        listeners.add(listener);
    }

    public String getId() {
        return preferences.getString(KEY_ID, null);
    }

    /**
     * Called at take-off: the first run creates the channel, later runs update it.
     */
    public void register() {
        String id = getId();
        boolean created = id == null;
        if (created) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_ID, id).apply();
        }
        for (AirshipChannelListener listener : listeners) {
            if (created) {
                listener.onChannelCreated(id);
            } else {
                listener.onChannelUpdated(id);
            }
        }
    }
}

// Stand-in for Urban Airship's PushMessage (not served): a push as the extras it arrives with. The extras use
// the keys of Airship's payload; "com.urbanairship.actions" holds a JSON object of action names and values.
package com.urbanairship.push;

import android.os.Bundle;
import android.util.Log;

import com.urbanairship.actions.ActionValue;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class PushMessage {

    public static final String EXTRA_ALERT = "com.urbanairship.push.ALERT";
    public static final String EXTRA_TITLE = "com.urbanairship.title";
    public static final String EXTRA_NOTIFICATION_CHANNEL = "com.urbanairship.notification_channel";
    public static final String EXTRA_NOTIFICATION_TAG = "com.urbanairship.notification_tag";
    public static final String EXTRA_ACTIONS = "com.urbanairship.actions";

    private final Bundle extras;

    public PushMessage(Bundle extras) {
        this.extras = new Bundle(extras);
    }

    public String getAlert() {
        return extras.getString(EXTRA_ALERT);
    }

    public String getTitle() {
        return extras.getString(EXTRA_TITLE);
    }

    public String getNotificationChannel(String defaultChannel) {
        String channel = extras.getString(EXTRA_NOTIFICATION_CHANNEL);
        return channel == null ? defaultChannel : channel;
    }

    public String getNotificationTag() {
        return extras.getString(EXTRA_NOTIFICATION_TAG);
    }

    /**
     * The actions that the push names, in their order; none when the extra is missing or is not JSON.
     */
    public Map<String, ActionValue> getActions() {
        Map<String, ActionValue> actions = new LinkedHashMap<>();
        String json = extras.getString(EXTRA_ACTIONS);
        if (json == null) {
            return actions;
        }
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> names = object.keys(); names.hasNext(); ) {
                String name = names.next();
                actions.put(name, new ActionValue(object.get(name)));
            }
        } catch (JSONException e) {
            Log.w("PushMessage", "Invalid actions: " + json);
        }
        return actions;
    }

    @Override
    public String toString() {
        return extras.toString();
    }
}

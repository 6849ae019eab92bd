// Stand-in for Urban Airship's UAirship (not served): a local push service with no server. It holds the push
// manager, the action registry and the channel; a push handed to getPushManager().deliverPush reaches them.
package com.urbanairship;

import android.app.Application;

import com.urbanairship.actions.ActionRegistry;
import com.urbanairship.channel.AirshipChannel;
import com.urbanairship.push.PushManager;

public class UAirship {

    public interface OnReadyCallback {
        void onAirshipReady(UAirship airship);
    }

    private static volatile UAirship sharedAirship;

    private final Application application;
    private final ActionRegistry actionRegistry;
    private final PushManager pushManager;
    private final AirshipChannel channel;

    private UAirship(Application application) {
        this.application = application;
        actionRegistry = new ActionRegistry(application);
        pushManager = new PushManager(application, actionRegistry);
        channel = new AirshipChannel(application);
    }

    /**
     * Takes off once for an application (a JVM that hosts the app may start it more than once); the
     * callback runs before the channel reports to its listeners, so listeners added there hear of it. The
     * options are taken as they are: the stand-in reads none.
     */
    public static synchronized void takeOff(Application application, AirshipConfigOptions options, OnReadyCallback callback) {
        if (sharedAirship != null && sharedAirship.application == application) {
            return;
        }
        UAirship airship = new UAirship(application);
        sharedAirship = airship;
        if (callback != null) {
            callback.onAirshipReady(airship);
        }
        airship.channel.register();
    }

    public static UAirship shared() {
        if (sharedAirship == null) {
            throw new IllegalStateException("Take off must be called before shared()");
        }
        return sharedAirship;
    }

    public PushManager getPushManager() {
        return pushManager;
    }

    public ActionRegistry getActionRegistry() {
        return actionRegistry;
    }

    public AirshipChannel getChannel() {
        return channel;
    }
}

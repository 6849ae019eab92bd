/*
 * Configures Airship once it has taken off. It turns on user notifications, sends push,
 * notification and channel events to one logging listener, and installs the custom notification
 * builder. It also replaces the predicates of the external-URL and deep-link actions. Those
 * predicates copy the push payload into app state, either a stored setting or the application's
 * deepLink, and decide whether the stock action runs.
 */
package com.orange.airship;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.orange.airship.listener.MyOAirshipListener;
import com.orange.application.MMApplication;
import com.orange.utils.MUtility;
import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.Autopilot;
import com.urbanairship.UAirship;
import com.urbanairship.actions.ActionArguments;
import com.urbanairship.actions.ActionRegistry;

public class MyOAutoPilot extends Autopilot {

    @Nullable
    @Override
    public AirshipConfigOptions createAirshipConfigOptions(@NonNull Context context) {
        // Defers entirely to the base Autopilot for the configuration options.
        return super.createAirshipConfigOptions(context);
    }

    @Override
    public void onAirshipReady(@NonNull UAirship airship) {
        airship.getPushManager().setUserNotificationsEnabled(true);
        // One listener instance serves all three registrations below, so every event lands under
        // the same log tag.
        MyOAirshipListener listener = new MyOAirshipListener();
        airship.getPushManager().addPushListener(listener);
        airship.getPushManager().setNotificationListener(listener);
        airship.getPushManager().setNotificationProvider(new CustomNotificationFactory());
        airship.getChannel().addChannelListener(listener);
        setupExternalUrlAction();
        setupDeepLinkAction();
    }


    /**
     * Looks up the registry through UAirship.shared(), so it must run after takeoff, as it does
     * from onAirshipReady.
     */
    public final void setupExternalUrlAction() {
        UAirship.shared().getActionRegistry()
                .getEntry("open_external_url_action").setPredicate(new ActionRegistry.Predicate() {

            @Override
            public boolean apply(ActionArguments arguments) {
                // Only a push the user opens keeps its link, which MainActivity opens; the action itself
                // runs on neither a received nor an opened push.
                if (arguments != null && arguments.getValue()!=null && arguments.getSituation() != 0
                        && arguments.getSituation() != ActionArguments.SITUATION_PUSH_RECEIVED) {
                    MUtility.setSetting(MMApplication.getInstance(), "externalURL", arguments.getValue().getString());
                }
                // Returns true only outside the push-received and push-opened situations, so the
                // stock action never runs from a push.
                return ActionArguments.SITUATION_PUSH_RECEIVED != arguments.getSituation()
                        && ActionArguments.SITUATION_PUSH_OPENED != arguments.getSituation();

            }
        });
    }

    public final void setupDeepLinkAction() {
        UAirship.shared().getActionRegistry()
                .getEntry("deep_link_action").setPredicate(new ActionRegistry.Predicate() {

            @Override
            public boolean apply(ActionArguments arguments) {

                if (arguments != null && arguments.getValue() != null
                        && arguments.getSituation() != ActionArguments.SITUATION_PUSH_RECEIVED) {
                    try {
                        String DeepLink = arguments.getValue().getString().replace("myorange://", "");
                        MMApplication.getInstance().setDeepLink(DeepLink);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Same gate as the external URL predicate: for pushes, the stored link is used
                // instead of the stock deep-link action.
                return ActionArguments.SITUATION_PUSH_RECEIVED != arguments.getSituation()
                        && ActionArguments.SITUATION_PUSH_OPENED != arguments.getSituation();

            }
        });
    }
}

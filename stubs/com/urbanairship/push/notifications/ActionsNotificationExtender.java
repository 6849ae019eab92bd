// Stand-in for Urban Airship's ActionsNotificationExtender (not served). Airship adds the buttons of the
// push's interactive type; the stand-in knows no interactive types, so it leaves the builder as it is.
package com.urbanairship.push.notifications;

import android.content.Context;

import androidx.core.app.NotificationCompat;

public class ActionsNotificationExtender implements NotificationCompat.Extender {

    public ActionsNotificationExtender(Context context, NotificationArguments arguments) {
    }

    @Override
    public NotificationCompat.Builder extend(NotificationCompat.Builder builder) {
        return builder;
    }
}

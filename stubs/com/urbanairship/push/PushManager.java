// Stand-in for Urban Airship's PushManager (not served). No push service delivers here: a push is handed to
// deliverPush. It is posted as a notification through the notification provider when user notifications
// are on, its actions run, and the listeners hear of it; openNotification and dismissNotification stand for
// the user's taps.
package com.urbanairship.push;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import com.urbanairship.actions.ActionArguments;
import com.urbanairship.actions.ActionRegistry;
import com.urbanairship.actions.ActionValue;
import com.urbanairship.push.notifications.NotificationArguments;
import com.urbanairship.push.notifications.NotificationProvider;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class PushManager {

    private final Context context;
    private final ActionRegistry actionRegistry;
    private final List<PushListener> pushListeners = new CopyOnWriteArrayList<>();
    private volatile NotificationListener notificationListener;
    private volatile NotificationProvider notificationProvider;
    private volatile boolean userNotificationsEnabled;

    public PushManager(Context context, ActionRegistry actionRegistry) {
        this.context = context;
        this.actionRegistry = actionRegistry;
    }

    public void setUserNotificationsEnabled(boolean enabled) {
        userNotificationsEnabled = enabled;
    }

    public void addPushListener(PushListener listener) {
        pushListeners.add(listener);
    }

    public void setNotificationListener(NotificationListener listener) {
        notificationListener = listener;
    }

    public void setNotificationProvider(NotificationProvider provider) {
        notificationProvider = provider;
    }

    /**
     * A push arrives. Returns the posted notification, or null when none was posted.
     */
    public NotificationInfo deliverPush(PushMessage message) {
        NotificationInfo posted = null;
        NotificationProvider provider = notificationProvider;
        if (userNotificationsEnabled && provider != null) {
            NotificationArguments arguments = provider.onCreateNotificationArguments(context, message);
            Notification notification = provider.onCreateNotification(context, arguments).getNotification();
            if (notification != null) {
                NotificationManagerCompat.from(context).notify(arguments.getNotificationTag(), arguments.getNotificationId(), notification);
                provider.onNotificationCreated(context, notification, arguments);
                posted = new NotificationInfo(message, arguments.getNotificationId(), arguments.getNotificationTag());
                NotificationListener listener = notificationListener;
                if (listener != null) {
                    listener.onNotificationPosted(posted);
                }
            }
        }
        runActions(message, ActionArguments.SITUATION_PUSH_RECEIVED);
        for (PushListener listener : pushListeners) {
            listener.onPushReceived(message, posted != null);
        }
        return posted;
    }

    /**
     * The user opens a posted notification: it is removed, the app is launched unless the listener handled
     * the opening, and the push's actions run.
     */
    public void openNotification(NotificationInfo info) {
        NotificationManagerCompat.from(context).cancel(info.getNotificationTag(), info.getNotificationId());
        NotificationListener listener = notificationListener;
        if (listener == null || !listener.onNotificationOpened(info)) {
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launch != null) {
                context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
        runActions(info.getMessage(), ActionArguments.SITUATION_PUSH_OPENED);
    }

    /**
     * The user dismisses a posted notification.
     */
    public void dismissNotification(NotificationInfo info) {
        NotificationManagerCompat.from(context).cancel(info.getNotificationTag(), info.getNotificationId());
        NotificationListener listener = notificationListener;
        if (listener != null) {
            listener.onNotificationDismissed(info);
        }
    }

    private void runActions(PushMessage message, int situation) {
        for (Map.Entry<String, ActionValue> action : message.getActions().entrySet()) {
            actionRegistry.run(action.getKey(), action.getValue(), situation);
        }
    }
}

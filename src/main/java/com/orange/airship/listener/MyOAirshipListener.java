/*
 * Receives Airship channel, push and notification callbacks and only writes each one to the debug
 * log under one tag. It changes no state and starts nothing. MyOAutoPilot registers a single
 * instance as the push, notification and channel listener.
 */
package com.orange.airship.listener;

import android.util.Log;

import androidx.annotation.NonNull;

import com.urbanairship.channel.AirshipChannelListener;
import com.urbanairship.push.NotificationActionButtonInfo;
import com.urbanairship.push.NotificationInfo;
import com.urbanairship.push.NotificationListener;
import com.urbanairship.push.PushListener;
import com.urbanairship.push.PushMessage;
import com.urbanairship.push.PushTokenListener;

public class MyOAirshipListener implements PushListener,NotificationListener, PushTokenListener, AirshipChannelListener {

    public static final String TAG = "MyOAirshipListener";

    @Override
    public void onChannelCreated(@NonNull String channelId) {
        Log.d(TAG, "Channel Created : "+channelId);
    }

    @Override
    public void onChannelUpdated(@NonNull String channelId) {
        Log.d(TAG, "Channel Updated : "+channelId);
    }

    @Override
    public void onNotificationBackgroundAction(@NonNull NotificationInfo notificationInfo, @NonNull NotificationActionButtonInfo actionButtonInfo) {
        Log.d(TAG, "Notification background action : "+notificationInfo+", Action info :"+actionButtonInfo);
    }

    @Override
    public void onNotificationDismissed(@NonNull NotificationInfo notificationInfo) {
        // Logs the alert text and the Android notification id, which is the id assigned in
        // CustomNotificationFactory.
        Log.d(TAG, "Notification dimissed Alert: "+notificationInfo.getMessage().getAlert()+", Notification id :"+notificationInfo.getNotificationId());
    }

    @Override
    public boolean onNotificationForegroundAction(@NonNull NotificationInfo notificationInfo, @NonNull NotificationActionButtonInfo actionButtonInfo) {
        Log.d(TAG, "Notification Foreground action : "+notificationInfo+", Action info :"+actionButtonInfo);
        // Returning false leaves the button press unconsumed, so Airship's default handling for a
        // foreground action still takes place.
        return false;
    }

    @Override
    public boolean onNotificationOpened(@NonNull NotificationInfo notificationInfo) {
        Log.d(TAG, "Notification opened : "+notificationInfo);
        // Returning false means the open is not consumed, so Airship still launches its default
        // activity for the tapped notification.
        return false;
    }

    @Override
    public void onNotificationPosted(@NonNull NotificationInfo notificationInfo) {
        Log.d(TAG, "Notification Posted : "+notificationInfo);
    }

    @Override
    public void onPushReceived(@NonNull PushMessage message, boolean notificationPosted) {
        // notificationPosted is false when nothing was shown, for example when
        // CustomNotificationFactory cancelled a push that had no alert.
        Log.d(TAG, "Push received Alert: "+message.getAlert()+", Notification posted :"+notificationPosted);
    }

    @Override
    public void onPushTokenUpdated(@NonNull String token) {
        Log.d(TAG, "Push token updated : "+token);
    }
}

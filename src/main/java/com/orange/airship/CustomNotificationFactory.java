/*
 * Builds the notification Airship posts for each incoming push. Airship first calls
 * onCreateNotificationArguments to choose the channel and id. It then passes those arguments to
 * onCreateNotification, which either cancels the push or returns a built notification.
 * onNotificationCreated runs afterwards and leaves the notification unchanged.
 */
package com.orange.airship;

import android.app.Notification;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.core.app.NotificationCompat;

import com.orange.myorange.obe.R;
import com.urbanairship.push.PushMessage;
import com.urbanairship.push.notifications.ActionsNotificationExtender;
import com.urbanairship.push.notifications.NotificationArguments;
import com.urbanairship.push.notifications.NotificationProvider;
import com.urbanairship.push.notifications.NotificationResult;
import com.urbanairship.util.NotificationIdGenerator;
import com.urbanairship.util.UAStringUtil;

public class CustomNotificationFactory implements NotificationProvider {

    @NonNull
    @Override
    @WorkerThread
    public NotificationResult onCreateNotification(@NonNull Context context, @NonNull NotificationArguments arguments) {
        PushMessage message = arguments.getMessage();

        // A push with no alert text posts nothing, because cancel() tells Airship to skip the
        // notification for this message.
        if (UAStringUtil.isEmpty(message.getAlert())) {
            return NotificationResult.cancel();
        }

        // Uses the channel chosen in onCreateNotificationArguments. Auto-cancel removes the
        // notification once the user taps it.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, arguments.getNotificationChannelId())
                .setContentTitle(message.getTitle())
                .setContentText(message.getAlert()).setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_acc_notification);
        // Add buttons to the notification
        notificationBuilder.extend(new ActionsNotificationExtender(context, arguments));
        return NotificationResult.notification(notificationBuilder.build());


    }

    @Override
    @WorkerThread
    public void onNotificationCreated(@NonNull Context context, @NonNull Notification notification, @NonNull NotificationArguments arguments) {

    }

    @NonNull
    @Override
    @WorkerThread
    public NotificationArguments onCreateNotificationArguments(@NonNull Context context, @NonNull PushMessage message) {
        // Use the notification channel id from the message, otherwise default to 'defaultChannel'
        String id = message.getNotificationChannel("defaultChannel");
        // Each call draws a new number from NotificationIdGenerator and pairs it with the
        // message's tag, so successive pushes get distinct notification ids.
        return NotificationArguments.newBuilder(message)
                .setNotificationChannelId(id)
                .setNotificationId(message.getNotificationTag(), NotificationIdGenerator.nextID())
                .build();
    }
}

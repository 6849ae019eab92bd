// Stand-in for Urban Airship's NotificationResult (not served): a notification to post, or none.
package com.urbanairship.push.notifications;

import android.app.Notification;

public final class NotificationResult {

    private final Notification notification;

    private NotificationResult(Notification notification) {
        this.notification = notification;
    }

    public static NotificationResult notification(Notification notification) {
        return new NotificationResult(notification);
    }

    public static NotificationResult cancel() {
        return new NotificationResult(null);
    }

    /**
     * Null when the push is not to be posted.
     */
    public Notification getNotification() {
        return notification;
    }
}

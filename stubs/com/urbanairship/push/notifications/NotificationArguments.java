// Stand-in for Urban Airship's NotificationArguments (not served): the push, channel, id and tag of a
// notification.
package com.urbanairship.push.notifications;

import com.urbanairship.push.PushMessage;

/**
 * An immutable record of one notification's push, channel id, id and tag, filled through Builder;
 * the tag and id are set together, and an id never set stays 0.
 */
public final class NotificationArguments {

    private final PushMessage message;
    private final String notificationChannelId;
    private final int notificationId;
    private final String notificationTag;

    private NotificationArguments(Builder builder) {
        message = builder.message;
        notificationChannelId = builder.notificationChannelId;
        notificationId = builder.notificationId;
        notificationTag = builder.notificationTag;
    }

    public static Builder newBuilder(PushMessage message) {
        return new Builder(message);
    }

    public PushMessage getMessage() {
        return message;
    }

    public String getNotificationChannelId() {
        return notificationChannelId;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public String getNotificationTag() {
        return notificationTag;
    }

    public static final class Builder {

        private final PushMessage message;
        private String notificationChannelId;
        private int notificationId;
        private String notificationTag;

        private Builder(PushMessage message) {
            this.message = message;
        }

        public Builder setNotificationChannelId(String channelId) {
            notificationChannelId = channelId;
            return this;
        }

        public Builder setNotificationId(String tag, int id) {
            notificationTag = tag;
            notificationId = id;
            return this;
        }

        public NotificationArguments build() {
            return new NotificationArguments(this);
        }
    }
}

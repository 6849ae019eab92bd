/*
 * Immutable record of one network event: when it happened, its event type, the application
 * involved, the network generation, a roaming value, an event class and subscriber identifiers.
 * Every field is public and final, set once by the constructor, and each getter returns its field
 * unchanged, while toString builds a one-line debug form.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;
import com.v3d.equalcore.internal.provider.impl.applications.volume.source.application.loader.model.ApplicationInfo;

import java.util.Locale;

/**
 * Network event record
 */
public class NetworkEventRecord {

    public final long date;
    public final int eventType;
    public final ApplicationInfo application;
    public final EQNetworkGeneration generation;
    public final int roaming;
    public final String eventClass;
    public final String subscriberId;

    /**
     * Boxed Integer, unlike the other numeric fields, so it may hold null.
     */
    public final Integer subscriptionId;

    public NetworkEventRecord(long date, int eventType, ApplicationInfo application, EQNetworkGeneration generation, int roaming, String eventClass, String subscriberId, Integer subscriptionId) {
        this.date = date;
        this.eventType = eventType;
        this.application = application;
        this.generation = generation;
        this.roaming = roaming;
        this.eventClass = eventClass;
        this.subscriberId = subscriberId;
        this.subscriptionId = subscriptionId;
    }

    public ApplicationInfo getApplication() {
        return application;
    }

    public String getEventClass() {
        return eventClass;
    }

    public long getDate() {
        return date;
    }

    public int getEventType() {
        return eventType;
    }

    public EQNetworkGeneration getGeneration() {
        return generation;
    }

    public int getRoaming() {
        return roaming;
    }

    public String getSubscriberId() {
        return subscriberId;
    }

    public Integer getSubscriptionId() {
        return subscriptionId;
    }

    /**
     * For debug only
     */
    @Override
    public String toString() {
        // Dates are always formatted with the French locale whatever the device locale, and
        // application must be non-null here since both of its names are read.
        return "Event{" +
                "Date=" + TimestampUtils.formatDate(date, Locale.FRENCH) +
                ", Event=" + eventType +
                ", Application=" + application.getPackageName() + "-" + application.getApplicationName() +
                ", techno=" + generation +
                ", roaming=" + roaming +
                ", class=" + eventClass +
                ", mSubscriberId=" + subscriberId +
                ", mSubscriptionId=" + subscriptionId +
                '}';
    }
}

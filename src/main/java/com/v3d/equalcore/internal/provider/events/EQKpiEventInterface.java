package com.v3d.equalcore.internal.provider.events;

/**
 * A value carried by a KPI event.
 */
public interface EQKpiEventInterface {

    /** The value as stored in time-based monitoring. */
    String formatString();

    int getIntValue();

    int getEventId();

    long getDate();
}

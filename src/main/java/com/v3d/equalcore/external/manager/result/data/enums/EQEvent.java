package com.v3d.equalcore.external.manager.result.data.enums;

/**
 * An enumeration of possible event type.
 */
public interface EQEvent {

    /**
     * Event battery level changed
     */
    int EVENT_BATTERY_LEVEL_CHANGED = 10;

    /**
     * Coverage event changed
     */
    int EVENT_COVERAGE = 4;

    /**
     * Application volume event
     */
    int EVENT_APP_VOLUME = 30;
}

package com.v3d.abstractgls.location;

import androidx.annotation.NonNull;

/**
 * Plain holder of request options. The fields are public and final, so the getters return the same
 * values. Units are not fixed here; Mode uses milliseconds.
 */
public class LocationParameters {

    public enum Priority {
        HIGH_ACCURACY,
        BALANCED_POWER_ACCURACY,
        LOW_POWER,
        NO_POWER
    }

    public final Priority priority;
    public final long interval;
    public final long fastestInterval;


    /**
     * @param priority Sets the priority of the request.
     * @param interval Sets the desired interval for active location updates.
     * @param fastestInterval Explicitly sets the fastest interval for location updates.
     */
    public LocationParameters(@NonNull Priority priority, long interval, long fastestInterval) {
        this.priority = priority;
        this.interval = interval;
        this.fastestInterval = fastestInterval;
    }

    public long getFastestInterval() {
        return fastestInterval;
    }

    public long getInterval() {
        return interval;
    }

    @NonNull
    public Priority getPriority() {
        return priority;
    }
}

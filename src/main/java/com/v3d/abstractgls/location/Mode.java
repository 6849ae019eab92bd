package com.v3d.abstractgls.location;

/**
 * The {@link Mode} gives the frequency of the location identifier updates.<br>
 * There is 2 frequencies that can be applied to the update services.
 */
public enum Mode {

    HIGH,

    LOW;

    /**
     * Get the fastest interval in milliseconds between the location identifier updates.
     * @return long
     */
    public long getFastestInterval() {
        // HIGH gives 1000 ms fastest and 5000 ms regular; LOW gives 3000 and 15000, so LOW is
        // three times slower for both.
        return (this == HIGH) ? 1000 : 3000;
    }

    /**
     * Get the interval in milliseconds between the location identifier updates.
     * @return long
     */
    public long getInterval() {
        return (this == HIGH) ? 5000 : 15000;
    }
}

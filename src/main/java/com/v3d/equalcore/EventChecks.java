package com.v3d.equalcore;

/**
 * Checks on the events a receiver is handed.
 */
public final class EventChecks {

    /**
     * Not instantiable: this class only holds static checks.
     */
    private EventChecks() {
    }

    /**
     * Throws a NullPointerException when no event is given.
     */
    public static void check(Object event) {
        if (event == null) {
            throw new NullPointerException("event must not be null");
        }
    }
}

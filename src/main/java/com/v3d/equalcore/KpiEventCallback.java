package com.v3d.equalcore;

/**
 * Told of each log line that matches the pattern it was registered with.
 */
public interface KpiEventCallback {

    /**
     * Called once per matching line, with that line's time and text.
     */
    void onEvent(long timestamp, String message);
}

package com.v3d.equalcore;

/**
 * Adaptive timer of a scenario: when enabled, the pause after the last step is worked out from
 * the distance travelled (see Scheduler), kept between the min and max timers, and falls back to
 * the default timer; timers are in seconds.
 */
public class SsmStepEntity {

    /**
     * Immutable; a change of timers needs a new instance.
     */
    public final boolean enabled;
    public final int minTimer;
    public final int maxTimer;
    public final int gpsDistance;
    public final int maxIteration;
    public final int defaultTimer;

    public SsmStepEntity() {
        // Disabled, with all timers at 0.
        this(false, 0, 0, 0, 0, 0);
    }

    /**
     * Stored as given. minTimer is not checked against maxTimer, and negative values are not
     * rejected.
     */
    public SsmStepEntity(boolean enabled, int minTimer, int maxTimer, int gpsDistance, int maxIteration, int defaultTimer) {
        this.enabled = enabled;
        this.minTimer = minTimer;
        this.maxTimer = maxTimer;
        this.gpsDistance = gpsDistance;
        this.maxIteration = maxIteration;
        this.defaultTimer = defaultTimer;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getMinTimer() {
        return minTimer;
    }

    public int getMaxTimer() {
        return maxTimer;
    }

    public int getGpsDistance() {
        return gpsDistance;
    }

    public int getMaxIteration() {
        return maxIteration;
    }

    public int getDefaultTimer() {
        return defaultTimer;
    }
}

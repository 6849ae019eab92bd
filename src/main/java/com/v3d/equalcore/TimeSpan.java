package com.v3d.equalcore;

/**
 * Represents a duration between a start and an end
 */
public final class TimeSpan {

    /**
     * Both values share one unit; the end is start plus duration, e.g. 1000 + 250 = 1250.
     */
    public final long start;
    public final long duration;

    public TimeSpan(long start, long duration) {
        this.start = start;
        this.duration = duration;
    }

    /**
     * How long the timespan lasts
     * @return the duration of this timespan
     */
    public long getDuration() {
        return duration;
    }

    /**
     * When the timespan ends
     * @return the start plus the duration of this timespan
     */
    public long getEnd() {
        return start + duration;
    }

    /**
     * When the timespan starts
     * @return the start of this timespan
     */
    public long getStart() {
        return start;
    }
}

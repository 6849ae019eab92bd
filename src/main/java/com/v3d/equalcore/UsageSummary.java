package com.v3d.equalcore;

/**
 * Usage of one application summed over usage buckets: use time in seconds and launch count.
 */
public class UsageSummary {

    public final String name;
    public final int usage;
    public final int launches;

    /**
     * The values are kept as given, with no check.
     */
    public UsageSummary(String name, int usage, int launches) {
        this.name = name;
        this.usage = usage;
        this.launches = launches;
    }

    public int getUsage() {
        return usage;
    }

    public int getLaunches() {
        return launches;
    }
}

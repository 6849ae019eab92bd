/*
 * Immutable triple of DNS statistics from a Bbox answer, set once by the constructor and printed
 * in field order by toString.
 */
package com.v3d.android.library.gateway.internal.bbox.model;

import com.v3d.android.library.gateway.model.abstracts.APIData;

/**
 * DNS statistics of a Bbox: minimum, maximum and average values.
 */
public final class DnsStatsData implements APIData {

    public final int min;
    public final int max;
    public final int average;

    /**
     * No ordering between min, max and average is checked.
     */
    public DnsStatsData(int min, int max, int average) {
        this.min = min;
        this.max = max;
        this.average = average;
    }

    @Override
    public String toString() {
        return "DnsStatsData{min=" + min + ", max=" + max + ", average=" + average + '}';
    }
}

/*
 * One stream sample holding an index and a timestamp, compared by value.
 */
package com.v3d.android.library.gateway.internal.bbox.model.stream;

/**
 * @hide
 */
public final class BboxStreamSample {
    public final int index;
    public final long timestamp;

    public BboxStreamSample(int index, long timestamp) {
        this.index = index;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BboxStreamSample that = (BboxStreamSample) o;

        if (index != that.index) return false;
        return timestamp == that.timestamp;

    }

    @Override
    public final int hashCode() {
        int result = index;
        // The long timestamp is folded by XORing its high and low halves; for example, index 2 and
        // timestamp 5 hash to 31*2 + 5 = 67.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        return result;
    }
}

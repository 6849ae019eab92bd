/*
 * Value object for one stream: an identifier, start and end times, and its BboxStreamSample list.
 * It is compared by content, so two separately built instances with equal fields count as equal.
 */
package com.v3d.android.library.gateway.internal.bbox.model.stream;

import com.v3d.android.library.gateway.model.abstracts.APIData;

import java.util.ArrayList;
import java.util.List;

/**
 * @hide
 */
public final class BboxStreamInformation implements APIData {
    public final Integer identifier;
    public final Long startTime;
    public final List<BboxStreamSample> samples;
    public final Long endTime;

    public BboxStreamInformation(Integer identifier, Long startTime,
                          List<BboxStreamSample> samples, Long endTime) {
        this.identifier = identifier;
        this.startTime = startTime;
        this.samples = samples;
        this.endTime = endTime;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BboxStreamInformation that = (BboxStreamInformation) o;

        // Nullable fields match when both sides are null or both are equal; a null on only one
        // side makes the objects unequal.
        if (identifier != null ? !identifier.equals(that.identifier) : that.identifier != null)
            return false;
        if (startTime != null ? !startTime.equals(that.startTime) : that.startTime != null)
            return false;
        // The sample lists are compared with List.equals, so order matters: samples [a, b] and [b,
        // a] are not equal.
        if (!samples.equals(that.samples)) return false;
        return endTime != null ? endTime.equals(that.endTime) : that.endTime == null;

    }

    @Override
    public final int hashCode() {
        // Null fields hash to 0, which keeps hashCode consistent with equals.
        int result = identifier != null ? identifier.hashCode() : 0;
        result = 31 * result + (startTime != null ? startTime.hashCode() : 0);
        result = 31 * result + samples.hashCode();
        result = 31 * result + (endTime != null ? endTime.hashCode() : 0);
        return result;
    }
}

package com.v3d.equalcore.internal.kpi.proto.adapter.percentiles;

/**
 * Converts between a percentile object and its protocol buffer message.
 */
public interface PercentileProtoAdapter<T, P> {

    T generatePercentileFromProtocolBuffer(P protocolBuffer);

    /**
     * The shown implementation maps a null object to a null message.
     */
    P generateProtocolBufferFromPercentile(T pojoObject);
}

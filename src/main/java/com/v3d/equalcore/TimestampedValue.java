/*
 * Pairs a NetworkEventRecord with the long timestamp given at construction; both fields are final,
 * so the pairing cannot change after creation.
 */
package com.v3d.equalcore;

/**
 * Class to store NetworkEventRecord with timestamp.
 */
public class TimestampedValue {
    public final long timestamp;
    public final NetworkEventRecord value;

    public TimestampedValue(long timestamp, NetworkEventRecord value) {
        this.timestamp = timestamp;
        this.value = value;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public NetworkEventRecord getValue() {
        return value;
    }
}

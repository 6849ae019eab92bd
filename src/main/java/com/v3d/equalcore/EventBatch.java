/*
 * Holds a batch of events with its time range, label and size, built directly or through the
 * nested builder. All fields are final, so a batch cannot change after construction, but the
 * events list is stored as given. The size is passed in separately and is not derived from the
 * list.
 */
package com.v3d.equalcore;

import java.util.ArrayList;

/**
 * Stores a batch of events with its time range, label and size
 */
@SuppressWarnings("unused")
public class EventBatch {
    public final ArrayList events;
    public final long startTime;
    public final long endTime;
    public final String label;
    public final int size;

    public ArrayList getEvents() {
        return events;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getLabel() {
        return label;
    }

    public int getSize() {
        return size;
    }

    public EventBatch(ArrayList events, long startTime, long endTime, String label, int size) {
        super();
        this.events = events;
        this.startTime = startTime;
        this.endTime = endTime;
        this.label = label;
        this.size = size;
    }

    /**
     * Builder whose start time defaults to 0 and whose end time defaults to the clock reading
     * taken when the builder is created.
     */
    public final static class EventBatchBuilder {
        public final ArrayList events;
        public long startTime = 0;
        /**
         * Set when the builder is created, not at build time; without setEndTime, a builder made
         * at 1000 ms and built at 5000 ms gives an end time of 1000.
         */
        public long endTime = System.currentTimeMillis();
        public final String label;
        public final int size;

        public EventBatchBuilder(ArrayList events, String label, int size) {
            this.events = events;
            this.label = label;
            this.size = size;
        }

        public EventBatchBuilder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public EventBatchBuilder setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        /**
         * Passes the current builder values to the constructor; calling it twice gives two batches
         * that share the same events list.
         */
        public EventBatch build() {
            return new EventBatch(events, startTime, endTime, label, size);
        }
    }

}

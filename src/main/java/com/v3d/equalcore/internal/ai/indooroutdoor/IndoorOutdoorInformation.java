/*
 * Holds one indoor/outdoor estimate: the detection mode, a Status and a confidence. All three are
 * set once by the constructor and read through getters. Mode and Status are enums and confidence
 * is a float, so the whole object serializes.
 */
package com.v3d.equalcore.internal.ai.indooroutdoor;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * Whether the device is indoors or outdoors, with the confidence of that estimate.
 */
public class IndoorOutdoorInformation implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The estimate; its value is what the KPIs store. */
    public enum Status {
        /**
         * getValue returns this stored integer, not the ordinal; the two match today, but
         * reordering the constants would change only the ordinal.
         */
        UNKNOWN(0),
        INDOOR(1),
        OUTDOOR(2);

        private final int mValue;

        Status(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }

        /**
         * Wraps a fresh values() array in a fixed-size list, so callers cannot add or remove
         * entries.
         */
        public static List<Status> getEntries() {
            return Arrays.asList(values());
        }
    }

    private final IndoorOutdoorInformationProviderConfiguration.Mode mMode;
    private final Status mStatus;
    /**
     * No range is enforced; the confidence is stored as given.
     */
    private final float mConfidence;

    public IndoorOutdoorInformation(IndoorOutdoorInformationProviderConfiguration.Mode mode, Status status, float confidence) {
        mMode = mode;
        mStatus = status;
        mConfidence = confidence;
    }

    public IndoorOutdoorInformationProviderConfiguration.Mode getMode() {
        return mMode;
    }

    public Status getStatus() {
        return mStatus;
    }

    public float getConfidence() {
        return mConfidence;
    }
}

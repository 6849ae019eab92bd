package com.v3d.android.library.gateway.model.raw;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Define the data status of the gateway.
 * @hide
 */

public class RawGatewayDataStatus {

    /**
     * The number of transmitted/received packets.
     */
    public final Long mPackets;

    /**
     * The number of transmitted/received bytes.
     */
    public final Long mBytes;

    /**
     * The number of packets transmitted/received with errors.
     */
    public final Long mPacketsErrors;

    /**
     * The number of packets discarded.
     */
    public final Long mPacketsDiscards;

    /**
     * The gateway available bandwidth.
     */
    public final Long mAvailableBandwidth;

    /**
     * The gateway current line speed.
     */
    public final Long mLineSpeed;

    /**
     * Constructor.
     * @param packets the number of transmitted/received packets.
     * @param bytes the number of transmitted/received bytes.
     * @param packetsErrors the number of packets transmitted/received with errors.
     * @param packetsDiscards the number of packets discarded.
     * @param availableBandwidth the gateway available bandwidth.
     * @param lineSpeed the gateway current line speed.
     */
    public RawGatewayDataStatus (@Nullable Long packets,
                                  @Nullable Long bytes,
                                  @Nullable Long packetsErrors,
                                  @Nullable Long packetsDiscards,
                                  @Nullable Long availableBandwidth,
                                  @Nullable Long lineSpeed) {

        // Every counter is nullable so an unreported value stays distinct from a real zero.
        mPackets = packets;
        mBytes = bytes;
        mPacketsErrors = packetsErrors;
        mPacketsDiscards = packetsDiscards;
        // Bandwidth and line speed feed the load percentage, so their units must match for that
        // figure to mean anything.
        mAvailableBandwidth = availableBandwidth;
        mLineSpeed = lineSpeed;
    }

    /**
     * Get the gateway available bandwidth.
     * @return the gateway available bandwidth.
     */
    @Nullable
    public Long getAvailableBandwidth () {
        // May be null when the gateway did not report it, which also makes the load percentage
        // null.
        return mAvailableBandwidth;
    }

    /**
     * Get the number of transmitted/received bytes.
     * @return the number of transmitted/received bytes.
     */
    @Nullable
    public Long getBytes () {
        return mBytes;
    }

    /**
     * Get the gateway current line speed.
     * @return the gateway current line speed.
     */
    @Nullable
    public Long getLineSpeed () {
        // A null, zero or negative value here makes the load percentage null.
        return mLineSpeed;
    }

    /**
     * Get the gateway load in percent.
     * This value is computed from the available bandwidth and the line speed.
     * @return the gateway load in percent, or {@code null} if it cannot be computed.
     */
    @Nullable
    public Double getLoadInPercent () {

        // Both values must be present and the line speed strictly positive, so there is no
        // division by zero and no negative divisor.
        if (mAvailableBandwidth != null && mLineSpeed != null && mLineSpeed > 0) {
            // The cast to double happens before the multiply and divide, so the result keeps its
            // fraction and the multiply by 100 cannot overflow a long. For example, 25 and 100
            // give 25.0, and 1 and 3 give about 33.33. No upper bound is applied, so a bandwidth
            // above the line speed gives more than 100.
            return ((double) mAvailableBandwidth * 100 / mLineSpeed);
        }

        // Null here means the percentage could not be computed; it is not a zero load.
        return null;
    }

    /**
     * Get the number of transmitted/received packets.
     * @return the number of transmitted/received packets.
     */
    @Nullable
    public Long getPackets () {
        // May be null when the gateway did not report packet counts.
        return mPackets;
    }

    /**
     * Get the number of packets discarded.
     * @return the number of packets discarded.
     */
    @Nullable
    public Long getPacketsDiscards () {
        return mPacketsDiscards;
    }

    /**
     * Get the number of packets transmitted/received with errors.
     * @return the number of packets transmitted/received with errors.
     */
    @Nullable
    public Long getPacketsErrors () {
        return mPacketsErrors;
    }

    @NonNull
    @Override
    public String toString () {

        // Prints only the stored fields; the derived load percentage is not included.
        return "RawGatewayDataStatus{" +
                "mPackets=" + mPackets +
                ", mBytes=" + mBytes +
                ", mPacketsErrors=" + mPacketsErrors +
                ", mPacketsDiscards=" + mPacketsDiscards +
                ", mAvailableBandwidth=" + mAvailableBandwidth +
                ", mLineSpeed=" + mLineSpeed +
                '}';
    }

    /** Builder. */
    public static class Builder {

        /** The given number of transmitted/received packets. */
        public Long mPackets;

        /** The given number of transmitted/received bytes. */
        public Long mBytes;

        /** The given number of packets transmitted/received with errors. */
        public Long mPacketsErrors;

        /** The given number of packets discarded. */
        public Long mPacketsDiscards;

        /** The given gateway available bandwidth. */
        public Long mAvailableBandwidth;

        /** The given gateway current line speed. */
        public Long mLineSpeed;

        /**
         * Constructor.
         */
        public Builder () {
        }

        /**
         * Build the final raw gateway data status.
         * @return the final raw gateway data status.
         */
        @NonNull
        public RawGatewayDataStatus build () {

            // Always builds an object, even when every field is null, so callers get a non-null
            // status whose values may all be absent.
            return new RawGatewayDataStatus(mPackets, mBytes, mPacketsErrors, mPacketsDiscards, mAvailableBandwidth, mLineSpeed);
        }

        /**
         * Set the given gateway available bandwidth.
         * @param availableBandwidth the given gateway available bandwidth.
         * @return this builder.
         */
        @NonNull
        public Builder setAvailableBandwidth (@Nullable Long availableBandwidth) {

            // Must use the same unit as the line speed for the load percentage to be valid.
            mAvailableBandwidth = availableBandwidth;
            return this;
        }

        /**
         * Set the given number of transmitted/received bytes.
         * @param bytes the given number of transmitted/received bytes.
         * @return this builder.
         */
        @NonNull
        public Builder setBytes (@Nullable Long bytes) {

            mBytes = bytes;
            return this;
        }

        /**
         * Set the given gateway current line speed.
         * @param lineSpeed the given gateway current line speed.
         * @return this builder.
         */
        @NonNull
        public Builder setLineSpeed (@Nullable Long lineSpeed) {

            // Zero or negative values are stored as given; they only make the load percentage
            // null.
            mLineSpeed = lineSpeed;
            return this;
        }

        /**
         * Set the given number of transmitted/received packets.
         * @param packets the given number of transmitted/received packets.
         * @return this builder.
         */
        @NonNull
        public Builder setPackets (@Nullable Long packets) {

            // Null means not reported, as distinct from a count of zero.
            mPackets = packets;
            return this;
        }

        /**
         * Set the given number of packets discarded.
         * @param packetsDiscards the given number of packets discarded.
         * @return this builder.
         */
        @NonNull
        public Builder setPacketsDiscards (@Nullable Long packetsDiscards) {

            // Null means not reported, as distinct from a count of zero.
            mPacketsDiscards = packetsDiscards;
            return this;
        }

        /**
         * Set the given number of packets transmitted/received with errors.
         * @param packetsErrors the given number of packets transmitted/received with errors.
         * @return this builder.
         */
        @NonNull
        public Builder setPacketsErrors (@Nullable Long packetsErrors) {

            // Null means not reported, as distinct from a count of zero.
            mPacketsErrors = packetsErrors;
            return this;
        }
    }
}

package com.v3d.android.library.gateway.model.raw;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.android.library.gateway.model.abstracts.GatewayAPI;

import java.util.List;
import java.util.Map;

/**
 * All gateway data ready to be processed.
 * @hide
 */

public class RawGateway {

    /**
     * The static gateway data.
     */
    public final RawGatewayInformation mInformation;

    /**
     * The rapidly changing gateway data.
     */
    public final RawGatewayStatus mStatus;

    /**
     * The devices connected to the gateway.
     */
    public final List<RawGatewayDevice> mDevices;

    /** The timestamp. */
    public final long mTimestamp;

    /**
     * The failed API calls (with eventual error).
     * The key corresponds to the failed API, the value to the related error (can be {@code null}).
     */
    public final Map<GatewayAPI, Exception> mFailedAPICalls;

    /**
     * Constructor.
     * @param information the static gateway data.
     * @param status the rapidly changing gateway data.
     * @param devices the devices connected to the gateway.
     * @param timestamp the timestamp.
     * @param failedAPICalls the failed API calls (with eventual error).
     */
    public RawGateway (@NonNull RawGatewayInformation information,
                        @Nullable RawGatewayStatus status,
                        @Nullable List<RawGatewayDevice> devices,
                        long timestamp,
                        @Nullable Map<GatewayAPI, Exception> failedAPICalls) {

        // Fields are stored as given, with no copy, so a caller that later changes the list or map
        // passed in changes this object too.
        mInformation = information;
        // Status, devices and failed calls may each be null when that data could not be gathered;
        // only the information is required.
        mStatus = status;
        mDevices = devices;
        mTimestamp = timestamp;
        // The map may hold a key with a null value, meaning the call failed with no recorded
        // exception, so tell a missing key from a null value with containsKey rather than get.
        mFailedAPICalls = failedAPICalls;
    }

    /**
     * Get the devices connected to the gateway.
     * @return the devices connected to the gateway.
     */
    @Nullable
    public List<RawGatewayDevice> getDevices () {
        // Returns the stored list itself, so edits through it are visible to every holder of this
        // gateway.
        return mDevices;
    }

    /**
     * Get the failed API calls (with eventual error).
     * The key corresponds to the failed API, the value to the related error (can be {@code null}).
     * @return the failed API calls (with eventual error).
     */
    @Nullable
    public Map<GatewayAPI, Exception> getFailedAPICalls () {
        // Returns the stored map itself. It may be null, and within it a failed call may map to a
        // null error.
        return mFailedAPICalls;
    }

    /**
     * Get the static gateway data.
     * @return the static gateway data.
     */
    @NonNull
    public RawGatewayInformation getInformation () {
        // Never null when the object came from the builder, because build refuses to create a
        // gateway without information.
        return mInformation;
    }

    /**
     * Get the rapidly changing gateway data.
     * @return the rapidly changing gateway data.
     */
    @Nullable
    public RawGatewayStatus getStatus () {
        return mStatus;
    }

    /**
     * Get the timestamp.
     * @return the timestamp.
     */
    public long getTimestamp () {
        // The builder leaves this at zero when no timestamp was set, so zero can mean the value
        // was never given.
        return mTimestamp;
    }

    @NonNull
    @Override
    public String toString () {

        // Nested objects print through their own toString, so one call shows the whole tree of raw
        // data.
        return "RawGateway{" +
                "mInformation=" + mInformation +
                ", mStatus=" + mStatus +
                ", mDevices=" + mDevices +
                ", mTimestamp=" + mTimestamp +
                ", mFailedAPICalls=" + mFailedAPICalls +
                '}';
    }

    /** Builder. */
    public static final class Builder {

        /** The given static gateway data. */
        public RawGatewayInformation mInformation;

        /** The status. */
        public RawGatewayStatus mStatus;

        /** The devices. */
        public List<RawGatewayDevice> mDevices;

        /** The timestamp. */
        public long mTimestamp;

        /** The failed API calls. */
        public Map<GatewayAPI, Exception> mFailedAPICalls;

        /**
         * Constructor.
         */
        public Builder () {
        }

        /**
         * Build the final raw gateway.
         * @return the final raw gateway, or {@code null} if no information was set.
         */
        @Nullable
        public RawGateway build () {

            // Information is the one required part: without it nothing is built, whatever else was
            // set.
            if (mInformation != null) {
                // The builder's current references are handed over unchanged, so reusing the
                // builder after build shares the same list and map with the gateway.
                return new RawGateway(mInformation, mStatus, mDevices, mTimestamp, mFailedAPICalls);
            }

            // Callers must handle null here; a builder with only status, devices or failures
            // yields no gateway.
            return null;
        }

        /**
         * Set the devices.
         * @param devices the devices.
         * @return this builder.
         */
        @NonNull
        public Builder setDevices (@Nullable List<RawGatewayDevice> devices) {

            // Null is accepted and passed through, meaning no device list.
            mDevices = devices;
            return this;
        }

        /**
         * Set the failed API calls (with eventual error).
         * The key corresponds to the failed API, the value to the related error (can be {@code null}).
         * @param failedAPICalls the failed API calls.
         * @return this builder.
         */
        @NonNull
        public Builder setFailedAPICalls (@Nullable Map<GatewayAPI, Exception> failedAPICalls) {

            // Null is accepted and passed through, meaning no failed-call record.
            mFailedAPICalls = failedAPICalls;
            return this;
        }

        /**
         * Set the given static gateway data.
         * @param information the given static gateway data.
         * @return this builder.
         */
        @NonNull
        public Builder setInformation (@Nullable RawGatewayInformation information) {

            // Setting null here makes the next build return null.
            mInformation = information;
            return this;
        }

        /**
         * Set the status.
         * @param status the status.
         * @return this builder.
         */
        @NonNull
        public Builder setStatus (@Nullable RawGatewayStatus status) {

            // Null is accepted and passed through, meaning no status.
            mStatus = status;
            return this;
        }

        /**
         * Set the timestamp.
         * @param timestamp the timestamp.
         * @return this builder.
         */
        @NonNull
        public Builder setTimestamp (long timestamp) {

            // Any long is accepted; zero is also what an unset builder holds.
            mTimestamp = timestamp;
            return this;
        }
    }
}

package com.v3d.android.library.gateway.model.raw;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Define the current status of the gateway.
 * @hide
 */

public class RawGatewayStatus {

    /**
     * The CPU load.
     */
    public final Double mCpuLoad;

    /**
     * The memory load.
     */
    public final Double mMemoryLoad;

    /**
     * The local CRC.
     */
    public final Long mLocalCRC;

    /**
     * The remote CRC.
     */
    public final Long mRemoteCRC;

    /**
     * The local HEC.
     */
    public final Long mLocalHEC;

    /**
     * The remote HEC.
     */
    public final Long mRemoteHEC;

    /**
     * Define if the internet line state is up.
     */
    public final Boolean mInternetStateUp;

    /**
     * Define if the phone line state is up.
     */
    public final Boolean mPhoneStateUp;

    /**
     * Define if the TV media state is up.
     */
    public final Boolean mTvStateUp;

    /**
     * The rx gateway data status.
     */
    public final RawGatewayDataStatus mRxGatewayDataStatus;

    /**
     * The tx gateway data status.
     */
    public final RawGatewayDataStatus mTxGatewayDataStatus;

    /**
     * Constructor.
     * @param cpuLoad the CPU load.
     * @param memoryLoad the memory load.
     * @param localCRC the local CRC.
     * @param remoteCRC the remote CRC.
     * @param localHEC the local HEC.
     * @param remoteHEC the remote HEC.
     * @param internetStateUp defines if the internet line state is UP or not.
     * @param phoneStateUp defines if the phone line state is UP or not.
     * @param tvStateUp defines if the TV media state is UP or not.
     * @param rxGatewayDataStatus the data information reported by the gateway for download.
     * @param txGatewayDataStatus the data information reported by the gateway for upload.
     */
    public RawGatewayStatus (@Nullable Double cpuLoad, @Nullable Double memoryLoad,
                              @Nullable Long localCRC,
                              @Nullable Long remoteCRC,
                              @Nullable Long localHEC,
                              @Nullable Long remoteHEC,
                              @Nullable Boolean internetStateUp, @Nullable Boolean phoneStateUp, @Nullable Boolean tvStateUp,
                              @Nullable RawGatewayDataStatus rxGatewayDataStatus,
                              @Nullable RawGatewayDataStatus txGatewayDataStatus) {

        // Every value is nullable so each metric can be absent on its own without hiding the
        // others.
        mCpuLoad = cpuLoad;
        mMemoryLoad = memoryLoad;
        mLocalCRC = localCRC;
        mRemoteCRC = remoteCRC;
        mLocalHEC = localHEC;
        mRemoteHEC = remoteHEC;
        // The three line states are tri-state: TRUE, FALSE or null when unknown.
        mInternetStateUp = internetStateUp;
        mPhoneStateUp = phoneStateUp;
        mTvStateUp = tvStateUp;
        // Rx is the download side and tx the upload side, per the constructor parameters.
        mRxGatewayDataStatus = rxGatewayDataStatus;
        mTxGatewayDataStatus = txGatewayDataStatus;
    }

    /**
     * Get the CPU load.
     * @return the CPU load.
     */
    @Nullable
    public Double getCpuLoad () {
        return mCpuLoad;
    }

    /**
     * Define if the internet line status is UP or not.
     * @return {@link Boolean#TRUE} if the status is UP, {@link Boolean#FALSE} if not, or {@code null}.
     */
    @Nullable
    public Boolean getInternetStateUp () {
        // Unboxing this directly in a condition throws when it is null; compare with Boolean.TRUE
        // instead.
        return mInternetStateUp;
    }

    /**
     * Get the local CRC.
     * @return the local CRC.
     */
    @Nullable
    public Long getLocalCRC () {
        return mLocalCRC;
    }

    /**
     * Get the local HEC.
     * @return the local HEC.
     */
    @Nullable
    public Long getLocalHEC () {
        return mLocalHEC;
    }

    /**
     * Get the memory load.
     * @return the memory load.
     */
    @Nullable
    public Double getMemoryLoad () {
        return mMemoryLoad;
    }

    /**
     * Define if the phone status is UP or not.
     * @return {@link Boolean#TRUE} if the status is UP, {@link Boolean#FALSE} if not, or {@code null}.
     */
    @Nullable
    public Boolean getPhoneStateUp () {
        // May be null, so it must not be unboxed without a check.
        return mPhoneStateUp;
    }

    /**
     * Get the remote CRC.
     * @return the remote CRC.
     */
    @Nullable
    public Long getRemoteCRC () {
        return mRemoteCRC;
    }

    /**
     * Get the remote HEC.
     * @return the remote HEC.
     */
    @Nullable
    public Long getRemoteHEC () {
        return mRemoteHEC;
    }

    /**
     * Get the rx gateway data status.
     * @return the rx gateway data status.
     */
    @Nullable
    public RawGatewayDataStatus getRxGatewayDataStatus () {
        // Null when the gateway gave no download counters.
        return mRxGatewayDataStatus;
    }

    /**
     * Define if the TV media status is UP or not.
     * @return {@link Boolean#TRUE} if the status is UP, {@link Boolean#FALSE} if not, or {@code null}.
     */
    @Nullable
    public Boolean getTVStateUp () {
        // May be null, so it must not be unboxed without a check.
        return mTvStateUp;
    }

    /**
     * Get the tx gateway data status.
     * @return the tx gateway data status.
     */
    @Nullable
    public RawGatewayDataStatus getTxGatewayDataStatus () {
        // Null when the gateway gave no upload counters.
        return mTxGatewayDataStatus;
    }

    @NonNull
    @Override
    public String toString () {

        // The three line states are not printed.
        return "RawGatewayStatus{" +
                "mCpuLoad=" + mCpuLoad +
                ", mMemoryLoad=" + mMemoryLoad +
                ", mLocalCRC=" + mLocalCRC +
                ", mRemoteCRC=" + mRemoteCRC +
                ", mLocalHEC=" + mLocalHEC +
                ", mRemoteHEC=" + mRemoteHEC +
                ", mRxGatewayDataStatus=" + mRxGatewayDataStatus +
                ", mTxGatewayDataStatus=" + mTxGatewayDataStatus +
                '}';
    }

    /** Builder. */
    public final static class Builder {

        /** The given CPU load. */
        public Double mCpuLoad;

        /** The given memory load. */
        public Double mMemoryLoad;

        /** The given local CRC. */
        public Long mLocalCRC;

        /** The given remote CRC.*/
        public Long mRemoteCRC;

        /** The given local HEC.*/
        public Long mLocalHEC;

        /** The given remote HEC.*/
        public Long mRemoteHEC;

        /** The internet line status.*/
        public Boolean mInternetStateUp;

        /** The phone line status.*/
        public Boolean mPhoneStateUp;

        /** The TV media status.*/
        public Boolean mTvStateUp;

        /** The given RX gateway data status. */
        public RawGatewayDataStatus mRxGatewayDataStatus;

        /** The given TX gateway data status. */
        public RawGatewayDataStatus mTxGatewayDataStatus;

        /**
         * Constructor.
         */
        public Builder () {
        }

        /**
         * Build the final raw gateway status.
         * @return the final raw gateway status.
         */
        @NonNull
        public RawGatewayStatus build() {
            // Always builds an object, so RawGateway's builder sees a non-null status even when
            // every value is null.
            return new RawGatewayStatus(mCpuLoad, mMemoryLoad, mLocalCRC, mRemoteCRC,
                    mLocalHEC, mRemoteHEC, mInternetStateUp, mPhoneStateUp, mTvStateUp, mRxGatewayDataStatus, mTxGatewayDataStatus);
        }

        /**
         * Set the given CPU load.
         * @param cpuLoad the given CPU load.
         * @return this builder.
         */
        @NonNull
        public Builder setCpuLoad (@Nullable Double cpuLoad) {

            mCpuLoad = cpuLoad;
            return this;
        }

        /**
         * Set the internet line status.
         * @param internetStateUp defines if the internet line state is UP or not.
         * @return this builder.
         */
        @NonNull
        public Builder setInternetStateUp (@Nullable Boolean internetStateUp) {

            // Null leaves the state unknown rather than down.
            mInternetStateUp = internetStateUp;
            return this;
        }

        /**
         * Set the given local CRC.
         * @param localCRC the given local CRC.
         * @return this builder.
         */
        @NonNull
        public Builder setLocalCRC (@Nullable Long localCRC) {

            mLocalCRC = localCRC;
            return this;
        }

        /**
         * Set the given local HEC.
         * @param localHEC the given local HEC.
         * @return this builder.
         */
        @NonNull
        public Builder setLocalHEC (@Nullable Long localHEC) {

            mLocalHEC = localHEC;
            return this;
        }

        /**
         * Set the given memory load.
         * @param memoryLoad the given memory load.
         * @return this builder.
         */
        @NonNull
        public Builder setMemoryLoad (@Nullable Double memoryLoad) {

            mMemoryLoad = memoryLoad;
            return this;
        }

        /**
         * Set the phone line status.
         * @param phoneStateUp defines if the phone line state is UP or not.
         * @return this builder.
         */
        @NonNull
        public Builder setPhoneStateUp (@Nullable Boolean phoneStateUp) {

            // Null leaves the state unknown rather than down.
            mPhoneStateUp = phoneStateUp;
            return this;
        }

        /**
         * Set the given remote CRC.
         * @param remoteCRC the given remote CRC.
         * @return this builder.
         */
        @NonNull
        public Builder setRemoteCRC (@Nullable Long remoteCRC) {

            mRemoteCRC = remoteCRC;
            return this;
        }

        /**
         * Set the given remote HEC.
         * @param remoteHEC the given remote HEC.
         * @return this builder.
         */
        @NonNull
        public Builder setRemoteHEC (@Nullable Long remoteHEC) {

            mRemoteHEC = remoteHEC;
            return this;
        }

        /**
         * Set the given RX gateway data status.
         * @param rxGatewayDataStatus the given RX gateway data status.
         * @return this builder.
         */
        @NonNull
        public Builder setRxGatewayDataStatus (@Nullable RawGatewayDataStatus rxGatewayDataStatus) {

            // The same data status object may be passed for both directions; it is stored by
            // reference.
            mRxGatewayDataStatus = rxGatewayDataStatus;
            return this;
        }

        /**
         * Set the TV media status.
         * @param tvStateUp defines if the TV media state is UP or not.
         * @return this builder.
         */
        @NonNull
        public Builder setTVStateUp (@Nullable Boolean tvStateUp) {

            // Null leaves the state unknown rather than down.
            mTvStateUp = tvStateUp;
            return this;
        }

        /**
         * Set the given TX gateway data status.
         * @param txGatewayDataStatus the given TX gateway data status.
         * @return this builder.
         */
        @NonNull
        public Builder setTxGatewayDataStatus (@Nullable RawGatewayDataStatus txGatewayDataStatus) {

            mTxGatewayDataStatus = txGatewayDataStatus;
            return this;
        }
    }
}

package com.v3d.android.library.gateway.model.raw;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Define the information of the gateway.
 * These values should not change.
 * @hide
 */

public class RawGatewayInformation {

    /**
     * Define the different line types.
     */
    public enum RawLineType {
        /**
         * UNKNOWN covers line types that cannot be mapped to a more specific value.
         */
        UNKNOWN,
    /**
     * XDSL and the specific DSL members both exist, so a consumer comparing types should handle
     * the generic and the specific forms.
     */
    FTTH,
        XDSL,
        FTTLA,
    ADSL,
    ADSL2,
        ADSL2PLUS,
    VDSL,
    VDSL2
    }

    /**
     * The serial number.
     */
    public final String mSerialNumber;

    /**
     * The model.
     */
    public final String mModel;

    /**
     * The firmware version.
     */
    public final String mFirmwareVersion;

    /**
     * The uptime.
     */
    public final Integer mUptime;

    /**
     * The number of reboots.
     */
    public final Integer mRebootNumber;

    /**
     * The line type.
     */
    public final RawLineType mLineType;

    /**
     * The primary DNS server.
     */
    public final String mPrimaryDnsServer;

    /**
     * The secondary DNS server.
     */
    public final String mSecondaryDnsServer;

    /**
     * The IP address.
     */
    public final String mIpAddress;

    /**
     * Constructor.
     * @param serialNumber the serial number.
     * @param model the model.
     * @param firmwareVersion the firmware version.
     * @param uptime the uptime.
     * @param rebootNumber the number of reboots.
     * @param lineType the line type.
     * @param primaryDnsServer the primary DNS server.
     * @param secondaryDnsServer the secondary DNS server.
     * @param ipAddress the IP address.
     */
    public RawGatewayInformation(@Nullable String serialNumber, @Nullable String model,
                                  @Nullable String firmwareVersion,
                                  @Nullable Integer uptime, @Nullable Integer rebootNumber,
                                  @Nullable RawLineType lineType,
                                  @Nullable String primaryDnsServer,
                                  @Nullable String secondaryDnsServer,
                                  @Nullable String ipAddress) {
        // Every field may be null, since each value is optional in the raw data.
        mSerialNumber = serialNumber;
        mModel = model;
        mFirmwareVersion = firmwareVersion;
        // Uptime and reboot count are boxed so a missing value stays distinct from zero.
        mUptime = uptime;
        mRebootNumber = rebootNumber;
        // Null means no line type was given; UNKNOWN is a separate value.
        mLineType = lineType;
        mPrimaryDnsServer = primaryDnsServer;
        mSecondaryDnsServer = secondaryDnsServer;
        mIpAddress = ipAddress;
    }

    /**
     * Get the firmware version.
     * @return the firmware version.
     */
    @Nullable
    public String getFirmwareVersion () {
        // May be null when not reported.
        return mFirmwareVersion;
    }

    /**
     * Get the IP address.
     * @return the IP address.
     */
    @Nullable
    public String getIpAddress () {
        return mIpAddress;
    }

    /**
     * Get the line type.
     * @return the line type.
     */
    @Nullable
    public RawLineType getLineType () {
        // May be null, which is separate from UNKNOWN.
        return mLineType;
    }

    /**
     * Get the model.
     * @return the model.
     */
    @Nullable
    public String getModel () {
        return mModel;
    }

    /**
     * Get the primary DNS server.
     * @return the primary DNS server.
     */
    @Nullable
    public String getPrimaryDnsServer () {
        return mPrimaryDnsServer;
    }

    /**
     * Get the number of reboots.
     * @return the number of reboots.
     */
    @Nullable
    public Integer getRebootNumber () {
        // Null when not reported, rather than zero reboots.
        return mRebootNumber;
    }

    /**
     * Get the secondary DNS server.
     * @return the secondary DNS server.
     */
    @Nullable
    public String getSecondaryDnsServer () {
        return mSecondaryDnsServer;
    }

    /**
     * Get the serial number.
     * @return the serial number.
     */
    @Nullable
    public String getSerialNumber () {
        return mSerialNumber;
    }

    /**
     * Get the uptime.
     * @return the uptime.
     */
    @Nullable
    public Integer getUptime () {
        // Null when not reported.
        return mUptime;
    }

    @NonNull
    @Override
    public String toString () {

        // String fields are quoted so null prints as 'null' and an empty value stays visible.
        return "RawGatewayInformation{" +
                "mSerialNumber='" + mSerialNumber + '\'' +
                ", mModel='" + mModel + '\'' +
                ", mFirmwareVersion='" + mFirmwareVersion + '\'' +
                ", mUptime=" + mUptime +
                ", mRebootNumber=" + mRebootNumber +
                ", mLineType=" + mLineType +
                ", mPrimaryDnsServer='" + mPrimaryDnsServer + '\'' +
                ", mSecondaryDnsServer='" + mSecondaryDnsServer + '\'' +
                ", mIpAddress='" + mIpAddress + '\'' +
                '}';
    }

    /** Builder. */
    public static final class Builder {

        /** The given serial number. */
        public String mSerialNumber;

        /** The given model. */
        public String mModel;

        /** The given firmware version. */
        public String mFirmwareVersion;

        /** The given uptime. */
        public Integer mUptime;

        /** The given number of reboots. */
        public Integer mRebootNumber;

        /** The given line type. */
        public RawLineType mLineType;

        /** The given primary DNS server. */
        public String mPrimaryDnsServer;

        /** The given secondary DNS server. */
        public String mSecondaryDnsServer;

        /** The IP address. */
        public String mIpAddress;

        /**
         * Constructor.
         */
        public Builder() {
        }

        /**
         * Build the final raw gateway information.
         * @return the final raw gateway information.
         */
        @NonNull
        public RawGatewayInformation build() {
            // Always builds an object, even when no setter was called, so RawGateway's builder
            // accepts it as present information.
            return new RawGatewayInformation(mSerialNumber, mModel, mFirmwareVersion, mUptime,
                    mRebootNumber, mLineType, mPrimaryDnsServer, mSecondaryDnsServer, mIpAddress);
        }

        /**
         * Set the given firmware version.
         * @param firmwareVersion the given firmware version.
         * @return this builder.
         */
        @NonNull
        public Builder setFirmwareVersion (@Nullable String firmwareVersion) {

            mFirmwareVersion = firmwareVersion;
            return this;
        }

        /**
         * Set the IP address.
         * @param ipAddress the IP address.
         * @return this builder.
         */
        @NonNull
        public Builder setIpAddress (@Nullable String ipAddress) {

            mIpAddress = ipAddress;
            return this;
        }

        /**
         * Set the given model.
         * @param model the given model.
         * @return this builder.
         */
        @NonNull
        public Builder setModel (@Nullable String model) {

            mModel = model;
            return this;
        }

        /**
         * Set the given number of reboots.
         * @param numberReboots the given number of reboots.
         * @return this builder.
         */
        @NonNull
        public Builder setNumberReboots (@Nullable Integer numberReboots) {

            // The setter name differs from the field it fills; the field is mRebootNumber.
            mRebootNumber = numberReboots;
            return this;
        }

        /**
         * Set the given primary DNS server.
         * @param primaryDnsServer the given primary DNS server.
         * @return this builder.
         */
        @NonNull
        public Builder setPrimaryDnsServer (@Nullable String primaryDnsServer) {

            mPrimaryDnsServer = primaryDnsServer;
            return this;
        }

        /**
         * Set the given line type.
         * @param lineType the given line type.
         * @return this builder.
         */
        @NonNull
        public Builder setRawLineType(@Nullable RawLineType lineType) {
            // Null is stored as given and is not turned into UNKNOWN.
            mLineType = lineType;
            return this;
        }

        /**
         * Set the given secondary DNS server.
         * @param secondaryDnsServer the given secondary DNS server.
         * @return this builder.
         */
        @NonNull
        public Builder setSecondaryDnsServer (@Nullable String secondaryDnsServer) {

            mSecondaryDnsServer = secondaryDnsServer;
            return this;
        }

        /**
         * Set the given serial number.
         * @param serialNumber the given serial number.
         * @return this builder.
         */
        @NonNull
        public Builder setSerialNumber (@Nullable String serialNumber) {

            mSerialNumber = serialNumber;
            return this;
        }

        /**
         * Set the given uptime.
         * @param uptime the given uptime.
         * @return this builder.
         */
        @NonNull
        public Builder setUptime (@Nullable Integer uptime) {

            // Null is stored as given.
            mUptime = uptime;
            return this;
        }
    }
}

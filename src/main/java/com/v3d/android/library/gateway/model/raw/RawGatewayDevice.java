package com.v3d.android.library.gateway.model.raw;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Define a device connected to the gateway.
 * @hide
 */

public class RawGatewayDevice {

    /**
     * Define the different link types.
     */
    public enum LinkType {
        /**
         * UNKNOWN is the value to use when the link kind cannot be determined, so the link type
         * field is never null.
         */
        UNKNOWN,
        ETHERNET,
        WIFI,
        PLC
    }

    /**
     * The hostname.
     */
    @NonNull
    public final String mHostname;

    /**
     * The link type.
     */
    @NonNull
    public final LinkType mLinkType;

    /**
     * The IP address.
     */
    @NonNull
    public final String mIpAddress;

    /**
     * The MAC address.
     */
    @NonNull
    public final String mMacAddress;

    /**
     * The WiFi information.
     */
    @Nullable
    public final RawWirelessInformation mWirelessInformation;

    /**
     * Constructor.
     * @param hostname the hostname.
     * @param linkType the link type.
     * @param ipAddress the IP address.
     * @param macAddress the MAC address.
     * @param wirelessInformation the WiFi information.
     */
    public RawGatewayDevice (@NonNull String hostname,
                              @NonNull LinkType linkType,
                              @NonNull String ipAddress,
                              @NonNull String macAddress,
                              @Nullable RawWirelessInformation wirelessInformation) {

        // All three strings and the link type are marked non-null, but no check is made here;
        // callers must pass real values.
        mHostname = hostname;
        mLinkType = linkType;
        mIpAddress = ipAddress;
        mMacAddress = macAddress;
        // Only this field may be null, typically when the device has no wireless link data.
        mWirelessInformation = wirelessInformation;
    }

    /**
     * Get the hostname.
     * @return the hostname.
     */
    @NonNull
    public String getHostname () {
        return mHostname;
    }

    /**
     * Get the IP address.
     * @return the IP address.
     */
    @NonNull
    public String getIpAddress () {
        return mIpAddress;
    }

    /**
     * Get the link type.
     * @return the link type.
     */
    @NonNull
    public LinkType getLinkType () {
        return mLinkType;
    }

    /**
     * Get the MAC address.
     * @return the MAC address.
     */
    @NonNull
    public String getMacAddress () {
        return mMacAddress;
    }

    /**
     * Get the WiFi information.
     * @return the WiFi information.
     */
    @Nullable
    public RawWirelessInformation getWirelessInformation () {
        // Null when no wireless data was given for this device.
        return mWirelessInformation;
    }

    @NonNull
    @Override
    public String toString () {

        // String fields are quoted in the output so an empty value stays visible.
        return "RawGatewayDevice{" +
                "mHostname='" + mHostname + '\'' +
                ", mLinkType=" + mLinkType +
                ", mIpAddress='" + mIpAddress + '\'' +
                ", mMacAddress='" + mMacAddress + '\'' +
                ", mWirelessInformation=" + mWirelessInformation +
                '}';
    }
}

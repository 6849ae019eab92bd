/*
 * Immutable record of one device attached to the gateway, filled by BboxDeviceParser.fromJson and
 * printed by toString with its string fields quoted.
 */
package com.v3d.android.library.gateway.internal.bbox.model.device;

import com.v3d.android.library.gateway.model.abstracts.APIData;

/**
 * Informations for a device connected to Bbox compilation.
 */
public final class BboxDeviceInformation implements APIData {
    /**
     * Activity flag read from the "active" integer; the parser rejects negative values, so parsed
     * records hold zero or more.
     */
    public final int active;
    public final String hostname;
    public final String linkType;
    public final String ipAddress;
    public final String macAddress;
    /**
     * Null when the JSON had no "wireless" object, or that object had no "band".
     */
    public final BboxWirelessInformation wirelessInformation;

    public BboxDeviceInformation(int active, String hostName,
                          String linkType, String ipAddress,
                          String macAddress,
                          BboxWirelessInformation wirelessInformation
                          ) {
        this.active = active;
        this.hostname = hostName;
        this.linkType = linkType;
        this.ipAddress = ipAddress;
        this.macAddress = macAddress;
        this.wirelessInformation = wirelessInformation;
    }

    @Override
    public final String toString() {
        // A null hostname prints as mHostname='null', since string concatenation turns null into
        // the text null.
        return "BboxDeviceInformation{" +
                "mActive=" + active +
                ", mHostname='" + hostname + '\'' +
                ", mLinkType='" + linkType + '\'' +
                ", mIpAddress='" + ipAddress + '\'' +
                ", mMacAddress='" + macAddress + '\'' +
                ", mBboxWirelessInformation=" + wirelessInformation +
                '}';
    }
}

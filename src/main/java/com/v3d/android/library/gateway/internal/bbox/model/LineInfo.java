/*
 * Immutable holder of the WAN line of a Bbox, set once by the constructor. Any of its four strings
 * may be null, since none is checked.
 */
package com.v3d.android.library.gateway.internal.bbox.model;

import com.v3d.android.library.gateway.model.abstracts.APIData;

/**
 * WAN IP line of a Bbox: public address, line type and DNS servers.
 */
public final class LineInfo implements APIData {

    public final String ipAddress;
    public final String lineType;
    public final String primaryDnsServer;
    public final String secondaryDnsServer;

    public LineInfo(String ipAddress, String lineType, String primaryDnsServer, String secondaryDnsServer) {
        this.ipAddress = ipAddress;
        this.lineType = lineType;
        this.primaryDnsServer = primaryDnsServer;
        this.secondaryDnsServer = secondaryDnsServer;
    }

    @Override
    public String toString() {
        // All four fields are printed, the public address and DNS servers included.
        return "LineInfo{ipAddress=" + ipAddress + ", lineType=" + lineType + ", primaryDnsServer=" + primaryDnsServer
                + ", secondaryDnsServer=" + secondaryDnsServer + '}';
    }
}

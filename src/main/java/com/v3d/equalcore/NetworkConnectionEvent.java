/*
 * Builds a connection event from raw connectivity values, fixing the APN label for Wi-Fi and
 * mapping a state string onto the State enum.
 */
package com.v3d.equalcore;

import android.net.ConnectivityManager;

import com.v3d.equalcore.internal.provider.impl.connection.source.ConnectionEvent;

import java.net.InetAddress;

public class NetworkConnectionEvent extends ConnectionEvent {

    public NetworkConnectionEvent(long timestamp,
                           String apn,
                           String apnState,
                           int applyType,
                           String conditionSatisfied,
                           InetAddress ipAddress) {
        super(timestamp);
        this.mType = applyType;
        // For Wi-Fi the passed apn is ignored and the label "WIFI" is used instead.
        if (applyType == ConnectivityManager.TYPE_WIFI) {
            this.mApn = "WIFI";
        } else {
            this.mApn = apn;
        }
        this.mIpAddress = ipAddress;
        // Matching is exact and case-sensitive, so "connected" or "SUSPENDED" both end up UNKNOWN;
        // a null apnState throws NullPointerException in the string switch.
        switch (apnState) {
            case "CONNECTED":
                this.mState = State.CONNECTED;
                break;
            case "CONNECTING":
                this.mState = State.CONNECTING;
                break;
            case "DISCONNECTED":
                this.mState = State.DISCONNECTED;
                break;
            default:
                this.mState = State.UNKNOWN;
                break;
        }
        this.mReason = conditionSatisfied;
    }
}

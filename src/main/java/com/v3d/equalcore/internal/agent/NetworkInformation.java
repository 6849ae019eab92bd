/*
 * Parcelable value holder describing the current network connection: the provider name, a private
 * and a public IP address string, and an int protocol code for each address. Values arrive through
 * setters. The two protocol setters store only the codes -1, 0, 1 and 2 and ignore anything else.
 * Instances are written to a parcel and rebuilt through the Parcel constructor, which CREATOR
 * calls, in a fixed order that differs from the field declaration order.
 */
package com.v3d.equalcore.internal.agent;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.v3d.equalcore.external.manager.result.data.common.EQNetworkInformation;

public class NetworkInformation implements EQNetworkInformation {

    public String internetServiceProvider;

    public String privateIpAddress;

    /**
     * Stays 0 until a setter stores one of the accepted codes -1, 0, 1 or 2.
     */
    public int protocolPrivateIpAddress;

    public String publicIpAddress;

    public int protocolPublicIpAddress;

    public NetworkInformation() {
    }

    public void setInternetServiceProvider(String internetServiceProvider) {
        this.internetServiceProvider = internetServiceProvider;
    }

    public void setPrivateIpAddress(String privateIpAddress) {
        this.privateIpAddress = privateIpAddress;
    }

    /**
     * Null and any value outside -1 to 2 are ignored and keep the current code. For example,
     * passing 5 after 1 leaves 1, and passing 5 on a new object leaves 0.
     */
    public void setProtocolPrivateIpAddress(Integer protocolPrivateIpAddress) {
        if (protocolPrivateIpAddress == null) {
            return;
        }
        switch (protocolPrivateIpAddress) {
            case 0:
                this.protocolPrivateIpAddress = 0;
                break;
            case 1:
                this.protocolPrivateIpAddress = 1;
                break;
            case 2:
                this.protocolPrivateIpAddress = 2;
                break;
            case -1:
                this.protocolPrivateIpAddress = -1;
                break;
        }
    }

    /**
     * Filters the same way as the private variant: only -1, 0, 1 and 2 are stored, and anything
     * else, including null, leaves the field unchanged.
     */
    public void setProtocolPublicIpAddress(Integer protocolPublicIpAddress) {
        if (protocolPublicIpAddress == null) {
            return;
        }
        switch (protocolPublicIpAddress) {
            case 0:
                this.protocolPublicIpAddress = 0;
                break;
            case 1:
                this.protocolPublicIpAddress = 1;
                break;
            case 2:
                this.protocolPublicIpAddress = 2;
                break;
            case -1:
                this.protocolPublicIpAddress = -1;
                break;
        }
    }

    public void setPublicIpAddress(String publicIpAddress) {
        this.publicIpAddress = publicIpAddress;
    }

    @Override
    @Nullable
    public String getInternetServiceProvider() {
        return this.internetServiceProvider;
    }

    @Nullable
    @Override
    public String getPrivateIpAddress() {
        return this.privateIpAddress;
    }

    @Override
    public int getProtocolPrivateIpAddress() {
        return this.protocolPrivateIpAddress;
    }

    @Override
    public int getProtocolPublicIpAddress() {
        return this.protocolPublicIpAddress;
    }

    @Nullable
    @Override
    public String getPublicIpAddress() {
        return this.publicIpAddress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor below must read the values in the same sequence: private address, its
        // code, public address, its code, then provider.
        dest.writeString(this.privateIpAddress);
        dest.writeInt(this.protocolPrivateIpAddress);
        dest.writeString(this.publicIpAddress);
        dest.writeInt(this.protocolPublicIpAddress);
        dest.writeString(this.internetServiceProvider);
    }

    /**
     * Parcel reads skip the setters' filtering, so whatever int was written comes back unchanged.
     */
    public NetworkInformation(Parcel in) {
        this.privateIpAddress = in.readString();
        this.protocolPrivateIpAddress = in.readInt();
        this.publicIpAddress = in.readString();
        this.protocolPublicIpAddress = in.readInt();
        this.internetServiceProvider = in.readString();
    }

    /**
     * Parcel unmarshalling looks up this static CREATOR field to rebuild instances through the
     * Parcel constructor and to allocate typed arrays.
     */
    public static final Parcelable.Creator<NetworkInformation> CREATOR = new Parcelable.Creator<NetworkInformation>() {
        @Override
        public NetworkInformation createFromParcel(Parcel source) {
            return new NetworkInformation(source);
        }

        @Override
        public NetworkInformation[] newArray(int size) {
            return new NetworkInformation[size];
        }
    };
}

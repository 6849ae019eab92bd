/*
 * Holds one connectivity event: a timestamp fixed at construction, plus an APN, state, reason,
 * type and IP address that subclasses or same-package code assign through the protected fields.
 * Getters expose these values. getKey joins the APN and the type. equals and hashCode compare
 * every field except the timestamp.
 */
package com.v3d.equalcore.internal.provider.impl.connection.source;

import com.v3d.equalcore.CubeMarker;

import java.net.InetAddress;

/**
 * Connectivity event holder
 */
public abstract class ConnectionEvent implements CubeMarker {

    protected final long mTimestamp;
    protected String mApn;
    protected State mState;
    protected String mReason;
    protected int mType;
    protected InetAddress mIpAddress;

    /**
     * Connection event constructor
     *
     * @param lTs connection event timestamp
     */
    public ConnectionEvent(long lTs) {
        mTimestamp = lTs;
    }

    public String getApn() {
        return mApn;
    }

    public InetAddress getIpAddress() {
        return mIpAddress;
    }

    /**
     * Joins the APN and the type with an underscore. For example, APN "internet" with type 0 gives
     * "internet_0". A null APN gives "null_0".
     */
    public String getKey() {
        return mApn + "_" + mType;
    }

    public String getReason() {
        return mReason;
    }

    public State getState() {
        return mState;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public int getType() {
        return mType;
    }

    @Override
    public String toString() {
        return "ConnectionEvent{" +
                "mTimestamp=" + mTimestamp +
                ", mApn='" + mApn + '\'' +
                ", mState=" + mState +
                ", mReason='" + mReason + '\'' +
                ", mType=" + mType +
                ", mIpAddress='" + mIpAddress + '\'' +
                '}';
    }

    public enum State {
        UNKNOWN, CONNECTING, CONNECTED, SUSPENDED, DISCONNECTING, DISCONNECTED, FAILED
    }

    /**
     * The timestamp is left out, so two events that differ only in time compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares the runtime classes, so instances of two different subclasses are never equal,
        // even when all their fields match.
        if (o == null || getClass() != o.getClass()) return false;

        ConnectionEvent that = (ConnectionEvent) o;

        if (mType != that.mType) return false;
        if (mApn != null ? !mApn.equals(that.mApn) : that.mApn != null) return false;
        if (mState != that.mState) return false;
        if (mReason != null ? !mReason.equals(that.mReason) : that.mReason != null) return false;
        return mIpAddress != null ? mIpAddress.equals(that.mIpAddress) : that.mIpAddress == null;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so events that are equal always get
        // the same hash.
        int result = mApn != null ? mApn.hashCode() : 0;
        result = 31 * result + (mState != null ? mState.hashCode() : 0);
        result = 31 * result + (mReason != null ? mReason.hashCode() : 0);
        result = 31 * result + mType;
        result = 31 * result + (mIpAddress != null ? mIpAddress.hashCode() : 0);
        return result;
    }
}

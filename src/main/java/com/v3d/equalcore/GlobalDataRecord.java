/*
 * Holds one usage entry for a subscriber: a begin and end time, background mode, connection type,
 * roaming, and downloaded and uploaded byte counts. All of them are set once in the constructor
 * and read through getters, buildKey or toString.
 */
package com.v3d.equalcore;

public class GlobalDataRecord {
    public final int backgroundMode;
    public final long beginTime;
    public final int connectionType;
    public final long downloadedBytes;
    public final long endTime;
    public final int roaming;
    public final String subscriberId;
    public final Integer subscriptionId;
    public final long uploadedBytes;

    /**
     * The parameter order is not the field order. The two times come third and fourth, then
     * backgroundMode, connectionType and roaming, then downloaded before uploaded bytes. Callers
     * passing positionally must follow this order.
     */
    public GlobalDataRecord(String subscriberId, Integer subscriptionId, long beginTime, long endTime, int backgroundMode, int connectionType, int roaming, long downloadedBytes, long uploadedBytes) {
        this.subscriberId = subscriberId;
        this.subscriptionId = subscriptionId;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.backgroundMode = backgroundMode;
        this.roaming = roaming;
        this.downloadedBytes = downloadedBytes;
        this.uploadedBytes = uploadedBytes;
        this.connectionType = connectionType;
    }

    public int getBackgroundMode() {
        return this.backgroundMode;
    }

    public long getBeginTime() {
        return this.beginTime;
    }

    public int getConnectionType() {
        return this.connectionType;
    }

    public long getDownloadedBytes() {
        return this.downloadedBytes;
    }

    public long getEndTime() {
        return this.endTime;
    }

    /**
     * Joins beginTime, backgroundMode, connectionType and roaming with hyphens. For example, 1000,
     * 1, 2 and 0 give "1000-1-2-0". The subscriber, subscription, endTime and byte counts are not
     * in the key, so records that differ only in those produce equal keys.
     */
    public String buildKey() {
        return this.beginTime + "-" + this.backgroundMode + "-" + this.connectionType + "-" + this.roaming;
    }

    public int getRoaming() {
        return this.roaming;
    }

    public String getSubscriberId() {
        return this.subscriberId;
    }

    public Integer getSubscriptionId() {
        return this.subscriptionId;
    }

    public long getUploadedBytes() {
        return this.uploadedBytes;
    }

    @Override
    public String toString() {
        // The labels use m-prefixed names, so beginTime prints as mBeginDataInMillis.
        // subscriptionId is not printed. A null subscriberId prints as 'null' inside the quotes.
        return "GlobalData{mSubscriberId='" + this.subscriberId + '\'' + ", mBeginDataInMillis=" + this.beginTime + ", mEndDataInMillis=" + this.endTime + ", mBackgroundMode=" + this.backgroundMode + ", mConnectionType=" + this.connectionType + ", mRoaming=" + this.roaming + ", mDownloadedBytes=" + this.downloadedBytes + ", mUploadedBytes=" + this.uploadedBytes + '}';
    }
}

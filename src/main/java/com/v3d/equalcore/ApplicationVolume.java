/*
 * Immutable value object for the traffic one uid used over one interval, split by background mode,
 * connection type and roaming. getKey joins the interval start and uid with those three
 * dimensions. Volumes that differ only in subscriber, subscription, end time or byte counts
 * therefore get the same key.
 */
package com.v3d.equalcore;

/**
 * Data volume of one application (uid) for a subscriber over [beginDataInMillis, endDataInMillis].
 */
public class ApplicationVolume {
    public final String subscriberId;
    /**
     * Nullable, unlike the primitive fields around it.
     */
    public final Integer subscriptionId;
    public final long beginDataInMillis;
    public final long endDataInMillis;
    public final int uid;
    public final int backgroundMode;
    public final int connectionType;
    public final int roaming;
    public final long downloadedBytes;
    public final long uploadedBytes;

    /**
     * Each argument is stored as given, with no range or null checks.
     */
    public ApplicationVolume(String subscriberId, Integer subscriptionId, long beginDataInMillis, long endDataInMillis, int uid, int backgroundMode, int connectionType, int roaming, long downloadedBytes, long uploadedBytes) {
        this.subscriberId = subscriberId;
        this.subscriptionId = subscriptionId;
        this.beginDataInMillis = beginDataInMillis;
        this.endDataInMillis = endDataInMillis;
        this.uid = uid;
        this.backgroundMode = backgroundMode;
        this.connectionType = connectionType;
        this.roaming = roaming;
        this.downloadedBytes = downloadedBytes;
        this.uploadedBytes = uploadedBytes;
    }

    /**
     * Same rule as {@link GlobalDataRecord#buildKey()}, with the uid: "1000-10123-0-1-0".
     */
    public String getKey() {
        // The first operand is a long followed by a String, so + concatenates instead of adding.
        // The field order must stay as it is for these keys to match keys built by the
        // GlobalDataRecord rule.
        return this.beginDataInMillis + "-" + this.uid + "-" + this.backgroundMode + "-" + this.connectionType + "-" + this.roaming;
    }

    public String getSubscriberId() {
        return subscriberId;
    }

    public Integer getSubscriptionId() {
        return subscriptionId;
    }

    public long getBeginDataInMillis() {
        return beginDataInMillis;
    }

    public long getEndDataInMillis() {
        return endDataInMillis;
    }

    public int getUid() {
        return uid;
    }

    public int getBackgroundMode() {
        return backgroundMode;
    }

    public int getConnectionType() {
        return connectionType;
    }

    public int getRoaming() {
        return roaming;
    }

    public long getDownloadedBytes() {
        return downloadedBytes;
    }

    public long getUploadedBytes() {
        return uploadedBytes;
    }

    @Override
    public String toString() {
        // subscriptionId is left out of this text, and the labels carry an m prefix that the
        // fields do not have.
        return "ApplicationVolume{mSubscriberId='" + subscriberId + '\'' + ", mBeginDataInMillis=" + beginDataInMillis + ", mEndDataInMillis=" + endDataInMillis + ", mUid=" + uid + ", mBackgroundMode=" + backgroundMode + ", mConnectionType=" + connectionType + ", mRoaming=" + roaming + ", mDownloadedBytes=" + downloadedBytes + ", mUploadedBytes=" + uploadedBytes + '}';
    }
}

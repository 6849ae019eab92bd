/*
 * Carries per-application traffic for one time window: the app's identity, state and roaming
 * codes, the network generation, downloaded and uploaded volumes, a subscriber id and an optional
 * subscription id. It is both a KPI event with id 30 and application volume light data. The
 * light-data view derives its duration and roaming flag from the stored fields rather than keeping
 * them. All fields are final and set only by the constructor, and getDate reports the window
 * start.
 */
package com.v3d.equalcore.internal.provider.events;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.TimestampUtils;
import com.v3d.equalcore.external.manager.result.data.light.EQApplicationVolumeDataLight;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;

import java.util.Locale;

public class EQVolumePerApplicationChanged implements EQKpiEventInterface, EQApplicationVolumeDataLight {

    public final String packageName;
    public final String applicationName;
    public final String applicationVersion;

    public final int state;

    public final int roaming;

    public final EQNetworkGeneration generation;
    public final long beginTimestampInMillis;
    public final long endTimestampInMillis;

    public final long downloadVolume;
    public final long uploadVolume;
    public final String subscriberId;
    /**
     * Boxed so it can be null; getSubscriptionId returns it as given, and toString leaves it out.
     */
    public final Integer subscriptionId;

    public EQVolumePerApplicationChanged(@NonNull String packageName, @NonNull String applicationName, @NonNull String applicationVersion, int state, int roaming, @NonNull EQNetworkGeneration generation, long beginTimestampInMillis, long endTimestampInMillis, long downloadVolume, long uploadVolume, @NonNull String subscriberId, @Nullable Integer subscriptionId) {
        this.packageName = packageName;
        this.applicationName = applicationName;
        this.applicationVersion = applicationVersion;
        this.state = state;
        this.roaming = roaming;
        this.generation = generation;
        this.beginTimestampInMillis = beginTimestampInMillis;
        this.endTimestampInMillis = endTimestampInMillis;
        this.downloadVolume = downloadVolume;
        this.uploadVolume = uploadVolume;
        this.subscriberId = subscriberId;
        this.subscriptionId = subscriptionId;
    }

    @Override
    public String getApplicationName() {
        return applicationName;
    }

    @Override
    @NonNull
    public String getPackageName() {
        return packageName;
    }

    @Override
    public String getApplicationVersion() {
        return applicationVersion;
    }

    @Override
    public long getBeginTimestampInMillis() {
        return beginTimestampInMillis;
    }

    @Override
    public long getEndTimestampInMillis() {
        return endTimestampInMillis;
    }

    @Override
    public long getDownloadVolume() {
        return downloadVolume;
    }

    @Override
    public long getUploadVolume() {
        return uploadVolume;
    }

    @Override
    public long getDuration() {
        // Window length in milliseconds; for a begin of 1000 and an end of 61000 this returns
        // 60000. No check keeps end after begin, so reversed input gives a negative duration.
        return endTimestampInMillis - beginTimestampInMillis;
    }

    @Override
    public boolean isRoaming() {
        // Only the code 2 counts as roaming; 0, 1 or any other value gives false, while getRoaming
        // returns the raw code.
        return roaming == 2;
    }

    @Override
    @NonNull
    public EQNetworkGeneration getGeneration() {
        return generation;
    }

    @Override
    public int getEventId() {
        return 30;
    }

    @Override
    public String formatString() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getIntValue() {
        throw new UnsupportedOperationException();
    }

    @Override
    public long getDate() {
        // Returns the same start timestamp as getBeginTimestampInMillis, not a construction time.
        return beginTimestampInMillis;
    }

    @NonNull
    public String getSubscriberId() {
        return subscriberId;
    }

    @Nullable
    public Integer getSubscriptionId() {
        return subscriptionId;
    }

    @Override
    @NonNull
    public String toString() {
        // Dates are formatted with the French locale through TimestampUtils; subscriptionId is not
        // printed.
        return "EQVolumePerApplicationChanged{" +
                "mPackageName='" + packageName + '\'' +
                ", mAppName='" + applicationName + '\'' +
                ", mAppVersion='" + applicationVersion + '\'' +
                ", mState=" + state +
                ", mRoaming=" + roaming +
                ", mGeneration=" + generation +
                ", mBeginTimeStamp=" + TimestampUtils.formatDate(beginTimestampInMillis, Locale.FRENCH) +
                ", mEndTimeStamp=" + TimestampUtils.formatDate(endTimestampInMillis, Locale.FRENCH) +
                ", mDownloadedBytes=" + downloadVolume +
                ", mUploadedBytes=" + uploadVolume +
                ", mSubscriberId=" + subscriberId +
                '}';
    }

    /**
     * Returns the raw roaming code, the input that isRoaming reduces to a boolean.
     */
    public int getRoaming() {
        return roaming;
    }

    /**
     * Returns the raw state code as given to the constructor; this class offers no boolean or enum
     * view of it.
     */
    public int getState() {
        return state;
    }
}

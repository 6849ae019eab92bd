/*
 * Carries per-application usage for one time window: the app's identity, a state code and a
 * roaming code, the network generation, a launch count, a use duration, a usage percentile array
 * and a subscriber id. All fields are final and set only by the constructor. The constructor
 * stores the percentile array reference without copying it, so later changes made by the supplier
 * show through getUsagePercentile. getDate reports the window start rather than a construction
 * time, and the event id is 30, the same id the per-application volume event uses.
 */
package com.v3d.equalcore.internal.provider.events;

import androidx.annotation.NonNull;

import com.v3d.equalcore.TimestampUtils;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;

import java.util.Locale;

public class EQUsagePerApplicationChanged implements EQKpiEventInterface {

    public final String packageName;
    public final String applicationName;
    public final String applicationVersion;

    /**
     * Raw int code, kept as given; no getter exposes it, only the public field and toString.
     */
    public final int state;

    /**
     * Raw roaming code, which getRoaming returns unchanged; unlike the volume event, this class
     * has no boolean view of it.
     */
    public final int roaming;

    public final EQNetworkGeneration generation;

    public final long beginTimestampInMillis;
    public final long endTimestampInMillis;

    public final int launches;
    public final int useDuration;
    /**
     * The array is shared with the caller, so final only fixes the reference, not its elements.
     */
    public final int[] usagePercentile;
    public final String subscriberId;

    public EQUsagePerApplicationChanged(@NonNull String packageName, @NonNull String applicationName, @NonNull String applicationVersion, int state, int roaming, @NonNull EQNetworkGeneration generation, long beginTimestampInMillis, long endTimestampInMillis, int launches, int useDuration, @NonNull int[] usagePercentile, @NonNull String subscriberId) {
        this.packageName = packageName;
        this.applicationName = applicationName;
        this.applicationVersion = applicationVersion;
        this.state = state;
        this.roaming = roaming;
        this.generation = generation;
        this.beginTimestampInMillis = beginTimestampInMillis;
        this.endTimestampInMillis = endTimestampInMillis;
        this.launches = launches;
        this.useDuration = useDuration;
        this.usagePercentile = usagePercentile;
        this.subscriberId = subscriberId;
    }

    @NonNull
    public String getPackageName() {
        return packageName;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public String getApplicationVersion() {
        return applicationVersion;
    }

    public int getRoaming() {
        return roaming;
    }

    @NonNull
    public EQNetworkGeneration getGeneration() {
        return generation;
    }

    public long getBeginTimestampInMillis() {
        return beginTimestampInMillis;
    }

    public long getEndTimestampInMillis() {
        return endTimestampInMillis;
    }

    public int getLaunches() {
        return launches;
    }

    public int getUseDuration() {
        return useDuration;
    }

    @NonNull
    public int[] getUsagePercentile() {
        return usagePercentile;
    }

    @NonNull
    public String getSubscriberId() {
        return subscriberId;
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
        // Returns the window start, not a creation time, so two events for the same window report
        // the same date.
        return beginTimestampInMillis;
    }

    @Override
    public String toString() {
        // Formats both timestamps with the French locale through TimestampUtils and leaves out
        // usagePercentile.
        return "EQUsagePerApplicationChanged{" +
                "mPackageName='" + packageName + '\'' +
                ", mAppName='" + applicationName + '\'' +
                ", mAppVersion='" + applicationVersion + '\'' +
                ", mState=" + state +
                ", mRoaming=" + roaming +
                ", mGeneration=" + generation +
                ", mBeginTimeStamp=" + TimestampUtils.formatDate(beginTimestampInMillis, Locale.FRENCH) +
                ", mEndTimeStamp=" + TimestampUtils.formatDate(endTimestampInMillis, Locale.FRENCH) +
                ", mLaunches=" + launches +
                ", mUseDuration=" + useDuration +
                ", mSubscriberId=" + subscriberId +
                '}';
    }
}

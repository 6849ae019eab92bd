/*
 * Models one application usage session as an immutable record: the linked app, subscriber id,
 * roaming status, network generation, launch, begin and end times, and the launched and foreground
 * flags. Sessions are assembled through the nested ApplicationSessionBuilder, whose chained
 * setters fill mutable fields before build() copies them into a new session. toBuilder goes the
 * other way, so a finished session can be adjusted and rebuilt. The builder also carries extraCode
 * and isClosed for its users, but build() never passes them into the session.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;
import com.v3d.equalcore.internal.provider.impl.applications.volume.source.application.loader.model.ApplicationInfo;

import java.util.Locale;

/**
 * Session model
 * Gather basic informations about an Application Session.
 */
public class ApplicationSession {

    /**
     * Every field is public and final, so getters and direct field reads return the same values,
     * and a session changes only by building a new one.
     */
    final public ApplicationInfo applicationInfo;                   // Linked application
    final public int roamingStatus;                                 // Roaming status
    final public EQNetworkGeneration networkGeneration;              // Network technology
    /**
     * Like beginTime and endTime, this holds -1 when the builder never set it.
     */
    final public long launchTime;
    final public long beginTime;                                    // Session begin time
    final public long endTime;                                      // Session end time
    final public boolean hasBeenLaunched;                           // Has the application been launched
    final public boolean isForeground;
    final public String subscriberId;                               // Related subscriber id


    /**
     * Only applicationInfo and subscriberId go through the builder constructor; extraCode and
     * isClosed restart at -1 and false because the session does not store them.
     */
    public ApplicationSessionBuilder toBuilder() {
        // hasBeenLaunched is not copied: the rebuilt part continues the session, and every
        // launched part is counted as one launch.
        return new ApplicationSessionBuilder(this.applicationInfo, this.subscriberId).setNetworkGeneration(this.networkGeneration).setRoamingStatus(this.roamingStatus).setLaunchTime(this.launchTime).setBeginTime(this.beginTime).setEndTime(this.endTime).setForeground(this.isForeground);
    }

    public ApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getLaunchTime() {
        return launchTime;
    }

    public EQNetworkGeneration getNetworkGeneration() {
        return networkGeneration;
    }

    public int getRoamingStatus() {
        return roamingStatus;
    }

    public String getSubscriberId() {
        return subscriberId;
    }

    public boolean isForeground() {
        return isForeground;
    }

    public boolean hasBeenLaunched() {
        return hasBeenLaunched;
    }


    /**
     * Reads applicationInfo.getPackageName(), so applicationInfo must be non-null here; launchTime
     * and isForeground are left out of the text, and both dates are formatted with the French
     * locale.
     */
    @Override
    public String toString() {
        return "ApplicationSession{" +
                "app=" + applicationInfo.getPackageName() +
                ", roaming=" + roamingStatus +
                ", techno=" + networkGeneration +
                ", Begin=" + TimestampUtils.formatDate(beginTime, Locale.FRENCH) +
                ", end=" + TimestampUtils.formatDate(endTime, Locale.FRENCH) +
                ", hasBeenLaunched=" + hasBeenLaunched +
                ", mSubscriberId=" + subscriberId +
                '}';

        
    }

    /**
     * Stores every argument unchecked, so the builder's -1 and null "not set" markers pass
     * straight into the session.
     */
    public ApplicationSession(final ApplicationInfo applicationInfo, final int roamingStatus, final EQNetworkGeneration networkGeneration, final long launchTime, final long beginTime, final long endTime, final boolean hasBeenLaunched, final boolean isForeground, final String subscriberId) {
        this.applicationInfo = applicationInfo;
        this.roamingStatus = roamingStatus;
        this.networkGeneration = networkGeneration;
        this.launchTime = launchTime;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.hasBeenLaunched = hasBeenLaunched;
        this.isForeground = isForeground;
        this.subscriberId = subscriberId;
    }

    /**
     * Mutable collector with public fields and no synchronization; each setter returns this so
     * calls can be chained, and build() may be called more than once, making a new session each
     * time.
     */
    public static final class ApplicationSessionBuilder {

        public final ApplicationInfo applicationInfo;
        /**
         * Defaults mark a value as never set: -1 for the times and roaming status, null for the
         * generation and false for the flags; nothing checks them before build().
         */
        public long launchTime = -1L;
        public int roamingStatus = -1;
        public EQNetworkGeneration networkGeneration = null;
        public long endTime = -1L;
        public long beginTime = -1L;
        public final String subscriberId;
        public boolean isForeground = false;
        public boolean hasBeenLaunched = false;
        /**
         * Stays on the builder: getExtraCode reads it back, but build() drops it, as it does
         * isClosed.
         */
        public int extraCode = -1;
        public boolean isClosed = false;

        public ApplicationSessionBuilder(ApplicationInfo applicationInfo, final String subscriberId) {
            this.applicationInfo = applicationInfo;
            this.subscriberId = subscriberId;
        }

        public ApplicationSessionBuilder setRoamingStatus(int roamingStatus) {
            this.roamingStatus = roamingStatus;
            return this;
        }

        public ApplicationSessionBuilder setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        public ApplicationSessionBuilder setNetworkGeneration(EQNetworkGeneration networkGeneration) {
            this.networkGeneration = networkGeneration;
            return this;
        }

        public ApplicationSessionBuilder setLaunched(boolean hasBeenLaunched) {
            this.hasBeenLaunched = hasBeenLaunched;
            return this;
        }

        public ApplicationSession build() {
            return new ApplicationSession(applicationInfo, roamingStatus, this.networkGeneration, this.launchTime, this.beginTime, this.endTime, this.hasBeenLaunched, this.isForeground, this.subscriberId);
        }

        /**
         * Return session duration.
         */
        public long getDuration() {
            // Unset times are not checked: with beginTime 1000 and endTime still -1 the result is
            // -1 - 1000 = -1001.
            return (endTime - beginTime);
        }

        public ApplicationSessionBuilder setExtraCode(int extraCode) {
            this.extraCode = extraCode;
            return this;
        }

        public ApplicationSessionBuilder setBeginTime(long beginTime) {
            this.beginTime = beginTime;
            return this;
        }

        public ApplicationSessionBuilder setForeground(boolean isForeground) {
            this.isForeground = isForeground;
            return this;
        }

        public int getExtraCode() {
            return this.extraCode;
        }

        public ApplicationSessionBuilder setClosed(boolean isClosed) {
            this.isClosed = isClosed;
            return this;
        }

        public ApplicationSessionBuilder setLaunchTime(long launchTime) {
            this.launchTime = launchTime;
            return this;
        }

    }

}

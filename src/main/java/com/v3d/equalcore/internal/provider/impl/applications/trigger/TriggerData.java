package com.v3d.equalcore.internal.provider.impl.applications.trigger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.TimestampUtils;
import com.v3d.equalcore.OptionalValue;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;
import com.v3d.equalcore.internal.provider.impl.applications.volume.source.application.loader.model.ApplicationInfo;
import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;

import java.io.Serializable;
import java.util.Locale;

import unnamed.AccessMarker;

/**
 * Data relative to an instant of data consumption.
 * Use {@link TriggerDataBuilder} to create a {@link TriggerData}
 */
public class TriggerData implements Serializable {

    /**
     * TriggerData is immutable: to change a value, take newBuilder or newBuilderWithTimestamp, set
     * fields, and build a new instance.
     */
    public final long mEventTimestampInMillis;

    public final int mTetheringState;

    // Data network type (could be null if not connected to data network)
    public final EQNetworkGeneration mGeneration;

    public final int mRoamingCoverage;

    // screen on status
    public final int mScreenOn;

    // data activity flag
    public final boolean mDataActivity;

    // foreground application info
    public final ApplicationInfo mApplicationInfo;

    // application foreground
    public final boolean mForeground;

    public final OptionalValue mSubscriberId;
    public final SimIdentifier mSimIdentifier;
    public final OptionalValue mDefaultDataSim;


    /**
     * @return timestamp associated with the event
     */
    public long getEventTimestampInMillis() {
        return mEventTimestampInMillis;
    }

    /**
     * Builder
     *
     * @return builder
     */
    public TriggerDataBuilder newBuilder() {
        // Copies every field except mForeground; the builder's foreground flag starts false, so a
        // rebuilt copy always loses a true foreground value.
        return TriggerDataBuilder
                .withTetheringState(
                        new TriggerDataBuilder(mEventTimestampInMillis, mSimIdentifier, mSubscriberId, mDefaultDataSim)
                                .setGeneration(mGeneration)
                                .setRoamingCoverage(mRoamingCoverage),
                        mTetheringState)
                .setScreenOn(mScreenOn)
                .setApplicationInfo(mApplicationInfo)
                .setDataActivity(mDataActivity);
    }

    @NonNull
    public SimIdentifier getSimIdentifier() {
        return mSimIdentifier;
    }

    @NonNull
    public OptionalValue getSubscriberId() {
        return mSubscriberId;
    }

    @NonNull
    public OptionalValue isDefaultDataSim() {
        return mDefaultDataSim;
    }

    /**
     * Clone builder with new timestamp
     *
     * @param eventTimestamp new timestamp
     * @return builder
     */
    public TriggerDataBuilder newBuilderWithTimestamp(long eventTimestamp) {
        // Same copy as newBuilder with the given timestamp instead; mForeground is likewise not
        // carried over.
        return TriggerDataBuilder
                .withTetheringState(
                        new TriggerDataBuilder(eventTimestamp ,this.mSimIdentifier, mSubscriberId, mDefaultDataSim)
                                .setGeneration(mGeneration)
                                .setRoamingCoverage(mRoamingCoverage),
                        mTetheringState)
                .setScreenOn(mScreenOn)
                .setApplicationInfo(mApplicationInfo)
                .setDataActivity(mDataActivity);
    }

    /**
     * @return tethering state
     */
    public int getTetheringState() {
        return mTetheringState;
    }

    /**
     * @return connection generation
     */
    @Nullable
    public EQNetworkGeneration getGeneration() {
        return mGeneration;
    }


    public int getRoamingCoverage(){
        return mRoamingCoverage;
    }

    /**
     * @return mScreenOn status
     */
    public int getScreenOn() {
        return mScreenOn;
    }

    /**
     * @return data activity
     */
    public boolean isDataActivity() {
        return mDataActivity;
    }

    /**
     * @return foreground application
     */
    @NonNull
    public ApplicationInfo getApplicationInfo() {
        return mApplicationInfo;
    }

    /**
     * @return foreground flag
     */
    public boolean isForeground() {
        return mForeground;
    }

    @Override
    public String toString() {
        // The timestamp is formatted with the French locale whatever the device locale;
        // mDefaultDataSim is not printed.
        return "TriggerData{" +
                "mEventTimestampInMillis=" + TimestampUtils.formatDate(mEventTimestampInMillis, Locale.FRENCH) +
                ", mTetheringState=" + mTetheringState +
                ", mGeneration=" + mGeneration +
                ", mRoamingCoverage=" + mRoamingCoverage +
                ", mScreenOn=" + mScreenOn +
                ", mDataActivity=" + mDataActivity +
                ", mApplicationInfo=" + mApplicationInfo +
                ", mForeground=" + mForeground +
                ", mSimIdentifier=" + mSimIdentifier +
                ", mSubscriberId=" + mSubscriberId +
                '}';
    }

    /**
     * The trailing parameter is ignored; this overload only forwards to the main constructor and
     * is the one build() calls, passing null for it.
     */
    public TriggerData(long eventTimestampInMillis, int tetheringState, @Nullable EQNetworkGeneration generation, int roamingCoverage, int screenOn, ApplicationInfo applicationInfo, boolean foreground, boolean dataActivity, SimIdentifier simIdentifier, OptionalValue subscriberId, OptionalValue defaultDataSim, AccessMarker ignore) {
        this(eventTimestampInMillis, tetheringState, generation, roamingCoverage, screenOn, applicationInfo, foreground,
                dataActivity, simIdentifier, subscriberId, defaultDataSim);
    }

    /**
     * Stores arguments as given with no checks; the generation may be null when no data network is
     * known.
     */
    public TriggerData(long eventTimestampInMillis, int tetheringState, @Nullable EQNetworkGeneration generation, int roamingCoverage, int screenOn, ApplicationInfo applicationInfo, boolean foreground, boolean dataActivity, SimIdentifier simIdentifier, OptionalValue subscriberId, OptionalValue isDefaultDataSim) {
        mEventTimestampInMillis = eventTimestampInMillis;
        mTetheringState = tetheringState;
        mGeneration = generation;
        mRoamingCoverage = roamingCoverage;
        mScreenOn = screenOn;
        mApplicationInfo = applicationInfo;
        mForeground = foreground;
        mDataActivity = dataActivity;
        mSimIdentifier = simIdentifier;
        mSubscriberId = subscriberId;
        mDefaultDataSim = isDefaultDataSim;
    }

    /**
     * Builds {@link TriggerData}
     */
    public static final class TriggerDataBuilder {
        // tethering state
        public int tetheringState = -1;
        // network generation
        public EQNetworkGeneration generation = null;
        // roaming flag
        public int roamingCoverage = -1;
        // screen on status
        public int screenOn = -1;
        // data activity flag
        public boolean dataActivity = false;
        // foreground application info
        public ApplicationInfo applicationInfo = new ApplicationInfo(-1, "com.android.systemui", "System", "0");
        // application foreground
        public boolean foreground;
        public SimIdentifier simIdentifier;
        public OptionalValue subscriberId;
        public final long eventTimestamp;
        public OptionalValue defaultDataSim;

        /**
         * constructor
         *
         * @param eventTimestamp event timestamp
         */
        public TriggerDataBuilder(long eventTimestamp, SimIdentifier simIdentifier, OptionalValue subscriberId, OptionalValue isDefaultDataSim) {
            this.eventTimestamp = eventTimestamp;
            this.simIdentifier = simIdentifier;
            this.subscriberId = subscriberId;
            this.defaultDataSim = isDefaultDataSim;
        }

        /**
         * Set tethering state on the given builder
         *
         * @param builder builder
         * @param tetheringState tethering state
         * @return builder
         */
        public static TriggerDataBuilder withTetheringState(TriggerDataBuilder builder, int tetheringState) {
            return builder.setTetheringState(tetheringState);
        }

        /**
         * Set generation
         *
         * @param generation generation
         * @return builder
         */
        public TriggerDataBuilder setGeneration(EQNetworkGeneration generation) {
            this.generation = generation;
            return this;
        }

        /**
         * Set roaming coverage
         *
         * @param roamingCoverage roaming coverage
         * @return builder
         */
        public TriggerDataBuilder setRoamingCoverage(int roamingCoverage) {
            this.roamingCoverage = roamingCoverage;
            return this;
        }

        /**
         * Set roaming state
         *
         * @param isRoaming true is roaming
         * @return builder
         */
        public TriggerDataBuilder setRoaming(boolean isRoaming) {
            if (isRoaming) {
                // Roaming coverage encoding used here: 2 means roaming, 1 means not roaming, and
                // the builder default -1 means unknown.
                this.roamingCoverage = 2;
            }else{
                this.roamingCoverage = 1;
            }
            return this;
        }

        /**
         * Set tethering state
         *
         * @param tetheringState tethering state
         * @return builder
         */
        public final TriggerDataBuilder setTetheringState(int tetheringState) {
            this.tetheringState = tetheringState;
            return this;
        }

        /**
         * Set screen on status
         *
         * @param screenOn screen on status
         * @return builder
         */
        public TriggerDataBuilder setScreenOn(int screenOn) {
            this.screenOn = screenOn;
            return this;
        }

        /**
         * Set screen on flag
         *
         * @param screenOn true is screen on
         * @return builder
         */
        public TriggerDataBuilder setScreenOnFlag(boolean screenOn) {
            // Screen state encoding: 1 on, 0 off, and the builder default -1 means unknown.
            this.screenOn = screenOn ? 1 : 0;
            return this;
        }

        /**
         * Set sim data activity
         *
         * @param dataActivity true if data activity is present
         * @return builder
         */
        public TriggerDataBuilder setDataActivity(boolean dataActivity) {
            this.dataActivity = dataActivity;
            return this;
        }

        /**
         * Set the foreground application
         *
         * @param applicationInfo application info
         * @return builder
         */
        public TriggerDataBuilder setApplicationInfo(ApplicationInfo applicationInfo) {
            this.applicationInfo = applicationInfo;
            return this;
        }

        /**
         * Set tethering
         *
         * @param tethering tethering status
         * @return builder
         */
        public TriggerDataBuilder setTethering(boolean tethering) {
            // Tethering encoding: 1 on, 0 off, and the builder default -1 means unknown.
            this.tetheringState = tethering ? 1 : 0;
            return this;
        }

        /**
         * Set subscriber id
         * @param subscriberId subscriber id
         * @return builder
         */
        public TriggerDataBuilder setSubscriberId(OptionalValue subscriberId) {
            this.subscriberId = subscriberId;
            return this;
        }

        /**
         * Set the flag meaningful to tell if trigger is created from default sim
         *
         * @param defaultDataSim flag telling if trigger is created from default sim
         * @return builder
         */
        public TriggerDataBuilder setDefaultDataSim(OptionalValue defaultDataSim) {
            this.defaultDataSim = defaultDataSim;
            return this;
        }

        /**
         * Fields never set keep their defaults: -1 for the int states, null generation, false
         * flags and the system UI application info.
         */
        public TriggerData build() {
            return new TriggerData(
                    eventTimestamp,
                    tetheringState,
                    generation,
                    roamingCoverage,
                    screenOn,
                    applicationInfo,
                    foreground,
                    dataActivity, simIdentifier, subscriberId, defaultDataSim, null);
        }

    }
}

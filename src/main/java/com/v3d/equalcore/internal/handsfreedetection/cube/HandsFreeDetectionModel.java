package com.v3d.equalcore.internal.handsfreedetection.cube;

import androidx.annotation.NonNull;

import java.io.Serializable;

import com.v3d.equalcore.KpiMarker;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkStatus;
import com.v3d.equalcore.external.manager.result.enums.EQWiFiStatus;
import com.v3d.equalcore.external.manager.result.enums.HandsFreeType;
import com.v3d.equalcore.external.manager.result.enums.HandsFreeVoiceStatus;
import com.v3d.equalcore.external.manager.result.enums.ProximityType;
import com.v3d.equalcore.internal.kpi.enums.EQActivityType;
import com.v3d.equalcore.internal.provider.events.EQKpiEventInterface;

/**
 * Class associated with HandsFreeDetectionModel
 * <br/><br/>
 * Contain information about hands free detection model
 */
public class HandsFreeDetectionModel implements KpiMarker, EQKpiEventInterface, Serializable {
    public HandsFreeVoiceStatus callStatus;
    public EQActivityType activityType;
    public EQNetworkStatus netstate;
    public EQNetworkGeneration networkGeneration;
    public EQNetworkGeneration radioBearerGeneration;
    public ProximityType proximityType;
    /**
     * timestamp is the only final field; every other field can be changed in place after
     * construction.
     */
    public final long timestamp;
    public EQWiFiStatus wifiStatus;
    public boolean screenOn;
    public long duration;
    public HandsFreeType handsFreeType;
    public int count;
    public int simSlotIdentifier;

    /**
     * Creates a model holding all the given values
     */
    public HandsFreeDetectionModel(HandsFreeVoiceStatus callStatus, EQActivityType activityType, EQNetworkStatus netstate,
                                    EQNetworkGeneration networkGeneration, EQNetworkGeneration radioBearerGeneration, ProximityType proximityType, long timestamp, EQWiFiStatus wifiStatus,
                                    boolean screenOn, long duration, HandsFreeType handsFreeType, int count, int simSlotId) {
        // All values are stored by reference with no null checks, so any enum field may be null.
        this.callStatus = callStatus;
        this.activityType = activityType;
        this.netstate = netstate;
        this.networkGeneration = networkGeneration;
        this.proximityType = proximityType;
        this.timestamp = timestamp;
        this.wifiStatus = wifiStatus;
        this.screenOn = screenOn;
        this.duration = duration;
        this.handsFreeType = handsFreeType;
        this.count = count;
        this.radioBearerGeneration = radioBearerGeneration;
        this.simSlotIdentifier = simSlotId;
    }

    /**
     * This method permit to get call status
     * @return {@link com.v3d.equalcore.external.manager.result.enums.HandsFreeVoiceStatus}
     */
    public HandsFreeVoiceStatus getCallStatus() {
        return callStatus;
    }

    /**
     * This method permit to get activity type
     * @return {@link EQActivityType}
     */
    public EQActivityType getActivityType() {
        return activityType;
    }

    /**
     * This method permit to get network status
     * @return {@link EQNetworkStatus}
     */
    public EQNetworkStatus getNetstate() {
        return netstate;
    }

    /**
     * This method permit to get network generation
     * @return {@link EQNetworkGeneration}
     */
    public EQNetworkGeneration getNetworkGeneration() {
        return networkGeneration;
    }

    /**
     * This method permit to get the proximity type
     * @return {@link ProximityType}
     */
    public ProximityType getProximityType() {
        return proximityType;
    }

    /**
     * This method permit to get timestamp
     * @return long
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * This method permit to get wifi status
     * @return {@link EQWiFiStatus}
     */
    public EQWiFiStatus getWiFiStatus(){
        return wifiStatus;
    }

    /**
     * This method permit to get screenOn
     * @return boolean
     */
    public boolean isScreenOn(){
        return screenOn;
    }

    /**
     * This method permit to get duration
     * @return long
     */
    public long getDuration() {
        return duration;
    }

    /**
     * This method permit to get Hands Free Type
     * @return {@link HandsFreeType}
     */
    public HandsFreeType getHandsFreeType() {
        return handsFreeType;
    }

    /**
     * This method permit to get Sim Slot identifier
     * @return int
     */
    public int getSimSlotIdentifier() {
        return simSlotIdentifier;
    }

    /**
     * This method permit to get count
     * @return int
     */
    public int getCount() {
        return count;
    }

    /**
     * This method permit to get radio bearer generation
     * @return {@link EQNetworkGeneration}
     */
    public EQNetworkGeneration getRadioBearerGeneration() {
        return radioBearerGeneration;
    }

    /**
     * Permit to create a new builder based on the current object data
     * @return {@link Builder}
     */
    @NonNull
    public Builder newBuilder() {
        // Copies every field, including radioBearerGeneration and simSlotIdentifier, so build() on
        // the result gives an equal model.
        Builder builder = new Builder();
        builder.callStatus = this.callStatus;
        builder.activityType = this.activityType;
        builder.netstate = this.netstate;
        builder.networkGeneration = this.networkGeneration;
        builder.radioBearerGeneration = this.radioBearerGeneration;
        builder.proximityType = this.proximityType;
        builder.timestamp = this.timestamp;
        builder.wifiStatus = this.wifiStatus;
        builder.screenOn = this.screenOn;
        builder.duration = this.duration;
        builder.handsFreeType = this.handsFreeType;
        builder.count = this.count;
        builder.simSlotIdentifier = this.simSlotIdentifier;
        return builder;
    }

    /**
     * A {@code toString} method returning all of this item's fields.
     *
     * @return HandsFreeDetectionModel
     */
    @Override
    public String toString() {
        // The output omits count. callStatus is printed under the "is Call Active" label.
        return "[ " +
                "Timestamp: " + timestamp + ", " +
                "ActivityType: " + activityType + ", " +
                "Hands Free Type: " + handsFreeType + ", " +
                "Netstate: " + netstate + ", " +
                "Network Generation: " + networkGeneration + ", " +
                "Radio Bearer generation: " + radioBearerGeneration + ", " +
                "Proximity Type: " + proximityType + ", " +
                "Wifi Status : " + wifiStatus + ", " +
                "Screen On : " + screenOn + ", " +
                "is Call Active : " +  callStatus + ", " +
                "Duration (ms): " + duration + ", " +
                "Sim Slot identifier : " + simSlotIdentifier + " ]";
    }

    /**
     * Builder to construct HandsFreeDetection item
     */
    public static final class Builder {

        public HandsFreeVoiceStatus callStatus;
        public EQActivityType activityType;
        public EQNetworkStatus netstate;
        public EQNetworkGeneration networkGeneration;
        public ProximityType proximityType;
        /**
         * Defaults to 0 when setTimestamp is never called.
         */
        public long timestamp;
        public EQWiFiStatus wifiStatus;
        public boolean screenOn;
        public long duration;
        public HandsFreeType handsFreeType;
        public int count;
        public EQNetworkGeneration radioBearerGeneration;
        public int simSlotIdentifier;


        /**
         * This method permit to construct builder
         */
        public Builder() {

        }

        /**
         * This method permit to set activity type
         * @return {@link Builder}
         */
        public Builder setActivityType(EQActivityType activityType) {
            this.activityType = activityType;
            return this;
        }

        /**
         * This method permit to set radio Bearer generation type
         * @return {@link Builder}
         */
        public Builder setRadioBearerGeneration(EQNetworkGeneration radioBearerGeneration) {
            this.radioBearerGeneration = radioBearerGeneration;
            return this;
        }

        /**
         * This method permit to set netstate
         * @return {@link Builder}
         */
        public Builder setNetstate(EQNetworkStatus netstate) {
            this.netstate = netstate;
            return this;
        }

        /**
         * This method permit to set timestamp
         * @return {@link Builder}
         */
        public Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        /**
         * This method permit to set network generation
         * @return {@link Builder}
         */
        public Builder setNetworkGeneration(EQNetworkGeneration networkGeneration) {
            this.networkGeneration = networkGeneration;
            return this;
        }

        /**
         * This method permit to set Sim Slot identifier
         * @return {@link Builder}
         */
        public Builder setSimSlotIdentifier(int id) {
            this.simSlotIdentifier = id;
            return this;
        }

        /**
         * This method permit to set wifi status
         * @return {@link Builder}
         */
        public Builder setWiFiStatus(EQWiFiStatus wifiStatus) {
            this.wifiStatus = wifiStatus;
            return this;
        }

        /**
         * This method permit to set proximity type
         * @return {@link Builder}
         */
        public Builder setProximityType(ProximityType proximityType) {
            this.proximityType = proximityType;
            return this;
        }

        /**
         * This method permit to set call status
         * @return {@link Builder}
         */
        public Builder setCallStatus(HandsFreeVoiceStatus callStatus) {
            this.callStatus = callStatus;
            return this;
        }

        /**
         * This method permit to set screen On
         * @return {@link Builder}
         */
        public Builder setScreenOn(boolean screenOn) {
            this.screenOn = screenOn;
            return this;
        }

        /**
         * This method permit to set Hands Free Type
         * @return {@link Builder}
         */
        public Builder setHandsFreeType(HandsFreeType type) {
            this.handsFreeType = type;
            return this;
        }

        /**
         * This method permit to set duration
         * @return {@link Builder}
         */
        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        /**
         * This method permit to set count
         * @return {@link Builder}
         */
        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        /**
         * Permit to build HandsFreeDetectionModel item
         * @return {@link HandsFreeDetectionModel}
         */
        public HandsFreeDetectionModel build() {
            // No field is validated, so unset fields pass through as null, 0 or false.
            return new HandsFreeDetectionModel(callStatus, activityType, netstate, networkGeneration, radioBearerGeneration,
                    proximityType, timestamp, wifiStatus, screenOn, duration, handsFreeType, count, simSlotIdentifier);
        }

    }

    /**
     * Returns the fixed value 0, not the timestamp field.
     */
    @Override
    public long getDate() {
        return 0;
    }

    /**
     * Returns the fixed value 0.
     */
    @Override
    public int getIntValue() {
        return 0;
    }

    /**
     * Returns null, so callers of formatString must handle null.
     */
    @Override
    public String formatString() {
        return null;
    }

    /**
     * Returns the fixed value 0 as the event id.
     */
    @Override
    public int getEventId() {
        return 0;
    }


}

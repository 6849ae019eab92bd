/*
 * Holds one activity reading (connection status, activity type, confidence and timestamp) and
 * makes it Parcelable so it can be passed between Android components. writeToParcel stores both
 * enums by ordinal, then confidence, then time. The secondary constructor reads the same four
 * values in the same order, and CREATOR builds instances through that constructor. Equality and
 * hashing cover all four fields, including time.
 */
package com.v3d.abstractgls.activity

import android.os.Parcel
import android.os.Parcelable

/**
 * time defaults to the wall-clock time at construction, so two otherwise identical readings
 * created at different moments are not equal.
 */
class ActivityInformation(val connectionStatus: ConnectionStatus,
                          val activityType: ActivityType = ActivityType.UNKNOWN,
                          val confidence: Int = 0,
                          val time: Long = System.currentTimeMillis()) : Parcelable {
    /**
     * Enum values are rebuilt from their ordinals, so reordering or inserting constants breaks
     * agreement with any parcel written before the change. An out-of-range ordinal throws
     * ArrayIndexOutOfBoundsException.
     */
    constructor(parcel: Parcel) : this(
            ConnectionStatus.values()[parcel.readInt()],
            ActivityType.values()[parcel.readInt()],
            parcel.readInt(),
            parcel.readLong()) {
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ActivityInformation

        if (connectionStatus != other.connectionStatus) return false
        if (activityType != other.activityType) return false
        if (confidence != other.confidence) return false
        return time == other.time
    }

    override fun hashCode(): Int {
        var result = connectionStatus.hashCode()
        result = 31 * result + activityType.hashCode()
        result = 31 * result + confidence
        result = 31 * result + time.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActivityInformation(connectionStatus=$connectionStatus, activityType=$activityType, confidence=$confidence, time=$time)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(connectionStatus.ordinal)
        parcel.writeInt(activityType.ordinal)
        parcel.writeInt(confidence)
        parcel.writeLong(time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActivityInformation> {
        override fun createFromParcel(parcel: Parcel): ActivityInformation {
            return ActivityInformation(parcel)
        }

        override fun newArray(size: Int): Array<ActivityInformation?> {
            return arrayOfNulls(size)
        }

    }

    enum class ConnectionStatus {
        UNKNOWN,
        SUCCESS,
        OS_DISABLED,
        SCENARIO_DISABLED,
        CONNECTION_FAILURE, NOT_AVAILABLE
    }

    enum class ActivityType {
        IN_VEHICLE,
        ON_BICYCLE,
        ON_FOOT,
        STILL,
        UNKNOWN,
        TILTING,
        WALKING,
        RUNNING
    }

}

/*
 * Parcelable holder of two final, nullable counts: the SIM slot count and the current SIM count.
 * The EQDevice getters turn null into 0. The parcel writer and the parcel constructor must keep
 * the same field order, so that a value written on one side reads back the same on the other.
 */
package com.v3d.equalcore;

import android.os.Parcel;
import android.os.Parcelable;

import com.v3d.equalcore.external.manager.device.EQDevice;

/**
 * Information about the sim on the device
 *
 */
public class DeviceImpl implements EQDevice {

    /** Device info required params */
    public final Integer simSlotCount;
    /**
     * Null stands for an unknown count, which the getters report as 0.
     */
    public final Integer currentSimCount;

    /**
     * Constructor
     */
    public DeviceImpl(Integer pSimCount, Integer pSlotCount) {

        // Arguments are assigned by position: the first becomes simSlotCount and the second
        // currentSimCount, so callers must pass the slot count first.
        simSlotCount = pSimCount;
        currentSimCount = pSlotCount;

    }

    /**
     * Getter "current sim count"
     *
     * @return Current sim count or 0 if unknown
     */
    @Override
    public int getCurrentSimCount(){
        return currentSimCount != null ? currentSimCount : 0;
    }

    /**
     * Getter "sim slot count"
     *
     * @return Sim slot count or 0 if unknown
     */
    @Override
    public int getSimSlotCount(){
        return simSlotCount != null ? simSlotCount : 0;
    }

    /** {@inheritDoc} */
    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /** {@inheritDoc} */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The fields are written with writeValue so that nulls survive. The order must match the
        // reads in the Parcel constructor.
        dest.writeValue(simSlotCount);
        dest.writeValue(currentSimCount);
    }

    /**
     * Parcelable Creator
     */
    public static final Parcelable.Creator<DeviceImpl> CREATOR = new Parcelable.Creator<DeviceImpl>() {
        @Override
        public DeviceImpl createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which reads the fields back in the order they
            // were written.
            return new DeviceImpl(in);
        }

        @Override
        public DeviceImpl[] newArray(int size) {
            return new DeviceImpl[size];
        }
    };

    /**
     * Constructor from parcel
     */
    public DeviceImpl(Parcel in) {

        // Reads in the same order as writeToParcel: simSlotCount first, then currentSimCount.
        simSlotCount = (Integer)in.readValue(Integer.class.getClassLoader());
        currentSimCount = (Integer)in.readValue(Integer.class.getClassLoader());

    }

}

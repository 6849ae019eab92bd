package com.v3d.equalcore.external.manager.device;

import android.os.Parcel;
import android.os.Parcelable;

import com.v3d.equalcore.DeviceImpl;

/**
 * EQDevice contains useful methods and information about current device
 */
public interface EQDevice extends Parcelable{

    /**
     * Get the maximum number of slot available on this device
     * @return the number of slot available on this device
     */
    int getSimSlotCount();

    /**
     * Get the number of sim currently activated on this device
     * @return the number of sim currently activated on this device
     */
    int getCurrentSimCount();

    /** @see Parcelable */
    public static final Parcelable.Creator<EQDevice> CREATOR = new Parcelable.Creator<EQDevice>() {
        @Override
        public EQDevice createFromParcel(Parcel pSource) {
            // Only DeviceImpl parcels can be read back through this interface.
            return DeviceImpl.CREATOR.createFromParcel(pSource);
        }

        @Override
        public EQDevice[] newArray(int pSize) {
            // newArray is delegated too, so the array type stays the one DeviceImpl defines.
            return DeviceImpl.CREATOR.newArray(pSize);
        }
    };
}

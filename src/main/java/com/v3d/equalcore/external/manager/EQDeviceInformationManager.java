package com.v3d.equalcore.external.manager;

import androidx.annotation.Nullable;

import com.v3d.equalcore.external.manager.device.EQDevice;

/**
 * This interface represents the Device Informations Manager. It provides methods to retrieve the information of the device on which the client application is installed. <br /> <br />
 */
public interface EQDeviceInformationManager extends EQManagerInterface {

    /**
     * Returns the device description, or null when it is not available. Callers must check for
     * null before reading any field.
     */
    @Nullable
    public EQDevice getDeviceInformation();

}

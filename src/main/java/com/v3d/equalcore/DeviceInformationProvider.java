/*
 * Manager interface whose single added method returns the device's description as an EQDevice.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.EQManagerInterface;

import com.v3d.equalcore.external.manager.device.EQDevice;

public interface DeviceInformationProvider extends EQManagerInterface {
    EQDevice getDeviceInformation();
}

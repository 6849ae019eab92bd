/*
 * Provides device information from the container's security service, which is fetched once in the
 * constructor and stored as the DeviceInformationManager.
 */
package com.v3d.equalcore.inpc.client.manager;

import androidx.annotation.Nullable;

import com.v3d.equalcore.Availability;
import com.v3d.equalcore.DeviceInformationManager;
import com.v3d.equalcore.ServiceContainer;
import com.v3d.equalcore.external.manager.EQDeviceInformationManager;
import com.v3d.equalcore.external.manager.device.EQDevice;

/**
 * Proxy for the device information manager
 */
public class DeviceInformationManagerProxy implements EQDeviceInformationManager, Availability {
	
	/**
	 * Reference to the device information manager
	 */
	public DeviceInformationManager deviceInformationManager;

    /**
     * Constructor
     * @param serviceContainer the service container
     */
    public DeviceInformationManagerProxy(ServiceContainer serviceContainer) {
        // The lookup happens only here, so the container must already supply the security service,
        // and later changes in the container are not seen by this proxy.
        this.deviceInformationManager = serviceContainer.getSecurityService();
    }

    @Nullable
	@Override
	public EQDevice getDeviceInformation() {
		// May return null, as annotated, and the proxy passes that through without a check.
		return deviceInformationManager.getDeviceInformation();
	}

    @Override
    public boolean isAvailable() {
        return true;
    }
}

/*
 * Exposes device information through a stub kept in the inherited value field, which computeValue
 * hands back unchanged. The stub forwards every call to whatever manager the kernel has registered
 * under the device information name at that moment.
 */
package com.v3d.equalcore;

import androidx.annotation.Nullable;

import com.v3d.equalcore.external.manager.device.EQDevice;

/**
 * Supplies device information from the device information manager
 */
public class DeviceInformationServiceStub extends AbstractValueSupplier {

    /**
     * The stub resolves the manager on each call, not at construction, so the kernel need not be
     * ready when this is created.
     */
    public DeviceInformationServiceStub() {
        // create delayed init stub for the client
        value = new DeviceInformationApi.DeviceInformationStub() {
            @Nullable
            @Override
            public EQDevice getDeviceInformation() {
                // The manager is looked up again on every call, so a manager replaced in the
                // kernel is picked up without rebuilding the stub.
                return getDeviceManager().getDeviceInformation();
            }
        };
    }

    @Nullable
    @Override
    public Object computeValue() {
        // Returns the same stub instance every time; it is created once, in the constructor.
        return value;
    }

    // resolve device information manager
    public final DeviceInformationProvider getDeviceManager() {
        // Lookup by name; the cast fails if a different type is registered under it.
        return (DeviceInformationProvider) KernelApi.getManager("device_information_manager");
    }
}

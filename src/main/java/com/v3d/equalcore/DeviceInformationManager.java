/*
 * Client for the device information held by a bound remote service: once a binder arrives it is
 * wrapped in a DeviceInformationApi proxy, and getDeviceInformation forwards the request through
 * callRemoteMethod.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.v3d.equalcore.external.manager.device.EQDevice;

import java.util.concurrent.Callable;

/**
 * <p>
 * Client manager giving access to the device information of the remote service
 * </p>
 * 
 */
public class DeviceInformationManager extends BoundServiceClient{


    public DeviceInformationApi remoteService;

    public DeviceInformationManager(Context applicationContext, ConnectionParams params, ManagerHelper serviceHelper) {
        super(applicationContext, params, serviceHelper);
    }

    @Override
    public String getServiceAction() {
        return "DEVICE_INFORMATION_MANAGER";
    }

    @Override
    public void receiveBinder(IBinder pService) {
        // The proxy is only set when a binder is delivered, so remoteService stays null until the
        // connection is made.
        remoteService = DeviceInformationApi.DeviceInformationStub.asInterface(pService);
    }

    @Override
    public void onServiceDisconnected() {
        // Nothing to do yet
    }

    /**
     * get device information, see EQDevice
     * @return EQDevice
     */
    public EQDevice getDeviceInformation() {
        // The lookup runs inside a Callable so callRemoteMethod decides when the proxy is invoked;
        // RemoteException from the proxy is declared on call.
        return this.callRemoteMethod("DEVICE_INFORMATION_MANAGER", "DEVICE_INFORMATION", new Callable<EQDevice>() {
            @Override
            public EQDevice call() throws RemoteException {
                return remoteService.getDeviceInformation();
            }
        }, null);
    }
}

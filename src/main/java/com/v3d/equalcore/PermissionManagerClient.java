/*
 * Client of a bound service reached with the action "PERMISSION_MANAGER". receiveBinder turns the
 * binder into an IPermissionManagerApi proxy. onPermissionsChanged forwards a permission change to
 * that proxy through callRemoteMethod, so the service field is null until receiveBinder has run.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

public class PermissionManagerClient extends BoundServiceClient  {

    public IPermissionManagerApi service;

    public PermissionManagerClient(Context pContext, ConnectionParams pConnectionParams, ManagerHelper managerHelper) {
        super(pContext, pConnectionParams, managerHelper);
    }

    @NonNull
    @Override
    public String getServiceAction() {
        return "PERMISSION_MANAGER";
    }

    /**
     * Leaves service as it is, so the last proxy stays in place after disconnection.
     */
    @Override
    public void onServiceDisconnected() {

    }

    @Override
    public void receiveBinder(IBinder o) {
        service = IPermissionManagerApi.Stub.asInterface(o);

    }

    public void onPermissionsChanged() {
        callRemoteMethod(
                "PERMISSION_MANAGER",
                "ON_PERMISSION_CHANGED",
                new Callable<Void>() {
                    @Override
                    public Void call() throws RemoteException {
                        // Runs inside callRemoteMethod, and any RemoteException is thrown on to
                        // it.
                        service.onPermissionsChanged();
                        return null;
                    }
                });
    }

}

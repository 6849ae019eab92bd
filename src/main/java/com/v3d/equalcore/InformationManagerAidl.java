/*
 * Wraps the remote information manager so callers can use it like a local object. Once the service
 * is bound, receiveBinder turns the binder into an InformationManagerApi proxy. Each public method
 * then runs one remote call through callRemoteMethod, tagged with the manager name and an
 * operation name. Values travel to the service in a Bundle keyed by KEY_INFORMATION and KEY_VALUE.
 * InformationManagerStub reads them back with the same keys, so both sides must change together.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.v3d.equalcore.external.exception.EQError;
import com.v3d.equalcore.external.manager.information.Information;
import com.v3d.equalcore.external.manager.information.InformationCompletionCallback;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Client giving access to the information manager of the remote service.
 */
public class InformationManagerAidl extends BoundServiceClient {

    /**
     * These Bundle keys are shared with InformationManagerStub.setSettings; renaming them on one
     * side alone leaves the service with no information or value to read.
     */
    static final String KEY_INFORMATION = "information";
    static final String KEY_VALUE = "value";

    /**
     * Null until receiveBinder runs; every remote call below dereferences it.
     */
    public InformationManagerApi remoteService;

    public InformationManagerAidl(Context context, ConnectionParams params, ManagerHelper helper) {
        super(context, params, helper);
    }

    @Override
    public String getServiceAction() {
        return "INFORMATION_MANAGER";
    }

    @Override
    public void receiveBinder(IBinder binder) {
        remoteService = InformationManagerApi.Stub.asInterface(binder);
    }

    @Override
    public void onServiceDisconnected() {
        // Nothing
    }

    /**
     * Sends the values set so far to the server; the callback is told the result.
     */
    public void updateInformation(final InformationCompletionCallback callback) {
        callRemoteMethod("INFORMATION_MANAGER", "UPDATE_INFORMATION", new Callable<Void>() {
            @Override
            public Void call() throws RemoteException {
                // On the service side, the remote registerListener is what starts the update, and
                // its success or failure is relayed to the caller's callback through this stub.
                remoteService.registerListener(new IInformationCompletionCallback.InformationCallbackStub() {
                    @Override
                    public void onSuccess() {
                        callback.onSuccess();
                    }

                    @Override
                    public void onFailure(EQError error) {
                        callback.onFailure(error);
                    }
                });
                return null;
            }
        }, null);
    }

    @SuppressWarnings("unchecked")
    public List<Information> getInformations() {
        return callRemoteMethod("INFORMATION_MANAGER", "GET_INFORMATIONS", new Callable<List<Information>>() {
            @Override
            public List<Information> call() throws RemoteException {
                return (List<Information>) remoteService.getInformations();
            }
        }, null);
    }

    public void setValue(final Information information, final String value) {
        callRemoteMethod("INFORMATION_MANAGER", "SET_VALUE", new Callable<Void>() {
            @Override
            public Void call() throws RemoteException {
                // A new Bundle is built on each call, so separate setValue calls never share one.
                Bundle bundle = new Bundle();
                bundle.putParcelable(KEY_INFORMATION, information);
                bundle.putString(KEY_VALUE, value);
                remoteService.setSettings(bundle);
                return null;
            }
        }, null);
    }
}

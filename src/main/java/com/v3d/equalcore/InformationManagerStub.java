/*
 * Serves the service side of the information manager. The constructor builds a single Stub, and
 * this supplier hands out that Stub as its value. Each Stub method forwards to the
 * InformationManager that KernelApi holds under "information_manager". Update results are relayed
 * back to the remote listener, and settings arrive as a Bundle written by
 * InformationManagerAidl.setValue.
 */
package com.v3d.equalcore;

import android.os.Bundle;
import android.os.RemoteException;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.exception.EQError;
import com.v3d.equalcore.external.manager.InformationManager;
import com.v3d.equalcore.external.manager.information.Information;
import com.v3d.equalcore.external.manager.information.InformationCompletionCallback;

import java.util.List;

/**
 * Exposes the kernel's information manager through a remote stub. Every call looks the manager
 * up again through KernelApi.
 */
public class InformationManagerStub extends AbstractValueSupplier {

    public InformationManagerStub() {
        value = new InformationManagerApi.Stub() {
            @Override
            public void registerListener(final IInformationCompletionCallback listener) {
                getInformationManager().updateInformation(new InformationCompletionCallback() {
                    @Override
                    public void onSuccess() {
                        // A null listener still triggers the update; only the result is dropped.
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }

                    @Override
                    public void onFailure(EQError error) {
                        if (listener != null) {
                            listener.onFailure(error);
                        }
                    }
                });
            }

            @Override
            public void setSettings(Bundle bundle) {
                if (bundle == null) {
                    return;
                }
                // The class loader must be set before getParcelable, or the Bundle cannot rebuild
                // the Information parcelable.
                bundle.setClassLoader(Information.class.getClassLoader());
                Information information = bundle.getParcelable(InformationManagerAidl.KEY_INFORMATION);
                String settingValue = bundle.getString(InformationManagerAidl.KEY_VALUE);
                // Both entries are required; if either is missing, a warning is logged and nothing
                // changes.
                if (information != null && settingValue != null) {
                    getInformationManager().setValue(information, settingValue);
                } else {
                    EQLog.w("ProxyBinder", "setSettings() without information or value");
                }
            }

            @Override
            public List getInformations() {
                return getInformationManager().getInformations();
            }
        };
    }

    @Override
    public Object computeValue() {
        // Always the same Stub instance, created in the constructor.
        return value;
    }

    private InformationManager getInformationManager() {
        return (InformationManager) KernelApi.getManager("information_manager");
    }
}

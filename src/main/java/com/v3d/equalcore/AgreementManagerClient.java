/*
 * Client for the agreement manager of the bound SDK service. receiveBinder wraps the binder in an
 * AgreementManagerApi stub. Each public method sends one call through callRemoteMethod with the
 * manager name, a call name and a lambda. The getters also pass a last argument: -1 for versions
 * and false for update checks.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.os.IBinder;

/**
 * Binds to the agreement manager of the SDK service and forwards the agreement versions to it.
 */
public class AgreementManagerClient extends BoundServiceClient {

    /**
     * The lambdas read this field only when callRemoteMethod invokes them, so each call uses the
     * stub set by the latest receiveBinder.
     */
    public AgreementManagerApi service;

    public AgreementManagerClient(Context context, ConnectionParams params, ManagerHelper managerHelper) {
        super(context, params, managerHelper);
    }

    @Override
    public String getServiceAction() {
        // This is the same string that every method below passes to callRemoteMethod as the
        // manager name.
        return "AGREEMENT_MANAGER";
    }

    @Override
    public void receiveBinder(IBinder binder) {
        service = AgreementManagerApi.Stub.asInterface(binder);
    }

    @Override
    public void onServiceDisconnected() {
    }

    public int getLicenseVersion() {
        return callRemoteMethod("AGREEMENT_MANAGER", "GET_LICENSE_VERSION", () -> service.getLicenseVersion(), -1);
    }

    public int getPrivacyVersion() {
        return callRemoteMethod("AGREEMENT_MANAGER", "GET_PRIVACY_VERSION", () -> service.getPrivacyVersion(), -1);
    }

    public boolean hasLicenseUpdate(int remoteVersion) {
        return callRemoteMethod("AGREEMENT_MANAGER", "HAS_LICENSE_UPDATE", () -> service.hasLicenseUpdate(remoteVersion), false);
    }

    public boolean hasPrivacyUpdate(int remoteVersion) {
        return callRemoteMethod("AGREEMENT_MANAGER", "HAS_PRIVACY_UPDATE", () -> service.hasPrivacyUpdate(remoteVersion), false);
    }

    public void updateLicenseVersion(int version) {
        callRemoteMethod("AGREEMENT_MANAGER", "UPDATE_LICENSE_VERSION", () -> {
            // The remote setter returns nothing, so the lambda returns null to fit the
            // value-returning call form.
            service.updateLicenseVersion(version);
            return null;
        });
    }

    public void updatePrivacyVersion(int version) {
        callRemoteMethod("AGREEMENT_MANAGER", "UPDATE_PRIVACY_VERSION", () -> {
            service.updatePrivacyVersion(version);
            return null;
        });
    }
}

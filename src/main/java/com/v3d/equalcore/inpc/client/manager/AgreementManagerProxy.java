/*
 * Gives apps the accepted licence and privacy versions by forwarding every call, unchanged, to the
 * agreement client. The proxy keeps no state of its own.
 */
package com.v3d.equalcore.inpc.client.manager;

import com.v3d.equalcore.AgreementManagerClient;
import com.v3d.equalcore.Availability;
import com.v3d.equalcore.ServiceContainer;
import com.v3d.equalcore.external.manager.EQAgreementManager;

/**
 * Implementation of {@link EQAgreementManager} on client side.
 */
public class AgreementManagerProxy implements EQAgreementManager, Availability {

    public final AgreementManagerClient client;

    public AgreementManagerProxy(ServiceContainer serviceContainer) {
        // The client is fetched from the container once, here, and kept; a different client
        // returned by the container later is not seen.
        this.client = serviceContainer.getAgreementService();
    }

    @Override
    public boolean isAvailable() {
        return client.isAvailable();
    }

    @Override
    public int getLicenseVersion() {
        return client.getLicenseVersion();
    }

    @Override
    public int getPrivacyVersion() {
        return client.getPrivacyVersion();
    }

    @Override
    public boolean hasLicenseUpdate(int remoteVersion) {
        // The comparison with the accepted version is made by the client.
        return client.hasLicenseUpdate(remoteVersion);
    }

    @Override
    public boolean hasPrivacyUpdate(int remoteVersion) {
        return client.hasPrivacyUpdate(remoteVersion);
    }

    @Override
    public void updateLicenseVersion(int version) {
        client.updateLicenseVersion(version);
    }

    @Override
    public void updatePrivacyVersion(int version) {
        client.updatePrivacyVersion(version);
    }
}

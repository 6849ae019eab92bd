/*
 * Exposes the agreement manager through a stub object built once in the constructor and returned
 * unchanged by computeValue. Each stub method looks up the manager under the key
 * "agreement_manager" on every call and forwards its arguments and result as they are. The stub
 * itself holds no license or privacy state.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.EQAgreementManager;

public class AgreementCallbackProvider extends AbstractValueSupplier {
    public AgreementCallbackProvider() {
        this.value = new AgreementManagerApi.Stub() {

            @Override
            public int getLicenseVersion() {
                return getAgreementManager().getLicenseVersion();
            }

            @Override
            public int getPrivacyVersion() {
                return getAgreementManager().getPrivacyVersion();
            }

            @Override
            public boolean hasLicenseUpdate(int remoteVersion) {
                return getAgreementManager().hasLicenseUpdate(remoteVersion);
            }

            @Override
            public boolean hasPrivacyUpdate(int remoteVersion) {
                return getAgreementManager().hasPrivacyUpdate(remoteVersion);
            }

            @Override
            public void updateLicenseVersion(int version) {
                getAgreementManager().updateLicenseVersion(version);
            }

            @Override
            public void updatePrivacyVersion(int version) {
                getAgreementManager().updatePrivacyVersion(version);
            }
        };
    }

    @Override
    public Object computeValue() {
        return this.value;
    }

    /**
     * The lookup runs on every call rather than being cached, so the stub reaches whichever
     * manager KernelApi holds at that moment. The cast throws if that key maps to an object of
     * another type.
     */
    public final EQAgreementManager getAgreementManager(){
        return (EQAgreementManager) KernelApi.getManager("agreement_manager");
    }
}

package com.v3d.equalcore.external.manager;

/**
 * Versions of the licence and privacy agreements the user accepted.
 */
public interface EQAgreementManager extends EQManagerInterface {

    int getLicenseVersion();

    int getPrivacyVersion();

    /**
     * @return true if the given version is newer than the accepted licence
     */
    boolean hasLicenseUpdate(int remoteVersion);

    /**
     * @return true if the given version is newer than the accepted privacy policy
     */
    boolean hasPrivacyUpdate(int remoteVersion);

    /**
     * Sets the accepted licence version that hasLicenseUpdate compares remote versions against.
     */
    void updateLicenseVersion(int version);

    /**
     * Sets the accepted privacy version that hasPrivacyUpdate compares against.
     */
    void updatePrivacyVersion(int version);
}

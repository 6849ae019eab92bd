package com.v3d.equalcore.internal.agreement;

import android.content.Context;
import android.content.SharedPreferences;

import com.v3d.equalcore.AbstractManager;
import com.v3d.equalcore.AlwaysAllowedPolicy;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.Matchable;
import com.v3d.equalcore.external.manager.EQAgreementManager;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

/**
 * Keeps the versions of the licence and of the privacy policy the user accepted, and when; the
 * device KPIs report them.
 */
public class AgreementManager extends AbstractManager implements EQAgreementManager {

    private static final long serialVersionUID = 1L;

    /**
     * These names are persisted. Renaming the file or a key loses the versions already accepted.
     */
    private static final String PREFERENCES = "agreement_manager";
    private static final String LICENSE_VERSION = "license_version";
    private static final String LICENSE_DATE = "license_date";
    private static final String PRIVACY_VERSION = "privacy_version";
    private static final String PRIVACY_DATE = "privacy_date";

    /**
     * Transient, so after deserialization this field is null.
     */
    private final transient KpiProviderHost mProviderHost;

    public AgreementManager(Context context, KpiProviderHost providerHost) {
        super(context, new AlwaysAllowedPolicy());
        mProviderHost = providerHost;
    }

    private SharedPreferences preferences() {
        return getContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    @Override
    public String getName() {
        return "agreement_manager";
    }

    /** The manager reads no configuration, so a new one never reloads it. */
    @Override
    public boolean isSameConfig(Matchable otherConfig) {
        // Always true, so a new configuration never restarts this manager.
        return true;
    }

    @Override
    public void start() {
    }

    @Override
    public void stop(EQKpiEvents lastEvents) {
    }

    /** The accepted licence version, -1 when none was accepted. */
    @Override
    public int getLicenseVersion() {
        // With -1 as the default, any remote version of 0 or more counts as an update.
        return preferences().getInt(LICENSE_VERSION, -1);
    }

    /** The accepted privacy policy version, -1 when none was accepted. */
    @Override
    public int getPrivacyVersion() {
        return preferences().getInt(PRIVACY_VERSION, -1);
    }

    @Override
    public boolean hasLicenseUpdate(int remoteVersion) {
        // Strictly greater: an equal version is no update. With nothing accepted, a remote 0 gives
        // true.
        return remoteVersion > getLicenseVersion();
    }

    @Override
    public boolean hasPrivacyUpdate(int remoteVersion) {
        return remoteVersion > getPrivacyVersion();
    }

    @Override
    public void updateLicenseVersion(int version) {
        // Version and date go in one edit. apply updates memory at once and writes to disk later.
        preferences().edit().putInt(LICENSE_VERSION, version).putLong(LICENSE_DATE, System.currentTimeMillis()).apply();
    }

    @Override
    public void updatePrivacyVersion(int version) {
        preferences().edit().putInt(PRIVACY_VERSION, version).putLong(PRIVACY_DATE, System.currentTimeMillis()).apply();
    }

    /** When the licence was accepted (ms), null when it was not. */
    public Long getLicenseDate() {
        // contains is tested first, so an unset date gives null rather than 0.
        return preferences().contains(LICENSE_DATE) ? preferences().getLong(LICENSE_DATE, 0L) : null;
    }

    /** When the privacy policy was accepted (ms), null when it was not. */
    public Long getPrivacyDate() {
        return preferences().contains(PRIVACY_DATE) ? preferences().getLong(PRIVACY_DATE, 0L) : null;
    }
}

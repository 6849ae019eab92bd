package com.v3d.equalcore.internal.kpi.part;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.v3d.equalcore.internal.kpi.EQKpiInterface;

/**
 * Agreement data
 */
public class AgreementKpiPart implements EQKpiInterface
{

    //Privacy date
    @Nullable private final Long mPrivacyDate;
    //Privacy version
    @Nullable private final Integer mPrivacyVersion;
    //Terms and condition date
    @Nullable private final Long mTermsAndConditionsDate;
    //Terms and condition version
    @Nullable private final Integer mTermsAndConditionsVersion;

    /**
     * Constructor
     * @param privacyDate Privacy date
     * @param privacyVersion Privacy version number
     * @param termsAndConditionsDate Terms and conditions date
     * @param termsAndConditionsVersion Terms and conditions version number
     */
    public AgreementKpiPart(@Nullable Long privacyDate, @Nullable Integer privacyVersion,
                            @Nullable Long termsAndConditionsDate, @Nullable Integer termsAndConditionsVersion)
    {
        // All four values may be null; nothing here checks them, so callers must handle null from
        // every getter.
        mPrivacyDate = privacyDate;
        mPrivacyVersion = privacyVersion;
        mTermsAndConditionsDate = termsAndConditionsDate;
        mTermsAndConditionsVersion = termsAndConditionsVersion;
    }

    /**
     * Get the privacy date
     * @return Privacy date or null
     */
    @Nullable
    public Long getPrivacyDate() {
        return mPrivacyDate;
    }

    /**
     * Get the privacy version
     * @return Privacy version or null
     */
    @Nullable
    public Integer getPrivacyVersion() {
        return mPrivacyVersion;
    }

    /**
     * Get the Terms and conditions date
     * @return Terms and conditions date or null
     */
    @Nullable
    public Long getTermsAndConditionsDate() {
        return mTermsAndConditionsDate;
    }

    /**
     * Get the Terms and conditions version
     * @return Terms and conditions version or null
     */
    @Nullable
    public Integer getTermsAndConditionsVersion() {
        return mTermsAndConditionsVersion;
    }

    @Override
    public int getId() {
        // Every instance reports id 0, so the id cannot tell two agreement parts apart.
        return 0;
    }

    @Override
    public String formatKpi() {
        // Returns null rather than a formatted line, so callers that join formatted KPI strings
        // must skip or guard this part.
        return null;
    }

    @Override
    public Bundle generateBundle() {
        // No bundle is built; a caller expecting one gets null.
        return null;
    }
}

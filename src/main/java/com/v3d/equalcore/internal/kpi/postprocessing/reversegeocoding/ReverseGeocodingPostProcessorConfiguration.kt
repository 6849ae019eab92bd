package com.v3d.equalcore.internal.kpi.postprocessing.reversegeocoding

import android.content.Context

import com.v3d.android.library.core.anonymous.KpiAnonymousFilter
import com.v3d.android.library.logger.EQLog
import com.v3d.equalcore.internal.kpi.postprocessing.KpiPostProcessingTrackerFile
import com.v3d.equalcore.internal.kpi.postprocessing.KpiPostProcessorCallback
import com.v3d.equalcore.internal.kpi.postprocessing.KpiPostProcessorConfiguration
import com.v3d.postprocessingkpi.proto.model.ReverseGeocodingConfiguration

import fr.v3d.model.proto.Gps
import fr.v3d.model.proto.Kpi

/**
 * Reverse geocoding configuration
 */
internal class ReverseGeocodingPostProcessorConfiguration(
    retry: Int,
    maxRetries: Int,
    kpiPostProcessorConfigurationDependencies: List<KpiPostProcessorConfiguration<*, *>>?,
    private val reverseGeocodingConfiguration: ReverseGeocodingConfiguration
) : KpiPostProcessorConfiguration<ReverseGeocodingPostProcessorConfiguration, ReverseGeocodingPostProcessor>(retry, maxRetries, kpiPostProcessorConfigurationDependencies) {
    /**
     * Fills defaults from the proto: a missing retry count starts at 0 and a missing max_retries
     * falls back to DEFAULT_MAX_RETRIES (5). No dependencies are attached, so this configuration
     * never waits on another post processor.
     */
    constructor(reverseGeocodingConfiguration: ReverseGeocodingConfiguration) :
            this(
                reverseGeocodingConfiguration.retry?.toInt() ?: 0,
                reverseGeocodingConfiguration.max_retries?.toInt() ?: DEFAULT_MAX_RETRIES,
                null,
                reverseGeocodingConfiguration
            )

    /**
     * Expiration timestamp read from the configuration
     */
    val expirationTimestamp: Long
        get() = reverseGeocodingConfiguration.expiration_date

    /**
     * Checks to determine if a post process is needed.
     * Depends on the configuration and the KPI
     * A post process is needed if the following conditions are all met :
     * <ul>
     * <li>The GPS part of the KPI is NOT NULL</li>
     * <li>The GPS longitude and latitude MUST NOT BE NULL</li>
     * <li>ALL the *reverse* GPS location data are NULL (address, city, country code and zip code)</li>
     * <li>The current time is before the expiration date set in the configuration</li>
     * </ul>
     */
    override fun shouldPostProcessKpi(pKpi: Kpi, currentTime: Long): Boolean {
        // A KPI without a GPS part is never post processed. The checks short-circuit from left to
        // right, so the expiration date is read only when coordinates exist and no reverse field
        // is filled.
        return pKpi.gps?.let { gps ->
            !areMandatoryGpsFieldsMissing(gps) && areReverseLocationFieldsEmpty(gps) && isNotOutdated(currentTime)
        } ?: false
    }

    /**
     * The anonymous filter is accepted for the shared signature but is not passed to the post
     * processor.
     */
    override fun getPostProcessor(
        context: Context,
        kpiPostProcessingTrackerFile: KpiPostProcessingTrackerFile,
        callback: KpiPostProcessorCallback,
        kpiAnonymousFilter: KpiAnonymousFilter?
    ): ReverseGeocodingPostProcessor = ReverseGeocodingPostProcessor(context, kpiPostProcessingTrackerFile, this, callback)

    override fun toString(): String {
        return "ReverseGeocodingPostProcessorConfiguration{" +
                "reverseGeocodingConfiguration=" + reverseGeocodingConfiguration +
                "}"
    }

    companion object {
        // Default max retry count when missing in the configuration
        const val DEFAULT_MAX_RETRIES = 5
    }

    /**
     * Runs after the primary constructor properties are set, so the configuration can be read
     * here. It logs the raw proto retry value, which may be null, rather than the defaulted count
     * passed to the superclass.
     */
    init {
        EQLog.d(
            "ACME-KPI-POSTPROCESSING",
            "init reverse geocoding post process config with retry count : " + reverseGeocodingConfiguration.retry
        )
    }

    private fun areMandatoryGpsFieldsMissing(pGps: Gps): Boolean = pGps.gps_lat == null || pGps.gps_lon == null

    /**
     * Any single reverse field being set, even an empty one, counts as already geocoded and stops
     * the post process.
     */
    private fun areReverseLocationFieldsEmpty(pGps: Gps): Boolean = pGps.address == null && pGps.city == null && pGps.country_code == null && pGps.zip_code == null

    /**
     * The comparison is strict: with expiration_date = 1000, a current time of 999 passes and 1000
     * does not. The default argument is unused by shouldPostProcessKpi, which always passes its
     * own time.
     */
    private fun isNotOutdated(pCurrentTime: Long = System.currentTimeMillis()): Boolean = pCurrentTime < reverseGeocodingConfiguration.expiration_date
}

package com.v3d.equalcore.internal.plugin

import android.content.Context

import androidx.annotation.Keep

import com.v3d.equalcore.external.EQService
import com.v3d.equalcore.external.EQServiceMode
import com.v3d.equalcore.external.manager.result.data.EQCommonData

/**
 * Both decision hooks default to true, so a subclass that only implements enrich keeps every KPI
 * and allows every test.
 */
@Keep
public abstract class KpiEnrichmentPlugin(context: Context) : Plugin(context) {
    /**
     * Override this method to decide whether to save the KPI or not.
     * @param data The EQCommonData object containing the KPI data.
     * @return A boolean indicating whether to save the KPI or not; true by default.
     */
    open fun shouldSaveKpi(data: EQCommonData): Boolean = true

    /**
     * Implement this method to enrich the KPI data.
     * @param data The EQCommonData object containing the data to be enriched.
     */
    abstract fun enrich(data: EQCommonData)

    /**
     * Override this method to decide whether to start a test or not.
     * @param service The service of the test.
     * @param mode The mode of the test.
     * @return A boolean indicating whether to start the test or not; true by default.
     */
    open fun shouldStartTest(service: EQService, mode: EQServiceMode): Boolean = true
}

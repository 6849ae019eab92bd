/*
 * Base configuration for one KPI post-processing step. It decides whether a Kpi should be
 * processed, builds the matching processor, and keeps a retry count. shouldRun runs only when
 * three checks all pass: retry is below maxRetries, no dependency configuration still wants to
 * process the kpi, and the subclass's own shouldPostProcessKpi returns true. incrementRetry
 * advances the counter that both shouldRun and hasExceededMaxRetries compare against maxRetries.
 * updateKpi stores a kpi in the tracker file.
 */
package com.v3d.equalcore.internal.kpi.postprocessing

import android.content.Context
import androidx.annotation.CallSuper
import androidx.annotation.VisibleForTesting
import com.v3d.android.library.core.anonymous.KpiAnonymousFilter
import com.v3d.android.library.logger.EQLog
import fr.v3d.model.proto.Kpi

/**
 * Abstract KpiPostProcessorConfiguration object
 */
abstract class KpiPostProcessorConfiguration<Self : KpiPostProcessorConfiguration<Self, T>, T : KpiPostProcessor<Self, *>> constructor(
        var retry: Int = 0,
        private val maxRetries: Int = 1,
        kpiPostProcessorConfigurationDependencies: List<KpiPostProcessorConfiguration<*, *>>? = null
) {

    companion object {
        private const val TAG = "V3D-KPI-POSTPROCESSING"

        /**
         * Default returned by getTimeOutMillis: 5_000 ms, or five seconds.
         */
        const val TIMEOUT_MILLIS = 5_000
    }

    /**
     * Filled from the constructor argument in init, so a null argument leaves it empty and
     * areDependenciesValid then returns true.
     */
    private val kpiPostProcessorConfigurationDependencies = mutableListOf<KpiPostProcessorConfiguration<*, *>>()

    init {
        if (kpiPostProcessorConfigurationDependencies != null) {
            this.kpiPostProcessorConfigurationDependencies.addAll(kpiPostProcessorConfigurationDependencies)
        }
    }

    /**
     * Subclass test; true means the kpi still needs this processing. The currentTime parameter
     * lets tests pass a fixed time.
     */
    abstract fun shouldPostProcessKpi(kpi: Kpi, currentTime: Long = System.currentTimeMillis()): Boolean

    /***
     * Gives an instance of the post processor configuration
     **/
    abstract fun getPostProcessor(context: Context, kpiPostProcessingTrackerFile: KpiPostProcessingTrackerFile, callback: KpiPostProcessorCallback, kpiAnonymousFilter: KpiAnonymousFilter?): T

    /**
     * Check for dependencies
     * @param pKpi the kpi to process
     * @return true if no dependency still needs to be post-processed
     * false otherwise
     * */
    private fun areDependenciesValid(pKpi: Kpi): Boolean {
        if (kpiPostProcessorConfigurationDependencies.isNotEmpty()) {
            // Dependencies are checked in list order, and the loop stops at the first one that
            // still wants the kpi. Each dependency is called with the real clock, not the
            // currentTime passed to shouldRun.
            for (kpiPostProcessorConfigDependency in kpiPostProcessorConfigurationDependencies) {
                // if shouldPostProcessKpi is true, the dependency must be post-processed.
                // It means the dependency fails.
                if (kpiPostProcessorConfigDependency.shouldPostProcessKpi(pKpi)) {
                    // One dependency post-process is false, we cancel everything
                    return false
                }
            }
        }
        return true
    }

    fun hasExceededMaxRetries(): Boolean {
        EQLog.w(TAG, "Retry exceeded? $retry / $maxRetries")
        // With the defaults (retry 0, maxRetries 1), this is false until one incrementRetry call,
        // then true.
        return retry >= maxRetries
    }

    fun incrementRetry() {
        retry++
    }

    @CallSuper
    fun shouldRun(pKpi: Kpi): Boolean {
        return shouldRun(pKpi, System.currentTimeMillis())
    }

    @VisibleForTesting
    fun shouldRun(kpi: Kpi, currentTime: Long): Boolean {
        val areDependenciesValid = areDependenciesValid(kpi)
        val shouldPostProcessKpi = shouldPostProcessKpi(kpi, currentTime)
        // Both checks above run before this line, even when retries are used up. Example: retry 1
        // with maxRetries 1 gives false whatever the kpi needs.
        val shouldRun = retry < maxRetries && areDependenciesValid && shouldPostProcessKpi
        EQLog.w(TAG, "shouldRun() = $shouldRun : retry state = $retry/$maxRetries, dependencies valid? = $areDependenciesValid, kpi invalid? = $shouldPostProcessKpi")
        return shouldRun
    }

    /**
     * Timeout of the post processing, in milliseconds
     */
    open fun getTimeOutMillis(): Int = TIMEOUT_MILLIS

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    open fun updateKpi(pKpiPostProcessingTrackerFile: KpiPostProcessingTrackerFile, pKpi: Kpi?) {
        // A null kpi leaves the tracker file unchanged.
        if (pKpi != null) {
            val postProcessingTracker = pKpiPostProcessingTrackerFile.postProcessingTracker
            // The builder starts from the current tracker, so only its kpi is replaced.
            pKpiPostProcessingTrackerFile.updatePostProcessingTracker(
                    postProcessingTracker.newBuilder()
                            .kpi(pKpi)
                            .build())
            EQLog.i(TAG, "Update kpi after max attempts reached = $pKpi")
        }
    }
}

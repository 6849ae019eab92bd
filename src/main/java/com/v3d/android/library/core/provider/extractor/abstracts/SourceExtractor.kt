/*
 * Collects KPI processors for one source type and counts those holding a non-null value, which
 * reflects their most recent process calls.
 */
package com.v3d.android.library.core.provider.extractor.abstracts

/**
 * Base processor
 * T = Source type (class with private KPI)
 */
abstract class SourceExtractor<P: KpiProcessor<T, *, *>, T> {

    val processors: MutableList<P> = arrayListOf()

    fun add(processor: P?) {
        processor?.let { processors.add(it) }
    }
    fun countAvailableKPIs() : Int {
        var result = 0
        processors.forEach {
            if (it.value != null) result++
        }
        return result
    }
}

/*
 * Accepts a Pci whose Long value lies in MIN_PCI until MAX_PCI, ignoring the source.
 */
package com.v3d.android.library.radio.radio.processing.validators.nr

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator

/**
 * Validator for Pci value
 */
internal class NrPciValidator<S> : IndicatorValidator<S, Int> {

    companion object {

        /**
         * Min Pci Value
         */
        private const val MIN_PCI = 0L

        /**
         * Max Pci Value
         */
        private const val MAX_PCI = 1008L
    }

    /**
     * The upper bound is exclusive: 0 and 1007 pass, while 1008 and any negative value fail.
     */
    override fun isValid(value: Int, source: S): Boolean = value.toLong() in MIN_PCI until MAX_PCI
}

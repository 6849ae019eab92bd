/*
 * Accepts pci values from 0 to 503; the strict less-than excludes 504, leaving 504 accepted values
 * in total.
 */
package com.v3d.android.library.radio.radio.processing.validators

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator

class PciValidator<S> : IndicatorValidator<S, Int> {

    companion object {
        private const val MIN_PCI: Int = 0
        private const val MAX_PCI: Int = 504
    }

    override fun isValid(value: Int, source: S): Boolean = value >= MIN_PCI && value < MAX_PCI
}

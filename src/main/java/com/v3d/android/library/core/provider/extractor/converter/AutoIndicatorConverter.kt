package com.v3d.android.library.core.provider.extractor.converter

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorConverter

/**
 * Do pure casting. Default converter. Must be used only when I and O are similar (data conversion is useless)
 *
 * Instead of using this converter directly, pass a null value as converter param to KpiProcessor constructor
 */
class AutoIndicatorConverter<S, I, O>: IndicatorConverter<S, I, O> {
    override fun convert(initialValue: I, source: S): O? {
        // Unchecked cast, so a wrong type surfaces later as a ClassCastException where the value
        // is used.
        return initialValue as O?
    }
}

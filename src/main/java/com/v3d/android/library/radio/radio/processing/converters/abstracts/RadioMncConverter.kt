package com.v3d.android.library.radio.radio.processing.converters.abstracts

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorConverter
import com.v3d.android.library.radio.extensions.pad

/**
 * This class takes radio mnc in Int and returns the mnc as a String of 2 digits
 *
 */
open class RadioMncConverter<S : Any> : IndicatorConverter<S, Int, String> {
	override fun convert(initialValue: Int, source: S): String? {
		// Padding to two digits keeps leading zeros; a value already wider than two digits is
		// passed to pad unchanged.
		return initialValue.pad(2)
	}
}

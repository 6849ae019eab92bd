package com.v3d.android.library.radio.radio.processing.converters.abstracts

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorConverter
import com.v3d.android.library.radio.extensions.pad

/**
 * This class takes radio mcc in Int and returns the mcc as a String of 3 digits
 *
 */
open class RadioMccConverter<S : Any> : IndicatorConverter<S, Int, String> {
	override fun convert(initialValue: Int, source: S): String? {
		// Padding to three digits keeps leading zeros, so an mcc of 1 is reported with width 3.
		return initialValue.pad(3)
	}
}

package com.v3d.android.library.radio.radio.processing.converters.abstracts

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorConverter

/**
 * This converter converts a String to an Int
 * It returns NULL if the String is not a valid Integer
 */
abstract class IntegerConverter<S : Any> : IndicatorConverter<S, String, Int> {
	override fun convert(initialValue: String, source: S): Int? {
		return try {
			// Any parse failure, including blank, decimal or out-of-range text, becomes null
			// instead of propagating.
			Integer.parseInt(initialValue)
		} catch (exception: Exception) {
			null
		}
	}
}

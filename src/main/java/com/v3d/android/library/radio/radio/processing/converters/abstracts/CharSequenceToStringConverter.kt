/*
 * Adapts any CharSequence indicator value to a String by calling toString; the source object is
 * ignored.
 */
package com.v3d.android.library.radio.radio.processing.converters.abstracts

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorConverter

class CharSequenceToStringConverter<S> : IndicatorConverter<S, CharSequence, String> {

	override fun convert(initialValue: CharSequence, source: S): String? {
		return initialValue.toString()
	}
}

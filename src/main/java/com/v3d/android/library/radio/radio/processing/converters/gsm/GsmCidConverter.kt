package com.v3d.android.library.radio.radio.processing.converters.gsm

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorConverter

/**
 * Object used to reformat GSM CID output value
 *
 */
class GsmCidConverter<S : Any> : IndicatorConverter<S, Int, Int> {
	override fun convert(initialValue: Int, source: S): Int? {
		// Keeps only the low 16 bits, e.g. 0x12345 becomes 0x2345.
		return initialValue and 0xFFFF
	}
}

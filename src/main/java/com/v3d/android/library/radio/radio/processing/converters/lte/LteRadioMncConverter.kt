package com.v3d.android.library.radio.radio.processing.converters.lte

import com.v3d.android.library.radio.radio.processing.converters.abstracts.RadioMncConverter

/**
 * This class takes radio mnc in Int and returns the mnc as a String of 2 digits
 *
 */
class LteRadioMncConverter<S : Any> : RadioMncConverter<S>()

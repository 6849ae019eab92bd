package com.v3d.android.library.radio.radio.processing.converters.lte

import com.v3d.android.library.radio.radio.processing.converters.abstracts.RadioMccConverter

/**
 * This class takes radio mcc in Int and returns the mcc as a String of 3 digits
 *
 */
class LteRadioMccConverter<S : Any> : RadioMccConverter<S>()

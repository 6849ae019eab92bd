package com.v3d.android.library.radio.radio.processing.converters.gsm

import com.v3d.android.library.radio.radio.processing.converters.abstracts.RadioMccConverter

/**
 * This class takes radio mcc in Int and returns the mcc as a String of 3 digits
 *
 */
class GsmRadioMccConverter<S : Any> : RadioMccConverter<S>()

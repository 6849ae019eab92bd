/*
 * NR MCC converter that reuses RadioMccConverter behaviour unchanged.
 */
package com.v3d.android.library.radio.radio.processing.converters.nr

import com.v3d.android.library.radio.radio.processing.converters.abstracts.RadioMccConverter

class NrRadioMccConverter<S : Any> : RadioMccConverter<S>()

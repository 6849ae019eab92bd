/*
 * NR MNC converter that reuses RadioMncConverter behaviour unchanged.
 */
package com.v3d.android.library.radio.radio.processing.converters.nr

import com.v3d.android.library.radio.radio.processing.converters.abstracts.RadioMncConverter

class NrRadioMncConverter<S : Any> : RadioMncConverter<S>()

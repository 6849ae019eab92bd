/*
 * WCDMA MNC converter that reuses RadioMncConverter behaviour unchanged.
 */
package com.v3d.android.library.radio.radio.processing.converters.wcdma

import com.v3d.android.library.radio.radio.processing.converters.abstracts.RadioMncConverter

class WcdmaRadioMncConverter<S : Any> : RadioMncConverter<S>()

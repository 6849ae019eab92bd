/*
 * WCDMA MCC converter that reuses RadioMccConverter behaviour unchanged.
 */
package com.v3d.android.library.radio.radio.processing.converters.wcdma

import com.v3d.android.library.radio.radio.processing.converters.abstracts.RadioMccConverter

class WcdmaRadioMccConverter<S : Any> : RadioMccConverter<S>()

/*
 * TD-SCDMA MCC converter that inherits RadioMccConverter without overriding anything.
 */
package com.v3d.android.library.radio.radio.processing.converters.tdscdma

import com.v3d.android.library.radio.radio.processing.converters.abstracts.RadioMccConverter

class TdscdmaRadioMccConverter<S : Any> : RadioMccConverter<S>()

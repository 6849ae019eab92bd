/*
 * TD-SCDMA MNC converter that inherits RadioMncConverter without overriding anything.
 */
package com.v3d.android.library.radio.radio.processing.converters.tdscdma

import com.v3d.android.library.radio.radio.processing.converters.abstracts.RadioMncConverter

class TdscdmaRadioMncConverter<S : Any> : RadioMncConverter<S>()

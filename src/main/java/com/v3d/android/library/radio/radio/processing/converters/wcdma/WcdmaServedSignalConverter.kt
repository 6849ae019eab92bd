/*
 * WCDMA served-signal converter that shares the WcdmaRssiDbmConverter conversion unchanged.
 */
package com.v3d.android.library.radio.radio.processing.converters.wcdma

class WcdmaServedSignalConverter<S> : WcdmaRssiDbmConverter<S>()

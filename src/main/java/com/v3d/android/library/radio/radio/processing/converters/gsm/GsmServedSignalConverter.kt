package com.v3d.android.library.radio.radio.processing.converters.gsm

/**
 * Object used to parse GSM RSSI output value and format it
 *
 */
class GsmServedSignalConverter<S : Any> : GsmRssiDbmConverter<S>()

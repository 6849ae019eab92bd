package com.v3d.android.library.radio.radio.processing.validators.gsm

/**
 * Validator for GSM phone served signal
 */
internal class GsmServedSignalValidator<S> : GsmRssiDbmValidator<S>()

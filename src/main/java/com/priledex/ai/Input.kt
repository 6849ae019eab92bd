package com.priledex.ai

/**
 * Input of an on-device model: the feature values, in the order the model reads them.
 */
open class Input(val features: Array<out Any>)

/*
 * Passes the long alphanumeric operator name of a ServiceState through without change, as a
 * CharSequence; whatever the getter returns, null included, becomes the extracted value.
 */
package com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.commons

import android.telephony.ServiceState

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor

/**
 * This [IndicatorExtractor] implementation will extract the [ServiceState.getOperatorAlphaLong] information.
 */
class OperatorNameIndicatorExtractor :
    IndicatorExtractor<ServiceState, CharSequence> {
    override fun extract(source: ServiceState): CharSequence? {
        return source.operatorAlphaLong
    }
}

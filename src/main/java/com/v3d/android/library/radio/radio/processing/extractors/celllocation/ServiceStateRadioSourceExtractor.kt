package com.v3d.android.library.radio.radio.processing.extractors.celllocation

import android.telephony.ServiceState
import com.v3d.android.library.radio.radio.processing.abstracts.RadioKpiProcessor
import com.v3d.android.library.radio.radio.processing.abstracts.RadioSourceExtractor

/**
 * [RadioSourceExtractor] for a [ServiceState]: the operator name.
 */
class ServiceStateRadioSourceExtractor(
    operatorNameRadioProcessor: RadioKpiProcessor<ServiceState, out CharSequence?, out String?>?
) : RadioSourceExtractor<ServiceState>(
    operatorNameRadioProcessor = operatorNameRadioProcessor
)

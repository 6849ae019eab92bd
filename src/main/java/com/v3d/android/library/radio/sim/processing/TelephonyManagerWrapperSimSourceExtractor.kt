package com.v3d.android.library.radio.sim.processing

import com.v3d.android.library.radio.sim.SimInformationExtended
import com.v3d.android.library.radio.sim.SimStatus
import com.v3d.android.library.radio.sim.processing.abstracts.SimKpiProcessor
import com.v3d.android.library.radio.sim.processing.abstracts.SimSourceExtractor

/**
 * Binds the generic SIM extractor to TelephonyManagerWrapper; it only passes each optional
 * processor through, and a null processor simply leaves its value unread.
 */
class TelephonyManagerWrapperSimSourceExtractor(
    subscriptionIdSimKpiProcessor: SimKpiProcessor<TelephonyManagerWrapper, Int?, Int?>?,
    simSlotIndexSimKpiProcessor: SimKpiProcessor<TelephonyManagerWrapper, Int?, Int?>?,
    simStatusSimKpiProcessor: SimKpiProcessor<TelephonyManagerWrapper, Int, SimStatus>?,
    imsiSimKpiProcessor: SimKpiProcessor<TelephonyManagerWrapper, String?, String?>?,
    operatorLabelSimKpiProcessor: SimKpiProcessor<TelephonyManagerWrapper, String?, String?>?,
    mccSimKpiProcessor: SimKpiProcessor<TelephonyManagerWrapper, String?, String?>?,
    mncSimKpiProcessor: SimKpiProcessor<TelephonyManagerWrapper, String?, String?>?,
    msisdnSimKpiProcessor: SimKpiProcessor<TelephonyManagerWrapper, String?, String?>?,
    defaultVoiceSubscriptionIdSimKpiProcessor: SimKpiProcessor<TelephonyManagerWrapper, Int?, Int?>?,
    defaultDataSubscriptionIdSimKpiProcessor: SimKpiProcessor<TelephonyManagerWrapper, Int?, Int?>?,
    defaultSmsSubscriptionIdSimKpiProcessor: SimKpiProcessor<TelephonyManagerWrapper, Int?, Int?>?,
    phoneCountSimKpiProcessor: SimKpiProcessor<TelephonyManagerWrapper, Int?, Int?>?
) : SimSourceExtractor<TelephonyManagerWrapper>(
        subscriptionIdSimKpiProcessor,
        simSlotIndexSimKpiProcessor,
        simStatusSimKpiProcessor,
        imsiSimKpiProcessor,
        operatorLabelSimKpiProcessor,
        mccSimKpiProcessor,
        mncSimKpiProcessor,
        msisdnSimKpiProcessor,
        defaultVoiceSubscriptionIdSimKpiProcessor,
        defaultDataSubscriptionIdSimKpiProcessor,
        defaultSmsSubscriptionIdSimKpiProcessor,
        phoneCountSimKpiProcessor
) {

    /**
     * Obtenir les informations de carte SIM étendues
     */
    @Synchronized
    override fun getSimInformationExtended(
        telephonyManagerWrapper: TelephonyManagerWrapper
    ): SimInformationExtended {
        //Exécution des processus
        processors.map { it.process(telephonyManagerWrapper) }

        //Retourne la carte SIM
        return SimInformationExtended(
            simInformation = getSimInformation(telephonyManagerWrapper),
            simStatus = simStatus,
            operatorLabel = operatorLabel,
            imsi = imsi,
            msisdn = msisdn,
            dataEnabled = dataEnabled,
            voiceEnabled = voiceEnabled,
            messageEnabled = messageEnabled
        )
    }

}

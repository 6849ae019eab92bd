/*
 * Builds the extended SIM record from a TelephonyManagerWrapper by running every registered
 * processor on it and then reading the values they hold. The processors keep their last result as
 * state, so the getters inherited from SimSourceExtractor only reflect the wrapper passed to the
 * latest run; getSimInformation runs them again on the same wrapper before its fields are read.
 * Both methods are synchronized on this instance, so one caller's run and reads are not
 * interleaved with another's.
 */
package com.v3d.android.library.radio.sim.processing

import com.v3d.android.library.radio.sim.SimInformationExtended
import com.v3d.android.library.radio.sim.SimStatus
import com.v3d.android.library.radio.sim.processing.abstracts.SimKpiProcessor
import com.v3d.android.library.radio.sim.processing.abstracts.SimSourceExtractor

/**
 * Each processor is passed positionally in the order the base constructor registers them, so
 * swapping two arguments of the same type compiles but feeds the wrong field. A null processor
 * leaves its value null, except simStatus, which then reads ABSENT. The three enabled flags
 * compare a default id with the subscription id, so both being null reads as true.
 */
class TelephonyManagerWrapperSimSourceExtractor(
    subscriptionIdSimKpiProcessor: SimKpiProcessor<TelephonyManagerWrapper, out Int?, out Int?>?,
    simSlotIndexSimKpiProcessor: SimKpiProcessor<TelephonyManagerWrapper, out Int?, out Int?>?,
    simStatusSimKpiProcessor: SimKpiProcessor<TelephonyManagerWrapper, out Int?, out SimStatus?>?,
    imsiSimKpiProcessor: SimKpiProcessor<TelephonyManagerWrapper, out String?, out String?>?,
    operatorLabelSimKpiProcessor: SimKpiProcessor<TelephonyManagerWrapper, out String?, out String?>?,
    mccSimKpiProcessor: SimKpiProcessor<TelephonyManagerWrapper, out String?, out String?>?,
    mncSimKpiProcessor: SimKpiProcessor<TelephonyManagerWrapper, out String?, out String?>?,
    msisdnSimKpiProcessor: SimKpiProcessor<TelephonyManagerWrapper, out String?, out String?>?,
    defaultVoiceSubscriptionIdSimKpiProcessor: SimKpiProcessor<TelephonyManagerWrapper, out Int?, out Int?>?,
    defaultDataSubscriptionIdSimKpiProcessor: SimKpiProcessor<TelephonyManagerWrapper, out Int?, out Int?>?,
    defaultSmsSubscriptionIdSimKpiProcessor: SimKpiProcessor<TelephonyManagerWrapper, out Int?, out Int?>?,
    phoneCountSimKpiProcessor: SimKpiProcessor<TelephonyManagerWrapper, out Int?, out Int?>?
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

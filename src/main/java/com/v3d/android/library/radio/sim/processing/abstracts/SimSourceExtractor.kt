package com.v3d.android.library.radio.sim.processing.abstracts

import com.v3d.android.library.core.provider.extractor.abstracts.SourceExtractor
import com.v3d.android.library.radio.sim.SimInformation
import com.v3d.android.library.radio.sim.SimInformationExtended
import com.v3d.android.library.radio.sim.SimStatus

abstract class SimSourceExtractor<T>(
    private val subscriptionIdSimKpiProcessor: SimKpiProcessor<T, out Int?, out Int?>?,
    private val simSlotIndexSimKpiProcessor: SimKpiProcessor<T, out Int?, out Int?>?,
    private val simStatusSimKpiProcessor: SimKpiProcessor<T, out Int?, out SimStatus?>?,
    private val imsiSimKpiProcessor: SimKpiProcessor<T, out String?, out String?>?,
    private val operatorLabelSimKpiProcessor: SimKpiProcessor<T, out String?, out String?>?,
    private val mccSimKpiProcessor: SimKpiProcessor<T, out String?, out String?>?,
    private val mncSimKpiProcessor: SimKpiProcessor<T, out String?, out String?>?,
    private val msisdnSimKpiProcessor: SimKpiProcessor<T, out String?, out String?>?,
    private val defaultVoiceSubscriptionIdSimKpiProcessor: SimKpiProcessor<T, out Int?, out Int?>?,
    private val defaultDataSubscriptionIdSimKpiProcessor: SimKpiProcessor<T, out Int?, out Int?>?,
    private val defaultSmsSubscriptionIdSimKpiProcessor: SimKpiProcessor<T, out Int?, out Int?>?,
    internal val phoneCountSimKpiProcessor: SimKpiProcessor<T, out Int?, out Int?>?
) : SourceExtractor<SimKpiProcessor<T, *, *>, T>() {

    /**
     * Adding in this order sets the order of processors, so the subscription id is read first;
     * null processors are handed to add as they are.
     */
    init {
        add(subscriptionIdSimKpiProcessor)
        add(simSlotIndexSimKpiProcessor)
        add(simStatusSimKpiProcessor)
        add(imsiSimKpiProcessor)
        add(operatorLabelSimKpiProcessor)
        add(mccSimKpiProcessor)
        add(mncSimKpiProcessor)
        add(msisdnSimKpiProcessor)
        // The three default-subscription processors feed the voice, data and SMS flags, which
        // compare their values with the subscription id.
        add(defaultVoiceSubscriptionIdSimKpiProcessor)
        add(defaultDataSubscriptionIdSimKpiProcessor)
        add(defaultSmsSubscriptionIdSimKpiProcessor)
        // The phone-count processor is also exposed internally so the factory can compute the slot
        // count on its own.
        add(phoneCountSimKpiProcessor)
    }

    /**
     * Obtenir les informations de carte SIM
     */
    @Synchronized
    fun getSimInformation(
        telephonyManagerWrapper: T
    ): SimInformation {

        //Exécution des processus
        processors.map { it.process(telephonyManagerWrapper) }

        //Retourne la carte SIM
        return SimInformation(
            subscriptionIdentifier = subscriptionIdentifier,
            slotIndex = slotIndex,
            mcc = mcc,
            mnc = mnc
        )
    }

    /**
     * obtenir les informations étendues de la carte SIM
     */
    abstract fun getSimInformationExtended(
        telephonyManagerWrapper: T
    ): SimInformationExtended

    /**
     * Obtenir l'identifiant de l'abonnement
     */
    val subscriptionIdentifier: Int?
        get() = subscriptionIdSimKpiProcessor?.value

    /**
     * Obtenir l'index de l'emplacement de la carte SIM
     */
    val slotIndex: Int?
        get() = simSlotIndexSimKpiProcessor?.value

    /**
     * Obtenir l'état de la carte SIM
     */
    val simStatus: SimStatus
        get() = simStatusSimKpiProcessor?.value ?: SimStatus.ABSENT

    /**
     * Obtenir l'IMSI de la carte SIM
     */
    val imsi: String?
        get() = imsiSimKpiProcessor?.value

    /**
     * Obtenir l'étiquette de l'opérateur
     */
    val operatorLabel: String?
        get() = operatorLabelSimKpiProcessor?.value

    /**
     * Obtenir le MCC de la carte SIM
     */
    val mcc: String?
        get() = mccSimKpiProcessor?.value

    /**
     * Obtenir le MNC de la carte SIM
     */
    val mnc: String?
        get() = mncSimKpiProcessor?.value

    /**
     * Obtenir le MSISDN de la carte SIM
     */
    val msisdn: String?
        get() = msisdnSimKpiProcessor?.value

    /**
     * La carte SIM est-elle activée pour la data ?
     */
    val dataEnabled
        get() = defaultDataSubscriptionIdSimKpiProcessor?.value == subscriptionIdSimKpiProcessor?.value

    /**
     * La carte SIM est-elle activée pour la voix ?
     */
    val voiceEnabled
        get() = defaultVoiceSubscriptionIdSimKpiProcessor?.value == subscriptionIdSimKpiProcessor?.value

    /**
     * Le SMS est-il activé pour la carte SIM ?
     */
    val messageEnabled
        get() = defaultSmsSubscriptionIdSimKpiProcessor?.value == subscriptionIdSimKpiProcessor?.value

}

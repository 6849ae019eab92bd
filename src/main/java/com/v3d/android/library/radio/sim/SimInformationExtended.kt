/*
 * Extends a SimInformation with status, operator label, IMSI, MSISDN and data, voice and message
 * flags, copying its four identity fields into the superclass. equals and hashCode are inherited,
 * so instances match on those four fields only, ignoring the extras.
 */
package com.v3d.android.library.radio.sim

class SimInformationExtended (
    val simInformation: SimInformation,
    val simStatus: SimStatus,
    val operatorLabel: String? = null,
    val imsi: String? = null,
    val msisdn: String? = null,
    @get:JvmName("isDataEnabled")
    val dataEnabled: Boolean = false,
    @get:JvmName("isVoiceEnabled")
    val voiceEnabled: Boolean = false,
    @get:JvmName("isMessageEnabled")
    val messageEnabled: Boolean = false
) : SimInformation(
    simInformation.subscriptionIdentifier,
    simInformation.slotIndex,
    simInformation.mcc,
    simInformation.mnc
) {

    override fun toString(): String {
        return "SimInformationExtended(operatorLabel=$operatorLabel, imsi=$imsi, msisdn=$msisdn, dataEnabled=$dataEnabled, voiceEnabled=$voiceEnabled, messageEnabled=$messageEnabled) ${super.toString()}"
    }
}

package com.v3d.android.library.radio.sim.processing.abstracts

import android.content.Context
import android.telephony.TelephonyManager
import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor
import com.v3d.android.library.radio.sim.processing.TelephonyManagerWrapper

/**
 * Base for extractors reading one SIM indicator from a TelephonyManagerWrapper; it picks which
 * TelephonyManager may answer for the wrapped SIM.
 */
abstract class SimExtractor<O>(
        val context: Context
) : IndicatorExtractor<TelephonyManagerWrapper, O> {

    /**
     * Obtenir l'objet [TelephonyManager] du wrapper
     *
     * @param telephonyManagerWrapper Le wrapper du [TelephonyManager]
     * @return L'objet [TelephonyManager] correspondant au filtre
     */
    fun getTelephonyManager(telephonyManagerWrapper: TelephonyManagerWrapper): TelephonyManager? =
            telephonyManagerWrapper.telephonyManagerForSubId ?: if (telephonyManagerWrapper.simSlotCount == 1 || telephonyManagerWrapper.simInformation == null) {
                // The default manager is used only when there is one slot or no SIM is targeted,
                // so on a multi-SIM device it can never report another SIM's data.
                telephonyManagerWrapper.telephonyManager
            } else {
                //Nous n'avons pas l'instance du telephonyManager qui doit gérer la simInformation, nous ne pouvons plus renvoyer l'information
                null
            }

}

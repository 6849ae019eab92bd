package com.v3d.android.library.radio.sim.processing

import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.telephony.TelephonyManager
import com.v3d.android.library.radio.sim.SimInformation
import com.v3d.android.library.radio.sim.processing.abstracts.SimSourceExtractor

/**
 * Classe créant les objets [TelephonyManagerWrapper]
 */
class TelephonyManagerWrapperFactory(private val context: Context,
    private val simSourceExtractor: SimSourceExtractor<TelephonyManagerWrapper>
) : ContextWrapper(context) {

    /**
     * Nombre de cartes SIM pouvant être lues par l'appareil
     */
    val simSlotCount: Int
        get() = simSourceExtractor.phoneCountSimKpiProcessor?.let { simKpiProcessor ->
            simKpiProcessor.process(getTelephonyManagerWrapper(
                    context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager,
                    null,
                    0
            )) ?: 0
        } ?: 0

    /**
     * Obtenir un objet [TelephonyManagerWrapper]
     *
     * @param telephonyManager Objet [TelephonyManager] du système
     * @param simInformation Objet [SimInformation]
     * @param simSlotCount Nombre de carte SIM acceptées par l'appareil
     *
     * @return Objet [TelephonyManagerWrapper]
     */
    fun getTelephonyManagerWrapper(
            telephonyManager: TelephonyManager?,
            simInformation: SimInformation?,
            simSlotCount: Int? = null
    ): TelephonyManagerWrapper? =
            if (telephonyManager != null) {
                // The subscription id comes from the SIM information; with none, no
                // per-subscription manager can be built and the wrapper keeps only the default
                // manager.
                val subscriptionIdentifier = simInformation?.subscriptionIdentifier
                // When no slot count is passed, the simSlotCount getter runs the phone-count
                // processor on a fresh wrapper, so each such call rereads the system.
                TelephonyManagerWrapper(
                        telephonyManager = telephonyManager,
                        telephonyManagerForSubId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && subscriptionIdentifier != null) {
                            // Only tried from SDK 24; otherwise telephonyManagerForSubId stays
                            // null and SimExtractor falls back on the slot-count rule.
                            telephonyManager.createForSubscriptionId(subscriptionIdentifier)
                        } else {
                            null
                        },
                        simInformation = simInformation,
                        simSlotCount = simSlotCount ?: this.simSlotCount
                )
            } else {
                // With no TelephonyManager there is nothing to wrap, so callers must handle null.
                null
            }

}

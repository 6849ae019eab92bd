/*
 * Listens for vendor broadcasts that report carrier aggregation (LTE 4G+) and records the latest
 * reported flag. getIntentFilter declares the actions, adding the service-state action only when
 * the manufacturer name starts with Sony. onReceive then checks, in order, an LG extra, a Sony
 * extra and a generic caindicator extra, storing the first one that matches. The flag stays null
 * until a matching broadcast arrives and is read through isCarrierAggregated.
 */
package com.v3d.android.library.radio.radio

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.v3d.android.library.core.broadcast.AutonomousBroadcastReceiver

class CarrierAggregation4GBroadcastReceiver(context: Context) :
    AutonomousBroadcastReceiver(context) {

    /**
     * Null means no broadcast has yet carried a recognized extra; otherwise it holds the value
     * from the latest such broadcast. Only onReceive changes it.
     */
    @get:JvmName("isCarrierAggregated")
    var carrierAggregated: Boolean? = null
        private set

    override fun getIntentFilter(): IntentFilter {

        return IntentFilter().apply {
            addAction(INTENT_ACTION_LTE_CA_PARAMETER)
            addAction(INTENT_ACTION_LTE_WIDEBAND_INFO)
            addAction(INTENT_ACTION_LG) // Detection of Carrier aggregation for LG devices
            // The Sony action is the generic service-state action, so devices from other
            // manufacturers are not subscribed to it.
            if (Build.MANUFACTURER.startsWith(SONY_MANUFACTURER)) {
                addAction(INTENT_ACTION_SONY) // Detection of Carrier aggregation for Sony devices
            }
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent, or one without an action, is ignored and leaves the flag unchanged.
        val value = intent?.getAction() ?: return

        // Each branch returns after storing, so the first matching extra wins; for example, an LG
        // broadcast carrying both 4G+ and caindicator sets the flag from 4G+.
        if (value == INTENT_ACTION_LG && intent.hasExtra(EXTRA_LG_4G_PLUS)) {
            val ca_4G_plus = intent.getBooleanExtra(EXTRA_LG_4G_PLUS, false)
            carrierAggregated = ca_4G_plus
            return
        }

        // A service-state broadcast on a non-Sony device, or one without the Sony extra, skips
        // this branch and falls through to the caindicator check.
        if (value == INTENT_ACTION_SONY && Build.MANUFACTURER.startsWith(SONY_MANUFACTURER)) {
            if (intent.hasExtra(EXTRA_SONY_4G_PLUS)) {
                val ca_4G_plus = intent.getBooleanExtra(EXTRA_SONY_4G_PLUS, false)
                carrierAggregated = ca_4G_plus
                return
            }
        }

        // Reached by the LTE CA parameter and wideband actions, and by LG or Sony broadcasts
        // missing their own extra; a broadcast with none of the extras leaves the flag unchanged.
        if (intent.hasExtra(EXTRA_CA_INDICATOR)) {
            val cA = intent.getBooleanExtra(EXTRA_CA_INDICATOR, false)
            carrierAggregated = cA
            return
        }
    }

    companion object {
        const val SONY_MANUFACTURER = "Sony"
        const val INTENT_ACTION_LG = "com.lge.systemui.ACTION_Italy_CAT_6_CA_INDICATOR"
        const val INTENT_ACTION_SONY = "android.intent.action.SERVICE_STATE"
        const val EXTRA_LG_4G_PLUS = "4G+"
        const val EXTRA_SONY_4G_PLUS = "dataRadioTechnology"
        const val EXTRA_CA_INDICATOR = "caindicator"

        /** Carrier aggregation parameters broadcast */
        const val INTENT_ACTION_LTE_CA_PARAMETER = "com.sec.android.LTE_CA_PARAMETER"

        /**
         * LTE wideband information broadcast
         */
        const val INTENT_ACTION_LTE_WIDEBAND_INFO = "com.sec.android.LTE_WIDEBAND_INFO"
    }
}

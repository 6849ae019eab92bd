/*
 * Receives the SIM list before and after each change that the provider reports, as read-only lists
 * of SimInformation.
 */
package com.v3d.android.library.radio.sim

import com.v3d.android.library.core.provider.InformationProviderCallback

interface SimInformationProviderCallback : InformationProviderCallback {
    fun onSimInformationsChanged(previousSimInformations: List<SimInformation>, currentSimInformations: List<SimInformation>)
}

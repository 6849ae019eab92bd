/*
 * Listener contract: each change delivers the full radio information list from before and after
 * it.
 */
package com.v3d.android.library.radio.radio

import com.v3d.android.library.core.provider.InformationProviderCallback
import com.v3d.android.library.radio.radio.model.RadioInformation

interface RadioInformationProviderCallback : InformationProviderCallback {
    fun onRadioInformationsChanged(previousRadioInformations: List<RadioInformation>, currentRadioInformations: List<RadioInformation>)
}

/*
 * Passes each InformationManager call and the availability check straight to the
 * InformationManagerAidl object given at construction. Nothing is cached, so every read of
 * informations and every isAvailable() call queries that object again.
 */
package com.v3d.equalcore.inpc.client.manager

import com.v3d.equalcore.Availability
import com.v3d.equalcore.InformationManagerAidl
import com.v3d.equalcore.external.manager.InformationManager
import com.v3d.equalcore.external.manager.information.Information
import com.v3d.equalcore.external.manager.information.InformationCompletionCallback

internal class InformationManagerProxy(pInformationManagerAIDL: InformationManagerAidl) :
    InformationManager, Availability {
    private var informationManagerAidl: InformationManagerAidl = pInformationManagerAIDL
    override fun updateInformation(callback: InformationCompletionCallback) {
        informationManagerAidl.updateInformation(callback)
    }

    /**
     * This is fetched anew on each access, so two reads may return different lists.
     */
    override val informations: List<Information>?
        get() = informationManagerAidl.getInformations()

    override fun setValue(information: Information, value: String) {
        informationManagerAidl.setValue(information, value)
    }

    override fun isAvailable(): Boolean {
        return informationManagerAidl.isAvailable
    }

}

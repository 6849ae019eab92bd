package com.v3d.equalcore.external.manager

import com.v3d.equalcore.external.manager.information.Information
import com.v3d.equalcore.external.manager.information.InformationCompletionCallback

/**
 * Information Manager for extended information
 */
interface InformationManager : EQManagerInterface {
    /**
     * Update information values.
     *
     * It will update information that has been registered
     */
    fun updateInformation(callback: InformationCompletionCallback)

    /**
     * Registered information items
     *
     * @see Information
     */
    val informations: List<Information>?

    /**
     * Set the value of an information item
     *
     * @param information to update
     * @param value the new value
     */
    fun setValue(information: Information, value: String)
}

package com.v3d.android.library.radio.radio.model

import com.v3d.android.library.radio.radio.helper.NetworkTypeHelper
import com.v3d.android.library.radio.sim.SimInformationExtended

/**
 * Information representing the current state of the radio (SIM, modem) and includes network-related information
 * @param networkType the network type of network
 * @param simInformation the information about the current SIM, null if not existing
 * @param cellInformation information about the cell we are currently camped on
 * @param networkStatus the status
 * @param dataStatus the data connection status
 * @param nrState the 5G state
 */
data class RadioInformation(val networkType: NetworkType?,
                            val simInformation: SimInformationExtended?,
                            val cellInformation: CellInformation?,
                            val networkStatus: NetworkStatus,
                            val dataStatus: DataStatus,
                            val nrState: NetworkTypeHelper.NrState?,
                            val timestamp: Long = System.currentTimeMillis()) {

    /**
     * Copies radioInformation and overrides only the arguments that are non-null, so this
     * constructor cannot clear a field back to null. The timestamp is not copied: the copy gets
     * the current time.
     */
    constructor(radioInformation: RadioInformation,
                networkType: NetworkType? = null,
                simInformation: SimInformationExtended? = null,
                cellInformation: CellInformation? = null,
                networkStatus: NetworkStatus? = null,
                dataStatus: DataStatus? = null,
                nrState: NetworkTypeHelper.NrState? = null): this(
        networkType = networkType ?: radioInformation.networkType,
        simInformation = simInformation ?: radioInformation.simInformation,
        cellInformation = cellInformation ?: radioInformation.cellInformation,
        networkStatus = networkStatus ?: radioInformation.networkStatus,
        dataStatus = dataStatus ?: radioInformation.dataStatus,
        nrState = nrState ?: radioInformation.nrState
    )

    /**
     * Takes the higher generation of the reported network type and the cell's type. On a tie,
     * maxByOrNull keeps the first, so networkType wins. The result is null when both are null.
     */
    val currentNetworkType = listOfNotNull(networkType, cellInformation?.networkType).maxByOrNull { it.generation.ordinal }
    /**
     * Combines the chosen type's generation with the cell's own generation and keeps the highest.
     * The result is null only when neither is available.
     */
    val currentGeneration = listOfNotNull(currentNetworkType?.generation, cellInformation?.generation).maxByOrNull { it.ordinal }
}

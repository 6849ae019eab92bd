/*
 * Fills an EQRadioKpiPart from a list of RadioInformation. selectRadioInformationPair picks a main
 * radio and a possible second one. mapRadioInformation takes NR fields from the first 5G radio of
 * that pair, derives the highest generation and network type across the whole list, then writes
 * state and cell details from the main radio. Cell details are written only when the network state
 * falls in roamingStatuses.
 */
package com.v3d.equalcore

import android.os.Build
import android.telephony.CellInfo
import android.text.TextUtils
import com.v3d.android.library.radio.radio.model.Generation
import com.v3d.android.library.radio.radio.model.NetworkType
import com.v3d.android.library.radio.radio.model.RadioInformation
import com.v3d.equalcore.external.manager.result.enums.EQNetworkStatus
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart

/**
 * Utility to map RadioInformation to EQRadioKpiPart
 */
internal class RadioKpiMapper {
    /**
     * On API 28 and up, a radio marked primary serving wins and is paired with the first
     * secondary-serving radio. Otherwise the first registered radio is paired with the first radio
     * reporting 5G, which may be that same radio; either element can be null.
     */
    fun selectRadioInformationPair(radioInformationList: List<RadioInformation>): Pair<RadioInformation?, RadioInformation?> {
        val dataConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            radioInformationList.firstOrNull { radio ->
                radio.cellInformation?.connectionStatus == CellInfo.CONNECTION_PRIMARY_SERVING
            }
        } else {
            null
        }
        if (dataConnected == null) {
            val connectedRadio = radioInformationList.firstOrNull { radio ->
                radio.cellInformation?.registered == true
            }
            return Pair(
                connectedRadio,
                radioInformationList.firstOrNull {
                    it.cellInformation?.generation == Generation.GENERATION_5G
                }
            )
        } else {
            return Pair(
                dataConnected,
                radioInformationList.firstOrNull { radio ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        radio.cellInformation?.connectionStatus == CellInfo.CONNECTION_SECONDARY_SERVING
                    } else {
                        false
                    }
                }
            )
        }
    }

    fun mapRadioInformation(pOutput: EQRadioKpiPart, radioInformationList: List<RadioInformation>?): EQRadioKpiPart {
        if (radioInformationList != null) {
            val pair = selectRadioInformationPair(radioInformationList)
            val registeredRadio = pair.first
            // The pair is searched in order, so a 5G main radio supplies NR fields before the
            // second one. These setters run whatever the network state, and the SS values they set
            // take precedence over the registered cell's values further down.
            pair.toList().firstOrNull { it?.cellInformation?.generation == Generation.GENERATION_5G }?.let { sa5gRadio ->
                sa5gRadio.cellInformation?.let {
                    pOutput.setNrCi(it.nrCi)
                    pOutput.setNrTac(it.nrTac)

                    pOutput.setNrCsiRsrp(it.nrCsiRsrp)
                    pOutput.setNrCsiRsrq(it.nrCsiRsrq)
                    pOutput.setNrCsiSinr(it.nrCsiSinr)

                    pOutput.setNrSsRsrp(it.nrSsRsrp)
                    pOutput.setNrSsRsrq(it.nrSsRsrq)
                    pOutput.setNrSsSinr(it.nrSsSinr)

                    pOutput.setNrPci(it.nrPci)

                    pOutput.setNrArfcn(it.nrArfcn)
                }
            }

            // Uses Generation's natural ordering; an empty or all-null list yields null.
            var highestGeneration: Generation? = radioInformationList.mapNotNull {
                it.currentGeneration
            }.maxOrNull()
            // For example, if the highest generation is 5G but the best network type belongs to an
            // older generation, the network type becomes null.
            var highestNetworkType: NetworkType? =
                radioInformationList.mapNotNull { it.networkType }.maxByOrNull { it.generation }.let {
                    // Keep the network type only if it matches the highest generation or is IWLAN
                    if (it?.generation != highestGeneration && it != NetworkType.NETWORK_TYPE_IWLAN) {
                        null
                    } else {
                        it
                    }
                }

            // netState is set before the cell fields because the roaming check below reads it back
            // from pOutput.
            registeredRadio?.let {
                pOutput.setTimestamp(it.timestamp)
                pOutput.setDataState(DataStatusMapper.toEQDataStatus(it.dataStatus))
                pOutput.setNetState(NetworkStatusMapper.toEqStatus(it.networkStatus))

                it.cellInformation?.let { radioCellInformation ->
                    pOutput.setSource(RawRadioSourceMapper.toRawSource(radioCellInformation.source))
                    if (roamingStatuses.contains(pOutput.netState)) {
                        // An IWLAN result is replaced by the registered cell's own network type,
                        // and the generation by that type's generation, falling back to the cell's
                        // reported generation, so the technology reflects the cell.
                        if (highestNetworkType == NetworkType.NETWORK_TYPE_IWLAN) {
                            highestNetworkType = radioCellInformation.networkType
                            highestGeneration = radioCellInformation.networkType?.generation
                                ?: radioCellInformation.generation
                        }
                        pOutput.setCid(radioCellInformation.cid?.toInt())
                        pOutput.setLac(radioCellInformation.lacTac)
                        pOutput.setRssiDbm(radioCellInformation.rssiDbm)
                        pOutput.setRadioOperatorName(radioCellInformation.operatorAlphaLong)
                        pOutput.setEarfcn(radioCellInformation.earfcn)
                        pOutput.setDistanceFromCell(radioCellInformation.distanceFromCell)
                        pOutput.setLteBandWidth(radioCellInformation.bandwidth)
                        pOutput.setNrState(it.nrState?.let { nrState ->
                            NrStateMapper.toValue(nrState)
                        })
                        // Keep SS values already taken from the 5G radio; only fill gaps from the
                        // registered cell.
                        pOutput.setNrSsRsrp(pOutput.nrSsRsrp ?: radioCellInformation.nrSsRsrp)
                        pOutput.setNrSsRsrq(pOutput.nrSsRsrq ?: radioCellInformation.nrSsRsrq)
                        pOutput.setNrSsSinr(pOutput.nrSsSinr ?: radioCellInformation.nrSsSinr)
                        pOutput.setTimingAdvance(radioCellInformation.timingAdvance?.toDouble())

                        pOutput.setTelephonyNetworkType(highestNetworkType?.networkType)

                        // MCC and MNC are set only when made of digits; parsing as Int drops
                        // leading zeros, so an MNC of "01" is stored as 1.
                        radioCellInformation.mcc?.let { mcc ->
                            if (TextUtils.isDigitsOnly(mcc)) {
                                pOutput.setMcc(mcc.toInt())
                            }
                        }
                        radioCellInformation.mnc?.let { mnc ->
                            if (TextUtils.isDigitsOnly(mnc)) {
                                pOutput.setMnc(mnc.toInt())
                            }
                        }

                        radioCellInformation.band?.let { band ->
                            pOutput.setBand(band.band)
                            pOutput.setBandLabel(band.label)
                        }

                        // Uses the type and generation from above, including any IWLAN
                        // replacement.
                        pOutput.setTechnology(NetworkTypeMapper.toEQNetworkType(highestNetworkType, highestGeneration))

                        // The extended part is filled from the whole registered RadioInformation
                        // through a RadioKpiFiller shared by all instances.
                        pOutput.setRadioKpiPartExtended(extendedMapper.fillCellInfo(pOutput.radioKpiPartExtended, it))
                    }
                }
            }
        }

        return pOutput
    }

    companion object {
        private val extendedMapper = RadioKpiFiller()
        /**
         * Network states under which the registered cell's details are copied; any other state
         * leaves them unset.
         */
        private val roamingStatuses= listOf(
            EQNetworkStatus.EMERGENCY_ONLY,
            EQNetworkStatus.HOME_NETWORK,
            EQNetworkStatus.ROAMING_INTERNATIONAL,
            EQNetworkStatus.ROAMING_NATIONAL,
            EQNetworkStatus.ROAMING)
    }
}

package com.v3d.equalcore

import com.priledex.eyeson.connectivity.ipaddress.IpAddressInformation
import com.v3d.equalcore.internal.kpi.enums.EQIpProtocol
import com.v3d.equalcore.internal.kpi.part.EQIpAddressKpiPart

/**
 * Entries of any other type are silently left out of the message.
 */
class IpAddressKpiMapper {
    /**
     * A null information leaves output untouched; the same instance is returned in both cases.
     */
    fun fillKpiPart(output: EQIpAddressKpiPart, information: IpAddressInformation?): EQIpAddressKpiPart {
        information?.let {
            output.publicIpAddress = it.publicIpAddress
            output.protocolPublicIpAddress = toEqIpProtocol(it.publicProtocol)

            output.privateIpAddress = it.privateIpAddress
            output.protocolPrivateIpAddress = toEqIpProtocol(it.privateProtocol)

            output.internetServiceProvider = it.internetServiceProvider
        }
        return output
    }

    /**
     * The when is exhaustive over the nullable enum, so adding a protocol value forces a new
     * branch here.
     */
    internal fun toEqIpProtocol(protocol: IpAddressInformation.Protocol?): EQIpProtocol {
        return when (protocol) {
            null -> EQIpProtocol.UNKNOWN
            IpAddressInformation.Protocol.IPv4 -> EQIpProtocol.VERSION_4
            IpAddressInformation.Protocol.IPv6 -> EQIpProtocol.VERSION_6
        }
    }
}

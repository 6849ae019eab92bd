/*
 * Lists the transports a request can target; cellular carries the subscription id to pin.
 */
package com.priledex.eyeson.connectivity.connectivity

sealed class TransportType {
    data class Cellular(val subscriptionIdentifier: Int) : TransportType()
    data object Wifi : TransportType()
}

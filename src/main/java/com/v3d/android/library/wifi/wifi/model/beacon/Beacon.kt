/*
 * Holds the parsed information elements of one beacon and derives channel, frequency,
 * spatial-stream, interferer and rate values from them when the object is built. Each derived
 * value takes the VHT operation first and falls back to HT information. Equality and hashing are
 * written by hand because channelsUsed is an array, and both also cover the derived values.
 */
package com.v3d.android.library.wifi.wifi.model.beacon

import androidx.annotation.Keep

import com.v3d.android.library.wifi.wifi.model.beacon.he.HeCapabilities
import com.v3d.android.library.wifi.wifi.model.beacon.ht.HtCapabilities
import com.v3d.android.library.wifi.wifi.model.beacon.ht.HtInformation
import com.v3d.android.library.wifi.wifi.model.beacon.vht.VhtCapabilities
import com.v3d.android.library.wifi.wifi.model.beacon.vht.VhtOperation
import com.v3d.android.library.wifi.wifi.parser.InterferersHelper

@Keep
data class Beacon(
    val timestamp: Long,
    val ssid: String? = null,
    val supportedRates: SupportedRates? = null,
    val bssLoad: BssLoad? = null,
    val htCapabilities: HtCapabilities? = null,
    val extendedSupportedRates: SupportedRates? = null,
    val htInformation: HtInformation? = null,
    val rmCapabilities: RmCapabilities? = null,
    val extendedCapabilities: ExtendedCapabilities? = null,
    val vhtCapabilities: VhtCapabilities? = null,
    val vhtOperation: VhtOperation? = null,
    val vendorSpecifics: List<VendorSpecific> = emptyList(),
    val heCapabilities: HeCapabilities? = null,
    val informationElementsAvailable: Int = 0,
) {
    /**
     * The elvis works on the value, not the element, so HT information is used when vhtOperation
     * is null or its channelWidth is null.
     */
    val channelWidth: ChannelWidth? = vhtOperation?.channelWidth ?: htInformation?.channelWidth

    /**
     * The same fallback applies to each property on its own, so band and the two frequency bounds
     * may come from different elements.
     */
    val band: FrequencyBand? = vhtOperation?.band ?: htInformation?.band

    val minimumFrequency: Int? = vhtOperation?.minimumFrequency ?: htInformation?.minimumFrequency

    val maximumFrequency: Int? = vhtOperation?.maximumFrequency ?: htInformation?.maximumFrequency

    /**
     * HT gives one spatialStreams figure, used for both receive and transmit. Nulls are dropped
     * and the result is null only when all three are absent; e.g. HT 2, VHT rx 4, no HE gives 4.
     */
    val maximumRxSpatialStreams: Int? = listOfNotNull(
        htCapabilities?.spatialStreams,
        vhtCapabilities?.rxSpatialStreams,
        heCapabilities?.rxSpatialStreams,
    ).maxOrNull()

    val maximumTxSpatialStreams: Int? = listOfNotNull(
        htCapabilities?.spatialStreams,
        vhtCapabilities?.txSpatialStreams,
        heCapabilities?.txSpatialStreams,
    ).maxOrNull()

    /**
     * Null whenever no VHT operation is present, even if HT information is; only
     * channelCenterSegment0 is passed to the helper.
     */
    val channelsUsed: Array<Int>? = vhtOperation?.run {
        InterferersHelper.getInterferers(channelCenterSegment0)
    }

    // Basic and extended supported rates merged into one set
    val rates: SupportedRates = run {
        val basic = supportedRates?.rates ?: arrayOf()
        val ext = extendedSupportedRates?.rates ?: arrayOf()
        // A missing element gives an empty array, so rates is never null. The + keeps order and
        // duplicates: [1, 2] + [2, 5] becomes [1, 2, 2, 5].
        val rates = basic + ext
        SupportedRates(rates)
    }

    /**
     * Compares every constructor field and every derived property in the same order hashCode
     * combines them.
     */
    @Suppress("ComplexMethod")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Beacon

        if (timestamp != other.timestamp) return false
        if (ssid != other.ssid) return false
        if (supportedRates != other.supportedRates) return false
        if (bssLoad != other.bssLoad) return false
        if (htCapabilities != other.htCapabilities) return false
        if (extendedSupportedRates != other.extendedSupportedRates) return false
        if (htInformation != other.htInformation) return false
        if (rmCapabilities != other.rmCapabilities) return false
        if (extendedCapabilities != other.extendedCapabilities) return false
        if (vhtCapabilities != other.vhtCapabilities) return false
        if (vhtOperation != other.vhtOperation) return false
        if (vendorSpecifics != other.vendorSpecifics) return false
        if (heCapabilities != other.heCapabilities) return false
        if (informationElementsAvailable != other.informationElementsAvailable) return false
        if (channelWidth != other.channelWidth) return false
        if (band != other.band) return false
        if (minimumFrequency != other.minimumFrequency) return false
        if (maximumFrequency != other.maximumFrequency) return false
        if (maximumRxSpatialStreams != other.maximumRxSpatialStreams) return false
        if (maximumTxSpatialStreams != other.maximumTxSpatialStreams) return false
        // Arrays compare by identity with !=, so channelsUsed is checked by content: both null is
        // equal, one null is not.
        if (channelsUsed != null) {
            if (other.channelsUsed == null) return false
            if (!channelsUsed.contentEquals(other.channelsUsed)) return false
        } else if (other.channelsUsed != null) return false
        if (rates != other.rates) return false

        return true
    }

    @Suppress("MagicNumber")
    override fun hashCode(): Int {
        // Hash of 31 times the running result plus each field; null fields add 0, and channelsUsed
        // uses contentHashCode so arrays equal by content hash the same.
        var result = timestamp.hashCode()
        result = 31 * result + (ssid?.hashCode() ?: 0)
        result = 31 * result + (supportedRates?.hashCode() ?: 0)
        result = 31 * result + (bssLoad?.hashCode() ?: 0)
        result = 31 * result + (htCapabilities?.hashCode() ?: 0)
        result = 31 * result + (extendedSupportedRates?.hashCode() ?: 0)
        result = 31 * result + (htInformation?.hashCode() ?: 0)
        result = 31 * result + (rmCapabilities?.hashCode() ?: 0)
        result = 31 * result + (extendedCapabilities?.hashCode() ?: 0)
        result = 31 * result + (vhtCapabilities?.hashCode() ?: 0)
        result = 31 * result + (vhtOperation?.hashCode() ?: 0)
        result = 31 * result + vendorSpecifics.hashCode()
        result = 31 * result + (heCapabilities?.hashCode() ?: 0)
        result = 31 * result + informationElementsAvailable
        result = 31 * result + (channelWidth?.hashCode() ?: 0)
        result = 31 * result + (band?.hashCode() ?: 0)
        result = 31 * result + (minimumFrequency ?: 0)
        result = 31 * result + (maximumFrequency ?: 0)
        result = 31 * result + (maximumRxSpatialStreams ?: 0)
        result = 31 * result + (maximumTxSpatialStreams ?: 0)
        result = 31 * result + (channelsUsed?.contentHashCode() ?: 0)
        result = 31 * result + rates.hashCode()
        return result
    }

    /**
     * Leaves out informationElementsAvailable, channelWidth, the spatial-stream maxima,
     * channelsUsed and rates; a null ssid prints as 'null' inside the quotes.
     */
    override fun toString(): String {
        return "Beacon(timestamp=$timestamp, ssid='$ssid', supportedRates=$supportedRates, bssLoad=$bssLoad, " +
            "htCapabilities=$htCapabilities, extendedSupportedRates=$extendedSupportedRates, " +
            "htInformation=$htInformation, rmCapabilities=$rmCapabilities, " +
            "extendedCapabilities=$extendedCapabilities, vhtCapabilities=$vhtCapabilities, " +
            "vhtOperation=$vhtOperation, vendorSpecifics=$vendorSpecifics, heCapabilities=$heCapabilities, " +
            "band=$band, minimumFrequency=$minimumFrequency, maximumFrequency=$maximumFrequency)"
    }
}

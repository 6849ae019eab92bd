/*
 * Turns the information elements of a Wi-Fi scan result into a Beacon model. A subclass supplies
 * the raw elements through getInformationElements, and getBeacon indexes them by known EID, hands
 * each to a typed getter, and assembles the results with a wall-clock timestamp in seconds. Every
 * getter first checks the element id and returns null on a mismatch, then reads bit fields from
 * the element's ByteBuffer. The parseX wrappers turn any exception, such as reading past a short
 * element, into null, so one malformed element only blanks its own field. RM capabilities depend
 * on three elements together, and the hex-dump helpers at the end feed verbose log lines.
 */
package com.v3d.android.library.wifi.wifi.parser

import android.net.wifi.ScanResult
import android.os.SystemClock
import androidx.annotation.VisibleForTesting
import com.v3d.android.library.core.OpenForTesting
import com.v3d.android.library.logger.EQLog
import com.v3d.android.library.wifi.extensions.asByteArray
import com.v3d.android.library.wifi.extensions.getByte
import com.v3d.android.library.wifi.wifi.model.beacon.Beacon
import com.v3d.android.library.wifi.wifi.model.beacon.BssLoad
import com.v3d.android.library.wifi.wifi.model.beacon.ChannelWidth
import com.v3d.android.library.wifi.wifi.model.beacon.ExtendedCapabilities
import com.v3d.android.library.wifi.wifi.model.beacon.Mcs
import com.v3d.android.library.wifi.wifi.model.beacon.RmCapabilities
import com.v3d.android.library.wifi.wifi.model.beacon.SupportedRates
import com.v3d.android.library.wifi.wifi.model.beacon.VendorSpecific
import com.v3d.android.library.wifi.wifi.model.beacon.he.ChannelWidthSet
import com.v3d.android.library.wifi.wifi.model.beacon.he.HeCapabilities
import com.v3d.android.library.wifi.wifi.model.beacon.he.PhyCapabilities
import com.v3d.android.library.wifi.wifi.model.beacon.ht.HtCapabilities
import com.v3d.android.library.wifi.wifi.model.beacon.ht.HtInformation
import com.v3d.android.library.wifi.wifi.model.beacon.vht.VhtCapabilities
import com.v3d.android.library.wifi.wifi.model.beacon.vht.VhtOperation
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit
import kotlin.experimental.and

@OpenForTesting
abstract class AbstractBeaconParser {

    companion object {

        /**
         * getRmCapabilities compares the size of the filtered element map with the size of this
         * list, so RM is reported as enabled only when all three elements are present.
         */
        internal val RM_EIDS_REQUIRED = listOf(
            EID.RM_CAPABILITIES,
            EID.COUNTRY_INFORMATION,
            EID.POWER_CONSTRAINT
        )

        /**
         * Used to read signed Java values as unsigned; for example, the short -1 masked with
         * 0xFFFF gives 65535 and the byte -1 masked with 0xff gives 255.
         */
        internal const val SHORT_MASK = 0xFFFF
        internal const val BYTE_MASK = 0xff

        const val TAG = "BeaconParser"

        /**
         * The low seven bits count units of 500 kbps and bit 7 is dropped; for example, octet 0x8C
         * keeps 0x0C = 12, and 12 * 500 = 6000 kbps.
         */
        private fun decodeRateKbps(octet: Byte): Int = (octet and 0x7f).toInt() * 500

        /**
         * Masking with ~0x7f keeps only bit 7, so the result is true exactly when that bit is set;
         * for example, 0x8C gives 0x80 (true) and 0x0C gives 0 (false).
         */
        private fun isBasicRate(octet: Byte) = (octet and 0x7f.inv().toByte()) == 0x80.toByte()

        /**
         * Keyed by the first byte of a VHT Operation element; codes outside 0..3 find no entry,
         * and getVhtOperation then returns null.
         */
        private val CHANNEL_WIDTHS_BY_CODE = mapOf(
            0 to ChannelWidth.CHANNEL_WIDTH_40_MHZ,
            1 to ChannelWidth.CHANNEL_WIDTH_80_MHZ,
            2 to ChannelWidth.CHANNEL_WIDTH_160_MHZ,
            3 to ChannelWidth.CHANNEL_WIDTH_80_80_MHZ
        )
    }

    /**
     * Each byte holds four 2-bit fields, read from the lowest bits up, and each field goes through
     * mapper with null results skipped. For example, byte 0b11_10_01_00 yields fields 0, 1, 2, 3
     * in that order. Results are appended in byte order and then field order, so a 2-byte map
     * gives at most eight entries.
     */
    private fun parseMcsMap(bytes: ByteArray, destination: MutableList<Mcs>, mapper: (Int) -> Mcs?) {
        bytes.forEach { byte ->
            (0 until 4).forEach { i ->
                val mcs = mapper((0b11 shl i * 2 and byte.toInt() and 0xFF) shr i * 2)
                if (mcs != null) {
                    destination.add(mcs)
                }
            }
        }
    }


    /**
     * A failure here only makes bssLoad null; it does not stop the other elements being parsed.
     */
    private fun InformationElement.parseBssLoad() = try {
        getBssLoad(id, bytes)
    } catch (e: Exception) {
        null
    }


    /**
     * After the 4-byte prefix, the data is a run of records, each with a 2-byte type, a 2-byte
     * length and then the value. Both header fields are big-endian, so they are reversed before
     * the little-endian read. For example, 00 0E 00 01 05 gives type 14, length 1 and value [05].
     * A length larger than the bytes that remain makes copyOfRange throw, and parseVendorSpecific
     * turns that into null.
     */
    private fun parseVendorDataMap(byteArray: ByteArray): Map<VendorSpecific.DataType, ByteArray> {
        val map = mutableMapOf<VendorSpecific.DataType, ByteArray>()
        // The input must have at least four bytes; getVendorSpecific only calls this method with
        // more than four.
        var buffer = byteArray.copyOfRange(4, byteArray.size) // avoid OUI and OUI type

        // Fewer than four bytes cannot hold a record header, so the remaining bytes are ignored.
        while (buffer.size > 3) {
            // A type that DataType does not know ends parsing, and only the records before it are
            // kept.
            VendorSpecific.DataType.fromInt(
                bytesToLittleEndianInt(buffer.copyOfRange(0, 2).reversedArray())
            )?.also { subtypeKey ->
                val dataSize = bytesToLittleEndianInt(buffer.copyOfRange(2, 4).reversedArray())
                // A zero length also ends parsing, because the buffer would not advance.
                if (dataSize > 0) {
                    map[subtypeKey] = buffer.copyOfRange(4, dataSize + 4)
                    buffer = buffer.copyOfRange(dataSize + 4, buffer.size)
                } else {
                    return map
                }
            } ?: return map

            // This stops after the last record consumes exactly the remaining bytes.
            if(buffer.isEmpty()) return map
        }

        return map
    }


    private fun InformationElement.parseExtendedCapabilities() = try {
        getExtendedCapabilities(id, bytes)
    } catch (e: Exception) {
        null
    }

    /**
     * Every HT station gets 20 MHz, and 40 MHz is added only when the capability bit is set.
     */
    private fun getChannelWidths(support40MHz: Boolean) = if (support40MHz)
        arrayOf(ChannelWidth.CHANNEL_WIDTH_20_MHZ, ChannelWidth.CHANNEL_WIDTH_40_MHZ)
    else
        arrayOf(ChannelWidth.CHANNEL_WIDTH_20_MHZ)

    /**
     * An element without an extension id yields null without calling the getter.
     */
    private fun InformationElement.parseHeCapabilities() =
        try { idExt?.let { getHeCapabilities(id, it, bytes) } } catch (e: Exception) { null }


    private fun InformationElement.parseHtCapabilities() =
        try { getHtCapabilities(id, bytes) } catch (e: Exception) { null }

    private fun InformationElement.parseHtInformation() =
        try { getHtInformation(id, bytes) } catch (e: Exception) { null }

    // OUI Type is the byte after OUI
    fun ByteBuffer.getOuiType(): VendorSpecific.OuiType? =
        try {
            val oui = this.asByteArray()
            // A buffer of three bytes or fewer has no type byte and gives null, as does a value
            // that OuiType.fromInt does not recognise.
            if (oui.size > 3) VendorSpecific.OuiType.fromInt(oui[3].toInt()) else null
        } catch (e: Exception) {
            null
        }

    /**
     * getRmCapabilities never returns null, so null here only comes from an exception.
     */
    fun Map<EID, InformationElement>.getRmCapabilities(): RmCapabilities? =
        try { getRmCapabilities(getRmEIDs()) } catch (e: Exception) { null }


    private fun InformationElement.parseSsid() = try {
        getSSID(id, bytes)
    } catch (e: Exception) {
        null
    }

    private fun InformationElement.parseSupportedRates() =
        try { getSupportedRates(id, bytes) } catch (e: Exception) { null }

    /**
     * Value 0 gives 20/40/80 MHz, 1 adds 160 MHz, and 2 adds both 160 and 80+80 MHz. Any other
     * value stays at the three base widths.
     */
    private fun getVhtChannelWidths(value: Int) = arrayOf(
        ChannelWidth.CHANNEL_WIDTH_20_MHZ,
        ChannelWidth.CHANNEL_WIDTH_40_MHZ,
        ChannelWidth.CHANNEL_WIDTH_80_MHZ
    ) + when(value) {
        1 -> arrayOf(ChannelWidth.CHANNEL_WIDTH_160_MHZ)
        2 -> arrayOf(ChannelWidth.CHANNEL_WIDTH_160_MHZ, ChannelWidth.CHANNEL_WIDTH_80_80_MHZ)
        else -> emptyArray<ChannelWidth>()
    }

    private fun InformationElement.parseVendorSpecific() =
        try { getVendorSpecific(id, bytes) } catch (e: Exception) { null }

    private fun InformationElement.parseVhtCapabilities() =
        try { getVhtCapabilities(id, bytes) } catch (e: Exception) { null }

    private fun InformationElement.parseVhtOperation() =
        try { getVhtOperation(id, bytes) } catch (e: Exception) { null }



    /**
     * The sets are 36, 40, …, 64, then 100, 104, …, 140, then 149, 153, …, 165. For example, 40
     * MHz on channel 36 becomes 20 MHz, while 40 MHz on channel 42 and any other width pass
     * through unchanged.
     */
    private fun restrictWidthForChannel(channelWidth: ChannelWidth, channel: Int) =
        if (
            channelWidth == ChannelWidth.CHANNEL_WIDTH_40_MHZ &&
            (channel in 36..64 step 4 ||
                    channel in 100..140 step 4 ||
                    channel in 149..165 step 4)
        )
            ChannelWidth.CHANNEL_WIDTH_20_MHZ
        else
            channelWidth

    /**
     * Order matters: for the vendor and HE elements getBeacon takes the first match in this list,
     * while associateBy keeps the last element when an id repeats.
     */
    abstract fun getInformationElements(scanResult: ScanResult): List<InformationElement>

    /**
     * ORs in up to four bytes, with byte i shifted left by 8*i. For example, [0x01, 0x02] gives
     * 0x0201 = 513. Each byte is sign-extended by toInt before the shift.
     */
    private fun bytesToLittleEndianInt(byteArray: ByteArray): Int {
        return byteArray
            .copyOfRange(0, minOf(byteArray.size, 4))
            .mapIndexed { index, byte ->
                byte.toInt() shl (index * 8)
            }
            .fold(0) { acc, value -> acc or value }
    }

    fun getTimestamp(scanResult: ScanResult) = getTimestamp(scanResult.timestamp)

    /**
     * ScanResult.timestamp counts microseconds since boot. Converting it to ms and subtracting
     * from elapsedRealtime gives the scan's age, and subtracting that age from the wall clock
     * dates the scan. For example, elapsedRealtime 50_000 ms and a timestamp of 45_000_000 µs give
     * an age of 5_000 ms; with currentTimeMillis at 2_000_000 this yields 1_995_000 ms, which is
     * 1995 s.
     */
    fun getTimestamp(timestamp: Long) = TimeUnit.MILLISECONDS.toSeconds(
        System.currentTimeMillis() - (SystemClock.elapsedRealtime() -
                TimeUnit.MICROSECONDS.toMillis(timestamp))
    )

    /**
     * The timestamp is computed before the subclass extracts the elements.
     */
    fun getBeacon(scanResult: ScanResult): Beacon =
        getBeacon(getTimestamp(scanResult), getInformationElements(scanResult))

    /**
     * Elements whose id is not in EID are dropped from the map but still counted in
     * informationElementsAvailable. Each field is parsed independently, so any of them may be
     * null.
     */
    fun getBeacon(timestamp: Long, informationElements: List<InformationElement>): Beacon {
        // Only elements with a known EID are kept, so no key is null
        @Suppress("UNCHECKED_CAST")
        val elementsById = informationElements
            .filter { EID.fromInt(it.id) != null }
            .associateBy { EID.fromInt(it.id) } as Map<EID, InformationElement>

        // Network info
        val ssid = elementsById[EID.SSID]?.parseSsid()
        // parseSupportedRates accepts both the basic and the extended rates id, so the same
        // wrapper serves both lines.
        val supportedRatesKbps = elementsById[EID.SUPPORTED_RATES]?.parseSupportedRates()
        val bssLoad = elementsById[EID.BSS_LOAD]?.parseBssLoad()

        // HT info
        val htCapabilities = elementsById[EID.HT_CAPABILITIES]?.parseHtCapabilities()
        val extRatesKpbs = elementsById[EID.EXTENDED_SUPPORTED_RATES]?.parseSupportedRates()
        val htInformation = elementsById[EID.HT_INFORMATION]?.parseHtInformation()
        // This is always non-null unless an exception occurs; a missing RM element gives enabled =
        // false rather than null.
        val rmCapabilities = elementsById.getRmCapabilities()
        val extendedCapabilities = elementsById[EID.EXTENDED_CAPABILITIES]?.parseExtendedCapabilities()

        // VHT info
        val vhtCapabilities = elementsById[EID.VHT_CAPABILITIES]?.parseVhtCapabilities()
        val vhtOperation = elementsById[EID.VHT_OPERATION]?.parseVhtOperation()

        // Vendor specific info
        val vendorSpecific = informationElements
            .filter { it.id == EID.VENDOR_SPECIFIC.value }
            .firstOrNull { it.bytes.getOuiType() == VendorSpecific.OuiType.WPS }
            ?.parseVendorSpecific()

        // HE info
        val heCapabilities = informationElements
            .filter { it.id == EID.EXTENSION_PRESENT.value }
            .firstOrNull { it.idExt == EID.EXT_HE_CAPABILITIES.value}
            ?.parseHeCapabilities()

        // vendorSpecifics holds at most one entry: the first vendor element whose OUI type is WPS,
        // dropped if its parse fails. heCapabilities likewise comes from the first extension
        // element carrying the HE extension id.
        return Beacon(
            timestamp = timestamp,
            ssid = ssid,
            supportedRates = supportedRatesKbps,
            bssLoad = bssLoad,
            htCapabilities = htCapabilities,
            extendedSupportedRates = extRatesKpbs,
            htInformation = htInformation,
            rmCapabilities = rmCapabilities,
            extendedCapabilities = extendedCapabilities,
            vhtCapabilities = vhtCapabilities,
            vhtOperation = vhtOperation,
            vendorSpecifics = listOfNotNull(vendorSpecific),
            heCapabilities = heCapabilities,
            informationElementsAvailable = informationElements.size
        )
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal fun getBssLoad(id: Int, byteBuffer: ByteBuffer): BssLoad? {
        if (id == EID.BSS_LOAD.value) {
            EQLog.v(TAG, "BSS Load = ${byteBuffer.print()}")
            // order() changes the caller's buffer, and the relative reads below advance its
            // position.
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN)
            val stations = byteBuffer.short.toInt() and SHORT_MASK
            val channelUtilization = byteBuffer.get().toInt() and BYTE_MASK
            return BssLoad(stationCount = stations, channelUtilizationValue = channelUtilization)
        }

        return null
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal fun getExtendedCapabilities(id: Int, byteBuffer: ByteBuffer): ExtendedCapabilities? {
        if (id == EID.EXTENDED_CAPABILITIES.value) {
            EQLog.v(TAG, "Extended Capabilities = ${byteBuffer.print()}")
            // Bit 3 of the third byte sets bssTransition; for example, 0x08 gives true. A buffer
            // with no third byte gives null.
            byteBuffer.getByte(2)?.let {
                return ExtendedCapabilities(bssTransition = (it.toInt() and 0b1000) == 0b1000)
            }
        }

        return null
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal fun getHeCapabilities(id: Int, idExt: Int, byteBuffer: ByteBuffer): HeCapabilities? {
        if (id == EID.EXTENSION_PRESENT.value && idExt == EID.EXT_HE_CAPABILITIES.value) {
            EQLog.v(TAG, "HE Capabilities = ${byteBuffer.print()}")

            // An empty element gives null. An element shorter than 21 bytes makes a slice below
            // throw, which parseHeCapabilities turns into null.
            val bytes = byteBuffer.asByteArray()
            if (bytes.isNotEmpty()) {
                // heBytes[i] is bytes[6 + i], which covers indexes 6..16.
                val heBytes = bytes.sliceArray(6 until 17)
                // Bits 1 to 4 of the first byte each set one width flag; for example, 0x06 sets
                // the two 40 MHz flags only.
                val channelWidthSet = heBytes[0].let {
                    ChannelWidthSet(
                        supported40MHzIn24GHz = (it.toInt() and 2) == 2,
                        supported40_80MHzIn5GHz = (it.toInt() and 4) == 4,
                        supported160MHzIn5GHz = (it.toInt() and 8) == 8,
                        supported160_80_80MHzIn5GHz = (it.toInt() and 16) == 16
                    )
                }
                // Sign extension keeps this to bit 7: the result is 0x80 exactly when the top bit
                // of the byte is set.
                val lowPowerBpsk = (heBytes[3].toInt() and 0x7f.inv()).toByte() == 0x80.toByte()
                val ppduBpsk = (heBytes[4].toInt() and 2) == 2
                val txRxNssMcsInfo = heBytes[5]
                // The low three bits and the next three bits each encode a count minus one. For
                // example, 0x0B = 0b001_011 gives Tx 3 + 1 = 4 and Rx 1 + 1 = 2.
                val numSpatialStreamsTx = (txRxNssMcsInfo.toInt() and 7) + 1
                val numSpatialStreamsRx = (txRxNssMcsInfo.toInt() shr 3 and 7) + 1

                val singleTxMcsMap = mutableListOf<Mcs>()
                val singleRxMcsMap = mutableListOf<Mcs>()

                // Bytes 17..20 are the basic MCS/NSS set, with 2 bytes for Rx followed by 2 bytes
                // for Tx.
                parseMcsMap(
                    bytes.sliceArray(17 until 21).sliceArray(0 until 2),
                    singleRxMcsMap,
                    Mcs.Companion::getHeMCS
                )

                parseMcsMap(
                    bytes.sliceArray(17 until 21).sliceArray(2 until 4),
                    singleTxMcsMap,
                    Mcs.Companion::getHeMCS
                )

                val phyCapabilities = PhyCapabilities(
                    channelWidthSet = channelWidthSet,
                    suSupported = lowPowerBpsk,
                    muSupported = ppduBpsk,
                    soundingDimensions80MHz = numSpatialStreamsTx,
                    soundingDimensions160MHz = numSpatialStreamsRx
                )

                // These stay empty unless the 160 MHz flag is set and bytes 21..24 exist.
                var maxTxMcsMapForEachStream = mutableListOf<Mcs>()
                var maxRxMcsMapForEachStream = mutableListOf<Mcs>()

                // The second pair of MCS maps (bytes 21..24) is present when 160 MHz is supported and
                // is read only from a long enough element
                if(channelWidthSet.supported160MHzIn5GHz && bytes.size >= 25) {
                    val hePpduBytes = bytes.sliceArray(21 until 25)

                    parseMcsMap(
                        hePpduBytes.sliceArray(0 until 2),
                        maxRxMcsMapForEachStream,
                        Mcs.Companion::getHeMCS
                    )

                    parseMcsMap(
                        hePpduBytes.sliceArray(2 until 4),
                        maxTxMcsMapForEachStream,
                        Mcs.Companion::getHeMCS
                    )
                }

                // Fields that map to MCS_NOT_SUPPORTED are removed, so the arrays list only the
                // supported entries.
                maxTxMcsMapForEachStream = maxTxMcsMapForEachStream.let {
                    it.filter { mcs -> mcs != Mcs.MCS_NOT_SUPPORTED }
                }.toMutableList()

                maxRxMcsMapForEachStream = maxRxMcsMapForEachStream.let {
                    it.filter { mcs -> mcs != Mcs.MCS_NOT_SUPPORTED }
                }.toMutableList()

                return HeCapabilities(
                    phyCapabilities = phyCapabilities,
                    txMcs80MHz = singleTxMcsMap.let {
                        it.filter { mcs -> mcs != Mcs.MCS_NOT_SUPPORTED }
                    }.toTypedArray(),
                    rxMcs80MHz = singleRxMcsMap.let {
                        it.filter { mcs -> mcs != Mcs.MCS_NOT_SUPPORTED }
                    }.toTypedArray(),
                    txMcs160MHz = maxTxMcsMapForEachStream.toTypedArray(),
                    rxMcs160MHz = maxRxMcsMapForEachStream.toTypedArray()
                )
            }
        }

        return null
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal fun getHtCapabilities(id: Int, byteBuffer: ByteBuffer): HtCapabilities? {
        if (id == EID.HT_CAPABILITIES.value) {
            EQLog.v(TAG, "HT Capabilities = ${byteBuffer.print()}")
            val supportedMCS = mutableListOf<Int>()
            val bytes = byteBuffer.asByteArray()
            // Bit 1 of the first byte is 40 MHz support, bit 5 is short GI at 20 MHz, and bit 6 is
            // short GI at 40 MHz.
            val support40MHzIn2GHz = (bytes[0].toInt() and 2) == 2
            val shortGuardInterval20MHz = (bytes[0].toInt() and 0x20) == 0x20
            val shortGuardInterval40MHz = (bytes[0].toInt() and 0x40) == 0x40
            // Bytes 3..12 form an MCS bitmap in which bit i of slice byte k means MCS 8k + i. For
            // example, 0xFF followed by 0x01 gives MCS 0..8. An element shorter than 13 bytes
            // throws here.
            bytes.copyOfRange(3, 13).also {
                var iByte = 0
                for (byte in it) {
                    // iByte is incremented during the test, so inside the loop iByte - 1 is the
                    // current byte index. Only six bits of the tenth byte are read, which caps the
                    // MCS index at 77.
                    val maxBit = if (iByte++ == 9) 6 else 8
                    for (iBit in 0 until maxBit) {
                        // Infix and binds tighter than ==, so this tests whether bit iBit is set.
                        if (byte.toInt() and (1 shl iBit) == 1 shl iBit)
                            supportedMCS.add(8 * (iByte - 1) + iBit)
                    }
                }
            }

            return HtCapabilities(
                supportedWidths = getChannelWidths(support40MHzIn2GHz),
                shortGI20MHz = shortGuardInterval20MHz,
                shortGI40MHz = shortGuardInterval40MHz,
                mcs = supportedMCS.toTypedArray()
            )
        } else {
            return null
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal fun getHtInformation(id: Int, byteBuffer: ByteBuffer): HtInformation? {
        if (id == EID.HT_INFORMATION.value) {
            EQLog.v(TAG, "HT Information = ${byteBuffer.print()}")
            // Byte 0 is the primary channel and the low two bits of byte 1 are the secondary
            // offset. For example, 06 03 gives channel 6, offset 3 and 40 MHz. If either byte is
            // missing, nothing is built and the method returns null.
            byteBuffer.getByte(0)?.toInt().let { primaryChannel ->
                byteBuffer.getByte(1)?.let { octet ->
                    octet.toInt() and 3
                }.let { secondaryOffsetChannel ->
                    if (primaryChannel != null && secondaryOffsetChannel != null) {
                        // Any non-zero offset, whether 1, 2 or 3, counts as 40 MHz.
                        return HtInformation(
                            primaryChannel = primaryChannel,
                            secondaryChannelOffset = secondaryOffsetChannel,
                            channelWidth = if (secondaryOffsetChannel != 0) {
                                ChannelWidth.CHANNEL_WIDTH_40_MHZ
                            } else {
                                ChannelWidth.CHANNEL_WIDTH_20_MHZ
                            }
                        )
                    }
                }
            }
        }

        return null
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal fun getRmCapabilities(eids: Map<Int, ByteBuffer>?): RmCapabilities {
        val rmCapabilities = eids?.let { map -> map[EID.RM_CAPABILITIES.value] }

        // The result is only non-default when all three required elements are present together;
        // otherwise, or when the RM element is empty, enabled is false.
        return if (eids != null &&
            eids.size == RM_EIDS_REQUIRED.size &&
            rmCapabilities != null
        ) {
            EQLog.v(TAG, "RM Capabilities = ${rmCapabilities.print()}")
            // Bit 1 of the first RM byte sets enabled; an empty RM element gives enabled = false.
            rmCapabilities.getByte(0)?.let {
                RmCapabilities(enabled = (it.toInt() and 2) == 2)
            } ?: RmCapabilities(enabled = false)
        } else {
            RmCapabilities(enabled = false)
        }
    }

    /**
     * Keeps the RM-related elements and re-keys them by their raw id. The receiver holds one
     * element per EID, so the result has at most three entries, and it is never null.
     */
    fun Map<EID, InformationElement>.getRmEIDs(): Map<Int, ByteBuffer>? = filterKeys {
        RM_EIDS_REQUIRED.contains(it)
    }.map { entry ->
        entry.value.id to entry.value.bytes
    }.toMap()

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal fun getSSID(id: Int, byteBuffer: ByteBuffer): String? {
        if (id == EID.SSID.value) {
            EQLog.v(TAG, "SSID = ${byteBuffer.print()}")

            // decodeToString decodes the bytes as UTF-8 and replaces malformed sequences rather
            // than throwing.
            return byteBuffer.asByteArray().decodeToString()
        }

        return null
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal fun getSupportedRates(id: Int, byteBuffer: ByteBuffer): SupportedRates? {
        if (
            id == EID.SUPPORTED_RATES.value ||
            id == EID.EXTENDED_SUPPORTED_RATES.value
        ) {
            EQLog.v(TAG, "Supported Rates = ${byteBuffer.print()}")

            // Each octet becomes one rate, and octets whose low seven bits are zero are skipped.
            // For example, 82 84 0B gives 1000 kbps basic, 2000 kbps basic and 5500 kbps not
            // basic.
            return mutableListOf<SupportedRates.Rate>().also { rates ->

                byteBuffer.asByteArray().forEach { octet ->
                    val rateKbps = decodeRateKbps(octet)
                    val basic = isBasicRate(octet)

                    if (rateKbps > 0) {
                        rates.add(
                            SupportedRates.Rate(
                                rate = rateKbps,
                                basic = basic
                            )
                        )
                    }
                }
            }.let { rates ->
                return SupportedRates(rates = rates.toTypedArray())
            }
        }

        return null
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal fun getVendorSpecific(id: Int, byteBuffer: ByteBuffer): VendorSpecific? {
        if (id == EID.VENDOR_SPECIFIC.value) {
            EQLog.v(TAG, "Vendor specific = ${byteBuffer.print()}")
            val bytes = byteBuffer.asByteArray()

            // An element needs more than four bytes: three OUI bytes, one type byte and at least
            // one byte of data.
            if (bytes.size > 4) {
                // An unrecognised OUI type makes the whole element null, even when its data would
                // parse.
                val ouiType = byteBuffer.getOuiType() ?: return null
                val dataMap = parseVendorDataMap(bytes)

                return VendorSpecific(
                    type = ouiType,
                    data = dataMap
                )
            }
        }

        return null
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal fun getVhtCapabilities(id: Int, byteBuffer: ByteBuffer): VhtCapabilities? {
        if (id == EID.VHT_CAPABILITIES.value) {
            EQLog.v(TAG, "VHT Capabilities = ${byteBuffer.print()}")

            val maxMpduMcs171 = mutableListOf<Mcs>()
            val maxMpduMcs172 = mutableListOf<Mcs>()
            val bytes = byteBuffer.asByteArray()
            // Bits 2..3 of the first byte select the width set for getVhtChannelWidths; for
            // example, 0x04 gives 1, which adds 160 MHz. Bits 5 and 6 are the short GI flags.
            val supportedChannelWidthSet = (bytes[0].toInt() and 0b1100) shr 2
            val shortGuardInterval80MHz = (bytes[0].toInt() and 0b100000) == 0b100000
            val shortGuardInterval160And80_80MHz = (bytes[0].toInt() and 0b1000000) == 0b1000000
            val su_Beamformer = (bytes[1].toInt() and 0b1000) == 0b1000
            // The low three bits of the third byte store a count minus one, so 0b010 gives 3.
            val maxNumMuBeamformer = (bytes[2].toInt() and 0b111) + 1
            val muBeamformer = (bytes[2].toInt() and 0b1000) == 0b1000

            // Bytes 4..5 feed rxMcs and bytes 8..9 feed txMcs, with each 2-byte map giving up to
            // eight entries. An element shorter than 10 bytes throws here, which
            // parseVhtCapabilities turns into null.
            parseMcsMap(
                bytes.sliceArray(4 until 6),
                maxMpduMcs171,
                Mcs.Companion::getVhtMCS
            )

            parseMcsMap(
                bytes.sliceArray(8 until 10),
                maxMpduMcs172,
                Mcs.Companion::getVhtMCS
            )

            val supportedChannelWidths = getVhtChannelWidths(supportedChannelWidthSet)

            return VhtCapabilities(
                supportedWidths = supportedChannelWidths,
                shortGI80MHz = shortGuardInterval80MHz,
                shortGI160MHz = shortGuardInterval160And80_80MHz,
                suSupported = su_Beamformer,
                muSupported = muBeamformer,
                soundingDimensions = maxNumMuBeamformer,
                rxMcs = maxMpduMcs171.let {
                    it.filter { mcs ->
                        mcs != Mcs.MCS_NOT_SUPPORTED
                    }.toTypedArray()
                },
                txMcs = maxMpduMcs172.let {
                    it.filter { mcs ->
                        mcs != Mcs.MCS_NOT_SUPPORTED
                    }.toTypedArray()
                }
            )
        }

        return null
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal fun getVhtOperation(id: Int, byteBuffer: ByteBuffer): VhtOperation? {
        if (id == EID.VHT_OPERATION.value) {
            EQLog.v(TAG, "VHT Operation = ${byteBuffer.print()}")

            // Byte 0 selects the width through CHANNEL_WIDTHS_BY_CODE, byte 1 gives segment 0, and
            // a zero or missing byte 2 makes segment 1 null. For example, 01 2A 00 gives 80 MHz,
            // segment 0 = 42 and segment 1 = null, while 00 24 00 gives 40 MHz on 36, which
            // restrictWidthForChannel reports as 20 MHz.
            byteBuffer.getByte(0)?.toInt()?.let(
                CHANNEL_WIDTHS_BY_CODE::get
            ).let { channelWidth ->
                byteBuffer.getByte(1)?.toInt().let { primaryChannel ->
                    byteBuffer.getByte(2)?.takeIf { 0 != it.toInt() }?.toInt().let { segment2 ->
                        if (channelWidth != null && primaryChannel != null) {
                            // An unknown width code or a missing byte 1 skips this and falls
                            // through to return null.
                            return VhtOperation(
                                channelWidth = restrictWidthForChannel(
                                    channelWidth,
                                    primaryChannel
                                ),
                                channelCenterSegment0 = primaryChannel,
                                channelCenterSegment1 = segment2
                            )
                        }
                    }
                }
            }
        }

        return null
    }

    /**
     * The EXT_ entries are compared against idExt, but fromInt does not tell the two kinds of
     * number apart. A top-level element with id 35 or 36 therefore also maps to an EXT_ entry in
     * getBeacon's map.
     */
    enum class EID(val value: Int) {
        SSID(0),
        SUPPORTED_RATES(1),
        DS_PARAMETER_SET(3),
        TRAFFIC_INDICATION_MAP(5),
        COUNTRY_INFORMATION(7),
        BSS_LOAD(11),
        POWER_CONSTRAINT(32),
        ERP(42),
        HT_CAPABILITIES(45),
        RSN(48),
        EXTENDED_SUPPORTED_RATES(50),
        HT_INFORMATION(61),
        RM_CAPABILITIES(70),
        INTERWORKING(107),
        ROAMING_CONSORTIUM(111),
        EXTENDED_CAPABILITIES(127),
        VHT_CAPABILITIES(191),
        VHT_OPERATION(192),
        VHT_TX_POWER_ENVELOPE(195),
        VENDOR_SPECIFIC(221),
        EXTENSION_PRESENT(255),
        EXT_HE_CAPABILITIES(35), // value of byte['idExt'] in InformationElement
        EXT_HE_OPERATION(36); // value of byte['idExt'] in InformationElement

        companion object {
            /**
             * A linear search over the entries that returns the first match, or null when none
             * matches.
             */
            internal fun fromInt(value: Int) = entries.find { it.value == value }
        }
    }

}

fun ByteBuffer.print(): String {
    val bytesToDecode = asByteArray()
    return bytesToDecode.print()
}

/**
 * Builds a hex dump with two lowercase digits per byte, each followed by a space, so non-empty
 * output ends in a space.
 */
fun ByteArray.print(): String {
    var stringBuffer = ""
    this.forEach {
        // toHexString sees the sign-extended int, so padding to eight characters and keeping the
        // last two digits gives one byte. For example, -1 becomes "ffffffff" and then "ff", and 10
        // becomes "0000000a" and then "0a".
        val byteString = String.format(
            "%8s",
            Integer.toHexString(it.toInt())
        ).replace(' ', '0').takeLast(2)
        stringBuffer = "$stringBuffer$byteString "
    }
    return stringBuffer
}

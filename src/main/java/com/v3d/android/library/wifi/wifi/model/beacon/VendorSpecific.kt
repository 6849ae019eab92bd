/*
 * Models a vendor-specific element as an OUI type plus a map of attribute bytes keyed by data
 * type. Text fields and a WPS version are decoded from those bytes when the object is built, and
 * each is null when its key is absent. Equality and hashing use the key set and the decoded values
 * rather than the byte arrays. Both enums map raw integer codes back to constants through fromInt.
 */
package com.v3d.android.library.wifi.wifi.model.beacon

data class VendorSpecific(
  val type: OuiType,
  val data: Map<DataType, ByteArray>,
) {
  /**
   * Decoded eagerly, so the string reflects the bytes as they were at construction.
   */
  val manufacturer = data[DataType.MANUFACTURER]?.let(ByteArray::decodeToString)

  val model = data[DataType.MODEL]?.let(ByteArray::decodeToString)

  val modelNumber = data[DataType.MODEL_NUMBER]?.let(ByteArray::decodeToString)

  val deviceName = data[DataType.DEVICE_NAME]?.let(ByteArray::decodeToString)

  val serialNumber = data[DataType.SERIAL_NUMBER]?.let(ByteArray::decodeToString)

  val wpsVersion = data[DataType.VENDOR_EXTENSION]?.let { parseWpsVersion(it) }

  // The byte at index 5 holds the version: major in the high nibble, minor in the low nibble
  private fun parseWpsVersion(bytes: ByteArray?): String? {
    // The mask with 0xff stops sign extension, so a byte 0xA3 gives 10.3 rather than a negative
    // value, and 0x21 gives 2.1. Arrays shorter than six bytes give null.
    bytes?.getOrNull(5)?.toInt()?.and(0xff)
      ?.let { byte ->
        val major = (byte shr 4) and 0x0F
        val minor = byte and 0x0F
        return "$major.$minor"
      }
    return null
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as VendorSpecific

    if (type != other.type) return false
    // Only keys are compared here, along with the decoded fields below. Two elements whose bytes
    // differ only under keys without a decoded field, such as VERSION, compare equal.
    if (data.keys != other.data.keys) return false
    if (manufacturer != other.manufacturer) return false
    if (model != other.model) return false
    if (modelNumber != other.modelNumber) return false
    if (deviceName != other.deviceName) return false
    if (serialNumber != other.serialNumber) return false
    if (wpsVersion != other.wpsVersion) return false

    return true
  }

  override fun hashCode(): Int {
    var result = type.hashCode()
    result = 31 * result + data.keys.hashCode()
    result = 31 * result + (manufacturer?.hashCode() ?: 0)
    result = 31 * result + (model?.hashCode() ?: 0)
    result = 31 * result + (modelNumber?.hashCode() ?: 0)
    result = 31 * result + (deviceName?.hashCode() ?: 0)
    result = 31 * result + (serialNumber?.hashCode() ?: 0)
    result = 31 * result + (wpsVersion?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "VendorSpecific(type=$type, data=$data, manufacturer=$manufacturer, model=$model, modelNumber=$modelNumber, deviceName=$deviceName, serialNumber=$serialNumber, wpsVersion=$wpsVersion)"
  }

  enum class DataType(val value: Int) {
    VERSION(0x104A),
    WPS_STATE(0x1044),
    AP_SETUP_LOCKED(0x1057),
    RF_BANDS(0x103C),
    RESPONSE_TYPE(0x103B),
    UUID_ENROLLEE(0x1047),
    MANUFACTURER(0x1021),
    MODEL(0x1023),
    MODEL_NUMBER(0x1024),
    SERIAL_NUMBER(0x1042),
    PRIMARY_DEVICE_TYPE(0x1054),
    DEVICE_NAME(0x1011),
    CONFIG_METHODS(0x1008),
    VENDOR_EXTENSION(0x1049),
    APPLICATION_EXTENSION(0x1058),
    ;

    companion object {
      fun fromInt(value: Int): DataType? {
        // Linear search over the constants; an unknown code such as 0x1000 returns null.
        return values().firstOrNull { it.value == value }
      }
    }
  }

  enum class OuiType(val value: Int) {
    WPA(0x01),
    WPS(0x04),
    ;

    companion object {
      fun fromInt(value: Int): OuiType? {
        // An OUI type other than 0x01 or 0x04 returns null.
        return values().firstOrNull { it.value == value } }
    }
  }
}

/*
 * Describes one piece of extended information through its identifier, label, type and optional
 * regular expression, and can be sent as a Parcelable. The key is derived from the type's ordinal
 * and the identifier. Equality depends on identifier, type and regular expression, while the label
 * is ignored. The parcel holds four values in a fixed order that the Parcel constructor reads
 * back, and the key is rebuilt on read rather than stored.
 */
package com.v3d.equalcore.external.manager.information

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Extended information container, identified by its [type] and [identifier].
 *
 * @see com.v3d.equalcore.external.manager.InformationManager
 */
@Keep
open class Information : Parcelable {
    val identifier: String
    val label: String
    val type: Type
    val key: String
    val regularExpression: String?

    /**
     * Defines information type
     */
    @Keep
    enum class Type {
        // Ordinals appear in key and in the parcel, so reordering these constants changes keys and
        // decodes old parcels as the wrong type.
        INTEGER, DOUBLE, STRING
    }

    /**
     * Extended information value
     *
     * @param identifier information symbolic identifier
     * @param label information label
     * @param type type
     * @param regularExpression regular expression associated with this field
     */
    constructor(identifier: String, label: String, type: Type, regularExpression: String?) {
        this.identifier = identifier
        this.label = label
        this.type = type
        // For example, type STRING (ordinal 2) with identifier "city" gives key "2-city".
        this.key = type.ordinal.toString() + "-" + identifier
        this.regularExpression = regularExpression
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes means a subclass instance never equals a plain Information, even
        // with the same fields.
        if (javaClass != other?.javaClass) return false
        other as Information
        if (identifier != other.identifier) return false
        if (type != other.type) return false
        if (regularExpression != other.regularExpression) return false
        return true
    }

    /**
     * Leaving out regularExpression keeps hashCode consistent with equals, because equal objects
     * still share identifier and type.
     */
    override fun hashCode(): Int {
        var result = identifier.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    // region Parcelable interface
    /** Parcelable part */
    @Keep
    companion object CREATOR : Parcelable.Creator<Information> {
        override fun createFromParcel(parcel: Parcel): Information {
            return Information(parcel)
        }

        override fun newArray(size: Int): Array<Information?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads follow the same order as writeToParcel. A null identifier or label throws, and an
     * unknown ordinal goes out of bounds.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        Type.values()[parcel.readInt()], parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        parcel.writeString(label)
        parcel.writeInt(type.ordinal)
        parcel.writeString(regularExpression)
    }

    override fun describeContents(): Int {
        return 0
    } // endregion
}

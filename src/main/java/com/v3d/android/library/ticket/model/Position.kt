/*
 * Holds a geographic position as coordinates, an accuracy radius and optional address fields, and
 * can be created from a Builder, from a stored PositionEntity or from a Parcel. Parceling writes
 * the seven fields in declaration order, and the Parcel constructor reads them back in that same
 * order. Any new field must therefore be added to both at the same position.
 */
package com.v3d.android.library.ticket.model

import android.os.Parcel
import android.os.Parcelable
import com.v3d.android.library.ticket.database.model.entity.PositionEntity

data class Position(
    val latitude: Double,
    val longitude: Double,
    val radius: Float,
    val address: String?,
    val zipCode: String?,
    val city: String?,
    val countryCode: String?
) : Parcelable {

    private constructor(builder: Builder) : this(builder.latitude, builder.longitude, builder.radius, builder.address, builder.zipCode, builder.city, builder.countryCode)
    constructor(position: PositionEntity) : this(
        position.latitude,
        position.longitude,
        position.radius,
        position.address,
        position.zipCode,
        position.city,
        position.countryCode
    )
    /**
     * Nullable address strings come back as null through writeString and readString.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readFloat(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeFloat(radius)
        parcel.writeString(address)
        parcel.writeString(zipCode)
        parcel.writeString(city)
        parcel.writeString(countryCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Builder(val latitude: Double, val longitude: Double, val radius: Float) {
        internal var address: String? = null
        internal var zipCode: String? = null
        internal var city: String? = null
        internal var countryCode: String? = null

        /**
         * Sets all four address fields at once, so a later call with nulls clears any earlier
         * values.
         */
        fun withAddress(address: String?, zipCode: String?, city: String?, countryCode: String?) : Builder {
            this.address = address
            this.zipCode = zipCode
            this.city = city
            this.countryCode = countryCode
            return this
        }

        fun build() = Position(this)
    }

    /**
     * Naming the companion CREATOR exposes the static field Android looks up to rebuild Positions
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Position> {
        override fun createFromParcel(parcel: Parcel): Position {
            return Position(parcel)
        }

        override fun newArray(size: Int): Array<Position?> {
            return arrayOfNulls(size)
        }
    }
}

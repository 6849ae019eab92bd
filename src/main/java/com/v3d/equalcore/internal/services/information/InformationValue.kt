/*
 * Pairs an Information definition with a user value coerced to that definition's type, and carries
 * both across Parcels. It extends Information by copying identifier, label, type and
 * regularExpression from the wrapped definition, so it can be passed wherever an Information is
 * expected. The Parcel form is the wrapped definition followed by the current value, which is the
 * order the Parcel constructor reads them back.
 */
package com.v3d.equalcore.internal.services.information

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.core.os.ParcelCompat

import com.v3d.equalcore.external.manager.information.Information

@Keep
data class InformationValue(
        val information: Information,
        val newValue: Any?
) : Information(information.identifier, information.label, information.type, information.regularExpression), Parcelable {

    constructor(parcel: Parcel) : this(
            ParcelCompat.readParcelable(parcel,
                    Information::class.java.classLoader,
                    Information::class.java)!!,
            parcel.readValue(Any::class.java.classLoader)
    )

    /**
     * This starts as newValue with no coercion; only setValue converts the value to the type.
     */
    private var value: Any? = newValue

    fun getValue() = value

    /**
     * A value that does not fit the type becomes null. For INTEGER, 42 or "42" gives 42, while
     * "4.2" or 4.2 gives null.
     */
    fun setValue(newValue: Any?) {
        value = when (this.type) {
            Type.INTEGER -> when (newValue) {
                is Int -> newValue
                is String -> newValue.toIntOrNull()
                else -> null
            }
            Type.DOUBLE -> when (newValue) {
                is Double -> newValue
                is String -> newValue.toDoubleOrNull()
                else -> null
            }
            Type.STRING -> when (newValue) {
                is String -> newValue
                else -> null
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(information, flags)
        // Writes the current value, so changes made through setValue are kept across parcelling.
        parcel.writeValue(value)
    }

    override fun describeContents(): Int = 0

    class ValueCreator : Parcelable.Creator<InformationValue> {
        override fun createFromParcel(parcel: Parcel): InformationValue {
            return InformationValue(parcel)
        }

        override fun newArray(size: Int): Array<InformationValue?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: ValueCreator = ValueCreator()
    }
}

/*
 * Carries an optional error code and message from the information API, exposes them as an EQError
 * with fallback values, and passes them between components as a Parcelable. writeToParcel writes
 * the code and then the message, and the Parcel constructor must read them back in that same
 * order.
 */
package com.v3d.equalcore.internal.services.information

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.v3d.equalcore.external.exception.EQError

@Keep
class InformationAPIErrorResponse(
        private val errorCode: Int? = null,
        private val errorMessage: String? = null
) : Parcelable, EQError {
    /**
     * writeValue and readValue keep a null code, which a plain int field could not hold; the safe
     * cast gives null if the slot holds something other than an Int.
     */
    constructor(parcel: Parcel) : this(
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString()
    )

    override fun getErrorMessage(): String = errorMessage ?: "Error"

    override fun getErrorCode(): Int = errorCode ?: -1

    /**
     * Unlike getErrorCode, this keeps a missing code as null instead of turning it into -1.
     */
    fun getErrorCodeOrNull(): Int? = errorCode

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(errorCode)
        parcel.writeString(errorMessage)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InformationAPIErrorResponse> {
        override fun createFromParcel(parcel: Parcel): InformationAPIErrorResponse {
            return InformationAPIErrorResponse(parcel)
        }

        override fun newArray(size: Int): Array<InformationAPIErrorResponse?> {
            return arrayOfNulls(size)
        }
    }
}

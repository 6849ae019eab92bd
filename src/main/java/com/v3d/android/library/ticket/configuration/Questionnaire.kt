/*
 * Pairs a questionnaire identifier with the root Question of its tree and writes both to a Parcel.
 * Its creator lives directly in the companion object rather than in a separate class.
 */
package com.v3d.android.library.ticket.configuration

import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.ParcelCompat

data class Questionnaire(
    val identifier: Int,
    val firstQuestion: Question
) : Parcelable {

    /**
     * The first question must be present, unlike an answer's optional next question. A null read
     * throws a NullPointerException here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        ParcelCompat.readParcelable(parcel, Question::class.java.classLoader, Question::class.java)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(identifier)
        parcel.writeParcelable(firstQuestion, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Questionnaire> {

        override fun createFromParcel(parcel: Parcel): Questionnaire {
            return Questionnaire(parcel)
        }

        override fun newArray(size: Int): Array<Questionnaire?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Pairs a configured Question with its chosen Answer so the pair can be passed between Android
 * components as a Parcelable. Both are written as nested parcelables, question first and then
 * answer.
 */
package com.v3d.android.library.ticket.model

import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.ParcelCompat
import com.v3d.android.library.ticket.configuration.Answer
import com.v3d.android.library.ticket.configuration.Question

data class QuestionAnswer(
    val question: Question,
    val answer: Answer
) : Parcelable {

    /**
     * Reads in the order writeToParcel wrote them, and each read uses its own type's class loader.
     * A null result throws, so both fields stay non-null.
     */
    constructor(parcel: Parcel) : this(
        ParcelCompat.readParcelable(parcel, Question::class.java.classLoader, Question::class.java)!!,
        ParcelCompat.readParcelable(parcel, Answer::class.java.classLoader, Answer::class.java)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(question, flags)
        parcel.writeParcelable(answer, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuestionAnswer> {
        override fun createFromParcel(parcel: Parcel): QuestionAnswer {
            return QuestionAnswer(parcel)
        }

        override fun newArray(size: Int): Array<QuestionAnswer?> {
            return arrayOfNulls(size)
        }
    }
}

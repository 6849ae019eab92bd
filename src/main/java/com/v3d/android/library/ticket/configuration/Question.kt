/*
 * Represents one question with its list of possible answers and writes it to a Parcel, so a whole
 * question tree can be passed between components.
 */
package com.v3d.android.library.ticket.configuration

import android.os.Parcel
import android.os.Parcelable

data class Question(
    val identifier: Int,
    val label: String,
    val answers: List<Answer>
) : Parcelable {

    /**
     * Answers are read back through Answer.CREATOR to match writeTypedList, so each answer's own
     * next question is rebuilt recursively.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.createTypedArrayList(Answer.CREATOR)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(identifier)
        parcel.writeString(label)
        parcel.writeTypedList(answers)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = QuestionCreator()
    }
}

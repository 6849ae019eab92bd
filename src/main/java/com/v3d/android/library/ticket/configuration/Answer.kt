/*
 * Models one selectable answer in a question tree and carries it across an Android Parcel. Its
 * optional next Question makes writing and reading recurse down the tree.
 */
package com.v3d.android.library.ticket.configuration

import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.ParcelCompat

data class Answer(
    val identifier: Int,
    val label: String,
    val freeText: Boolean = false,
    val exitMessage: String = "",
    val nextQuestion: Question? = null
) : Parcelable {

    /**
     * Reads the fields in the same order that writeToParcel writes them. Any nonzero byte means
     * free text, and a missing next question stays null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readByte() != 0.toByte(),
        parcel.readString()!!,
        ParcelCompat.readParcelable(parcel, Question::class.java.classLoader, Question::class.java)
    )

    /**
     * Only free-text answers get the new label; any other answer returns itself unchanged.
     */
    fun withLabel(label: String): Answer =
        if (freeText) Answer(identifier, label, freeText, exitMessage, nextQuestion) else this

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(identifier)
        parcel.writeString(label)
        parcel.writeByte(if (freeText) 1 else 0)
        parcel.writeString(exitMessage)
        parcel.writeParcelable(nextQuestion, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = AnswerCreator()
    }
}

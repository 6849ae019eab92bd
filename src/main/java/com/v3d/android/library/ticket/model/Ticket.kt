/*
 * Holds a submitted ticket and carries it across Parcel boundaries: its creation and issue dates,
 * questionnaire, answers, optional position and optional attachments. writeToParcel and the Parcel
 * constructor must handle fields in the same order: two dates as Serializable, the questionnaire
 * and position as Parcelables, and the two lists as typed lists. The CREATOR companion hands
 * parcel reading to that constructor, so a change to the field layout must be made on both sides.
 */
package com.v3d.android.library.ticket.model

import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.ParcelCompat
import com.v3d.android.library.ticket.configuration.Questionnaire
import java.util.Date

data class Ticket(
    internal val creationDate: Date,
    val issueDate: Date,
    val questionnaire: Questionnaire,
    val answers: List<QuestionAnswer>,
    val position: Position?,
    val attachments: List<Attachment>?
) : Parcelable {

    /**
     * Stamps creationDate with the current time, while issueDate is kept as the caller passes it.
     */
    constructor(issueDate: Date, questionnaire: Questionnaire, answers: List<QuestionAnswer>, position: Position?, attachments: List<Attachment>) : this(
        Date(),
        issueDate,
        questionnaire,
        answers,
        position,
        attachments
    )

    /**
     * Reads fields in exactly the order writeToParcel writes them; the !! on the non-null fields
     * throws NullPointerException if the parcel holds null in those slots.
     */
    constructor(parcel: Parcel) : this(
        ParcelCompat.readSerializable(parcel, Date::class.java.classLoader, Date::class.java)!!,
        ParcelCompat.readSerializable(parcel, Date::class.java.classLoader, Date::class.java)!!,
        ParcelCompat.readParcelable(parcel, Questionnaire::class.java.classLoader, Questionnaire::class.java)!!,
        parcel.createTypedArrayList(QuestionAnswer.CREATOR)!!,
        ParcelCompat.readParcelable(parcel, Position::class.java.classLoader, Position::class.java),
        parcel.createTypedArrayList(Attachment.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(creationDate)
        parcel.writeSerializable(issueDate)
        parcel.writeParcelable(questionnaire, flags)
        parcel.writeTypedList(answers)
        // Position may be null and is written as such; the reading side accepts null for this
        // field.
        parcel.writeParcelable(position, flags)
        // Attachments may be null here, and the reading side reads a null list back as null.
        parcel.writeTypedList(attachments)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Ticket> {
        override fun createFromParcel(parcel: Parcel): Ticket = Ticket(parcel)

        override fun newArray(size: Int): Array<Ticket?> = arrayOfNulls(size)
    }
}

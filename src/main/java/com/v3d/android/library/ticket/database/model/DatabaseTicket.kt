/*
 * Holds one ticket with its answers, messages and attachments, and moves it through Android
 * Parcels. It is built either from a TicketWithAnswers relation, which maps each stored entity to
 * its Database model, or from a Parcel. writeToParcel and the Parcel constructor must handle the
 * nine fields in the same order and types, since a mismatch misaligns every later read.
 */
package com.v3d.android.library.ticket.database.model

import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.ParcelCompat
import com.v3d.android.library.ticket.database.model.relation.TicketWithAnswers
import com.v3d.android.library.ticket.model.Position
import java.util.Date

data class DatabaseTicket(
    val identifier: String,
    val creationDate: Date,
    val issueDate: Date,
    val position: Position?,
    val status: DatabaseTicket.TicketStatus,
    val externalStatus: DatabaseExternalStatus,
    val answers: List<DatabaseAnswer>,
    val messages: List<DatabaseMessage>,
    val attachments: List<DatabaseAttachment>
) : Parcelable {

    /**
     * The position is wrapped only when present, the stored status integer goes through fromValue,
     * and the external status is assembled from separate identifier and label columns.
     */
    constructor(ticket: TicketWithAnswers) : this(
        ticket.ticket.identifier,
        ticket.ticket.creationDate,
        ticket.ticket.issueDate,
        ticket.ticket.position?.let { Position(it) },
        TicketStatus.fromValue(ticket.ticket.status),
        DatabaseExternalStatus(ticket.ticket.externalStatusIdentifier, ticket.ticket.externalStatusLabel),
        ticket.answers.map { DatabaseAnswer(it) },
        ticket.messages.map { DatabaseMessage(it) },
        ticket.attachments.map(::DatabaseAttachment)
    )

    /**
     * Reads in writeToParcel's order; the !! calls assume every field except position was written
     * non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        ParcelCompat.readSerializable(parcel, Date::class.java.classLoader, Date::class.java)!!,
        ParcelCompat.readSerializable(parcel, Date::class.java.classLoader, Date::class.java)!!,
        ParcelCompat.readParcelable(parcel, Position::class.java.classLoader, Position::class.java),
        TicketStatus.fromValue(parcel.readInt()),
        ParcelCompat.readParcelable(parcel, DatabaseExternalStatus::class.java.classLoader, DatabaseExternalStatus::class.java)!!,
        parcel.createTypedArrayList(DatabaseAnswer.CREATOR)!!,
        parcel.createTypedArrayList(DatabaseMessage.CREATOR)!!,
        parcel.createTypedArrayList(DatabaseAttachment.CREATOR)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        parcel.writeSerializable(creationDate)
        parcel.writeSerializable(issueDate)
        parcel.writeParcelable(position, flags)
        // Only the integer is written, so a value with no matching status, such as 2, makes
        // fromValue throw on reading.
        parcel.writeInt(status.value)
        parcel.writeParcelable(externalStatus, flags)
        parcel.writeTypedList(answers)
        parcel.writeTypedList(messages)
        parcel.writeTypedList(attachments)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Values are not consecutive: OPENED is 1 and CLOSED is 3, with 2 unused.
     */
    enum class TicketStatus(val value: Int) {
        OPENED(1),
        CLOSED(3),
        REOPENED(4),
        CANCELED(5);

        companion object {
            // Throws NoSuchElementException when no status has the given value.
            fun fromValue(value: Int) : TicketStatus {
                return TicketStatus.values().first { it.value == value }
            }
        }
    }

    /**
     * Lets Android recreate tickets from a Parcel through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<DatabaseTicket> {
        override fun createFromParcel(parcel: Parcel): DatabaseTicket {
            return DatabaseTicket(parcel)
        }

        override fun newArray(size: Int): Array<DatabaseTicket?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one stored message (identifier, date, text, direction, read flag), built from a
 * MessageEntity or rebuilt from a Parcel. writeToParcel and the Parcel constructor must use the
 * same field order: identifier, date, text, direction, read. The CREATOR companion lets Android
 * rebuild instances from a Parcel.
 */
package com.v3d.android.library.ticket.database.model

import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.ParcelCompat
import com.v3d.android.library.ticket.database.model.entity.MessageEntity
import com.v3d.android.library.ticket.model.Message
import java.util.Date

/**
 * Message to Ticket in DB.
 *
 * @property date Date of the message
 * @property text Text of the message
 * @property direction Direction of the message
 * @property read Reading state of the message
 */
data class DatabaseMessage(
        internal val identifier: String,
        val date: Date,
        val text: String,
        val direction: Message.Direction,
        val read: Boolean
) : Parcelable {
    constructor(messageEntity: MessageEntity) : this(
        messageEntity.identifier,
        messageEntity.date,
        messageEntity.text,
        messageEntity.direction,
        messageEntity.read
    )

    /**
     * Parcelable helpers
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            ParcelCompat.readSerializable(parcel, Date::class.java.classLoader, Date::class.java)!!,
            parcel.readString()!!,
            Message.Direction.values()[parcel.readInt()],
            parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        // The date goes in as a Serializable, and the Parcel constructor asserts it is non-null
        // when reading it back.
        parcel.writeSerializable(date)
        parcel.writeString(text)
        // The direction is stored by its ordinal and read back by indexing values(), so reordering
        // the Direction constants changes how parcelled values decode.
        parcel.writeInt(direction.ordinal)
        // The Parcel constructor reads any non-zero byte as true.
        parcel.writeByte(if (read) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DatabaseMessage> {
        override fun createFromParcel(parcel: Parcel): DatabaseMessage {
            return DatabaseMessage(parcel)
        }

        override fun newArray(size: Int): Array<DatabaseMessage?> {
            return arrayOfNulls(size)
        }
    }
}

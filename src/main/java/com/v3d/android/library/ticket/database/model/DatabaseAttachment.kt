package com.v3d.android.library.ticket.database.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.v3d.android.library.ticket.database.model.entity.AttachmentEntity
import com.v3d.android.library.ticket.model.Attachment

/**
 * Attachment to Ticket in DB.
 *
 * @property name Name of the attachment
 * @property uri Uri of the attachment file
 * @property size Size of the attachment
 * @property mimeType MimeType of the attachment
 */
data class DatabaseAttachment(
        internal val identifier: Int,
        val uri: Uri?,
        val name: String,
        val size: Float,
        val mimeType: Attachment.MimeType
) : Parcelable {
    constructor(attachmentEntity: AttachmentEntity) : this(
        attachmentEntity.identifier,
        attachmentEntity.uri,
        attachmentEntity.name,
        attachmentEntity.size,
        attachmentEntity.mimeType
    )

    /**
     * Parcelable helpers
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()?.let { Uri.parse(it) },
            parcel.readString()!!,
            parcel.readFloat(),
            Attachment.MimeType.getByValue(parcel.readString())
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Field order here must match the Parcel constructor: identifier, uri, name, size,
        // mimeType.
        parcel.writeInt(identifier)
        // A null uri is written as a null string, so it comes back as a null Uri.
        parcel.writeString(uri?.toString())
        parcel.writeString(name)
        parcel.writeFloat(size)
        // Stores the enum's value string, which the Parcel constructor turns back through
        // MimeType.getByValue.
        parcel.writeString(mimeType.value)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives Parcelable the static CREATOR field it looks up when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<DatabaseAttachment> {
        override fun createFromParcel(parcel: Parcel): DatabaseAttachment {
            return DatabaseAttachment(parcel)
        }

        override fun newArray(size: Int): Array<DatabaseAttachment?> {
            return arrayOfNulls(size)
        }
    }
}

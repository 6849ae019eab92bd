package com.v3d.android.library.ticket.database.model.entity

import android.net.Uri
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.v3d.android.library.ticket.model.Attachment

/**
 * Database model entity for `Attachment`.
 *
 * @property identifier The primary key.
 * @property ticketIdentifier The identifier of the ticket to which the attachment is linked.
 * @property uri The attachment's URI.
 * @property name The attachment's name.
 * @property size The attachment's size.
 * @property mimeType The attachment's MIME type.
 */
@Entity(
	tableName = "TicketAttachments",
	foreignKeys = [ForeignKey(entity = TicketEntity::class, parentColumns = ["Identifier"], childColumns = ["TicketId"], onDelete = ForeignKey.CASCADE)]
)
data class AttachmentEntity(
	@PrimaryKey(autoGenerate = true)
	val identifier: Int,
	@ColumnInfo(name = "TicketId", index = true)
	val ticketIdentifier: String,
	val uri: Uri,
	val name: String,
	val size: Float,
	@ColumnInfo(name = "mime_type")
	val mimeType: Attachment.MimeType
) {
	/**
	 * @param model The model object to copy data from.
	 * @param ticketIdentifier The identifier of the ticket to which the attachment is linked.
	 */
	constructor(model: Attachment, ticketIdentifier: String) : this(0, ticketIdentifier, model.uri, model.name, model.size, model.mimeType)
}

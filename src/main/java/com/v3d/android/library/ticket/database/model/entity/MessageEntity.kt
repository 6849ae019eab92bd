package com.v3d.android.library.ticket.database.model.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.v3d.android.library.ticket.model.Message
import java.util.Date

/**
 * Database model entity for `Message`.
 *
 * @property identifier The primary key.
 * @property ticketIdentifier The identifier of the ticket to which the message is linked.
 * @property date The creation date of the message.
 * @property text The message's text.
 * @property direction The direction of the message.
 * @property read The read status of the message.
 */
@Entity(
	tableName = "TicketMessages",
	foreignKeys = [ForeignKey(entity = TicketEntity::class, parentColumns = ["Identifier"], childColumns = ["TicketId"], onDelete = ForeignKey.CASCADE)]
)
/**
 * Unlike answers and attachments, the key is a caller-supplied string, so inserting the same
 * identifier twice conflicts rather than creating a new row. Date is indexed, presumably for
 * ordering, and rows cascade away with their ticket.
 */
data class MessageEntity(
	@PrimaryKey
	@ColumnInfo(name = "Identifier")
	val identifier: String,
	@ColumnInfo(name = "TicketId", index = true)
	val ticketIdentifier: String,
	@ColumnInfo(index = true)
	val date: Date,
	val text: String,
	val direction: Message.Direction,
	val read: Boolean
)

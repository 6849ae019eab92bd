package com.v3d.android.library.ticket.database.model.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Database model entity for `Answer`.
 *
 * @property identifier The primary key.
 * @property ticketIdentifier The identifier of the ticket to which the answer is linked.
 * @property questionLabel The answer's question's label.
 * @property answerLabel The answer's label.
 */
@Entity(
	tableName = "Answers",
	foreignKeys = [
		ForeignKey(entity = TicketEntity::class, parentColumns = ["Identifier"], childColumns = ["TicketId"], onDelete = ForeignKey.CASCADE)
	]
)
/**
 * Each row must reference an existing ticket through TicketId, and deleting that ticket deletes
 * its answers too. TicketId is indexed so those cascades and per-ticket lookups avoid full scans.
 */
data class AnswerEntity(
	@PrimaryKey(autoGenerate = true)
	val identifier: Int,
	@ColumnInfo(name = "TicketId", index = true)
	val ticketIdentifier: String,
	@ColumnInfo(name = "Question")
	val questionLabel: String,
	@ColumnInfo(name = "Answer")
	val answerLabel: String
)

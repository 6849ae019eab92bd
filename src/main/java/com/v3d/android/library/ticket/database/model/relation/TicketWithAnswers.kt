package com.v3d.android.library.ticket.database.model.relation

import androidx.room.Embedded
import androidx.room.Relation
import com.v3d.android.library.ticket.database.model.entity.AnswerEntity
import com.v3d.android.library.ticket.database.model.entity.AttachmentEntity
import com.v3d.android.library.ticket.database.model.entity.MessageEntity
import com.v3d.android.library.ticket.database.model.entity.TicketEntity

/**
 * Database model relation between `Ticket`, `Answer`s, `Message`s and `Attachment`s.
 *
 * @property ticket The ticket's entity.
 * @property answers The ticket's answers.
 * @property messages The ticket's messages.
 * @property attachments The ticket's attachments.
 */
data class TicketWithAnswers(
	@Embedded
	val ticket: TicketEntity,
	@Relation(parentColumn = "Identifier", entityColumn = "TicketId")
	val answers: ArrayList<AnswerEntity>,
	@Relation(parentColumn = "Identifier", entityColumn = "TicketId", entity = MessageEntity::class)
	val messages: ArrayList<MessageEntity>,
	@Relation(parentColumn = "Identifier", entityColumn = "TicketId")
	val attachments: ArrayList<AttachmentEntity>
)

/*
 * Room DAO for tickets with their answers, attachments and messages. Abstract methods are
 * generated by Room. The open methods turn model objects into entities and chain those inserts
 * inside one transaction. Tickets and answers use REPLACE on conflict, while messages and
 * attachments use IGNORE and return row ids. Single-entity inserts use those ids to read the
 * stored row back.
 */
package com.v3d.android.library.ticket.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.v3d.android.library.ticket.database.model.DatabaseAttachment
import com.v3d.android.library.ticket.database.model.DatabaseMessage
import com.v3d.android.library.ticket.database.model.DatabaseTicket
import com.v3d.android.library.ticket.database.model.entity.AnswerEntity
import com.v3d.android.library.ticket.database.model.entity.AttachmentEntity
import com.v3d.android.library.ticket.database.model.entity.MessageEntity
import com.v3d.android.library.ticket.database.model.entity.PositionEntity
import com.v3d.android.library.ticket.database.model.entity.TicketEntity
import com.v3d.android.library.ticket.database.model.relation.TicketWithAnswers
import com.v3d.android.library.ticket.model.Attachment
import com.v3d.android.library.ticket.model.Message
import com.v3d.android.library.ticket.model.Ticket

import java.util.Date

@Dao
internal abstract class TicketDao {

    /**
     * Tickets come back oldest issue date first.
     */
    @Transaction
    @Query("SELECT * FROM tickets ORDER BY ticket_issue_date ASC")
    internal abstract fun get(): List<TicketWithAnswers>

    @Transaction
    @Query("SELECT * FROM tickets WHERE ticket_identifier = :identifier")
    internal abstract fun getTicket(identifier: String): TicketWithAnswers?

    @Transaction
    @Query("SELECT * FROM messages WHERE message_identifier = :identifier")
    internal abstract fun getMessage(identifier: String): MessageEntity?

    @Transaction
    @Query("SELECT * FROM attachments WHERE identifier = :identifier")
    internal abstract fun getAttachment(identifier: Int): AttachmentEntity?

    @Transaction
    @Query("UPDATE messages SET message_read = 1 WHERE message_identifier = :messageIdentifier")
    internal abstract fun setMessageRead(messageIdentifier: String): Int

    /**
     * REPLACE overwrites a stored ticket with the same key, so re-inserting a ticket resets all
     * its columns.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    internal abstract fun insert(ticket: TicketEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    internal abstract fun insert(vararg answers: AnswerEntity)

    /**
     * With IGNORE, Room reports -1 in the returned array for each entity skipped because of a
     * conflict.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    internal abstract fun insert(vararg message: MessageEntity): Array<Long>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    internal abstract fun insert(vararg attachment: AttachmentEntity): Array<Long>

    /**
     * Only status, external status and last update date change; creation date, issue date and
     * position stay as stored.
     */
    @Transaction
    @Query("UPDATE tickets SET ticket_status = :status, ticket_external_status_identifier = :externalStatusIdentifier, ticket_external_status_label = :externalStatusLabel, ticket_last_update_date = :lastUpdateTimestamp WHERE ticket_identifier = :ticketIdentifier")
    internal abstract fun update(ticketIdentifier: String, status: Int, externalStatusIdentifier: String, externalStatusLabel: String, lastUpdateTimestamp: Date)

    @Transaction
    @Query("DELETE FROM tickets WHERE ticket_identifier = :ticketIdentifier")
    internal abstract fun delete(ticketIdentifier: String)

    /**
     * Writes the ticket row, then its answers, then its attachments, all in one transaction so a
     * failure part way leaves none of them stored. A new ticket always starts as OPENED, whatever
     * status the caller holds.
     */
    @Transaction
    open fun insert(ticket: Ticket, ticketIdentifier: String, externalStatusIdentifier: String, externalStatusLabel: String, lastUpdateDate: Date) {
        insert(TicketEntity(
                ticketIdentifier,
                ticket.creationDate,
                ticket.issueDate,
                ticket.position?.let { position -> PositionEntity(position.latitude, position.longitude, position.radius, position.address, position.zipCode, position.city, position.countryCode) },
                DatabaseTicket.TicketStatus.OPENED.value,
                externalStatusIdentifier,
                externalStatusLabel,
                lastUpdateDate
        ))
        // Each answer gets identifier 0 and keeps only the question and answer labels.
        insert(*ticket.answers
                .map { answer -> AnswerEntity(0, ticketIdentifier, answer.question.label, answer.answer.label) }
                .toTypedArray())
        // A null attachment list inserts nothing, while an empty list makes an insert call with no
        // entities.
        ticket.attachments?.let { attachments -> insert(*attachments.map { attachment -> AttachmentEntity(attachment, ticketIdentifier) }.toTypedArray()) }
    }

    @Transaction
    open fun insertAttachment(attachment: Attachment, ticketIdentifier: String): DatabaseAttachment? {
        return insert(AttachmentEntity(attachment, ticketIdentifier))
    }

    @Transaction
    internal open fun insert(attachmentEntity: AttachmentEntity): DatabaseAttachment? {
        // The spread call targets the vararg overload that performs the actual insertion
        val rowId = insert(*arrayOf(attachmentEntity)).firstOrNull()
        // The row id is used as the attachment identifier. For example, an insert returning 7
        // reads back attachment 7, while -1 (ignored on conflict) gives null. Row ids above
        // Int.MAX_VALUE would not fit through toInt.
        return if (rowId == null || rowId == -1L) null else getAttachment(rowId.toInt())?.let { inserted -> DatabaseAttachment(inserted) }
    }

    @Transaction
    open fun insert(message: Message, messageIdentifier: String, ticketIdentifier: String): DatabaseMessage? {
        return insert(MessageEntity(
                messageIdentifier,
                ticketIdentifier,
                message.date,
                message.text,
                message.direction,
                message.read
        ))
    }

    /**
     * Reads the stored row back by message identifier. When the insert was ignored, that row is
     * the one already stored under the same identifier.
     */
    @Transaction
    internal open fun insert(messageEntity: MessageEntity): DatabaseMessage? {
        // The spread call targets the vararg overload that performs the actual insertion
        return if (insert(*arrayOf(messageEntity)).isEmpty()) null else getMessage(messageEntity.identifier)?.let { inserted -> DatabaseMessage(inserted) }
    }

    @Transaction
    open fun delete(vararg tickets: TicketWithAnswers) {
        // Only each ticket's identifier is used; each ticket is deleted by its own DELETE
        // statement within the one transaction.
        tickets.forEach { ticket -> delete(ticket.ticket.identifier) }
    }
}

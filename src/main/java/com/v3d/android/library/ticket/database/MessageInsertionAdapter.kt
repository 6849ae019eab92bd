/*
 * Binds one MessageEntity to the positional parameters of an INSERT OR IGNORE into the messages
 * table, so a message whose identifier conflicts with a stored row is skipped and the existing row
 * kept.
 */
package com.v3d.android.library.ticket.database

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

import com.v3d.android.library.ticket.database.model.entity.MessageEntity

@Suppress("UNCHECKED_CAST")
internal class MessageInsertionAdapter(holder: TicketDao_Impl, database: TicketDatabase_Impl) : EntityInsertionAdapter<MessageEntity>(database) {

    override fun createQuery() = "INSERT OR IGNORE INTO `messages` (`message_identifier`,`message_ticket_identifier`,`message_date`,`message_text`,`message_direction`,`message_read`) VALUES (?,?,?,?,?,?)"

    override fun bind(stmt: SupportSQLiteStatement?, value: MessageEntity) {
        stmt!!
        if (value.identifier == null) {
            stmt.bindNull(1)
        } else {
            stmt.bindString(1, value.identifier)
        }
        if (value.ticketIdentifier == null) {
            stmt.bindNull(2)
        } else {
            stmt.bindString(2, value.ticketIdentifier)
        }
        stmt.bindLong(3, value.date.time)
        if (value.text == null) {
            stmt.bindNull(4)
        } else {
            stmt.bindString(4, value.text)
        }
        // The direction is stored as its enum ordinal, so reordering the enum constants would
        // change the meaning of rows already on disk.
        stmt.bindLong(5, value.direction.ordinal.toLong())
        // Stored as 1 or 0, the same encoding setMessageRead writes with message_read = 1.
        stmt.bindLong(6, (if (value.read) 1 else 0).toLong())
    }
}

/*
 * Binds one AttachmentEntity to the positional parameters of an INSERT OR IGNORE into the
 * attachments table, so an attachment whose row already conflicts is skipped rather than
 * overwritten. Room's EntityInsertionAdapter compiles the statement from createQuery and calls
 * bind for each entity before executing it.
 */
package com.v3d.android.library.ticket.database

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

import com.v3d.android.library.ticket.database.model.entity.AttachmentEntity

@Suppress("UNCHECKED_CAST")
internal class AttachmentInsertionAdapter(holder: TicketDao_Impl, database: TicketDatabase_Impl) : EntityInsertionAdapter<AttachmentEntity>(database) {

    /**
     * nullif(?, 0) stores an identifier of 0 as NULL, which is how TicketDao builds new
     * attachments (AttachmentEntity with no stored identifier yet).
     */
    override fun createQuery() = "INSERT OR IGNORE INTO `attachments` (`identifier`,`attachment_ticket_identifier`,`attachment_uri`,`attachment_name`,`attachment_size`,`attachment_type`) VALUES (nullif(?, 0),?,?,?,?,?)"

    override fun bind(stmt: SupportSQLiteStatement?, value: AttachmentEntity) {
        stmt!!
        stmt.bindLong(1, value.identifier.toLong())
        if (value.ticketIdentifier == null) {
            stmt.bindNull(2)
        } else {
            stmt.bindString(2, value.ticketIdentifier)
        }
        val uriString: String? = value.uri.toString()
        if (uriString == null) {
            stmt.bindNull(3)
        } else {
            stmt.bindString(3, uriString)
        }
        if (value.name == null) {
            stmt.bindNull(4)
        } else {
            stmt.bindString(4, value.name)
        }
        // Parameter order here must match the column list in createQuery.
        stmt.bindDouble(5, value.size.toDouble())
        if (value.mimeType.value == null) {
            stmt.bindNull(6)
        } else {
            stmt.bindString(6, value.mimeType.value)
        }
    }
}

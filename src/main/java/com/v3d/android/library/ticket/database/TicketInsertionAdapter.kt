/*
 * Binds one TicketEntity to an INSERT OR REPLACE into the tickets table. The optional embedded
 * position is flattened into seven position columns. Room compiles createQuery once and calls bind
 * for each ticket. Under REPLACE, SQLite deletes any row with a conflicting key before writing the
 * new one.
 */
package com.v3d.android.library.ticket.database

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

import com.v3d.android.library.ticket.database.model.entity.TicketEntity

@Suppress("UNCHECKED_CAST")
internal class TicketInsertionAdapter(holder: TicketDao_Impl, database: TicketDatabase_Impl) : EntityInsertionAdapter<TicketEntity>(database) {

    /**
     * The fourteen placeholders map in order to the column list. Parameters 8 to 14 hold the
     * position fields.
     */
    override fun createQuery() = "INSERT OR REPLACE INTO `tickets` (`ticket_identifier`,`ticket_creation_date`,`ticket_issue_date`,`ticket_status`,`ticket_external_status_identifier`,`ticket_external_status_label`,`ticket_last_update_date`,`position_latitude`,`position_longitude`,`position_radius`,`position_address`,`position_zip_code`,`position_city`,`position_country_code`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(stmt: SupportSQLiteStatement?, value: TicketEntity) {
        stmt!!
        if (value.identifier == null) {
            stmt.bindNull(1)
        } else {
            stmt.bindString(1, value.identifier)
        }
        // Dates are stored as epoch milliseconds from Date.time. For example, 1970-01-01T00:00:01Z
        // is stored as 1000.
        stmt.bindLong(2, value.creationDate.time)
        stmt.bindLong(3, value.issueDate.time)
        // Status is stored as its integer value, such as DatabaseTicket.TicketStatus.OPENED.value
        // from TicketDao.
        stmt.bindLong(4, value.status.toLong())
        if (value.externalStatusIdentifier == null) {
            stmt.bindNull(5)
        } else {
            stmt.bindString(5, value.externalStatusIdentifier)
        }
        if (value.externalStatusLabel == null) {
            stmt.bindNull(6)
        } else {
            stmt.bindString(6, value.externalStatusLabel)
        }
        stmt.bindLong(7, value.lastUpdateDate.time)
        // With a position present, latitude, longitude and radius are always bound as numbers, and
        // only the four text fields may be NULL.
        if (value.position != null) {
            stmt.bindDouble(8, value.position.latitude)
            stmt.bindDouble(9, value.position.longitude)
            stmt.bindDouble(10, value.position.radius.toDouble())
            if (value.position.address == null) {
                stmt.bindNull(11)
            } else {
                stmt.bindString(11, value.position.address)
            }
            if (value.position.zipCode == null) {
                stmt.bindNull(12)
            } else {
                stmt.bindString(12, value.position.zipCode)
            }
            if (value.position.city == null) {
                stmt.bindNull(13)
            } else {
                stmt.bindString(13, value.position.city)
            }
            if (value.position.countryCode == null) {
                stmt.bindNull(14)
            } else {
                stmt.bindString(14, value.position.countryCode)
            }
        } else {
            // Without a position, all seven position columns are NULL, so no values from an
            // earlier bind on this statement are kept.
            stmt.bindNull(8)
            stmt.bindNull(9)
            stmt.bindNull(10)
            stmt.bindNull(11)
            stmt.bindNull(12)
            stmt.bindNull(13)
            stmt.bindNull(14)
        }
    }
}

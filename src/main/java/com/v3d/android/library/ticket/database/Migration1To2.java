/*
 * Moves the ticket schema from version 1 to 2 by creating the attachments table, whose rows
 * reference a ticket and are deleted with it, plus an index on that column.
 */
package com.v3d.android.library.ticket.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Adds new Attachment entities.
 */
public final class Migration1To2 extends Migration {

    //region CONSTRUCTORS
    public Migration1To2() {
        super(1, 2);
    }
    //endregion

    //region Migration
    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `attachments` (`identifier` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `attachment_ticket_identifier` TEXT NOT NULL, `attachment_uri` TEXT NOT NULL, `attachment_name` TEXT NOT NULL, `attachment_size` REAL NOT NULL, `attachment_type` TEXT NOT NULL, FOREIGN KEY(`attachment_ticket_identifier`) REFERENCES `tickets`(`ticket_identifier`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // IF NOT EXISTS keeps both statements harmless when the table or index is already there;
        // the index lets lookups and cascades by ticket avoid full scans.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_attachments_attachment_ticket_identifier` ON `attachments` (`attachment_ticket_identifier`)");
    }
    //endregion
}

/*
 * Room open-helper delegate for the ticket database at schema version 10. createAllTables runs the
 * CREATE statements in their listed order, and dropAllTables removes the tables in TABLES order,
 * children before tickets. onOpen turns on SQLite foreign keys before it hands the connection to
 * the database's invalidation tracker. onValidateSchema accepts every schema without inspecting
 * the database.
 */
package com.v3d.android.library.ticket.database;

import androidx.annotation.NonNull;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Creates, drops and opens the tables of {@link TicketDatabase_Impl}: tickets with their answers,
 * messages and attachments, each child row removed with its ticket.
 */
final class TicketDatabaseSchemaDelegate extends RoomOpenHelper.Delegate {

    /**
     * Each table comes before its index, and tickets comes before the three child tables whose
     * foreign keys reference ticket_identifier. Each index covers its table's foreign-key column,
     * so SQLite can find a ticket's child rows for ON DELETE CASCADE and per-ticket queries
     * without a full table scan.
     */
    private static final String[] CREATE = {
            "CREATE TABLE IF NOT EXISTS `tickets` (`ticket_identifier` TEXT NOT NULL, `ticket_creation_date` INTEGER NOT NULL, `ticket_issue_date` INTEGER NOT NULL, `ticket_status` INTEGER NOT NULL, `ticket_external_status_identifier` TEXT NOT NULL, `ticket_external_status_label` TEXT NOT NULL, `ticket_last_update_date` INTEGER NOT NULL, `position_latitude` REAL, `position_longitude` REAL, `position_radius` REAL, `position_address` TEXT, `position_zip_code` TEXT, `position_city` TEXT, `position_country_code` TEXT, PRIMARY KEY(`ticket_identifier`))",
            "CREATE TABLE IF NOT EXISTS `answers` (`identifier` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `answer_ticket_identifier` TEXT NOT NULL, `answer_question_label` TEXT NOT NULL, `answer_answer_label` TEXT NOT NULL, FOREIGN KEY(`answer_ticket_identifier`) REFERENCES `tickets`(`ticket_identifier`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_answers_answer_ticket_identifier` ON `answers` (`answer_ticket_identifier`)",
            "CREATE TABLE IF NOT EXISTS `messages` (`message_identifier` TEXT NOT NULL, `message_ticket_identifier` TEXT NOT NULL, `message_date` INTEGER NOT NULL, `message_text` TEXT NOT NULL, `message_direction` INTEGER NOT NULL, `message_read` INTEGER NOT NULL, PRIMARY KEY(`message_identifier`), FOREIGN KEY(`message_ticket_identifier`) REFERENCES `tickets`(`ticket_identifier`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_messages_message_ticket_identifier` ON `messages` (`message_ticket_identifier`)",
            "CREATE TABLE IF NOT EXISTS `attachments` (`identifier` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `attachment_ticket_identifier` TEXT NOT NULL, `attachment_uri` TEXT NOT NULL, `attachment_name` TEXT NOT NULL, `attachment_size` REAL NOT NULL, `attachment_type` TEXT NOT NULL, FOREIGN KEY(`attachment_ticket_identifier`) REFERENCES `tickets`(`ticket_identifier`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_attachments_attachment_ticket_identifier` ON `attachments` (`attachment_ticket_identifier`)"
    };

    /**
     * Reverse of creation order, so no table is dropped while a table that references it still
     * exists.
     */
    private static final String[] TABLES = {"attachments", "messages", "answers", "tickets"};

    private final TicketDatabase_Impl database;

    TicketDatabaseSchemaDelegate(TicketDatabase_Impl database) {
        // RoomOpenHelper compares this version with the one stored in the file to decide whether
        // to create the tables or to migrate them.
        super(10);
        this.database = database;
    }

    @Override
    public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets this loop run against a file that already holds some of these tables.
        for (String sql : CREATE) {
            db.execSQL(sql);
        }
    }

    @Override
    public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        for (String table : TABLES) {
            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
    }

    @Override
    public void onCreate(@NonNull SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // Child rows follow their ticket only while SQLite enforces the foreign keys.
        db.execSQL("PRAGMA foreign_keys = ON");
        database.initInvalidationTracker(db);
    }

    @NonNull
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        // The database is not read here, so any on-disk schema that reports version 10 is accepted
        // as valid.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}

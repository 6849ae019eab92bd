/*
 * Holds the shared, reusable UPDATE that flags a single message as read; the caller binds the
 * message identifier at position 1 before executing it.
 */
package com.v3d.android.library.ticket.database;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

public final class MessageReadStatement extends SharedSQLiteStatement {

    //region CONSTRUCTOR
    public MessageReadStatement(TicketDatabase_Impl database) {
        super(database);
    }
    //endregion

    //region SharedSQLiteStatement
    @NonNull
    @Override
    public String createQuery() {
        return "UPDATE messages SET message_read = 1 WHERE message_identifier = ?";
    }
    //endregion
}

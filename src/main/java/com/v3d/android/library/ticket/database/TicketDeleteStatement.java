/*
 * Holds the shared, reusable DELETE for one ticket, keyed by the identifier bound at position 1.
 */
package com.v3d.android.library.ticket.database;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

/**
 * Prepares tickets deletion.
 */
public final class TicketDeleteStatement extends SharedSQLiteStatement {

    //region CONSTRUCTOR
    public TicketDeleteStatement(TicketDatabase_Impl database) {
        super(database);
    }
    //endregion

    //region SharedSQLiteStatement
    @NonNull
    @Override
    public String createQuery() {
        // Attachment rows of the ticket go with it through their ON DELETE CASCADE foreign key.
        return "DELETE FROM tickets WHERE ticket_identifier = ?";
    }
    //endregion
}

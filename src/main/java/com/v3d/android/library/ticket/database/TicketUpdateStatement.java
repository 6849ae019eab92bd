/*
 * Holds the shared, reusable UPDATE that changes a ticket's status, external status and last
 * update date.
 */
package com.v3d.android.library.ticket.database;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

/**
 * Prepares tickets update.
 */
public final class TicketUpdateStatement extends SharedSQLiteStatement {

    //region CONSTRUCTOR
    public TicketUpdateStatement(TicketDatabase_Impl database) {
        super(database);
    }
    //endregion

    //region SharedSQLiteStatement
    @NonNull
    @Override
    public String createQuery() {
        // Bind order: 1 status, 2 external status identifier, 3 external status label, 4 last
        // update date, 5 identifier of the ticket to change.
        return "UPDATE tickets SET ticket_status = ?, ticket_external_status_identifier = ?, ticket_external_status_label = ?, ticket_last_update_date = ? WHERE ticket_identifier = ?";
    }
    //endregion

}

package com.v3d.equalcore.external.manager.ticket.listener;

import com.v3d.android.library.ticket.database.model.DatabaseTicket;

import java.util.List;

/**
 * Receives the full ticket list after an update of the tickets' status.
 */
public interface EQTicketManagerUpdateCallback {

    /**
     * The list is complete, so replace any list already held with this one.
     */
    void onUpdate(List<DatabaseTicket> tickets);
}

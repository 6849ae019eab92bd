package com.v3d.equalcore.external.manager.ticket.listener;

import com.v3d.equalcore.external.exception.EQError;

/**
 * Outcome of a ticket request (create, delete, add or acknowledge a message).
 */
public interface EQTicketManagerCompletionCallback {

    void onSuccess();

    /**
     * This is the failure path; the error says why the ticket request did not complete.
     */
    void onFailure(EQError error);
}

package com.v3d.android.library.ticket.apis

import fr.v3d.model.proto.agent.CreateTicketMessage

/**
 * Adds a message to a ticket on the portal.
 */
class AddMessageApi(request: CreateTicketMessage) : PendingApiCall("$TICKET_ENDPOINT/message", request)

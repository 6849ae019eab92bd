package com.v3d.android.library.ticket.apis

import fr.v3d.model.proto.agent.CreateTicket

/**
 * Creates a ticket on the portal.
 */
class CreateTicketApi(request: CreateTicket) : PendingApiCall("$TICKET_ENDPOINT/create", request)

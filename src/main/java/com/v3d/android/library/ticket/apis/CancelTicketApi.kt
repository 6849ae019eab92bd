package com.v3d.android.library.ticket.apis

import fr.v3d.model.proto.agent.CancelTicket

/**
 * Cancels a ticket on the portal.
 */
class CancelTicketApi(request: CancelTicket) : PendingApiCall("$TICKET_ENDPOINT/cancel", request)

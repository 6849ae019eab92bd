package com.v3d.android.library.ticket.apis

import fr.v3d.model.proto.agent.GetTicket

/**
 * Asks the portal for the tickets changed since the request's timestamp.
 */
class GetTicketsApi(request: GetTicket) : PendingApiCall("$TICKET_ENDPOINT/get", request)

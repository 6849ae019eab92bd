package com.v3d.android.library.ticket.apis

/**
 * The code and message of a ticket response the portal refused.
 */
data class TicketApiResponse(val code: Int?, val message: String?)

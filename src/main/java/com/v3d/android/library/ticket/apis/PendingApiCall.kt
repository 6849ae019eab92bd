package com.v3d.android.library.ticket.apis

import com.google.protobuf.MessageLite
import com.v3d.android.library.core.client.API
import com.v3d.android.library.core.client.Client
import fr.v3d.model.proto.agent.TicketResponse
import okhttp3.Response

/**
 * A ticket request to the portal: the protobuf [payload] is posted as the raw request body (ISO-8859-1
 * keeps every byte as one character), and the answer is read as a [TicketResponse]. The payload is
 * what the spooler stores when the request could not be sent.
 */
abstract class PendingApiCall(endpoint: String, val payload: MessageLite) : API<Any>(
    endpoint,
    Method.POST_BODY,
    mapOf(
        Client.MEDIA_TYPE to MEDIA_TYPE,
        Client.BODY to String(payload.toByteArray(), Charsets.ISO_8859_1)
    )
) {
    /**
     * A response without a body gives null, which the ticket callbacks treat as not accepted.
     */
    override fun getValue(response: Response): Any? =
        response.body?.bytes()?.let { TicketResponse.parseFrom(it) }

    override fun toString(): String = "${javaClass.simpleName}(endpoint='$endpoint')"

    companion object {
        /**
         * The charset here must stay ISO-8859-1 to match the encoding used to turn the payload
         * bytes into the body string.
         */
        const val MEDIA_TYPE = "application/x-protobuf; charset=ISO-8859-1"
        const val TICKET_ENDPOINT = "/ws/6/ticket"
    }
}

package com.v3d.android.library.ticket.apis

import com.v3d.android.library.core.extensions.sha1
import com.v3d.android.library.core.extensions.timeInSeconds
import com.v3d.android.library.ticket.TicketLibrary
import com.v3d.android.library.ticket.database.model.DatabaseMessage
import com.google.protobuf.ByteString
import fr.v3d.model.proto.agent.AckMessage
import java.util.Date

/**
 * Acknowledges a message of a ticket on the portal. The hash is built like the other ticket
 * requests: dqa id, timestamp in seconds and the library salt.
 */
class AcknowledgeMessageApi(
    message: DatabaseMessage,
    ticketIdentifier: String,
    type: AcknowledgeType,
    dqaId: String
) : PendingApiCall("$TICKET_ENDPOINT/ack", build(message, ticketIdentifier, type, dqaId)) {

    private companion object {
        fun build(message: DatabaseMessage, ticketIdentifier: String, type: AcknowledgeType, dqaId: String): AckMessage {
            // The timestamp is read once, so the field sent and the value hashed are the same
            // number of seconds.
            val timestamp = Date().timeInSeconds()
            return AckMessage.newBuilder()
                .setDqaId(dqaId)
                .setTicketId(ticketIdentifier)
                .setMessageId(message.identifier)
                .setType(type.value)
                .setTimestamp(timestamp)
                .setHash(ByteString.copyFrom("$dqaId$timestamp${TicketLibrary.ticketSalt}".sha1()))
                .build()
        }
    }
}

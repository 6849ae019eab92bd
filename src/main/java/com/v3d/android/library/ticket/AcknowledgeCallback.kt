/*
 * Turns the server's answer to a message acknowledgement into an ApiResult for the optional
 * callback. For READ acknowledgements it also marks the message read in the local database once
 * the server accepts it.
 */
package com.v3d.android.library.ticket

import com.v3d.android.library.core.client.ApiResult
import com.v3d.android.library.core.client.Client
import com.v3d.android.library.ticket.apis.AcknowledgeType
import com.v3d.android.library.ticket.apis.TicketApiResponse
import com.v3d.android.library.ticket.database.model.DatabaseMessage
import fr.v3d.model.proto.agent.TicketResponse

internal class AcknowledgeCallback(
    private val acknowledgeType: AcknowledgeType,
    private val ticketManager: TicketManager,
    private val message: DatabaseMessage,
    private val callback: ((ApiResult<Void, TicketApiResponse>) -> Unit)?
) : Client.APICallback<Any>() {

    override fun onCompleted(result: Any?) {
        // A null result takes the failure branch, where mapFromTicketResponse yields a code and a
        // message that are both null.
        val response = result as TicketResponse?
        if (response?.code == 200 || response?.code == 107) {
            if (acknowledgeType == AcknowledgeType.READ) {
                // Only READ acknowledgements change local state, and only after response code 200
                // or 107.
                ticketManager.ticketDao.setMessageRead(message.identifier)
            }
            callback?.invoke(ApiResult.Success())
        } else {
            callback?.invoke(
                ApiResult.Failure(
                    value = ticketManager.mapFromTicketResponse(response),
                    message = "Received error from the server"

                )
            )
        }
    }

    override fun onFailure(exception: Throwable) {
        // Transport errors carry the exception instead of a mapped server response.
        super.onFailure(exception)
        callback?.invoke(
            ApiResult.Failure(
                throwable = exception, message = "Ticket aknowledgement failed"
            )
        )
    }
}

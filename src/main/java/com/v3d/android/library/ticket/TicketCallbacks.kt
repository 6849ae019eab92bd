/*
 * Turns the ticket portal's answers into local database changes and result callbacks. Each
 * callback casts the raw answer to a TicketResponse and treats codes 200 and 102 as accepted. On
 * acceptance it writes through the manager's ticket DAO; otherwise it reports a failure built from
 * the response. Transport failures carry the exception instead. Ticket creation also spools its
 * API call, and fetching applies remote changes only to tickets already stored.
 */
package com.v3d.android.library.ticket

import com.v3d.android.library.core.client.ApiResult
import com.v3d.android.library.core.client.Client
import com.v3d.android.library.core.extensions.toDate
import com.v3d.android.library.ticket.apis.CreateTicketApi
import com.v3d.android.library.ticket.apis.TicketApiResponse
import com.v3d.android.library.ticket.database.model.DatabaseTicket
import com.v3d.android.library.ticket.model.Message
import com.v3d.android.library.ticket.model.Ticket
import fr.v3d.model.proto.agent.TicketResponse
import java.util.Date

/**
 * Portal answer codes that mean the request was applied.
 */
private fun TicketResponse?.accepted() = this != null && (code == 200 || code == 102)

/**
 * Stores the sent message in the ticket once the portal has accepted it.
 */
internal class AddMessageCallback(
    private val ticketManager: TicketManager,
    private val message: Message,
    private val messageId: String,
    private val ticket: DatabaseTicket,
    private val callback: ((ApiResult<Void, TicketApiResponse>) -> Unit)?
) : Client.APICallback<Any>() {

    override fun onCompleted(value: Any?) {
        // A null answer casts to null and is not accepted; an answer of any other type throws
        // ClassCastException.
        val response = value as TicketResponse?
        if (response.accepted()) {
            // The message is stored only after acceptance, under the identifier chosen by the
            // caller and the ticket's local identifier.
            ticketManager.ticketDao.insert(message, messageId, ticket.identifier)
            callback?.invoke(ApiResult.Success())
        } else {
            callback?.invoke(ApiResult.Failure(value = ticketManager.mapFromTicketResponse(response), message = "Received error from the server"))
        }
    }

    override fun onFailure(exception: Throwable) {
        callback?.invoke(ApiResult.Failure(throwable = exception, message = "Message sending failed"))
    }
}

/**
 * Stores the created ticket. When the portal cannot be reached, the request is spooled and the
 * ticket stored as opened, so that the spooler can update it once the request gets through.
 */
internal class CreateTicketCallback(
    private val callback: ((ApiResult<Void, TicketApiResponse>) -> Unit)?,
    private val ticket: Ticket?,
    private val ticketId: String?,
    private val ticketManager: TicketManager,
    private val api: CreateTicketApi
) : Client.APICallback<Any>() {

    override fun onCompleted(value: Any?) {
        val response = value as TicketResponse?
        if (response.accepted()) {
            // The created ticket is looked up in the answer by its identifier. When it is absent,
            // the status is stored as empty strings and the update time as now.
            val created = response!!.ticketsList.firstOrNull { it.ticketId == ticketId }
            store(created?.externalStatus?.id ?: "", created?.externalStatus?.label ?: "",
                created?.lastUpdateTimestamp?.toDate() ?: Date())
            callback?.invoke(ApiResult.Success())
        } else {
            callback?.invoke(ApiResult.Failure(value = ticketManager.mapFromTicketResponse(response), message = "Received error from the server"))
        }
    }

    override fun onFailure(exception: Throwable) {
        // The ticket is stored, with an empty status and the current time, only when saveApiCall
        // returns true. The caller gets a failure either way.
        if (ticketManager.saveApiCall(api)) {
            store("", "", Date())
        }
        callback?.invoke(ApiResult.Failure(throwable = exception, message = "Ticket creation failed"))
    }

    private fun store(externalStatusIdentifier: String, externalStatusLabel: String, lastUpdate: Date) {
        // With no ticket or no identifier nothing is stored, yet success is still reported.
        if (ticket != null && ticketId != null) {
            ticketManager.ticketDao.insert(ticket, ticketId, externalStatusIdentifier, externalStatusLabel, lastUpdate)
        }
    }
}

/**
 * Removes the ticket locally once the portal has cancelled it.
 */
internal class DeleteTicketCallback(
    private val ticketManager: TicketManager,
    private val ticket: DatabaseTicket,
    private val callback: ((ApiResult<Void, TicketApiResponse>) -> Unit)?
) : Client.APICallback<Any>() {

    override fun onCompleted(value: Any?) {
        val response = value as TicketResponse?
        if (response.accepted()) {
            // The local copy is removed only after the portal has accepted the cancellation; on
            // failure it stays.
            ticketManager.ticketDao.delete(ticket.identifier)
            callback?.invoke(ApiResult.Success())
        } else {
            callback?.invoke(ApiResult.Failure(value = ticketManager.mapFromTicketResponse(response), message = "Received error from the server"))
        }
    }

    override fun onFailure(exception: Throwable) {
        callback?.invoke(ApiResult.Failure(throwable = exception, message = "Ticket cancellation failed"))
    }
}

/**
 * Applies the tickets the portal reports as changed (status and new messages) to the known
 * tickets, records the time of the request as the next sync point, and hands all tickets and the
 * changed ones to the callback.
 */
internal class GetTicketsCallback(
    private val callback: ((update: List<DatabaseTicket>, reset: List<DatabaseTicket>) -> Unit)?,
    private val ticketManager: TicketManager,
    private val updateTime: Date
) : Client.APICallback<Any>() {

    override fun onCompleted(value: Any?) {
        val response = value as TicketResponse?
        val updated = mutableListOf<DatabaseTicket>()
        // updated starts empty, so a refused or null answer reports every stored ticket and no
        // changed ones.
        if (response.accepted()) {
            val dao = ticketManager.ticketDao
            response!!.ticketsList.forEach { remote ->
                if (dao.getTicket(remote.ticketId) != null) {
                    dao.update(remote.ticketId, remote.status, remote.externalStatus.id, remote.externalStatus.label, remote.lastUpdateTimestamp.toDate())
                    remote.messagesList.forEach {
                        // The wire direction is compared with the ordinal of OUTGOING, and any
                        // other value, unknown ones included, becomes INCOMING. The last Message
                        // argument is true only for outgoing messages.
                        val direction = if (it.direction == Message.Direction.OUTGOING.ordinal) Message.Direction.OUTGOING else Message.Direction.INCOMING
                        dao.insert(Message(it.timestamp.toDate(), it.content, direction, direction == Message.Direction.OUTGOING), it.messageId, remote.ticketId)
                    }
                    // The ticket is read again after the writes, so the callback gets it with its
                    // new status and messages.
                    ticketManager.getTicket(remote.ticketId)?.let { updated += it }
                }
            }
            // updateTime is saved as given, not as the time this answer arrived, and it is saved
            // only when the answer is accepted.
            ticketManager.preferences.saveLastUpdate(updateTime)
        }
        callback?.invoke(ticketManager.getTickets(), updated)
    }

    override fun onFailure(exception: Throwable) {
        // A transport failure still hands over the stored tickets, with no changed ones.
        callback?.invoke(ticketManager.getTickets(), emptyList())
    }
}

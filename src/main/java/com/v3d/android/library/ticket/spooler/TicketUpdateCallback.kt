/*
 * Handles the server reply to one spooled create-ticket request, records the returned ticket
 * states, and decides whether the spool run goes on to the next file.
 */
package com.v3d.android.library.ticket.spooler

import com.v3d.android.library.core.client.Client
import com.v3d.android.library.core.extensions.toDate
import com.v3d.android.library.ticket.apis.PendingApiCall
import fr.v3d.model.proto.agent.TicketResponse
import java.io.File

internal class TicketUpdateCallback(private val spooler: TicketSpooler, private val folder: File, private val messages: MutableMap<File, PendingApiCall?>, private val callback: (Boolean) -> Unit) : Client.APICallback<Any>() {

    override fun onCompleted(result: Any?) {
        val ticketResponse = result as TicketResponse?
        if (ticketResponse != null && (ticketResponse.code == 200 || ticketResponse.code == 102)) {
            val tickets = ticketResponse.ticketsList
            tickets.forEach {
                spooler.ticketManager.ticketDao.update(it.ticketId, it.status, it.externalStatus.id, it.externalStatus.label, it.lastUpdateTimestamp.toDate())
            }
            // The chain continues only once the file is deleted; a failed delete, a null reply or
            // any other code ends the run with false and leaves the entry in the map.
            if (spooler.delete(folder)) {
                messages.remove(folder)
                spooler.sendNextFile(messages, callback)
                return
            }
        }
        callback.invoke(false)
    }

    override fun onFailure(exception: Throwable) {
        callback.invoke(false)
    }

}

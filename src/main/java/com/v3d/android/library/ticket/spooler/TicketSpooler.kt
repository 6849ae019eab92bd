/*
 * Stores outgoing ticket protobuf messages as files and later replays them to the server. getFile
 * names each file by the current time plus a suffix for its message type, and spool maps that
 * suffix back to a parser, turning each file into a pending API call. sendNextFile then works
 * through the map one entry at a time. Create-ticket calls go to the client with a
 * TicketUpdateCallback, which deletes the file and calls sendNextFile again on success, so
 * requests run strictly one after another. The caller's callback gets true once the map is empty,
 * and false when a request fails.
 */
package com.v3d.android.library.ticket.spooler

import com.google.protobuf.MessageLite
import com.v3d.android.library.spooler.Spooler
import com.v3d.android.library.ticket.TicketManager
import com.v3d.android.library.ticket.apis.AddMessageApi
import com.v3d.android.library.ticket.apis.CancelTicketApi
import com.v3d.android.library.ticket.apis.CreateTicketApi
import com.v3d.android.library.ticket.apis.GetTicketsApi
import com.v3d.android.library.ticket.apis.PendingApiCall
import fr.v3d.model.proto.agent.AckMessage
import fr.v3d.model.proto.agent.CancelTicket
import fr.v3d.model.proto.agent.CreateTicket
import fr.v3d.model.proto.agent.CreateTicketMessage
import fr.v3d.model.proto.agent.GetTicket
import java.io.File
import java.io.IOException

internal class TicketSpooler(folder: File, val ticketManager: TicketManager) : Spooler<MessageLite>(folder) {

    @Throws(IOException::class)
    override fun spool(callback: (Boolean) -> Unit) {
        // Reading or parsing any file throws here before any request is sent; a file with an
        // unknown extension parses to null and so maps to no call.
        getAllFiles()
                .map {
                    val extension = it.extension
                    val bytes = it.readBytes()
                    it to when (extension) {
                        "create_ticket" -> CreateTicket.parseFrom(bytes)
                        "ack_message" -> AckMessage.parseFrom(bytes)
                        "create_ticket_message" -> CreateTicketMessage.parseFrom(bytes)
                        "get_ticket" -> GetTicket.parseFrom(bytes)
                        "cancel_ticket" -> CancelTicket.parseFrom(bytes)
                        else -> null
                    }
                }
                .associate {
                    // AckMessage and unrecognised files get no API call; sendNextFile then skips
                    // them.
                    it.first to when (it.second) {
                        is CreateTicket -> CreateTicketApi(it.second as CreateTicket)
                        is AckMessage -> null
                        is CreateTicketMessage -> AddMessageApi(it.second as CreateTicketMessage)
                        is GetTicket -> GetTicketsApi(it.second as GetTicket)
                        is CancelTicket -> CancelTicketApi(it.second as CancelTicket)
                        else -> null
                    }
                }
                .toMutableMap()
                .also { sendNextFile(it, callback) }
    }

    // Sends the first pending create-ticket request; any other entry is skipped, and none left ends the run successfully.
    internal fun sendNextFile(messages: MutableMap<File, PendingApiCall?>, callback: (Boolean) -> Unit) {
        // The map keeps the order of the list built from getAllFiles, so entries are sent in the
        // order getAllFiles returned them.
        messages.entries.firstOrNull()?.also {
            val folder = it.key
            val message = it.value
            when (message) {
                is CreateTicketApi -> {
                    // Returns without waiting; the callback later removes this entry and continues
                    // with the next one, or reports false.
                    ticketManager.client.executeAPI(message, callback = TicketUpdateCallback(this, folder, messages, callback))
                }
                else -> {
                    // Drops the entry from this run's map only; its file stays in the folder.
                    messages.remove(folder)
                    sendNextFile(messages, callback)
                }
            }
        } ?: callback.invoke(true)
    }

    override fun getFile(element: MessageLite): File? {
        // Matches the exact runtime class, and each suffix here must equal an extension that spool
        // switches on, or the file can never be read back.
        val suffix: String? = when (element.javaClass) {
            CreateTicket::class.java -> "create_ticket"
            AckMessage::class.java -> "ack_message"
            CreateTicketMessage::class.java -> "create_ticket_message"
            GetTicket::class.java -> "get_ticket"
            CancelTicket::class.java -> "cancel_ticket"
            else -> null
        }
        return suffix?.let {
            // The file name is the millisecond timestamp plus the suffix, e.g. 1234.create_ticket,
            // whose extension spool later reads.
            val moment: Long = System.currentTimeMillis()
            File(folder, "$moment.$it")
        }
    }

    override fun getBytesArray(element: MessageLite): ByteArray = element.toByteArray()
}

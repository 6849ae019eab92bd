/*
 * Builds protobuf requests to create, cancel and fetch tickets and to add or acknowledge messages,
 * sends them through the shared Client, and hands each reply to a callback object that receives
 * this manager. AcknowledgeCallback, for example, reaches back into ticketDao to mark a message
 * read. Create, message and cancel requests carry a SHA-1 hash of dqaId, a seconds timestamp and
 * TicketLibrary.ticketSalt. saveApiCall writes pending payloads to a file spooler and spool hands
 * control to it. Local reads and the age-based purge go straight to ticketDao.
 */
package com.v3d.android.library.ticket

import android.content.ContentResolver
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.room.Room
import com.v3d.android.library.core.OpenForTesting
import com.v3d.android.library.core.client.ApiResult
import com.v3d.android.library.core.client.Client
import com.v3d.android.library.core.extensions.sha1
import com.v3d.android.library.core.extensions.timeInSeconds
import com.v3d.android.library.logger.EQLog
import com.v3d.android.library.ticket.apis.AcknowledgeMessageApi
import com.v3d.android.library.ticket.apis.AcknowledgeType
import com.v3d.android.library.ticket.apis.AddMessageApi
import com.v3d.android.library.ticket.apis.CancelTicketApi
import com.v3d.android.library.ticket.apis.CreateTicketApi
import com.v3d.android.library.ticket.apis.GetTicketsApi
import com.v3d.android.library.ticket.apis.PendingApiCall
import com.v3d.android.library.ticket.apis.TicketApiResponse
import com.v3d.android.library.ticket.configuration.TicketConfiguration
import com.v3d.android.library.ticket.database.TicketDatabase
import com.v3d.android.library.ticket.database.model.DatabaseMessage
import com.v3d.android.library.ticket.database.model.DatabaseTicket
import com.v3d.android.library.ticket.model.Message
import com.v3d.android.library.ticket.model.Ticket
import com.v3d.android.library.ticket.preferences.TicketPreferences
import com.v3d.android.library.ticket.protobuf.ProtocolBufferWrapper.getValue
import com.v3d.android.library.ticket.spooler.TicketSpooler
import fr.v3d.model.proto.agent.CancelTicket
import fr.v3d.model.proto.agent.CreateTicket
import fr.v3d.model.proto.agent.CreateTicketMessage
import fr.v3d.model.proto.agent.GetTicket
import fr.v3d.model.proto.agent.Questionnaire
import fr.v3d.model.proto.agent.QuestionnaireAnswer
import fr.v3d.model.proto.agent.Radio
import fr.v3d.model.proto.agent.TicketResponse
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Every collaborator is a constructor parameter; the secondary constructor derives the database,
 * preferences and content resolver from a Context.
 */
@OpenForTesting
internal class TicketManager(
    var configuration: TicketConfiguration,
    internal val client: Client,
    ticketDatabase: TicketDatabase,
    folder: File,
    internal val preferences: TicketPreferences,
    private val contentResolver: ContentResolver
) {

    /**
     * The Room database "ticket_database" allows main-thread queries, so getTicket and the
     * no-argument getTickets read synchronously on the caller's thread; multi-instance
     * invalidation is enabled.
     */
    constructor(
        context: Context,
        configuration: TicketConfiguration,
        client: Client,
        folder: File
    ) : this(
        configuration,
        client,
        Room.databaseBuilder(
            context.applicationContext,
            TicketDatabase::class.java,
            "ticket_database"
        ).enableMultiInstanceInvalidation()
            .allowMainThreadQueries()
            .build(),
        folder,
        TicketPreferences(context),
        context.contentResolver
    )

    /**
     * Backed by folder; saveApiCall writes payloads into it and spool delegates to it.
     */
    private val spooler: TicketSpooler = TicketSpooler(folder, this)

    /**
     * Callback classes reach this DAO through the manager they are given.
     */
    internal val ticketDao = ticketDatabase.ticketDao

    private fun sendAcknowledgement(
        message: DatabaseMessage,
        ticketIdentifier: String,
        ack: AcknowledgeType,
        handler: Handler? = null,
        callback: ((ApiResult<Void, TicketApiResponse>) -> Unit)? = null
    ) {
        // The request combines the message, ticket identifier, ack type and dqaId;
        // AcknowledgeCallback decides success from the response code.
        val api = AcknowledgeMessageApi(message, ticketIdentifier, ack, configuration.dqaId)
        client.executeAPI(api, handler, AcknowledgeCallback(ack, this, message, callback))
    }

    fun acknowledgeMessage(
        message: DatabaseMessage,
        ticket: DatabaseTicket,
        callback: ((ApiResult<Void, TicketApiResponse>) -> Unit)? = null
    ) {
        // Always sends a READ acknowledgement and passes a main-looper Handler to executeAPI,
        // while the other requests here leave the handler at its default.
        sendAcknowledgement(
            message,
            ticket.identifier,
            AcknowledgeType.READ,
            Handler(
                Looper.getMainLooper()
            ),
            callback
        )
    }

    fun addMessage(
        message: Message,
        ticket: DatabaseTicket,
        callback: ((ApiResult<Void, TicketApiResponse>) -> Unit)? = null
    ) {

        // Closed or canceled tickets fail at once and no request is sent.
        if (ticket.status == DatabaseTicket.TicketStatus.CLOSED || ticket.status == DatabaseTicket.TicketStatus.CANCELED) {
            callback?.invoke(ApiResult.Failure(message = "Invalid ticket status"))
            return
        }

        // Concatenates the message time in milliseconds and the ticket identifier, e.g. time 5000
        // and ticket T1 give "5000T1", so two messages on one ticket in the same millisecond share
        // an id.
        val messageId = "${message.date.time}${ticket.identifier}"

        // Build the HASH
        val dqaId = configuration.dqaId
        // The hash and the timestamp field both use seconds, while the message id uses
        // milliseconds.
        val timestamp = message.date.timeInSeconds()
        val hash =
            "$dqaId$timestamp${TicketLibrary.ticketSalt}".sha1()

        // Build the protobuf-based object
        val aPIMessage = CreateTicketMessage.newBuilder()
            .setDqaId(dqaId)
            .setTicketId(ticket.identifier)
            .setMessageId(messageId)
            .setContent(message.text)
            .setTimestamp(timestamp)
            .setHash(getValue(hash))
            .build()

        val api = AddMessageApi(aPIMessage)

        // AddMessageCallback receives the generated messageId together with the message and
        // ticket.
        client.executeAPI(
            api,
            callback = AddMessageCallback(this, message, messageId, ticket, callback)
        )
    }

    fun createTicket(
        ticket: Ticket,
        radio: Radio?,
        callback: ((ApiResult<Void, TicketApiResponse>) -> Unit)? = null
    ) {
        val dqaId = configuration.dqaId
        // Timestamp and hash use the creation date in seconds, while the ticket id uses
        // milliseconds.
        val date = ticket.creationDate.timeInSeconds()
        val hash =
            "$dqaId$date${TicketLibrary.ticketSalt}".sha1()
        // Same formula as in the internal createTicket overload, which recomputes it for the
        // callback, so the two must stay identical. E.g. dqaId "A" and creation time 5000 ms give
        // "A5000".
        val ticketId = "${configuration.dqaId}${ticket.creationDate.time}"
        // The scenario identifier fills both campaignId (through getValue) and scenarioId.
        val campaignId = configuration.scenarioIdentifier
        val version = configuration.scenarioVersion

        // Build the protobuf-based object
        val dto = CreateTicket.newBuilder()
            .setDqaId(dqaId)
            .setTicketId(ticketId)
            .setTimestamp(date)
            .setIssueTimestamp(ticket.issueDate.timeInSeconds())
            .setCampaignId(getValue(campaignId))
            .setScenarioId(campaignId)
            .setScenarioVersion(version)
            .setQuestionnaire(
                Questionnaire.newBuilder()
                    .setQuestionnaireId(ticket.questionnaire.identifier)
                    .addAllAnswers(ticket.answers.map { answer ->
                        val answerBuilder = QuestionnaireAnswer.newBuilder()
                            .setQuestionId(answer.question.identifier)

                        // Free-text answers send the label as text and other answers send only the
                        // answer identifier, never both.
                        if (answer.answer.freeText) {
                            answerBuilder.answerText = getValue(answer.answer.label)
                        } else {
                            answerBuilder.answerId = answer.answer.identifier
                        }
                        answerBuilder.build()
                    }
                    )
            )
            .setHash(getValue(hash))

        // Position
        ticket.position?.let { position ->
            val positionBuilder = fr.v3d.model.proto.agent.Position.newBuilder()
                .setLatitude(getValue(position.latitude))
                .setLongitude(getValue(position.longitude))
                .setRadius(getValue(position.radius))
            // The optional address fields are set only when present; latitude, longitude and
            // radius are always set.
            position.address?.let { positionBuilder.setAddress(getValue(it)) }
            position.zipCode?.let { positionBuilder.setZipCode(getValue(it)) }
            position.city?.let { positionBuilder.setCity(getValue(it)) }
            position.countryCode?.let { positionBuilder.setCountryCode(getValue(it)) }

            dto.setPosition(positionBuilder)
        }

        // Attachments
        ticket.attachments?.let { attachments ->
            val results = mutableListOf<fr.v3d.model.proto.agent.Attachment>()

            attachments.forEach {
                // When openInputStream returns null, that attachment is skipped without error;
                // every other attachment is read fully into memory.
                val content = contentResolver.openInputStream(it.uri)
                    ?.let { inputStream ->
                        val outputStream = ByteArrayOutputStream()
                        val buffer = ByteArray(1024)
                        var bytesRead: Int = -1

                        // The lambda assigns bytesRead and returns it, so each read result is both
                        // tested against -1 and used as the write length.
                        while ({ bytesRead = inputStream.read(buffer); bytesRead }() != -1) {
                            outputStream.write(buffer, 0, bytesRead)
                        }

                        getValue(outputStream.toByteArray())
                    }

                content?.let { bytes ->
                    results += fr.v3d.model.proto.agent.Attachment
                        .newBuilder()
                        .setName(it.name)
                        .setContent(bytes)
                        .build()
                }
            }
            // Only attachments that could be read are added; the list is empty when none could.
            dto.addAllAttachments(results)
        }

        // When radio is null the field is left unset.
        radio?.let {
            dto.radio = it
        }

        val api = CreateTicketApi(dto.build())

        createTicket(api, ticket, callback)
    }

    internal fun createTicket(
        createTicketAPI: CreateTicketApi,
        ticket: Ticket?,
        callback: ((ApiResult<Void, TicketApiResponse>) -> Unit)?
    ) {
        // Stays null when no Ticket is given; otherwise it repeats the public overload's formula.
        var ticketId: String? = null
        ticket?.let {
            ticketId = "${configuration.dqaId}${ticket.creationDate.time}"
        }

        // CreateTicketCallback also receives the request object itself.
        client.executeAPI(
            createTicketAPI, callback = CreateTicketCallback(
                callback, ticket, ticketId, this, createTicketAPI
            )
        )
    }

    fun deleteTicket(
        ticket: DatabaseTicket,
        callback: ((ApiResult<Void, TicketApiResponse>) -> Unit)? = null
    ) {
        val dqaId = configuration.dqaId
        // The cancel timestamp and hash come from the ticket's creation date in seconds, not the
        // current time, so repeated cancels of one ticket send the same hash.
        val timestamp = ticket.creationDate.timeInSeconds()

        // Build the protobuf-based object
        val dto = CancelTicket.newBuilder()
            .setDqaId(dqaId)
            .setTicketId(ticket.identifier)
            .setTimestamp(timestamp)
            .setHash(getValue("$dqaId${timestamp}${TicketLibrary.ticketSalt}".sha1()))
            .build()

        val api = CancelTicketApi(dto)

        client.executeAPI(api, callback = DeleteTicketCallback(this, ticket, callback))

    }

    /**
     * Returns null when the DAO has no row for the identifier; otherwise it wraps the row in a
     * DatabaseTicket.
     */
    fun getTicket(identifier: String) = ticketDao.getTicket(identifier)?.let {
        DatabaseTicket(it)
    }

    fun getTickets(callback: ((update: List<DatabaseTicket>, reset: List<DatabaseTicket>) -> Unit)? = null) {
        // Taken before the request and passed to GetTicketsCallback, so the callback gets the
        // moment the request started.
        val updateTime = Date()
        // Defaults to 0 when nothing is stored, so the first request asks for tickets from time 0
        // in seconds.
        val lastUpdate = preferences.getLong(LAST_UPDATE_KEY, 0)
        val lastUpdateDate = Date(lastUpdate)
        val dqaId = configuration.dqaId

        val request = GetTicket.newBuilder()
            .setDqaId(dqaId)
            .setTimestamp(getValue(lastUpdateDate.timeInSeconds()))
            .build()

        val api = GetTicketsApi(request)

        client.executeAPI(api, callback = GetTicketsCallback(callback, this, updateTime))
    }

    /**
     * A field is null when the response, or its message, is null.
     */
    fun mapFromTicketResponse(ticketResponse: TicketResponse?) = TicketApiResponse(
        code = ticketResponse?.code,
        message = ticketResponse?.message?.value
    )

    internal fun purgeTickets() {

        // Retrieve purge value from configuration
        configuration.purge?.let { retentionPeriod ->
            val now = Date().time
            // The retention period is converted to Int and read as days, e.g. purge 30 puts the
            // limit 30 days before now; only tickets created strictly before the limit are
            // deleted.
            val limit = Date(now - TimeUnit.DAYS.toMillis(retentionPeriod.toInt().toLong()))

            // Loads every ticket and filters in memory.
            val ticketToDelete = ticketDao.get()
                .filter { it.ticket.creationDate < limit }

            // Skips the DAO call when no ticket is old enough.
            if (ticketToDelete.isNotEmpty()) {
                ticketDao.delete(*ticketToDelete.toTypedArray())
            }
        }
    }

    /**
     * Logs and returns false instead of throwing when the spooler cannot write the payload.
     */
    internal fun saveApiCall(api: PendingApiCall): Boolean {
        return try {
            spooler.save(api.payload)
            true
        } catch (e: IOException) {
            EQLog.e(LOG_TAG, "Failed to save API call $api")
            false
        }
    }

    @Throws(IOException::class)
    fun spool(callback: (Boolean) -> Unit) {
        spooler.spool(callback)
    }

    /**
     * A synchronous local read, unlike the callback overload, which sends a request to the server.
     */
    fun getTickets() = ticketDao.get().map { DatabaseTicket((it)) }

    companion object {
        private const val LOG_TAG = "TicketManager"
        /**
         * getTickets reads the last update time under this key, with 0 as the default.
         */
        internal const val LAST_UPDATE_KEY = "LAST_UPDATE_KEY"
    }
}

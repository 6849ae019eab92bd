package com.v3d.equalcore.external.manager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.android.library.ticket.configuration.Questionnaire;
import com.v3d.android.library.ticket.database.model.DatabaseMessage;
import com.v3d.android.library.ticket.database.model.DatabaseTicket;
import com.v3d.android.library.ticket.model.Ticket;
import com.v3d.equalcore.external.manager.ticket.listener.EQTicketManagerCompletionCallback;
import com.v3d.equalcore.external.manager.ticket.listener.EQTicketManagerUpdateCallback;

import java.util.List;

/**
 * This interface represents the Ticket Manager. It provides methods to retrieve and manage the tickets.
 * Any event detected by the SDK can generate a ticket. However the client needs to select the value for each ticket field.
 * If a ticket is selected to to be sent to the backend, the ticket will be following up. If it's closed, it will be deleted. <br /> <br />
 */
public interface EQTicketManager extends EQManagerInterface {


    /**
     * Broadcast action sent when tickets have been updated, with the tickets carried under
     * EXTRA_TICKETS. TICKET_NEW_STATUS reuses "TIME" and TICKET_NEW_MESSAGE reuses "PERCENT", the
     * same strings as EQResultManager.STORAGE_TIME and STORAGE_PERCENT. Any code that reads these
     * keys cannot tell the two sets apart by value alone. Per their comments, these two keys are
     * not read through getExtras. The action and extra strings are matched by external receivers,
     * so changing them breaks listeners.
     */
    public static final String ACTION_TICKETS_UPDATED = "com.v3d.equalone.ACTION_TICKETS_UPDATED";

    // Extra for tickets updated broadcast.
    public static final String EXTRA_TICKETS = "com.v3d.eqcore.equalone.EXTRA_TICKETS";

    // New status result key (no retrieve with getExtras)
    public static final String TICKET_NEW_STATUS = "TIME";

    // New messages key (no retrieve with getExtras)
    public static final String TICKET_NEW_MESSAGE = "PERCENT";

    /**
     * This method retrieves all the tickets.
     *
     * @return a list of {@link DatabaseTicket}.
     */
    @NonNull
    public List<DatabaseTicket> getTickets();

    /**
     * This method retrieves a ticket for a specific identifier.
     *
     * @param ticketId The identifier of the desired {@link DatabaseTicket}.
     * @return a {@link DatabaseTicket}. Can be null if the ticket doesn't exist.
     */
    @Nullable
    public DatabaseTicket getTicket(@NonNull String ticketId);

    /**
     * This method retrieves the questionnaire to display to the user.
     *
     * @return a {@link Questionnaire}.
     */
    @Nullable
    public Questionnaire getQuestionnaire();

    /**
     * This method creates a ticket.
     *
     * @param ticket a {@link Ticket}.
     * @param callback A {@link EQTicketManagerCompletionCallback}. It can be null.
     */
    public void createTicket(@NonNull Ticket ticket, @Nullable EQTicketManagerCompletionCallback callback);

    /**
     * This method updates the status of the tickets. The client needs to implements {@link EQTicketManagerUpdateCallback},
     * in order to be notified of the latest eventual changes on the status of the tickets.
     *
     * @param callback the {@link EQTicketManagerUpdateCallback}.
     */
    public void updateTickets(@NonNull EQTicketManagerUpdateCallback callback);

    /**
     * This method deletes a ticket stored on the device. The ticket might still be persisted on the server side due to configuration.
     * Deleting a ticket will have no impact on synchronization behaviour.
     *
     * @param ticket The {@link DatabaseTicket}
     * @param callback the {@link EQTicketManagerCompletionCallback}.
     */
    public void deleteTicket(@NonNull DatabaseTicket ticket, @Nullable EQTicketManagerCompletionCallback callback);

    /**
     * This method adds a message to the specified ticket.
     *
     * @param message The message to be added.
     * @param ticket The {@link DatabaseTicket}.
     * @param callback the {@link EQTicketManagerCompletionCallback}.
     */
    public void addMessage(@NonNull String message,@NonNull DatabaseTicket ticket,@Nullable EQTicketManagerCompletionCallback callback);

    /**
     * This method acknowledges a message for the specified ticket.
     *
     * @param message The message to be acknowledged.
     * @param ticket The {@link DatabaseTicket}.
     * @param callback the {@link EQTicketManagerCompletionCallback}.
     */
    public void acknowledgeMessage(@NonNull DatabaseMessage message,@NonNull DatabaseTicket ticket,@Nullable EQTicketManagerCompletionCallback callback);

    /**
     * Method which indicates if the client needs to propose meaningful notification messages. (after TAW is reached, or a failure is notified back from server)
     * These notifications will contain a location or not based on configuration.
     *
     * @return true if we need to propose the user reports to the user.
     */
    public boolean isShowStatus();

    /**
     * Method which indicates is location is enabled.
     *
     * @return true if we need to use location. (to show or not).
     */
    public boolean isLocationEnabled();

    /**
     * Method which indicates if the answer mode is enabled.
     *
     * @return true if the answer mode is enabled.
     */
    public boolean isAnswerModeEnabled();

    /**
     * This method indicates if the ticket service is activated.
     *
     * @return true if the feature is activated.
     */
    public boolean isServiceActivated();

}

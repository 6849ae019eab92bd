/*
 * Exposes ticket operations by delegating every call to one TicketManagerService. Queries such as
 * the questionnaire, a single ticket, the ticket list and the feature flags return the service's
 * value directly. Mutations such as create, message, acknowledge, update and delete pass the
 * caller's callback through, so completion is reported by the service and not by this class. The
 * only state is the service reference, and isAvailable reports true unconditionally.
 */
package com.v3d.equalcore.inpc.client.manager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.android.library.ticket.configuration.Questionnaire;
import com.v3d.android.library.ticket.database.model.DatabaseMessage;
import com.v3d.android.library.ticket.database.model.DatabaseTicket;
import com.v3d.android.library.ticket.model.Ticket;
import com.v3d.equalcore.Availability;
import com.v3d.equalcore.TicketManagerService;
import com.v3d.equalcore.external.manager.EQTicketManager;
import com.v3d.equalcore.external.manager.ticket.listener.EQTicketManagerCompletionCallback;
import com.v3d.equalcore.external.manager.ticket.listener.EQTicketManagerUpdateCallback;

import java.util.List;

public class TicketManagerProxy implements EQTicketManager, Availability {
    /**
     * Public and non-final; replacing it redirects all later calls.
     */
    public TicketManagerService ticketService;

    public TicketManagerProxy(TicketManagerService ticketService) {
        this.ticketService = ticketService;
    }

    @Override // com.v3d.equalcore.external.manager.EQTicketManager
    public boolean isServiceActivated() {
        return this.ticketService.isServiceActivated();
    }

    @Override // com.v3d.equalcore.external.manager.EQTicketManager
    @NonNull
    public Questionnaire getQuestionnaire() {
        // Returned as is; the @NonNull promise rests on the service.
        return this.ticketService.getQuestionnaire();
    }

    @Override // com.v3d.equalcore.external.manager.EQTicketManager
    public DatabaseTicket getTicket(@NonNull String ticketId) {
        // ticketId is forwarded as given; lookup and the result for an unknown id are the
        // service's concern.
        return this.ticketService.getTicket(ticketId);
    }

    @Override // com.v3d.equalcore.external.manager.EQTicketManager
    @NonNull
    public List<DatabaseTicket> getTickets() {
        return this.ticketService.getTickets();
    }

    @Override // com.v3d.equalcore.external.manager.EQTicketManager
    public void createTicket(@NonNull Ticket ticket, @Nullable EQTicketManagerCompletionCallback callback) {
        // callback may be null per its annotation, and the proxy neither wraps nor checks it.
        this.ticketService.createTicket(ticket, callback);
    }

    @Override // com.v3d.equalcore.external.manager.EQTicketManager
    public void addMessage(@NonNull String text, @NonNull DatabaseTicket ticket, @Nullable EQTicketManagerCompletionCallback callback) {
        // text and ticket go through in the service's argument order, with the optional callback
        // last.
        this.ticketService.addMessage(text, ticket, callback);
    }

    @Override // com.v3d.equalcore.external.manager.EQTicketManager
    public void acknowledgeMessage(@NonNull DatabaseMessage message, @NonNull DatabaseTicket ticket, @Nullable EQTicketManagerCompletionCallback callback) {
        // Message and ticket are both required and forwarded without checks.
        this.ticketService.acknowledgeMessage(message, ticket, callback);
    }

    @Override // com.v3d.equalcore.external.manager.EQTicketManager
    public void updateTickets(@NonNull EQTicketManagerUpdateCallback callback) {
        // Unlike the completion callbacks elsewhere in this class, this callback is marked
        // @NonNull.
        this.ticketService.updateTickets(callback);
    }

    @Override // com.v3d.equalcore.external.manager.EQTicketManager
    public void deleteTicket(@NonNull DatabaseTicket ticket, @Nullable EQTicketManagerCompletionCallback callback) {
        // Deletion outcome reaches the caller only through the optional callback.
        this.ticketService.deleteTicket(ticket, callback);
    }

    @Override // com.v3d.equalcore.external.manager.EQTicketManager
    public boolean isLocationEnabled() {
        return this.ticketService.isLocationEnabled();
    }

    @Override // com.v3d.equalcore.external.manager.EQTicketManager
    public boolean isAnswerModeEnabled() {
        return this.ticketService.isAnswerModeEnabled();
    }

    @Override // com.v3d.equalcore.external.manager.EQTicketManager
    public boolean isShowStatus() {
        return this.ticketService.isShowStatus();
    }

    @Override // com.v3d.equalcore.Availability
    public boolean isAvailable() {
        return true;
    }
}

/*
 * Acts as a client for a remote ticket service reached through a bound Android service. Each
 * public method wraps a matching query or send method in a lambda and hands it to callRemoteMethod
 * with the action "TICKET_MANAGER" and an operation name. Those methods in turn call the
 * ITicketManagerApi proxy stored in service, which receiveBinder must have set before any remote
 * call runs. Asynchronous operations wrap the caller's completion or update callback in a binder
 * Stub that forwards results back.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.v3d.android.library.ticket.configuration.Questionnaire;
import com.v3d.android.library.ticket.database.model.DatabaseMessage;
import com.v3d.android.library.ticket.database.model.DatabaseTicket;
import com.v3d.android.library.ticket.model.Ticket;
import com.v3d.equalcore.external.exception.EQError;
import com.v3d.equalcore.external.manager.ticket.listener.EQTicketManagerCompletionCallback;
import com.v3d.equalcore.external.manager.ticket.listener.EQTicketManagerUpdateCallback;

import java.util.ArrayList;
import java.util.List;

public class TicketManagerService extends BoundServiceClient{


    /**
     * Proxy set by receiveBinder and null until then, so every query and send method would throw
     * NullPointerException if run earlier.
     */
    public ITicketManagerApi service;

    /**
     * Constructor
     */
    public TicketManagerService(Context context, ConnectionParams errorManager, ManagerHelper errorConfig) {
        super(context, errorManager, errorConfig);
    }

    /**
     * Get the questionnaire of the tickets
     *
     * @return Questionnaire
     */
    public Questionnaire getQuestionnaire() {

        // The last argument is a default of the return type: null for objects, false for the flags
        // and a new empty ArrayList for the ticket list; the Void-returning sends use the form
        // without it.
        return callRemoteMethod("TICKET_MANAGER", "GET_QUESTIONNAIRE", () -> queryQuestionnaire(), null);
    }

    /**
     * Return action id for action filter
     *
     * @return action name for action filter.
     */
    @Override
    public String getServiceAction() {
        return "TICKET_MANAGER";
    }

    /**
     * Is answer mode enabled
     *
     * @return the answer mode
     */
    public boolean isAnswerModeEnabled() {

        return callRemoteMethod("TICKET_MANAGER", "IS_ANSWER_MODE_ENABLED", () -> queryAnswerMode(), false);

    }

    /**
     * Get a ticket by its identifier
     *
     * @return the ticket
     */
    public DatabaseTicket getTicket(String ticketId) {

        return callRemoteMethod("TICKET_MANAGER", "GET_TICKETS", () -> queryTicket(ticketId), null);
    }

    /**
     * Get the tickets
     */
    public List getTickets() {

        // The unchecked cast to List<DatabaseTicket> only labels the raw List from queryTickets;
        // the declared return type stays raw, so callers get no element type.
        return (List<DatabaseTicket>) callRemoteMethod("TICKET_MANAGER", "GET_TICKETS", () -> queryTickets(), new ArrayList<>());
    }

    /**
     * Create a new ticket
     *
     * @param ticket ticket to create
     * @param completionCallback callback
     */
    public void createTicket(Ticket ticket, EQTicketManagerCompletionCallback completionCallback) {

        callRemoteMethod("TICKET_MANAGER", "CREATE_TICKET", () -> sendCreateTicket(ticket, completionCallback));
    }

    /**
     * Update ticket's information.
     *
     * @param callback callback receiving the updated tickets
     */
    public void updateTickets(EQTicketManagerUpdateCallback callback) {

        // Each call registers one more listener with the remote service through
        // requestTicketUpdates.
        callRemoteMethod("TICKET_MANAGER", "GET_TICKETS", () -> requestTicketUpdates(callback));
    }

    /**
     * Delete database ticket entry
     */
    public void deleteTicket(DatabaseTicket databaseTicket, EQTicketManagerCompletionCallback callback) {

        // Deletion is carried out by removeTicket, which passes the ticket to the remote
        // saveTicket call rather than to a dedicated delete method.
        callRemoteMethod("TICKET_MANAGER", "DELETE", () -> removeTicket(databaseTicket, callback));
    }

    /**
     * Add a message to the given ticket
     */
    public void addMessage(String body, DatabaseTicket ticket, EQTicketManagerCompletionCallback callback) {

        callRemoteMethod("TICKET_MANAGER", "ADD_NEW_MESSAGE", () -> sendMessage(body, ticket, callback));
    }

    /**
     * Acknowledge a message of the given ticket
     */
    public void acknowledgeMessage(DatabaseMessage databaseMessage, DatabaseTicket ticket, EQTicketManagerCompletionCallback callback) {

        callRemoteMethod("TICKET_MANAGER", "ACKNOWLEDGE_MESSAGE", () -> sendAcknowledge(databaseMessage, ticket, callback));
    }

    /**
     * Is Service activated
     *
     * @return service activated
     */
    public boolean isServiceActivated() {

        return callRemoteMethod("TICKET_MANAGER", "IS_SERVICE_ACTIVATED", () -> queryServiceActivated(), false);
    }

    /**
     * Is Show status
     *
     * @return show status
     */
    public boolean isShowStatus() {

        return callRemoteMethod("TICKET_MANAGER", "IS_SHOW_STATUS", () -> queryShowStatus(), false);
    }

    /**
     * Is Location enabled
     *
     * @return Location enabled
     */
    public boolean isLocationEnabled() {

        return callRemoteMethod("TICKET_MANAGER", "IS_LOCATION_ENABLED", () -> queryLocationEnabled(), false);
    }


    /**
     * Does nothing, so service keeps the last proxy after a disconnect and later calls still go to
     * it.
     */
    @Override
    public void onServiceDisconnected() {

    }


    /**
     * Converts the raw binder into an ITicketManagerApi proxy; this is the only assignment of
     * service in this class.
     */
    @Override
    public void receiveBinder(IBinder binder) {

        // Get the binder
        this.service = ITicketManagerApi.Stub.asInterface(binder);
    }


    /**
     * Remote calls
     * *************************************
     */

    public final Questionnaire queryQuestionnaire() throws RemoteException{

        // The query methods return the remote value directly and let RemoteException propagate to
        // the calling lambda.
        return this.service.getQuestionnaire();
    }

    public final DatabaseTicket queryTicket(String ticketId) throws RemoteException{

        return this.service.getTicket(ticketId);
    }

    public final List queryTickets() throws RemoteException{

        return this.service.getTickets();
    }

    public final Boolean queryAnswerMode() throws RemoteException{

        return this.service.isAnswerModeEnabled();
    }

    public final Boolean queryLocationEnabled() throws RemoteException{

        return this.service.isLocationEnabled();
    }

    public final Boolean queryServiceActivated() throws RemoteException{

        return this.service.isServiceActivated();
    }

    public final Boolean queryShowStatus() throws RemoteException{

        return this.service.isShowStatus();
    }

    public final Void requestTicketUpdates(EQTicketManagerUpdateCallback callback) throws RemoteException{

        // A new Stub is created per call, and every tickets update it receives is passed straight
        // to callback.onUpdate, so callback must be non-null.
        this.service.registerListener(new TicketUpdateCallbacks.Stub(){
            @Override
            public void onTicketsUpdated(List<DatabaseTicket> tickets) throws RemoteException {

                callback.onUpdate(tickets);
            }

        });
        // Returns null because the declared type is Void, which lets these send methods serve as
        // value-returning lambdas.
        return null;
    }

    public final Void sendAcknowledge(DatabaseMessage databaseMessage, DatabaseTicket ticket, EQTicketManagerCompletionCallback completionCallback) throws RemoteException{

        // The acknowledgment is sent through the remote addMessageToTicket call, passing the
        // existing message rather than a new body.
        this.service.addMessageToTicket(databaseMessage, ticket, new CompletionCallback.Stub(){

            @Override
            public void onFailure(EQError error) throws RemoteException {

                // A null completionCallback is allowed, and the remote result is then dropped; the
                // same guard appears in every completion stub below.
                if (completionCallback != null) {

                    completionCallback.onFailure(error);
                }
            }

            @Override
            public void onSuccess() throws RemoteException {

                if (completionCallback != null) {

                    completionCallback.onSuccess();
                }
            }
        });
        return null;
    }

    public final Void removeTicket(DatabaseTicket databaseTicket, EQTicketManagerCompletionCallback completionCallback) throws RemoteException{

        this.service.saveTicket(databaseTicket, new CompletionCallback.Stub() {

            @Override
            public void onFailure(EQError error) throws RemoteException {

                if (completionCallback != null) {

                    completionCallback.onFailure(error);
                }
            }

            @Override
            public void onSuccess() throws RemoteException {

                if (completionCallback != null) {

                    completionCallback.onSuccess();
                }
            }
        });
        return null;
    }

    public final Void sendCreateTicket(Ticket ticket, EQTicketManagerCompletionCallback completionCallback) {

        // Unlike the other send methods, this one catches any Exception from submitTicket itself
        // and reports it through the callback instead of throwing, so its signature declares no
        // RemoteException.
        try {
            this.service.submitTicket(ticket, new CompletionCallback.Stub() {

                @Override
                public void onFailure(EQError error) throws RemoteException {

                    if (completionCallback != null) {

                        completionCallback.onFailure(error);
                    }
                }

                @Override
                public void onSuccess() throws RemoteException {

                    if (completionCallback != null) {

                        completionCallback.onSuccess();
                    }
                }
            });
        }
        catch (Exception e) {

            if (completionCallback != null) {

                // The failure is wrapped in ErrorInfo with code 0 and the exception's message,
                // which may be null.
                completionCallback.onFailure(new ErrorInfo(0, e.getMessage()));
            }
        }
        return null;
    }

    public final Void sendMessage(String body, DatabaseTicket ticket, EQTicketManagerCompletionCallback completionCallback) throws RemoteException{

        // The reply body and target ticket go to the remote sendReply call; success or failure
        // arrives later through the stub, not as a return value.
        this.service.sendReply(body, ticket, new CompletionCallback.Stub() {

            @Override
            public void onFailure(EQError error) throws RemoteException {

                if (completionCallback != null) {

                    completionCallback.onFailure(error);
                }
            }

            @Override
            public void onSuccess() throws RemoteException {

                if (completionCallback != null) {

                    completionCallback.onSuccess();
                }
            }
        });
        return null;
    }
}

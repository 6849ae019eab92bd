/*
 * Exposes the ticket manager through an AIDL-style binder stub, created once in the constructor
 * and returned by computeValue. Each stub method looks up the manager again through
 * getTicketManager, so no manager reference is kept. Most calls are direct pass-throughs that
 * return the manager's result. The asynchronous ones wrap the client's CompletionCallback in an
 * EQTicketManagerCompletionCallback that forwards success or failure. When the client cannot be
 * reached, the resulting RemoteException is swallowed, so errors never flow back into the manager.
 */
package com.v3d.equalcore;

import android.os.RemoteException;
import android.util.Log;

import com.v3d.android.library.ticket.configuration.Questionnaire;
import com.v3d.android.library.ticket.database.model.DatabaseMessage;
import com.v3d.android.library.ticket.database.model.DatabaseTicket;
import com.v3d.android.library.ticket.model.Ticket;
import com.v3d.equalcore.external.exception.EQError;
import com.v3d.equalcore.external.manager.EQTicketManager;
import com.v3d.equalcore.external.manager.ticket.listener.EQTicketManagerCompletionCallback;

import java.util.List;

public class TicketServiceStub extends AbstractValueSupplier {

    public TicketServiceStub() {


        // Stored in the inherited value field, which computeValue returns unchanged on every call.
        value = new ITicketManagerApi.Stub() {


            @Override
            public void registerListener(TicketUpdateCallbacks callback) {

                // Requests a ticket update and hands the resulting tickets to the callback;
                // nothing is kept to call it again later.
                getTicketManager().updateTickets(tickets -> {
                    try {
                        // A RemoteException from the client is dropped so the manager's update
                        // callback still completes normally.
                        callback.onTicketsUpdated(tickets);
                    } catch (RemoteException e) {
                    }
                });
            }


            @Override
            public Questionnaire getQuestionnaire() {
                // The read-only methods below return whatever the manager returns, with no
                // conversion or caching.
                return getTicketManager().getQuestionnaire();
            }


            @Override
            public DatabaseTicket getTicket(String ticketUuid) {
                return getTicketManager().getTicket(ticketUuid);
            }


            @Override
            public List getTickets() {
                return getTicketManager().getTickets();
            }


            @Override
            public boolean isAnswerModeEnabled() {
                return getTicketManager().isAnswerModeEnabled();
            }


            @Override
            public boolean isLocationEnabled() {
                return getTicketManager().isLocationEnabled();
            }


            @Override
            public boolean isServiceActivated() {
                return getTicketManager().isServiceActivated();
            }


            @Override
            public boolean isShowStatus() {
                return getTicketManager().isShowStatus();
            }


            @Override
            public void submitTicket(Ticket ticket, CompletionCallback callback) {
                Log.d("TMB", "createTicket " + ticket);
                // The ticket is logged before it is handed to the manager; the callback is invoked
                // later, when the manager reports the outcome.
                getTicketManager().createTicket(ticket, new EQTicketManagerCompletionCallback() {
                    @Override
                    public void onFailure(EQError error) {
                        // The same wrapper pattern is used in each asynchronous method below: the
                        // EQError is passed as is, and a RemoteException is ignored.
                        try {
                            callback.onFailure(error);
                        } catch (RemoteException e) { }
                    }

                    @Override
                    public void onSuccess() {
                        try {
                            callback.onSuccess();
                        } catch (RemoteException e) { }
                    }
                });
            }


            @Override
            public void saveTicket(DatabaseTicket ticket, CompletionCallback callback) {

                getTicketManager().deleteTicket(ticket, new EQTicketManagerCompletionCallback() {
                    @Override
                    public void onFailure(EQError error) {
                        try {
                            callback.onFailure(error);
                        } catch (RemoteException e) { }
                    }

                    @Override
                    public void onSuccess() {
                        try {
                            callback.onSuccess();
                        } catch (RemoteException e) { }
                    }
                });
            }



            @Override
            public void addMessageToTicket(DatabaseMessage message, DatabaseTicket ticket, CompletionCallback callback) {

                getTicketManager().acknowledgeMessage(message, ticket,    new EQTicketManagerCompletionCallback() {
                    @Override
                    public void onFailure(EQError error) {
                        try {
                            callback.onFailure(error);
                        } catch (RemoteException e) { }
                    }

                    @Override
                    public void onSuccess() {
                        try {
                            callback.onSuccess();
                        } catch (RemoteException e) { }
                    }
                });
            }


            @Override
            public void sendReply(String text, DatabaseTicket ticket, CompletionCallback callback) {
                getTicketManager().addMessage(text, ticket, new EQTicketManagerCompletionCallback() {
                    @Override
                    public void onFailure(EQError error) {
                        try {
                            callback.onFailure(error);
                        } catch (RemoteException e) { }
                    }

                    @Override
                    public void onSuccess() {
                        try {
                            callback.onSuccess();
                        } catch (RemoteException e) { }
                    }
                });
            }
        };
    }

    public final EQTicketManager getTicketManager() {
        // Looked up by key on each call; if the registered object is not an EQTicketManager, the
        // cast throws ClassCastException.
        return (EQTicketManager) KernelApi.getManager("ticket_manager");
    }

    @Override
    public Object computeValue() {
        return value;
    }
}

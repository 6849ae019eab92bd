/*
 * Adapts an internal TicketManager to the external EQTicketManager interface. Configuration
 * queries read straight from the ticket manager's configuration. Ticket operations are forwarded
 * with a lambda that routes the asynchronous result into one of the on* handlers. Those handlers
 * report to the caller's optional completion callback, either as success or as an ErrorInfo built
 * by toErrorCode, and onTicketsUpdated also broadcasts the tickets that changed. createTicket
 * first captures a Radio protobuf of the current SIM and radio values through buildRadio, and
 * equality and hashing depend only on the ticket configuration.
 */
package com.v3d.equalcore.internal.ticket;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.android.library.core.client.ApiResult;
import com.v3d.android.library.radio.sim.SimInformationExtended;
import com.v3d.android.library.radio.sim.SimInformationProvider;
import com.v3d.android.library.ticket.TicketManager;
import com.v3d.android.library.ticket.apis.TicketApiResponse;
import com.v3d.android.library.ticket.configuration.Questionnaire;
import com.v3d.android.library.ticket.database.model.DatabaseMessage;
import com.v3d.android.library.ticket.database.model.DatabaseTicket;
import com.v3d.android.library.ticket.model.Message;
import com.v3d.android.library.ticket.model.Ticket;
import com.v3d.android.library.ticket.protobuf.ProtocolBufferWrapper;
import com.v3d.equalcore.BroadcastSender;
import com.v3d.equalcore.BundleBuilder;
import com.v3d.equalcore.ErrorInfo;
import com.v3d.equalcore.external.manager.EQManagerInterface;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.TicketRoamingKey;
import com.v3d.equalcore.external.manager.EQTicketManager;
import com.v3d.equalcore.external.manager.ticket.listener.EQTicketManagerCompletionCallback;
import com.v3d.equalcore.external.manager.ticket.listener.EQTicketManagerUpdateCallback;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPartExtended;

import fr.v3d.model.proto.agent.Radio;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Implementation of External TicketManager manager.
 *
 */
public class EQTicketManagerImpl implements EQManagerInterface, EQTicketManager {


    // Internal ticket manager.
    public final TicketManager ticketManager;

    // The configuration of EQTicketManager
    public final TicketRoamingKey ticketConfiguration;

    // Sim selector to retrieve sim information.
    public final SimInformationProvider simInformationProvider;

    /**
     * Used only by onTicketsUpdated, together with context, to announce changed tickets.
     */
    public final BroadcastSender broadcaster;
    public final Context context;
    /**
     * Supplies the SIM provider below and fills the radio KPI part in buildRadio.
     */
    public final KpiProviderHost provider;

    public EQTicketManagerImpl(@NonNull Context context, @NonNull TicketManager ticketManager, @NonNull TicketRoamingKey ticketConfiguration, @NonNull BroadcastSender broadcaster, @NonNull KpiProviderHost provider) {

        this.context = context;
        this.ticketManager = ticketManager;
        this.ticketConfiguration = ticketConfiguration;
        this.broadcaster = broadcaster;
        this.provider = provider;
        // The SIM provider is read once here, so buildRadio always uses the provider obtained at
        // construction time.
        this.simInformationProvider = provider.getTelephonyHost().getSimProvider();
        }

    @Override
    @Nullable
    public Questionnaire getQuestionnaire() {
        return this.ticketManager.getConfiguration().getQuestionnaire();
    }

    @NonNull
    public TicketRoamingKey getTicketConfiguration() {
        return this.ticketConfiguration;

    }

    @Override
    public boolean isShowStatus() {
        return this.ticketManager.getConfiguration().getShowStatus();
    }

    @Override
    public boolean isServiceActivated() {
        // Always reports the service as active and does not consult the ticket configuration.
        return true;
    }

    @Override
    public boolean isAnswerModeEnabled() {
        return this.ticketManager.getConfiguration().getTwoWaysEnabled();
    }

    @Override
    public boolean isLocationEnabled() {
        return this.ticketManager.getConfiguration().getGpsConfiguration().isEnabled();
    }

    @Override
    public void updateTickets(@NonNull EQTicketManagerUpdateCallback callback) {
        // The lambda receives the full ticket list and the subset that changed, and passes both,
        // along with the caller's callback, to onTicketsUpdated.
        this.ticketManager.getTickets((ticketDatabase, ticketsUpdated) -> onTicketsUpdated(callback, ticketDatabase, ticketsUpdated));

    }

    @NonNull
    @Override
    public List<DatabaseTicket> getTickets() {
        // Synchronous overload: returns the tickets the ticket manager holds now, without waiting
        // for an update.
        return this.ticketManager.getTickets();
    }

    @Override
    public DatabaseTicket getTicket(@NonNull String ticketUuid) {
        return this.ticketManager.getTicket(ticketUuid);
    }

    @Override
    public void createTicket(@NonNull Ticket ticket, @Nullable EQTicketManagerCompletionCallback callback) {

        // The radio snapshot is taken when the ticket is created; if no SIM information comes
        // back, buildRadio yields null and the ticket is submitted with a null radio.
        Radio radio = buildRadio(simInformationProvider.simInformationExtended(null));

        this.ticketManager.createTicket(ticket, radio, (e) -> onTicketCreated(callback, e));
    }


    @Override
    public void deleteTicket(@NonNull DatabaseTicket ticket, @Nullable EQTicketManagerCompletionCallback callback) {

        this.ticketManager.deleteTicket(ticket, (e) -> onTicketDeleted(callback, e));
    }

    @Override
    public void addMessage(@NonNull String message, @NonNull DatabaseTicket ticket, @Nullable EQTicketManagerCompletionCallback callback) {
        // Wraps the raw text in a Message before forwarding it.
        this.ticketManager.addMessage(new Message(message), ticket, e -> onMessageAdded(callback, e));
    }

    @Override
    public void acknowledgeMessage(@NonNull DatabaseMessage message, @NonNull DatabaseTicket ticket, @Nullable EQTicketManagerCompletionCallback callback) {
        this.ticketManager.acknowledgeMessage(message, ticket, e -> onAcknowledgeResult(callback, e));
    }

    /**
     *
     * @param callback the callback given by the Equal user
     * @param ticketDatabase Ticket data base filled with the most recent status
     * @param ticketsUpdated Ticket updated
     * @return Kotlin Unit
     */
    @SuppressWarnings("unused")
    public final Unit onTicketsUpdated(EQTicketManagerUpdateCallback callback, List<DatabaseTicket> ticketDatabase, List<DatabaseTicket> ticketsUpdated) {
        // Unlike the completion handlers, this callback is not null-checked, and it is invoked
        // before any broadcast.
        callback.onUpdate(ticketDatabase);

        // The broadcast is sent only when something changed: an empty ticketsUpdated list means
        // only the callback runs.
        if (ticketsUpdated.size() > 0) {

            // The changed tickets are copied into an ArrayList for putList, and the event is
            // tagged with the value "PERCENT".
            Bundle bundle = new BundleBuilder().putList("com.v3d.eqcore.equalone.EXTRA_TICKETS", new ArrayList<>(ticketsUpdated)).put("com.v3d.eqcore.equalone.EXTRA_EVENT", "PERCENT").getBundle();
            broadcaster.sendBroadcastWithExtras(context, "com.v3d.equalone.ACTION_TICKETS_UPDATED", bundle);
        }

        return null;
    }

    /**
     * Handle tickets results from the ticket manager.
     *
     * @param callback the callback specified by Equal user
     * @param result the result
     * @return kotlin unit
     */
    @SuppressWarnings("unused")
    public final Unit onAcknowledgeResult(EQTicketManagerCompletionCallback callback, ApiResult result) {
        // A null callback makes the call fire-and-forget, and the result is dropped. Any result
        // that is not Success is treated as a failure and converted by toErrorCode.
        if (callback != null) {
            if (result instanceof ApiResult.Success) {
                callback.onSuccess();
            } else {
                ErrorInfo error = toErrorCode(result);
                callback.onFailure(error);
            }
        }
        return null;
    }


    /**
     * Handle tickets results from the ticket manager.
     *
     * @param callback the callback specified by Equal user
     * @param result the result
     * @return kotlin unit
     */
    @SuppressWarnings("unused")
    public final Unit onTicketCreated(EQTicketManagerCompletionCallback callback, ApiResult result) {
        // Same success/failure dispatch as onAcknowledgeResult, applied to ticket creation.
        if (callback != null) {
            if (result instanceof ApiResult.Success) {
                callback.onSuccess();
            } else {
                ErrorInfo error = toErrorCode(result);
                callback.onFailure(error);
            }
        }
        return null;
    }

    /**
     * Handle tickets results from the ticket manager.
     *
     * @param callback the callback specified by Equal user
     * @param result the result
     * @return kotlin unit
     */
    @SuppressWarnings("unused")
    public final Unit onTicketDeleted(EQTicketManagerCompletionCallback callback, ApiResult result) {
        // Same dispatch, applied to ticket deletion.
        if (callback != null) {
            if (result instanceof ApiResult.Success) {
                callback.onSuccess();
            } else {
                ErrorInfo error = toErrorCode(result);
                callback.onFailure(error);
            }
        }
        return null;
    }

    /**
     * Handle tickets results from the ticket manager.
     *
     * @param callback the callback specified by Equal user
     * @param result the result
     * @return kotlin unit
     */
    @SuppressWarnings("unused")
    public final Unit onMessageAdded(EQTicketManagerCompletionCallback callback, ApiResult result) {
        // Same dispatch, applied to adding a message.
        if (callback != null) {
            if (result instanceof ApiResult.Success) {
                callback.onSuccess();
            } else {
                ErrorInfo error = toErrorCode(result);
                callback.onFailure(error);
            }
        }
        return null;
    }

    // Transform api result to Error code
    public final ErrorInfo toErrorCode(ApiResult apiResult) {
        // This default code is returned only when the failure carries neither a throwable nor a
        // response body.
        ErrorInfo out = new ErrorInfo(Integer.MAX_VALUE, "Something unexpected happened");
        // Precondition: apiResult must be an ApiResult.Failure. The callers pass only results that
        // are not Success.
        Throwable apiException = ((ApiResult.Failure) apiResult).getThrowable();
        // A throwable takes precedence and gives code 14005 with the exception message. Otherwise
        // a response body gives code 14006 with its message, and if neither is present the default
        // is kept.
        if (apiException != null) {
            out =  new ErrorInfo(14005, apiException.getMessage());
        } else {
            TicketApiResponse apiReponse = (TicketApiResponse) ((ApiResult.Failure) apiResult).getValue();
            if (apiReponse!= null) {
                out =  new ErrorInfo(14006, apiReponse.getMessage());
            }
        }

        return out;
    }


    /**
     * Returns null when there is no SIM information. Otherwise each field is set only when its
     * source value is non-null, so missing values stay unset in the message instead of being
     * written as defaults.
     */
    public final Radio buildRadio(SimInformationExtended simInformationExtended) {
        Radio radio = null;

        if (simInformationExtended != null) {

            ProtocolBufferWrapper wrapper = ProtocolBufferWrapper.INSTANCE;

            Radio.Builder radioBuilder = Radio.newBuilder();

            // Fills a fresh radio KPI part for the SIM's slot, then casts it back to read the
            // protocol values.
            EQRadioKpiPart kpiPart = (EQRadioKpiPart) provider.fillSimKpi(simInformationExtended.getSlotIndex(), new EQRadioKpiPart());

            // CELL ID
            {
                Integer cellId = kpiPart.getProtoCid();
                if (cellId != null) {
                    // The cell id is converted with getInt64FromInt, while the other integer
                    // fields go through getValue.
                    radioBuilder.setCellIdentity(wrapper.getInt64FromInt(cellId));
                }
            }

            // Location Area Code
            {
                Integer locationAreaCode = kpiPart.getProtoLac();
                if (locationAreaCode != null) {
                    radioBuilder.setLacTac(wrapper.getValue(locationAreaCode));
                }
            }

            // The extended part supplies RNC, eNodeB, served signal and quality, and it is read
            // here without a null check.
            EQRadioKpiPartExtended kpiPartExtended = kpiPart.getRadioKpiPartExtended();

            // Radio network code
            {
                Integer radioNetworkCode = kpiPartExtended.getRnc();
                if (radioNetworkCode != null) {
                    radioBuilder.setRnc(wrapper.getValue(radioNetworkCode));
                }
            }

            // Technology code
            {
                Integer technologyCode = kpiPart.getProtoTechnologyKey();
                if (technologyCode != null) {
                    radioBuilder.setBearer(wrapper.getValue(technologyCode));
                }
            }

            // EnodeB
            {
                Integer enodeB = kpiPartExtended.getEnodeB();
                if (enodeB != null) {
                    radioBuilder.setEnodeB(wrapper.getValue(enodeB));
                }
            }

            // ServedSignal
            {
                Float servedSignal = kpiPartExtended.getServedSignal();
                if (servedSignal != null) {
                    radioBuilder.setServedSignal(wrapper.getValue(servedSignal));
                }
            }

            // Quality
            {
                Float servedQuality = kpiPartExtended.getServedQuality();
                if (servedQuality != null) {
                    radioBuilder.setSignalQuality(wrapper.getValue(servedQuality));
                }
            }

            // imsi
            {
                // IMSI and MSISDN come from the SIM information itself, not from the KPI part.
                String imsi = simInformationExtended.getImsi();
                if (imsi != null) {
                    radioBuilder.setImsi(wrapper.getValue(imsi));
                }
            }

            // msisdn
            {
                String msisdn = simInformationExtended.getMsisdn();
                if (msisdn != null) {
                    radioBuilder.setMsisdn(wrapper.getValue(msisdn));
                }
            }


            radio = radioBuilder.build();

        }

        return radio;
    }

    @Override
    public boolean equals(Object o) {
        // Two instances are equal when their ticket configurations are equal, whatever ticket
        // manager, broadcaster or provider they hold.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EQTicketManagerImpl that = (EQTicketManagerImpl) o;
        return this.ticketConfiguration.equals(that.ticketConfiguration);
    }

    @Override
    public int hashCode() {
        // Consistent with equals, the hash uses only the ticket configuration.
        return ticketConfiguration.hashCode();
    }
}

/*
 * Turns per-SIM call-state changes into VOICE_CALL_STATE_CHANGED snapshot events. start registers
 * this provider with the SIM information provider. Its onSimInformationsChanged callback compares
 * the old and new SIM lists by subscription identifier, stopping sessions for SIMs that left and
 * starting sessions for SIMs that appeared. Each SimSession pairs a TelephonyManager scoped to one
 * subscription with a PhoneStateListener registered on it. On each call-state change that listener
 * fills a snapshot and hands eventListener an event carrying the state and the SIM identifier. The
 * sessions map, keyed by SimInformation, is the state shared between session start and stop.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.v3d.android.library.location.client.LocationClient;
import com.v3d.android.library.radio.sim.SimInformation;
import com.v3d.android.library.radio.sim.SimInformationProvider;
import com.v3d.android.library.radio.sim.SimInformationProviderCallback;
import com.v3d.equalcore.external.manager.result.enums.EQWiFiStatus;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;
import com.v3d.equalcore.internal.kpi.base.EQSnapshotKpi;
import com.v3d.equalcore.internal.kpi.base.EQVoiceKpi;
import com.v3d.equalcore.internal.kpi.enums.EQNetworkType;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.provider.events.EQVoiceCallStateChanged;
import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public abstract class SimPhoneStateProvider extends AbstractKpiProvider implements SimInformationProviderCallback {

    /**
     * Source of SIM lists; start and stop add and remove this provider as its callback, and that
     * callback drives session creation and removal.
     */
    public final SimInformationProvider simInformationProvider;
    /**
     * Default TelephonyManager from the Context; startSession checks it for null before deriving a
     * per-subscription manager from it.
     */
    protected final TelephonyManager telephonyManager;

    /**
     * Raw map from SimInformation to its SimSession; startSession puts and stopSession removes, so
     * a SIM with no entry has no registered listener.
     */
    public Map sessions  = new HashMap<>();

    /**
     * One call-state registration per SIM, created and started by startSession and stopped by
     * stopSession; being an inner class, it reaches the provider's agentManager and eventListener.
     */
    public class SimSession {

        public final SimInformation simInformation;
        /**
         * Scoped to this SIM's subscription, unlike the outer field of the same name, so call
         * states come from this subscription only.
         */
        public TelephonyManager telephonyManager;

        public SimSession(SimInformation simInformation, TelephonyManager telephonyManager) {
            this.simInformation = simInformation;
            this.telephonyManager = telephonyManager;
        }

        /**
         * Built while the session is constructed, so callbacks run on the Looper of the thread
         * creating the session; simInformation is read only when a callback fires.
         */
        public final PhoneStateListener phoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                super.onCallStateChanged(state, incomingNumber);

                // Build an identifier from sim information
                Integer slotIndex = simInformation.getSlotIndex();
                Integer subscriptionId = simInformation.getSubscriptionIdentifier();

                // Without a slot index no identifier can be built, so the state change is dropped
                // and no event is sent.
                if (slotIndex != null) {
                    // A missing subscription id becomes -1; e.g. slot 1 with no subscription gives
                    // SimIdentifier(1, -1).
                    SimIdentifier simIdentifier = new SimIdentifier(slotIndex, subscriptionId != null ? subscriptionId : -1);

                    // Event time is taken before the snapshot is filled, so it marks the callback
                    // rather than the end of data collection.
                    final long eventPeriod = System.currentTimeMillis();

                    // Take KPI snapshot
                    EQSnapshotKpi snapshotKpi = new EQSnapshotKpi();
                    snapshotKpi.setTimeStamp(System.currentTimeMillis());
                    // Radio and SIM data are read for this slot; Wi-Fi and battery below are
                    // filled without a slot index.
                    agentManager.fillSimKpi(simIdentifier.getSlotIndex(), snapshotKpi.getRadioInfo());
                    agentManager.fillSimKpi(simIdentifier.getSlotIndex(), snapshotKpi.getSimInfo());
                    agentManager.fillKpi(snapshotKpi.getWiFiInfo());
                    agentManager.fillKpi(snapshotKpi.getBatteryInfo());

                    // Bearer is WIFI whenever Wi-Fi reports CONNECTED; otherwise it is the radio
                    // technology just filled for this slot.
                    if (snapshotKpi.getWiFiInfo().getStatus() == EQWiFiStatus.CONNECTED) {
                        snapshotKpi.getTechnologyInfo().setTechnologyBearer(EQNetworkType.WIFI);
                    } else {
                        snapshotKpi.getTechnologyInfo().setTechnologyBearer(snapshotKpi.getRadioInfo().getTechnology());
                    }

                    // Build kpi event
                    EQVoiceCallStateChanged event = new EQVoiceCallStateChanged(state, simIdentifier);

                    // Send event
                    eventListener.onSnapshotEvent(EQKpiEvents.VOICE_CALL_STATE_CHANGED, event, eventPeriod, null);
                }
            }
        };

        public void startListening() {
            // LISTEN_CALL_STATE makes the system invoke onCallStateChanged on this session's
            // listener.
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }

        public void stopListening() {
            // LISTEN_NONE clears this listener's registration on the same scoped manager used to
            // start it.
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }


    public SimPhoneStateProvider(Context context,
                          ScanConfiguration configuration,
                          ConfigurationManager configurationManager,
                          PermissionChecker settings,
                          KpiProviderHost kpiStore,
                          LocationClient locationManager,
                          Looper myLooper,
                          KpiProviderHost.SnapshotListener eventListener,
                          int requiredStateFlags) {
        super(context, configuration, configurationManager, settings, kpiStore, locationManager, myLooper, eventListener, requiredStateFlags);

        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // Must be set here, since start registers with it right away.
        simInformationProvider = kpiStore.getTelephonyHost().getSimProvider();
    }

    @Override
    public EQKpiInterface process(EQKpiInterface kpi) {
        // Always throws UnsupportedOperationException; events come only from the session
        // listeners.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean accepts(EQKpiInterface kpi) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean canProcess(EQKpiInterface kpi) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ArrayList getEvents() {
        // Capacity 1 matches the single class reported, EQVoiceKpi.
        ArrayList kpis = new ArrayList(1);
        kpis.add(EQVoiceKpi.class);


        return kpis;
    }

    @Override
    public HashSet getRequiredEvents() {
        HashSet events = new HashSet<>();
        events.add(EQKpiEvents.VOICE_CALL_STATE_CHANGED);
        return events;
    }

    /**
     * Synchronized so two SIM-change callbacks cannot interleave their updates to sessions.
     */
    @Override
    public synchronized void onSimInformationsChanged(List oldSimInformation, List newSimInformation) {

        // Removal runs before addition; e.g. old subscriptions {1, 2} and new {2, 3} stop the
        // session for 1, start one for 3 and leave 2 untouched.
        for (SimInformation simInformation : (List<SimInformation>) oldSimInformation) {
            if (!containsSimInformation(newSimInformation, simInformation)) {
                // This sim has been removed
                stopSession(simInformation);
            }
        }

        for (SimInformation simInformation : (List<SimInformation>) newSimInformation) {
            if (!containsSimInformation(oldSimInformation, simInformation)) {
                // This sim has been added
                startSession(simInformation);
            }
        }
    }

    @Override
    public void start() {
        // Sessions start only once the provider reports SIM changes to onSimInformationsChanged.
        simInformationProvider.addCallback(this);
    }

    @Override
    public void stop() {
        // Only unregisters the callback; entries already in sessions keep their listeners.
        simInformationProvider.removeCallback(this);
    }


    public final void startSession(SimInformation simInformation) {
        TelephonyManager telephonyManager = this.telephonyManager;

        Integer simSubscription = simInformation.getSubscriptionIdentifier();

        // SIMs with no subscription id, or a missing TelephonyManager, get no session and no map
        // entry.
        if (telephonyManager != null && simSubscription != null) {
            telephonyManager = telephonyManager.createForSubscriptionId(simSubscription);
            SimSession simSession = new SimSession(simInformation, telephonyManager);
            sessions.put(simInformation, simSession);
            simSession.startListening();
        }
    }

    /**
     * Matches by subscription identifier rather than by object, so two entries that both have null
     * ids count as a match.
     */
    public final boolean containsSimInformation(List list, SimInformation simInformation) {

        for (Object o : list) {

            Integer subscriptionId1 = ((SimInformation) o).getSubscriptionIdentifier();
            Integer subscriptionId2 = simInformation.getSubscriptionIdentifier();

            // This test covers both ids being null or the same object; the equals branch covers
            // distinct Integer objects of equal value.
            if (subscriptionId1 == subscriptionId2) {
                return true;
            } else if (subscriptionId1 != null && subscriptionId1.equals(subscriptionId2)) {
                return true;
            }

        }

        return false;
    }

    public final void stopSession(SimInformation simInformation) {
        // Looks up by the SimInformation passed in; a SIM that never got a session yields null and
        // nothing else happens.
        SimSession simSession = (SimSession) sessions.remove(simInformation);
        if (simSession != null) {
            simSession.stopListening();
        }
    }

}

/*
 * Watches radio bearer changes and voice call events per SIM slot, and turns a change of network
 * generation between two snapshots into an EQIshoKpi. onKpiEvent routes each bearer-change
 * snapshot to the SlotVoiceMonitor of its slot and shares the current call id with every monitor.
 * Monitors report back through onResult with a previous and a current snapshot.
 * processSnapshotPair then checks statuses, generation and duplicates, builds the KPI, starts GPS
 * collection and records the change in ishoStore so later repeats are caught. Nothing is detected
 * until start() succeeds, because ishoStore and the monitors exist only after it.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.os.Looper;

import com.v3d.android.library.location.client.LocationClient;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkStatus;
import com.v3d.equalcore.external.manager.ticket.EQPermissionsGroup;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;
import com.v3d.equalcore.internal.kpi.base.EQIshoKpi;
import com.v3d.equalcore.internal.kpi.base.EQSnapshotKpi;
import com.v3d.equalcore.internal.kpi.part.EQIshoKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.provider.events.EQKpiEventInterface;
import com.v3d.equalcore.internal.provider.events.EQRadioBearerChanged;
import com.v3d.equalcore.internal.provider.events.EQVoiceCallHangup;
import com.v3d.equalcore.internal.provider.events.EQVoiceCallStarted;
import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import unnamed.VoiceObservation;

public class IshoSlmProvider extends AbstractKpiProvider implements KpiEventListener, SlotVoiceMonitor.ResultCallback {
    private static final String LOG_TAG = "V3D-EQ-ISHO-SLM";
    /**
     * start() requires both of these location permissions, and getRequiredPermissions() reports
     * them.
     */
    public static final String[] LOCATION_PERMISSIONS = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
    /**
     * Keyed by SIM slot index. start() fills it and stop() does not clear it, so a restart
     * replaces entries that have the same slot index.
     */
    public HashMap<Integer, SlotVoiceMonitor> detectorsBySlot = new HashMap<>();
    public final KpiProviderHost eventRegistry;
    /**
     * Null until start() and again after stop(). While it is null, detectSwitch reports no change
     * and insertIsho records nothing.
     */
    public IshoDuplicateChecker ishoStore = null;
    /**
     * Set from VOICE_CALL_STARTED until the hangup event, and handed to the monitors along with
     * each bearer-change snapshot.
     */
    public Long currentCallId = null;
    public final SimSelector simProvider;

    public IshoSlmProvider(Context mContext, SettingsConfig mConfiguration, ConfigurationManager mConfigurationManager, PermissionChecker mPermissionChecker, KpiProviderHost.SnapshotListener mSnapshotListener, SimSelector simProvider, KpiProviderHost registry, LocationClient clientGps, Looper mInternalLooper) {
        super(mContext, mConfiguration, mConfigurationManager, mPermissionChecker, registry, clientGps, mInternalLooper, mSnapshotListener, 3);
        this.simProvider = simProvider;
        this.eventRegistry = registry;
    }

    /**
     * Rejects a pair with no previous radio (for example, the first snapshot), a status outside
     * the accepted set on either side, or an UNKNOWN new generation. Only then does detectSwitch
     * compare generations and check for duplicates; the old generation is not checked here.
     */
    public final boolean canDetectIsho(EQRadioKpiPart previousRadio, EQRadioKpiPart newRadio) {
        EQLog.d(LOG_TAG, "hasDetectIsho(" + previousRadio + " / " + newRadio + ")");
        if (previousRadio == null) {
            return false;
        }
        if (newRadio == null) {
            EQLog.w(LOG_TAG, "Can't happen but the new radio is empty");
            return false;
        } else if (!areStatusesValid(newRadio.getNetState(), previousRadio.getNetState())) {
            return false;
        } else {
            if (!isKnownGeneration(newRadio.getTechnology().getGeneration())) {
                return false;
            }
            return detectSwitch(previousRadio, newRadio, this.ishoStore);
        }
    }

    /**
     * Runs the duplicate check only when the configuration's background flag is set; otherwise
     * every switch counts as new.
     */
    public final boolean isDuplicate(EQRadioKpiPart oldRadio, EQRadioKpiPart newRadio, IshoDuplicateChecker isManager) {
        EQLog.v(LOG_TAG, "Detect if ISHO is a duplicate or not");
        if (((SettingsConfig) getConfiguration()).isBackground()) {
            // A positive level selects the overload that also takes the level; zero or a negative
            // level uses the default check.
            int diff = ((SettingsConfig) getConfiguration()).getLevel();
            // Built with the same layout as in insertIsho (old radio as primary, new radio as
            // secondary) so that stored and candidate entries compare alike. Here the timestamp is
            // the new radio's, while insertIsho uses the snapshot timestamp.
            RadioCellState cell = new RadioCellState();
            cell.getSecondaryCell().update(newRadio);
            cell.getPrimaryCell().update(oldRadio);
            cell.setTimestamp(newRadio.getTimestamp());
            return diff > 0 ? isManager.isDuplicated(cell, diff) : isManager.isDuplicated(cell);
        }
        EQLog.i(LOG_TAG, "OTA duplicate is disabled");
        return false;
    }

    /**
     * Always returns newSnapshot unchanged, so detection only has side effects. When a switch is
     * found, the KPI is built, GPS collection starts for it, and the pair is stored so that a
     * repeat is seen as a duplicate.
     */
    public final EQSnapshotKpi processSnapshotPair(EQSnapshotKpi oldSnapshot, EQSnapshotKpi newSnapshot, Long currentCallId) {
        EQLog.e(LOG_TAG, "receiveNewInformation() " + oldSnapshot.getRadioInfo() + " || " + newSnapshot.getRadioInfo() + " || callId = " + currentCallId);
        if (canDetectIsho(oldSnapshot.getRadioInfo(), newSnapshot.getRadioInfo())) {
            EQIshoKpi mqKpi = populateKpi(oldSnapshot, newSnapshot, currentCallId);
            EQLog.i(LOG_TAG, "Detect ISHO type: " + this.currentCallId);
            EQLog.d(LOG_TAG, "EQIshoKpi Description : " + mqKpi.toString());
            startGpsCollection(mqKpi);
            insertIsho(newSnapshot.getTimeStamp(), oldSnapshot.getRadioInfo(), newSnapshot.getRadioInfo());
        }
        return newSnapshot;
    }

    /**
     * Compares generation ordinals, so any change between generations counts, in either direction.
     * A change is reported only if ishoStore exists and isDuplicate says no. Equal generations, a
     * missing store or a duplicate all give false.
     */
    public boolean detectSwitch(EQRadioKpiPart oldRadio, EQRadioKpiPart newRadio, IshoDuplicateChecker ishoStore) {
        int generationNew = newRadio.getTechnology().getGeneration().ordinal();
        int generationOld = oldRadio.getTechnology().getGeneration().ordinal();
        if (generationOld == generationNew) {
            EQLog.d(LOG_TAG, "It's not an ISHO");
        } else {
            EQLog.i(LOG_TAG, "A switch technology is detected from " + generationOld + " to " + generationNew);
            if (ishoStore != null && !isDuplicate(oldRadio, newRadio, ishoStore)) {
                return true;
            }
            EQLog.i(LOG_TAG, "Duplicate ISHO, no handle");
        }
        return false;
    }

    public final EQIshoKpi populateKpi(EQSnapshotKpi oldSnapshot, EQSnapshotKpi newSnapshot, Long callId) {
        EQLog.v(LOG_TAG, "populateKpi(" + newSnapshot + ")");
        EQIshoKpi localKpi = new EQIshoKpi(EQServiceMode.SLM);
        // Identifiers come from the new radio's timestamp and the new snapshot's timestamp. The
        // start and end values come from the old and new snapshots.
        KpiManager.getInstance().applyIdentifiers(localKpi, newSnapshot.getRadioInfo().getTimestamp(), newSnapshot.getTimeStamp());
        KpiManager.getInstance().setStartFromSnapshot(localKpi, oldSnapshot);
        KpiManager.getInstance().setEndFromSnapshot(localKpi, newSnapshot);
        return applyChangeType(localKpi, callId);
    }

    /**
     * Mutates and returns the same KPI. A non-null callId marks it VOICE and stores the id, so
     * callId 42 gives VOICE with identifier 42; a null callId marks it DATA.
     */
    public EQIshoKpi applyChangeType(EQIshoKpi from, Long callId) {
        if (callId != null) {
            from.getIshoKpiPart().setChangeType(EQIshoKpiPart.EQIshoChangeType.VOICE);
            from.getIshoKpiPart().setVoiceIdentifier(callId);
        } else {
            from.getIshoKpiPart().setChangeType(EQIshoKpiPart.EQIshoChangeType.DATA);
        }
        return from;
    }

    /**
     * Records a switch after it has been accepted, so that isDuplicate can match later ones. Does
     * nothing when the store is absent.
     */
    public final void insertIsho(long timeStamp, EQRadioKpiPart oldRadio, EQRadioKpiPart newRadio) {
        EQLog.v(LOG_TAG, "insert a new ISHO");
        if (this.ishoStore != null) {
            RadioCellState cell = new RadioCellState();
            cell.getSecondaryCell().update(newRadio);
            cell.getPrimaryCell().update(oldRadio);
            cell.setTimestamp(timeStamp);
            this.ishoStore.insert(cell);
        }
    }

    public boolean isKnownGeneration(EQNetworkGeneration newRadio) {
        return newRadio != EQNetworkGeneration.UNKNOWN;
    }

    /**
     * Accepts only HOME_NETWORK, the three roaming values and UNKNOWN, on both sides. For example,
     * old HOME_NETWORK with new SEARCHING returns false, as does any NO_SERVICE or AIRPLANE
     * status.
     */
    public boolean areStatusesValid(EQNetworkStatus newStatus, EQNetworkStatus oldStatus) {
        if (oldStatus == EQNetworkStatus.HOME_NETWORK || oldStatus == EQNetworkStatus.ROAMING_INTERNATIONAL || oldStatus == EQNetworkStatus.ROAMING || oldStatus == EQNetworkStatus.ROAMING_NATIONAL || oldStatus == EQNetworkStatus.UNKNOWN) {
            if (newStatus == EQNetworkStatus.HOME_NETWORK || newStatus == EQNetworkStatus.ROAMING_INTERNATIONAL || newStatus == EQNetworkStatus.ROAMING || newStatus == EQNetworkStatus.ROAMING_NATIONAL || newStatus == EQNetworkStatus.UNKNOWN) {
                return true;
            }
            EQLog.i(LOG_TAG, "Previous Netstat is undefined, ISHO can't happen");
            return false;
        }
        EQLog.i(LOG_TAG, "New Netstat is undefined, ISHO can't happen");
        return false;
    }

    @Override
    public boolean canProcess(EQKpiInterface kpiInterface) {
        return false;
    }

    @Override
    public boolean accepts(EQKpiInterface kpiInterface) {
        return false;
    }

    @Override
    public EQKpiInterface process(EQKpiInterface kpiInterface) {
        return null;
    }

    @Override
    public ArrayList getEvents() {
        return null;
    }

    @Override
    public String getIdentifier() {
        return "ISHO";
    }

    @Override
    public String[] getRequiredPermissions() {
        return LOCATION_PERMISSIONS;
    }

    @Override
    public boolean isGpsEnabled() {
        // start() refuses to run while this returns false.
        return ((SettingsConfig) getConfiguration()).isEnabled();
    }

    /**
     * Starts only when the provider is not already started, holds both location permissions, and
     * is enabled in config. It creates one SlotVoiceMonitor per SIM slot index, and a repeated slot
     * index keeps only the last detector.
     */
    @Override
    public void start() {
        EQLog.v(LOG_TAG, "startProvider for Isho SLM");
        if (this.started.get()) {
            EQLog.w(LOG_TAG, "ISHO service is already running");
        } else if (!this.permissionChecker.hasAllPermissions(LOCATION_PERMISSIONS)) {
            EQLog.i(LOG_TAG, "Miss ACCESS_COARSE_LOCATION and/or ACCESS_FINE_LOCATION permission to run properly");
        } else if (!isGpsEnabled()) {
            EQLog.d(LOG_TAG, "ISHO service can't start");
        } else {
            // The store is created before the monitors and before collection starts, so the first
            // reported switch can already be checked and stored.
            this.ishoStore = new IshoDuplicateChecker(getContext());
            List<SimIdentifier> simIdentifiers = (List<SimIdentifier>) this.simProvider.getSimIdentifiers();
            for (SimIdentifier simIdentifier : simIdentifiers) {
                // Each monitor receives the configured duration and this provider as its result
                // callback.
                this.detectorsBySlot.put(simIdentifier.getSlotIndex(), new SlotVoiceMonitor(simIdentifier, this.eventRegistry, this, ((SettingsConfig) getConfiguration()).getDuration()));
            }
            this.eventRegistry.startCollectingForIdentifier(this);
            this.started.set(true);
        }
    }

    @Override
    public void stop() {
        EQLog.v(LOG_TAG, "stopProvider for ISHO SLM, release resources");
        // Unregisters, closes the store and resets state whether or not start() had succeeded.
        // Clearing currentCallId lets a later start begin with no call in progress.
        this.eventRegistry.stopCollectingForIdentifier(this);
        IshoDuplicateChecker ishoDuplicateChecker = this.ishoStore;
        if (ishoDuplicateChecker != null) {
            ishoDuplicateChecker.close();
        }
        this.started.set(false);
        this.ishoStore = null;
        this.currentCallId = null;
    }

    @Override
    public void onStart() {
        EQLog.i(LOG_TAG, "alertPermissionsChange()");
        // Reacts to permission changes. With the location group granted, it starts the provider if
        // it is not running and does nothing if it is; without that group, it stops.
        if (this.permissionChecker.hasAllPermissionGroups(EQPermissionsGroup.PERMISSION_GROUP_LOCATION)) {
            if (!this.started.get()) {
                start();
                return;
            }
            return;
        }
        stop();
    }

    @Override
    public HashSet getKpiSet() {
        // These three events are the ones handled by the switch in onKpiEvent.
        HashSet<EQKpiEvents> result = new HashSet<>(3);
        result.add(EQKpiEvents.RADIO_BEARER_CHANGED);
        result.add(EQKpiEvents.VOICE_CALL_STARTED);
        result.add(EQKpiEvents.VOICE_CALL_ENDED_NO_VSC);
        return result;
    }

    @Override
    public void onResult(VoiceObservation consolidatedEvent, Long callId) {
        // Called back by a SlotVoiceMonitor with a previous and a current snapshot. callId may be
        // null, in which case the KPI is typed DATA.
        EQLog.i(LOG_TAG, "onEventConsolidated : " + consolidatedEvent + ", current callId : " + (callId != null ? callId : "No call ID"));
        EQSnapshotKpi oldSnapshot = consolidatedEvent.getPreviousSnapshot();
        processSnapshotPair(oldSnapshot, consolidatedEvent.getCurrentSnapshot(), callId);
    }

    @Override
    public void onKpiEvent(EQKpiEvents kpiEvent, long slotIndex, boolean currentCallId, EQKpiEventInterface eventObject, EQSnapshotKpi snapshot) {
        // Events with the boolean flag set are dropped before any handling.
        if (currentCallId) {
            return;
        }
        EQLog.i(LOG_TAG, "onEvent() : " + kpiEvent);
        switch (kpiEvent) {
            case VOICE_CALL_ENDED_NO_VSC:
                if (eventObject instanceof EQVoiceCallHangup) {
                    EQVoiceCallHangup event = (EQVoiceCallHangup) eventObject;
                    // Every monitor gets the ended call's id, then a flush for the slot of the SIM
                    // that hung up.
                    long lastCallId = event.getCallId();
                    // The loop visits the detector of every registered slot index.
                    for (SlotVoiceMonitor current : this.detectorsBySlot.values()) {
                        if (current != null) {
                            current.updateVoiceCallId(lastCallId);
                            current.flush(event.getSimIdentifier().getSlotIndex());
                        }
                    }
                    // Clearing the call id means later bearer changes are passed with a null id
                    // until the next call starts.
                    this.currentCallId = null;
                    return;
                }
                return;
            case RADIO_BEARER_CHANGED:
                // A bearer change without a snapshot gives the monitors nothing to compare, so it
                // is dropped.
                if (snapshot == null) {
                    EQLog.w(LOG_TAG, "Snapshot is null, this case shouldn't never happen");
                    return;
                } else if (eventObject instanceof EQRadioBearerChanged) {
                    // An event for a slot without a registered detector is ignored.
                    SlotVoiceMonitor detector = this.detectorsBySlot.get(((EQRadioBearerChanged) eventObject).getSimIdentifier().getSlotIndex());
                    if (detector != null) {
                        // The snapshot is passed along with the current call id, which is null
                        // outside a call.
                        detector.onValuesReceived(snapshot, this.currentCallId);
                    }
                    return;
                } else {
                    return;
                }
            case VOICE_CALL_STARTED:
                if (eventObject instanceof EQVoiceCallStarted) {
                    // The id is kept for later bearer changes and pushed to every monitor, not
                    // only the one for the slot that started the call.
                    this.currentCallId = ((EQVoiceCallStarted) eventObject).getCallId();
                    for (SlotVoiceMonitor detector : this.detectorsBySlot.values()) {
                        if (detector != null) {
                            detector.updateVoiceCallId(this.currentCallId);
                        }
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}

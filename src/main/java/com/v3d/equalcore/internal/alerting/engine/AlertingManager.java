/*
 * Keeps the alert rules (cellular, Wi-Fi, roaming and application volume, no coverage, outgoing
 * call duration, battery) in per-kind lists plus a combined list, backed by an alerting database,
 * and broadcasts completed and closest alerts. Create, update and remove requests go through
 * KpiTypeIndex to per-kind helpers, which write the database first and change the in-memory lists
 * only when that write succeeds. KPI events, KpiDataObservable updates and cube callbacks lead to
 * updateAlertCompletion, which recomputes completion against the billing period. Per-SIM-slot
 * trackers report no-service durations through onValue. The lists are loaded by start and emptied
 * by stop, so the getters only return stored alerts between those two calls.
 */
package com.v3d.equalcore.internal.alerting.engine;

import android.content.Context;
import android.os.Bundle;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.AbstractAlert;
import com.v3d.equalcore.AbstractManager;
import com.v3d.equalcore.AlertManager;
import com.v3d.equalcore.AlertingCubeDatabase;
import com.v3d.equalcore.AlertingDatabase;
import com.v3d.equalcore.AlwaysAllowedPolicy;
import com.v3d.equalcore.ApplicationVolumeAlert;
import com.v3d.equalcore.BatteryAlert;
import com.v3d.equalcore.BatteryAlertTable;
import com.v3d.equalcore.BroadcastSender;
import com.v3d.equalcore.CellularVolumeAlert;
import com.v3d.equalcore.CoverageAlert;
import com.v3d.equalcore.IntLongListener;
import com.v3d.equalcore.KpiDataObservable;
import com.v3d.equalcore.KpiEventListener;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.KpiTypeIndex;
import com.v3d.equalcore.Lifecycle;
import com.v3d.equalcore.ManagerRegistry;
import com.v3d.equalcore.RoamingVolumeAlert;
import com.v3d.equalcore.SettingsManager;
import com.v3d.equalcore.VoiceAlertCube;
import com.v3d.equalcore.VoiceOutgoingCallDurationAlert;
import com.v3d.equalcore.WifiVolumeAlertData;
import com.v3d.equalcore.external.manager.alerting.alert.EQAlert;
import com.v3d.equalcore.external.manager.alerting.alert.EQApplicationVolumeAlert;
import com.v3d.equalcore.external.manager.alerting.alert.EQBatteryAlert;
import com.v3d.equalcore.external.manager.alerting.alert.EQCellularVolumeAlert;
import com.v3d.equalcore.external.manager.alerting.alert.EQNoCoverageAlert;
import com.v3d.equalcore.external.manager.alerting.alert.EQOutgoingCallDurationAlert;
import com.v3d.equalcore.external.manager.alerting.alert.EQRoamingVolumeAlert;
import com.v3d.equalcore.external.manager.alerting.alert.EQWiFiVolumeAlert;
import com.v3d.equalcore.external.manager.result.data.EQData;
import com.v3d.equalcore.external.manager.result.data.light.EQApplicationVolumeDataLight;
import com.v3d.equalcore.external.manager.result.data.light.EQCoverageDataLight;
import com.v3d.equalcore.internal.alerting.cube.volume.AppVolumeCube;
import com.v3d.equalcore.internal.cube.exception.NotInitializedException;
import com.v3d.equalcore.internal.kpi.base.EQSnapshotKpi;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.provider.events.EQKpiEventInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Observable;
import java.util.Observer;

import unnamed.SimSlotTracker;

/**
 * Serves as the public alert API, as the lifecycle unit started and stopped by its host, as the
 * listener for slot trackers and cubes, as a KPI event consumer and as an Observer of raw KPI
 * data.
 */
public class AlertingManager extends AbstractManager implements AlertManager, Lifecycle, IntLongListener, KpiEventListener, Observer {

    /**
     * Holds the same instances as the four per-kind lists. Every successful upsert or remove
     * updates both, so getAlerts and findClosestAlert see exactly what the kind lists hold.
     */
    public ArrayList<AbstractAlert> allAlerts;
    public ArrayList<AbstractAlert> batteryAlerts;
    public final AlertingCubeDatabase cubeRegistry;
    public ArrayList<AbstractAlert> noCoverageAlerts;
    /**
     * Indexed by SIM slot and sized once in the constructor. A value of -1 means no no-service
     * duration is known for that slot.
     */
    public List<Long> noCoverageDurations;
    public final KpiProviderHost cubeListenerRegistry;
    public final AlertingDatabase alertRules;
    public ArrayList<AbstractAlert> outgoingCallAlerts;
    /**
     * Only getBillingPeriod is used here, as the window passed to each alert's computeCompletion.
     */
    public final SettingsManager billingPeriodProvider;
    public final BroadcastSender alertBroadcaster;
    /**
     * Shared by four kinds: cellular, Wi-Fi, roaming and application volume alerts. Ids can repeat
     * across kinds, so every lookup in this list also checks the alert's type.
     */
    public ArrayList<AbstractAlert> volumeAlerts;
    /**
     * Observed only between start and stop. Its data is forwarded to the battery and voice cubes
     * in update.
     */
    public final KpiDataObservable kpiObservable;
    /**
     * One tracker per SIM slot, each created with its slot index and this manager as its listener.
     */
    public final List<SimSlotTracker> simSlotTrackers;

    /**
     * Both per-slot lists are filled in the same loop, so index i of noCoverageDurations belongs
     * to the tracker created with slot index i. onValue and resetNoCoverageDurations rely on that
     * pairing.
     */
    public AlertingManager(Context context, AlwaysAllowedPolicy alwaysAllowedPolicy, AlertingCubeDatabase alertingCubeDatabase, KpiProviderHost kpiProviderHost, SettingsManager settingsManager, AlertingDatabase alertingDatabase, ManagerRegistry managerRegistry, BroadcastSender broadcastSender, KpiDataObservable kpiDataObservable) {
        super(context, alwaysAllowedPolicy);
        this.simSlotTrackers = new ArrayList();
        this.batteryAlerts = new ArrayList();
        this.noCoverageAlerts = new ArrayList();
        this.noCoverageDurations = new ArrayList();
        this.outgoingCallAlerts = new ArrayList();
        this.volumeAlerts = new ArrayList();
        this.allAlerts = new ArrayList<>();
        this.cubeRegistry = alertingCubeDatabase;
        this.alertRules = alertingDatabase;
        this.cubeListenerRegistry = kpiProviderHost;
        this.alertBroadcaster = broadcastSender;
        this.billingPeriodProvider = settingsManager;
        this.kpiObservable = kpiDataObservable;
        // One tracker and one no-coverage duration slot per SIM slot
        for (int i = 0; i < managerRegistry.getDeviceInformationManager().getDeviceInformation().getSimSlotCount(); i++) {
            this.simSlotTrackers.add(new SimSlotTracker(i, this));
            // Each slot starts as -1 (no duration). updateCoverageStatus and
            // resetNoCoverageDurations restore this value when service returns or tracking ends.
            this.noCoverageDurations.add(-1L);
        }
    }

    /**
     * An id of -1 marks an alert that has never been stored, so it is inserted. Any other id is an
     * update of an existing row. The return value is true only if both the database write and the
     * in-memory change happened.
     */
    private boolean upsertCellularVolumeAlert(CellularVolumeAlert cellularVolumeAlert) {
        if (cellularVolumeAlert.getId() == -1) {
            if (this.alertRules.insertCellularVolumeAlert(cellularVolumeAlert)) {
                this.volumeAlerts.add(cellularVolumeAlert);
                this.allAlerts.add(cellularVolumeAlert);
                return true;
            }
            return false;
        } else if (!this.alertRules.updateCellularVolumeAlert(cellularVolumeAlert)) {
            return false;
        } else {
            ListIterator<AbstractAlert> listIterator = this.volumeAlerts.listIterator();
            while (listIterator.hasNext()) {
                AbstractAlert next = listIterator.next();
                // The instanceof check stops a Wi-Fi, roaming or application alert with the same
                // id from being overwritten in the shared volume list.
                if ((next instanceof CellularVolumeAlert) && next.getId() == cellularVolumeAlert.getId()) {
                    listIterator.set(cellularVolumeAlert);
                    // The combined list holds its own reference to the old object, so it has to be
                    // replaced separately. Otherwise getAlerts and findClosestAlert would keep
                    // using the stale instance.
                    replaceInAllAlerts(cellularVolumeAlert);
                    return true;
                }
            }
            // Reached when the database accepted the update but no stored cellular alert has that
            // id. The lists stay as they were and the caller gets false.
            return false;
        }
    }

    /**
     * Follows the same insert-or-update rule as the volume helpers. batteryAlerts holds only
     * battery alerts, so matching by id alone is enough.
     */
    private boolean upsertBatteryAlert(BatteryAlert batteryAlert) {
        if (batteryAlert.getId() == -1) {
            if (this.alertRules.insertBatteryAlert(batteryAlert)) {
                this.batteryAlerts.add(batteryAlert);
                this.allAlerts.add(batteryAlert);
                return true;
            }
            return false;
        } else if (!this.alertRules.updateBatteryAlert(batteryAlert)) {
            return false;
        } else {
            ListIterator<AbstractAlert> listIterator = this.batteryAlerts.listIterator();
            while (listIterator.hasNext()) {
                if (listIterator.next().getId() == batteryAlert.getId()) {
                    listIterator.set(batteryAlert);
                    replaceInAllAlerts(batteryAlert);
                    return true;
                }
            }
            return false;
        }
    }

    private boolean upsertWifiVolumeAlert(WifiVolumeAlertData wifiVolumeAlertData) {
        if (wifiVolumeAlertData.getId() == -1) {
            if (this.alertRules.insertWirelessVolumeAlert(wifiVolumeAlertData)) {
                this.volumeAlerts.add(wifiVolumeAlertData);
                this.allAlerts.add(wifiVolumeAlertData);
                return true;
            }
            return false;
        } else if (!this.alertRules.updateWirelessVolumeAlert(wifiVolumeAlertData)) {
            return false;
        } else {
            ListIterator<AbstractAlert> listIterator = this.volumeAlerts.listIterator();
            while (listIterator.hasNext()) {
                AbstractAlert next = listIterator.next();
                if ((next instanceof WifiVolumeAlertData) && next.getId() == wifiVolumeAlertData.getId()) {
                    listIterator.set(wifiVolumeAlertData);
                    replaceInAllAlerts(wifiVolumeAlertData);
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * All three cubes share one try block. If getCube throws for one of them, the cubes after it
     * are not registered in this call.
     */
    private void registerCubeListeners() {
        try {
            EQLog.v("ALERTING", "registerCubesListener()");
            ((BatteryAlertTable) this.cubeRegistry.getCube(BatteryAlertTable.class)).addListener(this);
            ((VoiceAlertCube) this.cubeRegistry.getCube(VoiceAlertCube.class)).addListener(this);
            ((AppVolumeCube) this.cubeRegistry.getCube(AppVolumeCube.class)).addListener(this);
        } catch (NotInitializedException e) {
            EQLog.w("ALERTING", e.toString());
        }
    }

    /**
     * Stops every tracker and marks every slot as having no duration. It is called from stop, and
     * from removeNoCoverageAlert when no coverage alerts remain.
     */
    private void resetNoCoverageDurations() {
        for (SimSlotTracker simSlotTracker : this.simSlotTrackers) {
            simSlotTracker.stopNoService();
            this.noCoverageDurations.set(simSlotTracker.getSlotIndex(), -1L);
        }
    }

    /**
     * Puts an updated alert in the combined list in place of the stored one of the same kind and
     * id.
     */
    private void replaceInAllAlerts(AbstractAlert alert) {
        ListIterator<AbstractAlert> listIterator = this.allAlerts.listIterator();
        while (listIterator.hasNext()) {
            AbstractAlert next = listIterator.next();
            // The class must match exactly, not just by instanceof. Two alerts of different kinds
            // that share an id in the combined list therefore never replace each other.
            if (next.getClass() == alert.getClass() && next.getId() == alert.getId()) {
                listIterator.set(alert);
                return;
            }
        }
    }

    /**
     * Static accessor for the database. The anonymous list initializer in start uses it to reach
     * this instance's database.
     */
    public static AlertingDatabase getAlertingDatabase(AlertingManager alertingManager) {
        return alertingManager.alertRules;
    }

    /**
     * Mirrors registerCubeListeners. A NotInitializedException from one cube leaves the cubes
     * after it still registered.
     */
    private void unregisterCubeListeners() {
        try {
            EQLog.v("ALERTING", "unregisterCubesListener()");
            ((BatteryAlertTable) this.cubeRegistry.getCube(BatteryAlertTable.class)).removeListener();
            ((VoiceAlertCube) this.cubeRegistry.getCube(VoiceAlertCube.class)).removeListener();
            ((AppVolumeCube) this.cubeRegistry.getCube(AppVolumeCube.class)).removeListener();
        } catch (NotInitializedException e) {
            EQLog.w("ALERTING", e.toString());
        }
    }

    /**
     * Unlike the other remove helpers, this one also checks what remains afterwards. A successful
     * removal returns true straight away, before the emptiness check.
     */
    private boolean removeNoCoverageAlert(CoverageAlert coverageAlert) {
        // An alert that was never stored (id -1), or whose database delete failed, skips the
        // in-memory removal.
        if (coverageAlert.getId() != -1 && this.alertRules.deleteNoCoverageAlert(coverageAlert)) {
            Iterator<AbstractAlert> it = this.noCoverageAlerts.iterator();
            while (it.hasNext()) {
                CoverageAlert next = (CoverageAlert) it.next();
                if (next.getId() == coverageAlert.getId()) {
                    this.allAlerts.remove(next);
                    it.remove();
                    return true;
                }
            }
        }
        // Durations are reset here only when the removal did not go through and the coverage list
        // is already empty, for example when an unsaved alert is removed while no coverage alerts
        // are stored.
        if (!this.noCoverageAlerts.isEmpty()) {
            return false;
        }
        resetNoCoverageDurations();
        return false;
    }

    /**
     * Shared removal rule: unsaved alerts and failed database deletes return false with the lists
     * untouched. Otherwise the first matching roaming alert is removed from both the volume list
     * and the combined list.
     */
    private boolean removeRoamingVolumeAlert(RoamingVolumeAlert roamingVolumeAlert) {
        if (roamingVolumeAlert.getId() == -1 || !this.alertRules.deleteRoamingVolumeAlert(roamingVolumeAlert)) {
            return false;
        }
        Iterator<AbstractAlert> it = this.volumeAlerts.iterator();
        while (it.hasNext()) {
            AbstractAlert next = it.next();
            if ((next instanceof RoamingVolumeAlert) && next.getId() == roamingVolumeAlert.getId()) {
                // Removes the stored instance found in the kind list, which may be a different
                // object from the argument, so the combined list loses the same element.
                this.allAlerts.remove(next);
                it.remove();
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule as the other removals. The outgoing call list holds only this kind, so the cast
     * and the id match are enough.
     */
    private boolean removeOutgoingCallDurationAlert(VoiceOutgoingCallDurationAlert voiceOutgoingCallDurationAlert) {
        if (voiceOutgoingCallDurationAlert.getId() == -1 || !this.alertRules.deleteOutgoingCallDurationAlert(voiceOutgoingCallDurationAlert)) {
            return false;
        }
        Iterator<AbstractAlert> it = this.outgoingCallAlerts.iterator();
        while (it.hasNext()) {
            VoiceOutgoingCallDurationAlert next = (VoiceOutgoingCallDurationAlert) it.next();
            if (next.getId() == voiceOutgoingCallDurationAlert.getId()) {
                this.allAlerts.remove(next);
                it.remove();
                return true;
            }
        }
        return false;
    }

    /**
     * Same removal rule, limited to application alerts in the shared volume list.
     */
    private boolean removeApplicationVolumeAlert(ApplicationVolumeAlert applicationVolumeAlert) {
        if (applicationVolumeAlert.getId() == -1 || !this.alertRules.deleteApplicationVolumeAlert(applicationVolumeAlert)) {
            return false;
        }
        Iterator<AbstractAlert> it = this.volumeAlerts.iterator();
        while (it.hasNext()) {
            AbstractAlert next = it.next();
            if ((next instanceof ApplicationVolumeAlert) && next.getId() == applicationVolumeAlert.getId()) {
                this.allAlerts.remove(next);
                it.remove();
                return true;
            }
        }
        return false;
    }

    /**
     * Same removal rule, restricted by instanceof to cellular alerts in the shared volume list.
     */
    private boolean removeCellularVolumeAlert(CellularVolumeAlert cellularVolumeAlert) {
        if (cellularVolumeAlert.getId() == -1 || !this.alertRules.deleteCellularVolumeAlert(cellularVolumeAlert)) {
            return false;
        }
        Iterator<AbstractAlert> it = this.volumeAlerts.iterator();
        while (it.hasNext()) {
            AbstractAlert next = it.next();
            if ((next instanceof CellularVolumeAlert) && next.getId() == cellularVolumeAlert.getId()) {
                this.allAlerts.remove(next);
                it.remove();
                return true;
            }
        }
        return false;
    }

    /**
     * Same removal rule. The battery list holds only battery alerts, so no type check is needed.
     */
    private boolean removeBatteryAlert(BatteryAlert batteryAlert) {
        if (batteryAlert.getId() == -1 || !this.alertRules.deleteBatteryAlert(batteryAlert)) {
            return false;
        }
        Iterator<AbstractAlert> it = this.batteryAlerts.iterator();
        while (it.hasNext()) {
            AbstractAlert next = it.next();
            if (next.getId() == batteryAlert.getId()) {
                this.allAlerts.remove(next);
                it.remove();
                return true;
            }
        }
        return false;
    }

    /**
     * Same removal rule, restricted by instanceof to Wi-Fi alerts in the shared volume list.
     */
    private boolean removeWifiVolumeAlert(WifiVolumeAlertData wifiVolumeAlertData) {
        if (wifiVolumeAlertData.getId() == -1 || !this.alertRules.deleteWirelessVolumeAlert(wifiVolumeAlertData)) {
            return false;
        }
        Iterator<AbstractAlert> it = this.volumeAlerts.iterator();
        while (it.hasNext()) {
            AbstractAlert next = it.next();
            if ((next instanceof WifiVolumeAlertData) && next.getId() == wifiVolumeAlertData.getId()) {
                this.allAlerts.remove(next);
                it.remove();
                return true;
            }
        }
        return false;
    }

    /**
     * Insert-or-update for no-coverage alerts. The threshold values on these alerts are later
     * overwritten from noCoverageDurations by onValue and getNoCoverageAlerts.
     */
    private boolean upsertNoCoverageAlert(CoverageAlert coverageAlert) {
        if (coverageAlert.getId() == -1) {
            if (this.alertRules.insertNoCoverageAlert(coverageAlert)) {
                this.noCoverageAlerts.add(coverageAlert);
                this.allAlerts.add(coverageAlert);
                return true;
            }
            return false;
        } else if (!this.alertRules.updateNoCoverageAlert(coverageAlert)) {
            return false;
        } else {
            ListIterator<AbstractAlert> listIterator = this.noCoverageAlerts.listIterator();
            while (listIterator.hasNext()) {
                if (listIterator.next().getId() == coverageAlert.getId()) {
                    listIterator.set(coverageAlert);
                    replaceInAllAlerts(coverageAlert);
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Insert-or-update for roaming alerts. The instanceof check keeps other volume kinds with the
     * same id untouched.
     */
    private boolean upsertRoamingVolumeAlert(RoamingVolumeAlert roamingVolumeAlert) {
        if (roamingVolumeAlert.getId() == -1) {
            if (this.alertRules.insertRoamingVolumeAlert(roamingVolumeAlert)) {
                this.volumeAlerts.add(roamingVolumeAlert);
                this.allAlerts.add(roamingVolumeAlert);
                return true;
            }
            return false;
        } else if (!this.alertRules.updateRoamingVolumeAlert(roamingVolumeAlert)) {
            return false;
        } else {
            ListIterator<AbstractAlert> listIterator = this.volumeAlerts.listIterator();
            while (listIterator.hasNext()) {
                AbstractAlert next = listIterator.next();
                if ((next instanceof RoamingVolumeAlert) && next.getId() == roamingVolumeAlert.getId()) {
                    listIterator.set(roamingVolumeAlert);
                    replaceInAllAlerts(roamingVolumeAlert);
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Insert-or-update for outgoing call duration alerts, kept in their own list.
     */
    private boolean upsertOutgoingCallDurationAlert(VoiceOutgoingCallDurationAlert voiceOutgoingCallDurationAlert) {
        if (voiceOutgoingCallDurationAlert.getId() == -1) {
            if (this.alertRules.insertOutgoingCallDurationAlert(voiceOutgoingCallDurationAlert)) {
                this.outgoingCallAlerts.add(voiceOutgoingCallDurationAlert);
                this.allAlerts.add(voiceOutgoingCallDurationAlert);
                return true;
            }
            return false;
        } else if (!this.alertRules.updateOutgoingCallDurationAlert(voiceOutgoingCallDurationAlert)) {
            return false;
        } else {
            ListIterator<AbstractAlert> listIterator = this.outgoingCallAlerts.listIterator();
            while (listIterator.hasNext()) {
                if (listIterator.next().getId() == voiceOutgoingCallDurationAlert.getId()) {
                    listIterator.set(voiceOutgoingCallDurationAlert);
                    replaceInAllAlerts(voiceOutgoingCallDurationAlert);
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Insert-or-update for application volume alerts. The kind check avoids clashing ids in the
     * shared volume list.
     */
    private boolean upsertApplicationVolumeAlert(ApplicationVolumeAlert applicationVolumeAlert) {
        if (applicationVolumeAlert.getId() == -1) {
            if (this.alertRules.insertApplicationVolumeAlert(applicationVolumeAlert)) {
                this.volumeAlerts.add(applicationVolumeAlert);
                this.allAlerts.add(applicationVolumeAlert);
                return true;
            }
            return false;
        } else if (!this.alertRules.updateApplicationVolumeAlert(applicationVolumeAlert)) {
            return false;
        } else {
            ListIterator<AbstractAlert> listIterator = this.volumeAlerts.listIterator();
            while (listIterator.hasNext()) {
                AbstractAlert next = listIterator.next();
                if ((next instanceof ApplicationVolumeAlert) && next.getId() == applicationVolumeAlert.getId()) {
                    listIterator.set(applicationVolumeAlert);
                    replaceInAllAlerts(applicationVolumeAlert);
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Each prepare method returns a fresh instance that is not stored anywhere. Nothing reaches
     * the database or a list until it is passed to createOrUpdateAlert.
     */
    @Override
    public EQApplicationVolumeAlert prepareApplicationVolumeAlert() {
        return new ApplicationVolumeAlert();
    }

    @Override
    public EQBatteryAlert prepareBatteryAlert() {
        return new BatteryAlert();
    }

    @Override
    public EQCellularVolumeAlert prepareCellularVolumeAlert() {
        return new CellularVolumeAlert();
    }

    @Override
    public EQNoCoverageAlert prepareNoCoverageAlert() {
        return new CoverageAlert();
    }

    @Override
    public EQOutgoingCallDurationAlert prepareOutgoingCallDurationAlert() {
        return new VoiceOutgoingCallDurationAlert();
    }

    @Override
    public EQRoamingVolumeAlert prepareRoamingVolumeAlert() {
        return new RoamingVolumeAlert();
    }

    @Override
    public EQWiFiVolumeAlert prepareWifiVolumeAlert() {
        return new WifiVolumeAlertData();
    }

    /**
     * Each case index pairs with the cast that follows it, so KpiTypeIndex and this switch must
     * agree. The upsert result is discarded, so callers get no signal of success.
     */
    public final void dispatchAlertByType(AbstractAlert abstractAlert) {
        switch (KpiTypeIndex.typeIndexOf(abstractAlert)) {
            case 0:
                upsertCellularVolumeAlert((CellularVolumeAlert) abstractAlert);
                return;
            case 1:
                upsertWifiVolumeAlert((WifiVolumeAlertData) abstractAlert);
                return;
            case 2:
                upsertRoamingVolumeAlert((RoamingVolumeAlert) abstractAlert);
                return;
            case 3:
                upsertApplicationVolumeAlert((ApplicationVolumeAlert) abstractAlert);
                return;
            case 4:
                upsertNoCoverageAlert((CoverageAlert) abstractAlert);
                return;
            case 5:
                upsertOutgoingCallDurationAlert((VoiceOutgoingCallDurationAlert) abstractAlert);
                return;
            case 6:
                upsertBatteryAlert((BatteryAlert) abstractAlert);
                return;
            // Any other index, meaning a kind this switch does not know, is silently ignored.
            default:
                return;
        }
    }

    /**
     * Any EQAlert that is not an AbstractAlert fails the cast with ClassCastException. The boolean
     * result of removeAlertByType is dropped.
     */
    @Override
    public void removeAlert(EQAlert eQAlert) {
        removeAlertByType((AbstractAlert) eQAlert);
    }

    /**
     * Called back by a SimSlotTracker with its slot index and a duration. The value is stored so
     * getNoCoverageAlerts can reapply it later.
     */
    @Override
    public void onValue(int i, long j) {
        this.noCoverageDurations.set(i, Long.valueOf(j));
        EQLog.d("ALERTING", "noCoverageDurationTime(" + j + ")");
        Iterator<AbstractAlert> it = this.noCoverageAlerts.iterator();
        while (it.hasNext()) {
            CoverageAlert next = (CoverageAlert) it.next();
            // The SIM rule value is the slot an alert watches. Alerts with a null value are not
            // tied to a slot, so they keep their threshold.
            Integer num = (Integer) next.getSimRule().getValue();
            if (num != null && i == num.intValue()) {
                next.setThreshold(j);
            }
        }
        // Recomputing completion here can broadcast a completed alert right away. In every case it
        // rebroadcasts the closest alert.
        updateAlertCompletion(this.noCoverageAlerts);
    }

    /**
     * Only the cubes are closed. The alert lists and the database rows stay as they are.
     */
    @Override
    public void clearAlerts() {
        this.cubeRegistry.closeCubes();
    }

    @Override
    public void createOrUpdateAlert(EQAlert eQAlert) {
        dispatchAlert((AbstractAlert) eQAlert);
    }

    /**
     * Same index mapping as dispatchAlertByType. Unknown kinds return false.
     */
    public boolean removeAlertByType(AbstractAlert abstractAlert) {
        switch (KpiTypeIndex.typeIndexOf(abstractAlert)) {
            case 0:
                return removeCellularVolumeAlert((CellularVolumeAlert) abstractAlert);
            case 1:
                return removeWifiVolumeAlert((WifiVolumeAlertData) abstractAlert);
            case 2:
                return removeRoamingVolumeAlert((RoamingVolumeAlert) abstractAlert);
            case 3:
                return removeApplicationVolumeAlert((ApplicationVolumeAlert) abstractAlert);
            case 4:
                return removeNoCoverageAlert((CoverageAlert) abstractAlert);
            case 5:
                return removeOutgoingCallDurationAlert((VoiceOutgoingCallDurationAlert) abstractAlert);
            case 6:
                return removeBatteryAlert((BatteryAlert) abstractAlert);
            default:
                return false;
        }
    }

    /**
     * Returns true whenever the voice cube is available, whatever its deleteAlert did. It returns
     * false only when the cube throws NotInitializedException.
     */
    @Override
    public boolean deleteAlert(long j) {
        try {
            ((VoiceAlertCube) this.cubeRegistry.getCube(VoiceAlertCube.class)).deleteAlert(j);
            return true;
        } catch (NotInitializedException e) {
            EQLog.w("ALERTING", e.getMessage());
            return false;
        }
    }

    /**
     * Returns the live combined list, not a copy. stop clears this same object.
     */
    @Override
    public List getAlerts() {
        return this.allAlerts;
    }

    /**
     * Returns the first volume alert of the application type with that id, or null when none is
     * found.
     */
    @Override
    public EQApplicationVolumeAlert getApplicationVolumeAlert(long j) {
        Iterator<AbstractAlert> it = this.volumeAlerts.iterator();
        while (it.hasNext()) {
            AbstractAlert next = it.next();
            if ((next instanceof EQApplicationVolumeAlert) && next.getId() == j) {
                return (EQApplicationVolumeAlert) next;
            }
        }
        return null;
    }

    /**
     * The result is a new filtered list, but it holds the stored instances. Computing completion
     * on it updates those instances and can send completed and closest-alert broadcasts.
     */
    @Override
    public ArrayList getApplicationVolumeAlerts() {
        ArrayList<ApplicationVolumeAlert> arrayList = new ArrayList<>();
        Iterator<AbstractAlert> it = this.volumeAlerts.iterator();
        while (it.hasNext()) {
            AbstractAlert next = it.next();
            if (next instanceof ApplicationVolumeAlert) {
                arrayList.add((ApplicationVolumeAlert) next);
            }
        }
        updateAlertCompletion(arrayList);
        return arrayList;
    }

    @Override
    public EQBatteryAlert getBatteryAlert(long j) {
        Iterator<AbstractAlert> it = this.batteryAlerts.iterator();
        while (it.hasNext()) {
            BatteryAlert next = (BatteryAlert) it.next();
            if (next.getId() == j) {
                return next;
            }
        }
        return null;
    }

    /**
     * Unlike the volume getters, this returns the live list after recomputing completion. Changes
     * made by the caller reach the manager's state directly.
     */
    @Override
    public ArrayList getBatteryAlerts() {
        updateAlertCompletion(this.batteryAlerts);
        return this.batteryAlerts;
    }

    @Override
    public EQCellularVolumeAlert getCellularVolumeAlert(long j) {
        Iterator<AbstractAlert> it = this.volumeAlerts.iterator();
        while (it.hasNext()) {
            AbstractAlert next = it.next();
            if ((next instanceof EQCellularVolumeAlert) && next.getId() == j) {
                return (EQCellularVolumeAlert) next;
            }
        }
        return null;
    }

    @Override
    public ArrayList getCellularVolumeAlerts() {
        ArrayList<CellularVolumeAlert> arrayList = new ArrayList<>();
        Iterator<AbstractAlert> it = this.volumeAlerts.iterator();
        while (it.hasNext()) {
            AbstractAlert next = it.next();
            if (next instanceof CellularVolumeAlert) {
                arrayList.add((CellularVolumeAlert) next);
            }
        }
        updateAlertCompletion(arrayList);
        return arrayList;
    }

    @Override
    public String getIdentifier() {
        return getName();
    }

    @Override
    public String getName() {
        return "ALERTING";
    }

    @Override
    public EQNoCoverageAlert getNoCoverageAlert(long j) {
        Iterator<AbstractAlert> it = this.noCoverageAlerts.iterator();
        while (it.hasNext()) {
            CoverageAlert next = (CoverageAlert) it.next();
            if (next.getId() == j) {
                return next;
            }
        }
        return null;
    }

    /**
     * Before computing completion, copies each slot's stored duration into every alert that
     * watches that slot. For example, with durations [-1, 120], an alert whose SIM rule is 1 gets
     * threshold 120. An alert with rule 0 gets -1, and one with a null rule keeps its old value.
     */
    @Override
    public ArrayList getNoCoverageAlerts() {
        for (int i = 0; i < this.noCoverageDurations.size(); i++) {
            Iterator<AbstractAlert> it = this.noCoverageAlerts.iterator();
            while (it.hasNext()) {
                CoverageAlert next = (CoverageAlert) it.next();
                Integer num = (Integer) next.getSimRule().getValue();
                if (num != null && num.intValue() == i) {
                    next.setThreshold(this.noCoverageDurations.get(i).longValue());
                }
            }
        }
        updateAlertCompletion(this.noCoverageAlerts);
        return this.noCoverageAlerts;
    }

    @Override
    public EQOutgoingCallDurationAlert getOutgoingCallDurationAlert(long j) {
        Iterator<AbstractAlert> it = this.outgoingCallAlerts.iterator();
        while (it.hasNext()) {
            VoiceOutgoingCallDurationAlert next = (VoiceOutgoingCallDurationAlert) it.next();
            if (next.getId() == j) {
                return next;
            }
        }
        return null;
    }

    /**
     * Returns the live outgoing call list after recomputing completion. It may broadcast as a side
     * effect.
     */
    @Override
    public ArrayList getOutgoingCallDurationAlerts() {
        updateAlertCompletion(this.outgoingCallAlerts);
        return this.outgoingCallAlerts;
    }

    @Override
    public EQRoamingVolumeAlert getRoamingVolumeAlert(long j) {
        Iterator<AbstractAlert> it = this.volumeAlerts.iterator();
        while (it.hasNext()) {
            AbstractAlert next = it.next();
            if ((next instanceof EQRoamingVolumeAlert) && next.getId() == j) {
                return (EQRoamingVolumeAlert) next;
            }
        }
        return null;
    }

    @Override
    public ArrayList getRoamingVolumeAlerts() {
        ArrayList<RoamingVolumeAlert> arrayList = new ArrayList<>();
        Iterator<AbstractAlert> it = this.volumeAlerts.iterator();
        while (it.hasNext()) {
            AbstractAlert next = it.next();
            if (next instanceof RoamingVolumeAlert) {
                arrayList.add((RoamingVolumeAlert) next);
            }
        }
        updateAlertCompletion(arrayList);
        return arrayList;
    }

    @Override
    public EQWiFiVolumeAlert getWifiVolumeAlert(long j) {
        Iterator<AbstractAlert> it = this.volumeAlerts.iterator();
        while (it.hasNext()) {
            AbstractAlert next = it.next();
            if ((next instanceof EQWiFiVolumeAlert) && next.getId() == j) {
                return (EQWiFiVolumeAlert) next;
            }
        }
        return null;
    }

    @Override
    public ArrayList getWifiVolumeAlerts() {
        ArrayList<WifiVolumeAlertData> arrayList = new ArrayList<>();
        Iterator<AbstractAlert> it = this.volumeAlerts.iterator();
        while (it.hasNext()) {
            AbstractAlert next = it.next();
            if (next instanceof WifiVolumeAlertData) {
                arrayList.add((WifiVolumeAlertData) next);
            }
        }
        updateAlertCompletion(arrayList);
        return arrayList;
    }

    /**
     * Clears the battery levels stored before the given time; false only when the battery cube is
     * not initialised.
     */
    @Override
    public boolean hasAlert(long j) {
        try {
            ((BatteryAlertTable) this.cubeRegistry.getCube(BatteryAlertTable.class)).hasAlert(j);
            return true;
        } catch (NotInitializedException e) {
            EQLog.w("ALERTING", e.getMessage());
            return false;
        }
    }

    /**
     * Clears the application volumes stored before the given time; false only when the app volume
     * cube is not initialised.
     */
    @Override
    public boolean isAlertActive(long j) {
        try {
            ((AppVolumeCube) this.cubeRegistry.getCube(AppVolumeCube.class)).isAlertActive(j);
            return true;
        } catch (NotInitializedException e) {
            EQLog.w("ALERTING", e.getMessage());
            return false;
        }
    }

    /**
     * Recomputes only the outgoing call duration alerts.
     */
    @Override
    public void refresh() {
        EQLog.d("ALERTING", "onNewVoiceData()");
        updateAlertCompletion(this.outgoingCallAlerts);
    }

    /**
     * Recomputes only the battery alerts, then broadcasts the closest alert over all kinds.
     */
    @Override
    public void onNewBatteryData() {
        EQLog.d("ALERTING", "onNewBatteryData()");
        updateAlertCompletion(this.batteryAlerts);
    }

    /**
     * Order matters. KPI collection and cube listeners are set up first, then the lists are
     * reloaded from the database, and the observer is added last, so update() never runs on lists
     * that are still empty.
     */
    @Override
    public void start() {
        this.cubeListenerRegistry.startCollectingForIdentifier(this);
        registerCubeListeners();
        // The volume list is filled in the order application, cellular, roaming, Wi-Fi. That order
        // decides which alert findClosestAlert picks when completions tie.
        this.volumeAlerts = new ArrayList<AbstractAlert>() {
            {
                addAll(getAlertingDatabase(AlertingManager.this).loadApplicationVolumeAlerts());
                addAll(getAlertingDatabase(AlertingManager.this).loadCellularVolumeAlerts());
                addAll(getAlertingDatabase(AlertingManager.this).loadRoamingVolumeAlerts());
                addAll(getAlertingDatabase(AlertingManager.this).loadWirelessVolumeAlerts());
            }
        };
        this.batteryAlerts = new ArrayList<AbstractAlert>(this.alertRules.loadBatteryAlerts());
        this.noCoverageAlerts = new ArrayList<AbstractAlert>(this.alertRules.loadNoCoverageAlerts());
        this.outgoingCallAlerts = new ArrayList<AbstractAlert>(this.alertRules.loadOutgoingCallDurationAlerts());
        // The combined list is appended to, not replaced. stop clears it, so calling start twice
        // without stop in between would hold each loaded alert twice.
        this.allAlerts.addAll(this.volumeAlerts);
        this.allAlerts.addAll(this.batteryAlerts);
        this.allAlerts.addAll(this.noCoverageAlerts);
        this.allAlerts.addAll(this.outgoingCallAlerts);
        // With no stored alerts, no completion is computed and nothing is broadcast.
        if (!this.allAlerts.isEmpty()) {
            updateAlertCompletion(this.allAlerts);
            AbstractAlert findClosestAlert = findClosestAlert();
            if (findClosestAlert != null) {
                sendClosestAlert(findClosestAlert);
            }
        }
        this.kpiObservable.addObserver(this);
    }

    /**
     * Reverses start. The kind lists are cleared in place, so lists earlier returned by
     * getBatteryAlerts, getNoCoverageAlerts, getOutgoingCallDurationAlerts or getAlerts become
     * empty too.
     */
    @Override
    public void stop(EQKpiEvents eQKpiEvents) {
        this.cubeListenerRegistry.stopCollectingForIdentifier(this);
        unregisterCubeListeners();
        this.volumeAlerts.clear();
        this.batteryAlerts.clear();
        this.noCoverageAlerts.clear();
        this.outgoingCallAlerts.clear();
        this.allAlerts.clear();
        // Every tracker is stopped and every slot duration goes back to -1, so a later start
        // begins with no leftover no-service time.
        resetNoCoverageDurations();
        // Once the observer is removed, update() no longer forwards raw data to the cubes.
        this.kpiObservable.deleteObserver(this);
    }

    // Recomputes each alert's completion for the billing period and broadcasts alerts that reached it
    public void updateAlertCompletion(List<? extends AbstractAlert> list) {
        for (AbstractAlert abstractAlert : list) {
            // Completion is worked out fresh for each alert over the current billing period. A
            // value of 1.0 or more means the alert's limit has been reached.
            double computeCompletion = abstractAlert.computeCompletion(this.billingPeriodProvider.getBillingPeriod());
            // Broadcasts and enabled-state changes happen only when the value differs exactly from
            // the stored one. An alert that stays at, say, 1.05 across calls is therefore
            // broadcast once, when it first reaches that value.
            if (abstractAlert.getCompletion() != computeCompletion) {
                abstractAlert.setCompletion(computeCompletion);
                // A completed alert that cannot show a notification has its completion updated but
                // keeps its enabled flag and sends no broadcast.
                if (computeCompletion >= 1.0d && abstractAlert.canShowNotification()) {
                    sendAlertCompleted(abstractAlert);
                    abstractAlert.setEnabled(false);
                } else if (computeCompletion < 1.0d) {
                    abstractAlert.setEnabled(true);
                }
            }
        }
        // The closest alert is taken from the combined list, not from the list passed in.
        // Recomputing one kind can therefore announce an alert of another kind.
        AbstractAlert findClosestAlert = findClosestAlert();
        if (findClosestAlert != null) {
            sendClosestAlert(findClosestAlert);
        }
    }

    public final void updateCoverageStatus(EQCoverageDataLight eQCoverageDataLight) {
        int slotIndex = eQCoverageDataLight.getSimIdentifier().getSlotIndex();
        // The no-service statuses start the matching slot's tracker. Any other status means
        // service is present, so the tracker stops and the slot's duration goes back to -1. A slot
        // index with no tracker changes nothing.
        switch (eQCoverageDataLight.getCurrentNetworkStatus()) {
            case NO_SERVICE:
            case DENIED:
            case EMERGENCY_ONLY:
            case SEARCHING:
            case AIRPLANE:
                for (SimSlotTracker simSlotTracker : this.simSlotTrackers) {
                    if (slotIndex == simSlotTracker.getSlotIndex()) {
                        simSlotTracker.startNoService();
                    }
                }
                return;
            default:
                for (SimSlotTracker simSlotTracker2 : this.simSlotTrackers) {
                    if (slotIndex == simSlotTracker2.getSlotIndex()) {
                        simSlotTracker2.stopNoService();
                        this.noCoverageDurations.set(simSlotTracker2.getSlotIndex(), -1L);
                    }
                }
                return;
        }
    }

    /**
     * Sends the alert under the EXTRA_ALERT key with the completed action. sendClosestAlert uses
     * the same key with a different action.
     */
    public void sendAlertCompleted(AbstractAlert abstractAlert) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_ALERT", abstractAlert);
        this.alertBroadcaster.sendBroadcastWithExtras(this.mContext, "ACTION_COMPLETED_ALERT", bundle);
    }

    /**
     * Every call broadcasts, even when the closest alert is the same as last time.
     */
    public final void sendClosestAlert(AbstractAlert abstractAlert) {
        EQLog.i("ALERTING", "Alert is closest ID: " + abstractAlert.getId() + ", service: " + abstractAlert.getService());
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_ALERT", abstractAlert);
        this.alertBroadcaster.sendBroadcastWithExtras(this.mContext, "ACTION_CLOSEST_ALERT", bundle);
    }

    // The alert with the highest completion
    public final AbstractAlert findClosestAlert() {
        // Returns null when the combined list is empty. Callers check for null before
        // broadcasting.
        AbstractAlert abstractAlert = null;
        for (AbstractAlert abstractAlert2 : this.allAlerts) {
            // The comparison is strict, so when completions tie, the earliest alert in the
            // combined list is kept.
            if (abstractAlert == null || abstractAlert2.getCompletion() > abstractAlert.getCompletion()) {
                abstractAlert = abstractAlert2;
            }
        }
        return abstractAlert;
    }

    /**
     * Recomputes all four volume kinds together, since they share one list.
     */
    @Override
    public void onNewVolumeData() {
        EQLog.d("ALERTING", "onNewVolumeData()");
        updateAlertCompletion(this.volumeAlerts);
    }

    /**
     * Each event type is handled only when alerts of a related kind exist. App volume events go to
     * the app volume cube whenever any volume alert is stored, not just application alerts.
     */
    @Override
    public void onKpiEvent(EQKpiEvents eQKpiEvents, long j, boolean z, EQKpiEventInterface eQKpiEventInterface, EQSnapshotKpi eQSnapshotKpi) {
        try {
            // A NotInitializedException from the app volume cube jumps to the catch, so the
            // coverage check below is skipped for that event.
            if ((eQKpiEventInterface instanceof EQApplicationVolumeDataLight) && !this.volumeAlerts.isEmpty()) {
                EQLog.i("ALERTING", "onEvent(ID: " + eQKpiEvents + ", cache: " + z + ", KPI: " + eQKpiEventInterface);
                ((AppVolumeCube) this.cubeRegistry.getCube(AppVolumeCube.class)).onEvent(eQKpiEventInterface);
            }
            // Coverage changes only matter while coverage alerts exist. Without any, the slot
            // trackers are never started.
            if ((eQKpiEventInterface instanceof EQCoverageDataLight) && !this.noCoverageAlerts.isEmpty()) {
                EQLog.i("ALERTING", "onEvent(ID: " + eQKpiEvents + ", cache: " + z + ", KPI: " + eQKpiEventInterface);
                updateCoverageStatus((EQCoverageDataLight) eQKpiEventInterface);
            }
        } catch (NotInitializedException e) {
            EQLog.w("ALERTING", e.getMessage());
        }
    }

    /**
     * Builds a new set on each call, holding the two event types that onKpiEvent handles.
     */
    @Override
    public HashSet<EQKpiEvents> getKpiSet() {
        return new HashSet<EQKpiEvents>() {
            {
                add(EQKpiEvents.EVENT_APP_VOLUME);
                add(EQKpiEvents.RADIO_NETSTAT_CHANGED);
            }
        };
    }

    /**
     * Public entry point for create-or-update. It just forwards to the index switch.
     */
    public final void dispatchAlert(AbstractAlert abstractAlert) {
        dispatchAlertByType(abstractAlert);
    }

    /**
     * Battery alerts gate the battery cube, and outgoing call alerts gate the voice cube, as the
     * code wires them. If the first cube is not initialised, the second is skipped.
     */
    @Override
    public void update(Observable observable, Object obj) {
        // Other observables and non-EQData payloads are ignored. The cubes receive the raw EQData
        // object unchanged.
        if ((observable instanceof KpiDataObservable) && (obj instanceof EQData)) {
            EQData eQData = (EQData) obj;
            EQLog.v("ALERTING", "notifyAlertingCubes(" + eQData.getClass() + ")");
            try {
                if (!this.batteryAlerts.isEmpty()) {
                    ((BatteryAlertTable) this.cubeRegistry.getCube(BatteryAlertTable.class)).onData(eQData);
                }
                if (!this.outgoingCallAlerts.isEmpty()) {
                    ((VoiceAlertCube) this.cubeRegistry.getCube(VoiceAlertCube.class)).onData(eQData);
                }
            } catch (NotInitializedException e) {
                EQLog.w("ALERTING", e.getMessage());
            }
        }
    }
}

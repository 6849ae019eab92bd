/*
 * Tracks the network type and data state of each SIM slot, and records bearer and technology
 * changes into the network KPI parts being collected. start() fills the per-slot maps with UNKNOWN
 * under the shared static LOCK, then registers a NetworkEventListener with the KPI host. That
 * listener holds the provider weakly; on radio or WiFi events it recomputes a slot's values,
 * stores any change and sends aggregate events through the provider. startCollecting and
 * stopCollecting add and remove parts, and record the current state each time. stop() unregisters
 * the listener and clears all tracked state.
 */
package com.v3d.equalcore;

import android.Manifest;
import android.content.Context;
import android.os.Looper;

import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.location.client.LocationClient;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.manager.result.enums.EQDataStatus;
import com.v3d.equalcore.external.manager.result.enums.EQWiFiStatus;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;
import com.v3d.equalcore.internal.kpi.base.EQSnapshotKpi;
import com.v3d.equalcore.internal.kpi.enums.EQNetworkType;
import com.v3d.equalcore.internal.kpi.part.EQNetworkKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQTechnologyKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQWiFiKpiPart;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.provider.events.EQAggregateBearerChanged;
import com.v3d.equalcore.internal.provider.events.EQAggregateDataStateChanged;
import com.v3d.equalcore.internal.provider.events.EQKpiEventInterface;
import com.v3d.equalcore.internal.provider.events.EQRadioBearerChanged;
import com.v3d.equalcore.internal.provider.events.EQRadioDataStateChanged;
import com.v3d.equalcore.internal.provider.events.EQWiFiStatusChanged;
import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class NetworkKpiProvider extends AbstractKpiProvider implements KpiListener, KpiCallback {

	/**
	 * Log TAG
	 */
	private static final String LOG_TAG = "V3D-EQ-NETWORK";

	/**
	 * Network KPI parts currently being collected.
	 */
	public final WeakHashMap<EQNetworkKpiPart, Void> parts = new WeakHashMap<>();
	/**
	 * Host that supplies fresh WiFi and per-SIM radio readings, takes snapshots and registers the
	 * event listener.
	 */
	public final KpiProviderHost kpiStore;
	public final SimSelector simManager;

	/**
	 * Keep the last network type for each SIM card
	 */
	public final HashMap<Integer, EQNetworkType> slotNetworkTypes = new HashMap<>();

	/**
	 * Keep the last data status for each SIM card
	 */
	public final HashMap<Integer, EQDataStatus> slotDataStatuses = new HashMap<>();
	/**
	 * Set by start() and used by stop() to unregister; it is not reset to null afterwards.
	 */
	public NetworkEventListener eventListener;
	/**
	 * Lock guarding the per-SIM maps
	 */
	public static final Object LOCK = new Object();
	/**
	 * The SIM selector is built here from the context and anonymity filter; it gives both the slot
	 * list used by start() and the default SIM used by canProcess, accepts and process.
	 */
	public NetworkKpiProvider(Context context, ConfigurationImpl moduleConfig, KpiAnonymousFilter filter, ConfigurationManager eqConfManager, PermissionChecker scenarioSettings, KpiProviderHost.SnapshotListener listener, KpiProviderHost kpiManager, LocationClient locationClient, Looper looper) {
		super(context, moduleConfig, eqConfManager, scenarioSettings, kpiManager, locationClient, looper, listener, 1);
		simManager = new SimSelector(context, filter);
		kpiStore = kpiManager;
	}

	public final void notifyParts(EQNetworkType pBearer, EQNetworkType pTechno) {
		EQLog.d(LOG_TAG, "Bearer=" + pBearer.getLabel() + ", pTechno=" + pTechno.getLabel() + ", mNetworkInformationList size=" + parts.size());
		// Synchronizing on the map itself is the same guard that startCollecting and
		// stopCollecting use, so parts are not added or removed during this loop; null keys are
		// skipped.
		synchronized (parts) {

			// Parse all the mNetworkInformationList to add the event
			for (Map.Entry<EQNetworkKpiPart, Void> part : parts.entrySet()) {

				EQNetworkKpiPart value = part.getKey();
				if (value != null) {
					value.addEvent(pBearer, pTechno);
				}
			}
		}
	}

	/**
	 * Registers the part, then records an initial event so its history starts from the slot's
	 * current radio type and current network type (WIFI when WiFi is connected).
	 */
	public final boolean startCollecting(int slotIndex, EQNetworkKpiPart networkKpi) {
		EQLog.d(LOG_TAG, "start collecting Network KPI");
		synchronized (parts) {
			parts.put(networkKpi, null);
			networkKpi.addEvent(currentRadioType(slotIndex), currentNetworkType(slotIndex));
			return true;
		}
	}

	/**
	 * Records the state at stop time before computeTimeValues runs, so that final state is part of
	 * what gets computed, then unregisters the part.
	 */
	public final boolean stopCollecting(int slotIndex, EQNetworkKpiPart networkKpi) {

		synchronized (parts) {
			networkKpi.addEvent(currentRadioType(slotIndex), currentNetworkType(slotIndex));
			networkKpi.computeTimeValues();
			return parts.remove(networkKpi) != null;
		}
	}

	@Override
	public EQKpiInterface process(EQKpiInterface kpi) {
		// Only technology parts are handled; they get the default SIM's bearer, and every other
		// KPI type throws UnsupportedOperationException.
		if(kpi instanceof EQTechnologyKpiPart) return applyBearerToDefaultSim((EQTechnologyKpiPart)kpi);
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean canProcess(EQKpiInterface kpi) {
		// This check has a side effect: for a network part it also starts collecting it on the
		// default SIM's slot, falling back to SimIdentifier.empty's slot when there is no default
		// SIM.
		return (kpi instanceof EQNetworkKpiPart)&&startCollecting(((SimIdentifier) simManager.getDefaultSim().orElse(SimIdentifier.empty)).getSlotIndex(), (EQNetworkKpiPart)kpi);
	}

	@Override
	public boolean accepts(EQKpiInterface kpi) {
		// Like canProcess, this also stops collecting a network part on the default SIM's slot,
		// rather than only checking whether it is accepted.
		return (kpi instanceof EQNetworkKpiPart)&&stopCollecting(((SimIdentifier) simManager.getDefaultSim().orElse(SimIdentifier.empty)).getSlotIndex(), (EQNetworkKpiPart)kpi);
	}

	@Override
	public HashSet<EQKpiEvents> getRequiredEvents() {
		HashSet<EQKpiEvents> ret = new HashSet<>();
		ret.add(EQKpiEvents.AGGREGATE_BEARER_CHANGED);
		ret.add(EQKpiEvents.AGGREGATE_DATA_STATE_CHANGED);
		return ret;
	}

	@Override
	public ArrayList<Class<? extends EQKpiInterface>> getEvents() {
		ArrayList<Class<? extends EQKpiInterface>> ret = new ArrayList<>(1);
		ret.add(EQTechnologyKpiPart.class);
		ret.add(EQNetworkKpiPart.class);
		return ret;
	}

	@Override
	public void start() {
		// A repeated start is ignored, so the maps are not reseeded and a second listener is not
		// registered.
		if (started.get()) {
			EQLog.w(LOG_TAG, "Network service is already running");
			return;
		}

		// Test if this service is enabled
		if (!isGpsEnabled()) {
			EQLog.i(LOG_TAG, "Service disabled");
			return;
		}

		EQLog.v(LOG_TAG, "startProvider");

		// Get SIMs list
		List<SimIdentifier> simList = simManager.getSimIdentifiers();

		// At this point, prepare SIM data status and network types maps
		synchronized (LOCK) {
			// Seeding UNKNOWN matters: checkNetwork and checkDataState only report a change when
			// the slot already has a previous value, so a SIM missing from this list is never
			// reported.
			for (SimIdentifier sim : simList) {

				slotNetworkTypes.put(sim.getSlotIndex(), EQNetworkType.UNKNOWN);
				slotDataStatuses.put(sim.getSlotIndex(), EQDataStatus.UNKNOWN);
			}
		}

        NetworkEventListener listener = new NetworkEventListener(simList, NetworkKpiProvider.this);
        eventListener = listener;
        kpiStore.startCollectingForIdentifier(listener);
        // The flag is set only after the listener is registered, so a failed registration leaves
        // the provider not started.
        started.set(true);
	}

	@Override
	public void stop() {
		EQLog.v(LOG_TAG, "onDestroy");
		if (eventListener != null) kpiStore.stopCollectingForIdentifier(eventListener);
		started.set(false);
		// With the maps cleared, checkNetwork finds no previous value and checkDataState finds an
		// empty map, so late events after stop send nothing until start reseeds the maps.
		synchronized (LOCK){
			slotNetworkTypes.clear();
			slotDataStatuses.clear();
		}
		parts.clear();
	}

	public final EQTechnologyKpiPart applyBearerToPart(int slotIndex, EQTechnologyKpiPart kpi) {
		// The bearer is the current network type: UNKNOWN without network-state permission, WIFI
		// when WiFi is connected, otherwise the slot's radio technology.
		kpi.setTechnologyBearer(currentNetworkType(slotIndex));
		return kpi;
	}

	@Override
	public EQKpiInterface getOrCreateKpi(int slotIndex, EQKpiInterface kpi) {
		// Non-technology KPIs are returned unchanged.
		if(kpi instanceof EQTechnologyKpiPart) return applyBearerToPart(slotIndex, (EQTechnologyKpiPart)kpi);
		else return kpi;
	}

	@Override
	public boolean onKpiChanged(int slotIndex, EQKpiInterface kpi) {
		// This is the slot-specific form of canProcess; any KPI that is not a network part returns
		// false without being registered.
		if(kpi instanceof EQNetworkKpiPart) return startCollecting(slotIndex, (EQNetworkKpiPart)kpi);
		else return false;
	}

	@Override
	public boolean onKpi(int slotIndex, EQKpiInterface kpi) {
		// This is the slot-specific form of accepts; any KPI that is not a network part returns
		// false.
		if(kpi instanceof EQNetworkKpiPart) return stopCollecting(slotIndex, (EQNetworkKpiPart)kpi);
		else return false;
	}

	/**
	 * Uses the default SIM's slot, or SimIdentifier.empty's slot when no default SIM is present.
	 */
	public final EQTechnologyKpiPart applyBearerToDefaultSim(EQTechnologyKpiPart kpi) {
		applyBearerToPart(((SimIdentifier) simManager.getDefaultSim().orElse(SimIdentifier.empty)).getSlotIndex(), kpi);
		return kpi;
	}

	public static class NetworkEventListener implements KpiEventListener {

		/**
		 * A weak reference, so the registered listener does not keep the provider alive; every
		 * handler checks it for null before use.
		 */
		public WeakReference<NetworkKpiProvider> providerRef;
		/**
		 * The SIM list captured by start(); a WiFi change rechecks each of these slots.
		 */
		public List<SimIdentifier> slots;

		public NetworkEventListener(List<SimIdentifier> slots,NetworkKpiProvider provider){
			this.providerRef = new WeakReference<>(provider);
			this.slots = slots;
		}

		/**
		 * Receives radio and WiFi events and updates the network type and data state known for each SIM
		 */
		@SuppressWarnings("synthetic-access")
		@Override
		public void onKpiEvent(EQKpiEvents eventId, long timeDiff, boolean carrierAggregation, EQKpiEventInterface event, EQSnapshotKpi kpiSnapshot) {

			EQLog.v(LOG_TAG, "onEvent(" + eventId + ")");
			// This is read before the switch, so a snapshot with technology info is needed even
			// for events that are ignored.
			EQNetworkType bearer = kpiSnapshot.getTechnologyInfo().getTechnologyBearer();

			// Handle event
			switch (eventId) {

				// This event is use for watch bearer of network
				case RADIO_BEARER_CHANGED:

					if (event instanceof EQRadioBearerChanged) {
						// The provider can be null here once it has been collected, so this path
						// returns before dispatching.
						NetworkKpiProvider provider = providerRef.get();
						if (provider == null) return;
						EQRadioBearerChanged cEvent = (EQRadioBearerChanged) event;
						EQNetworkType radioBearer = cEvent.getNetworkType();
						// Each collected part gets the new radio bearer together with the
						// snapshot's technology bearer.
						dispatchBearerChange(provider,radioBearer, bearer);

						// Check if bearer change
						checkNetwork(cEvent.getSimIdentifier(), kpiSnapshot.getWiFiInfo().getStatus(), radioBearer, timeDiff);
					}
					break;

				// Check if data state change
				case RADIO_DATA_STATE_CHANGED:

					if (event instanceof EQRadioDataStateChanged) {
						EQRadioDataStateChanged cEvent = (EQRadioDataStateChanged) event;
						checkDataState(cEvent.getSimIdentifier(), kpiSnapshot.getWiFiInfo().getStatus(), cEvent.getDataState(), timeDiff);
					}
					break;

				case WIFI_STATUS_CHANGED:

					if(event instanceof EQWiFiStatusChanged) {
						EQWiFiStatusChanged changed = (EQWiFiStatusChanged) event;
						// When WiFi status change, check network status
						for(SimIdentifier identifier : slots){
							// Passing null for the type and the state makes both checks read fresh
							// radio values for each slot, while using the new WiFi state.
							checkNetwork(identifier, changed.getState(),  null, timeDiff);
							checkDataState(identifier, changed.getState(),  null, timeDiff);
						}
					}
					break;
				default:
					// Not use for this provider
					EQLog.v(LOG_TAG, "Event ID " + eventId + " is not use for this provider");
					break;
			}
			return;
		}


		@Override
		public HashSet<EQKpiEvents> getKpiSet() {
			// These are the raw events the listener subscribes to; they are turned into the
			// aggregate events listed by getRequiredEvents.
			HashSet<EQKpiEvents> ret = new HashSet<>(3);
			ret.add(EQKpiEvents.RADIO_BEARER_CHANGED);
			ret.add(EQKpiEvents.RADIO_DATA_STATE_CHANGED);
			ret.add(EQKpiEvents.WIFI_STATUS_CHANGED);
			return ret;
		}

		@Override
		public String getIdentifier() {
			return "NETWORK";
		}

		/**
		 * Checks if the resolved network differs from the last known one for the slot; if so stores it and,
		 * on a generation change, sends an aggregate bearer event
		 *
		 * @param networkType the network type received, or null to read the current one
		 */
		public final void checkNetwork(SimIdentifier identifier, EQWiFiStatus wifiStatus, EQNetworkType networkType, long timeDiff) {

			// Retrieve the correct SIM slot index
			int slotIndex = identifier.getSlotIndex();
			EQLog.i(LOG_TAG, "checkNetwork()");
			// Runs under the static LOCK, which is also held by start and stop while they fill or
			// clear the maps, so a check never sees them half-filled.
			synchronized (LOCK) {
				NetworkKpiProvider provider = providerRef.get();
				if(provider == null) return;
				// Get the network type for the specified slot
				HashMap<Integer, EQNetworkType> networkTypes = getSlotNetworkTypes(provider);
				EQNetworkType newNetwork = resolveNetworkType(provider, slotIndex, wifiStatus, networkType);
				EQNetworkType previousNetwork = networkTypes.get(slotIndex);

				EQLog.i(LOG_TAG, "New network: " + newNetwork + ", old network: " + previousNetwork);
				// A slot with no stored value (not seeded, or after stop) is never reported or
				// updated.
				if (null != previousNetwork && newNetwork != previousNetwork) {
					// Only a generation change is reported
					if (newNetwork.getGeneration() != previousNetwork.getGeneration()) {
						// send aggregate bearer kpi
						EQSnapshotKpi snapshot = KpiManager.getInstance().takeIndexedSnapshot(new EQSnapshotKpi(), identifier.getSlotIndex(), getKpiStore(provider));
						provider.sendKpi(EQKpiEvents.AGGREGATE_BEARER_CHANGED, new EQAggregateBearerChanged(identifier, newNetwork), timeDiff, snapshot);
					}
					// The new value is stored for any change, even when no event was sent, so the
					// next comparison uses it.
					networkTypes.put(slotIndex,newNetwork);
				}
			}
		}

		/**
		 * Checks if the resolved data state differs from the last known one for the slot; if so stores it and
		 * sends an aggregate data state event
		 *
		 * @param dataState the data state received, or null to read the current one
		 */
		public final void checkDataState(SimIdentifier identifier, EQWiFiStatus wifiStatus, EQDataStatus dataState, long timeDiff) {

			EQLog.i(LOG_TAG, "checkDataState()");
			int slotIndex = identifier.getSlotIndex();

			synchronized (LOCK) {
				NetworkKpiProvider provider = providerRef.get();
				if(provider == null) return;
				final EQDataStatus newDataState = resolveDataStatus(provider, slotIndex, wifiStatus, dataState);
				HashMap<Integer, EQDataStatus> slotDataStatuses = getSlotDataStatuses(provider);
				// An empty map means the provider is not started, so nothing is compared or
				// stored.
				if (!slotDataStatuses.isEmpty()) {
					EQLog.i(LOG_TAG, "[" + slotIndex + "] New dataState: " + newDataState + " old dataState: " + slotDataStatuses.get(slotIndex));

					// Compare
					EQDataStatus previousStatus = slotDataStatuses.get(slotIndex);
					// Unlike checkNetwork, any change of data state is both stored and reported.
					if (previousStatus != null && newDataState != previousStatus) {
						slotDataStatuses.put(slotIndex,newDataState);
						// Take Kpi
						EQSnapshotKpi snapshot = KpiManager.getInstance().takeIndexedSnapshot(new EQSnapshotKpi(), slotIndex, getKpiStore(provider));
						provider.sendKpi(EQKpiEvents.AGGREGATE_DATA_STATE_CHANGED, new EQAggregateDataStateChanged(identifier, newDataState), timeDiff,snapshot);
					}
				}
			}
		}
	}

	/**
	 * Without network-state permission the result is UNKNOWN; otherwise a connected WiFi gives
	 * CONNECTED whatever the radio reports. A null argument is filled from a fresh reading: the
	 * WiFi part for the status, the slot's radio part for the data state.
	 */
	public final EQDataStatus computeDataStatus(int slot, EQWiFiStatus wifiStatus, EQDataStatus dataStatus){
		if(!permissionChecker.hasPermission(Manifest.permission.ACCESS_NETWORK_STATE)){
			return EQDataStatus.UNKNOWN;
		}
		if(wifiStatus==null){
			wifiStatus = kpiStore.fillKpi(new EQWiFiKpiPart()).getStatus();
		}
		if (wifiStatus == EQWiFiStatus.CONNECTED) {

			// Data are on WiFi, set WiFi data to status
			return EQDataStatus.CONNECTED;
		}
		if(dataStatus==null){
			dataStatus = kpiStore.fillSimKpi(slot, new EQRadioKpiPart()).getDataStatus();
		}
		return dataStatus;
	}

	/**
	 * Unlike computeNetworkType, this always reads the WiFi status fresh and never takes values
	 * from the caller.
	 */
	public final EQNetworkType currentNetworkType(int slot){
		if(!permissionChecker.hasPermission(Manifest.permission.ACCESS_NETWORK_STATE)){
			return EQNetworkType.UNKNOWN;
		}
		EQWiFiKpiPart wifiKpi = kpiStore.fillKpi(new EQWiFiKpiPart());
		return wifiKpi.getStatus() == EQWiFiStatus.CONNECTED
				? EQNetworkType.WIFI
				: kpiStore.fillSimKpi(slot, new EQRadioKpiPart()).getTechnology();
	}

	/**
	 * This follows the same order as computeDataStatus: permission first, then WiFi, which gives
	 * WIFI when connected, then the radio technology; a null argument is read fresh from the host.
	 */
	public final EQNetworkType computeNetworkType(int slot, EQWiFiStatus status, EQNetworkType type){
		if(!permissionChecker.hasPermission(Manifest.permission.ACCESS_NETWORK_STATE)){
			return EQNetworkType.UNKNOWN;
		}
		if(status==null){
			status = kpiStore.fillKpi(new EQWiFiKpiPart()).getStatus();
		}
		if (status == EQWiFiStatus.CONNECTED) {

			return EQNetworkType.WIFI;
		}
		if(type==null){
			type = kpiStore.fillSimKpi(slot, new EQRadioKpiPart()).getTechnology();
		}
		return type;
	}

	/**
	 * Reports only the slot's radio technology and ignores WiFi; startCollecting and
	 * stopCollecting pass it as the bearer next to currentNetworkType.
	 */
	public final EQNetworkType currentRadioType(int slot){
		if(!permissionChecker.hasPermission(Manifest.permission.ACCESS_NETWORK_STATE)){
			return EQNetworkType.UNKNOWN;
		}
		return kpiStore.fillSimKpi(slot, new EQRadioKpiPart()).getTechnology();
	}

	/**
	 * The static helpers below give the nested listener access to the provider through the weakly
	 * held reference it resolved.
	 */
	public static void dispatchBearerChange(NetworkKpiProvider provider, EQNetworkType pBearer, EQNetworkType pTechno){
		provider.notifyParts(pBearer, pTechno);
	}

	public static Object getLock(){
		return LOCK;
	}

	public static KpiProviderHost getKpiStore(NetworkKpiProvider provider){
		return provider.kpiStore;
	}

	public static HashMap<Integer, EQNetworkType> getSlotNetworkTypes(NetworkKpiProvider provider){
		return provider.slotNetworkTypes;
	}

	public static HashMap<Integer, EQDataStatus> getSlotDataStatuses(NetworkKpiProvider provider){
		return provider.slotDataStatuses;
	}

	public static EQDataStatus resolveDataStatus(NetworkKpiProvider provider, int slot, EQWiFiStatus wifiStatus, EQDataStatus dataStatus){
		return provider.computeDataStatus(slot,wifiStatus,dataStatus);
	}

	public static EQNetworkType resolveNetworkType(NetworkKpiProvider provider, int slot, EQWiFiStatus wifiStatus, EQNetworkType networkType){
		return provider.computeNetworkType(slot,wifiStatus,networkType);
	}
}

package com.v3d.equalcore.internal.timebasedmonitoring.rat;

import android.os.Bundle;

import com.v3d.android.library.core.configuration.GpsConfiguration;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.CubeTable;
import com.v3d.equalcore.DataProvider;
import com.v3d.equalcore.EnumMappers;
import com.v3d.equalcore.EventBinding;
import com.v3d.equalcore.KpiEnvelopeHandler;
import com.v3d.equalcore.KpiMarker;
import com.v3d.equalcore.KpiMessage;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.ThreadPoolExecutorExtended;
import com.v3d.equalcore.TbmDataPersister;
import com.v3d.equalcore.TbmMonitor;
import com.v3d.equalcore.TbmRatManagerConfig;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkStatus;
import com.v3d.equalcore.internal.kpi.EQKpiBase;
import com.v3d.equalcore.internal.kpi.base.EQSnapshotKpi;
import com.v3d.equalcore.internal.kpi.base.EQTbmKpi;
import com.v3d.equalcore.internal.kpi.enums.EQNetworkType;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.provider.events.EQKpiEventInterface;
import com.v3d.equalcore.internal.provider.events.EQRadioBearerChanged;
import com.v3d.equalcore.internal.provider.events.EQRadioNetstatChanged;
import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;
import com.v3d.equalcore.internal.timebasedmonitoring.TbmCollectMode;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This session instance manage collect and delivery of the TBM aggregated on two type of data:
 * <ul>
 *   <li>The period time (initial time at start and the latest time when data collect)</li>
 *   <li>The changed values during the aggregation time frame</li>
 * </ul>
 * This is used for {@link EQKpiEvents#RADIO_BEARER_CHANGED} and {@link EQKpiEvents#RADIO_NETSTAT_CHANGED} KPI.
 */
public class TbmRatSession extends TbmMonitor {

	public TbmRatSession(SimIdentifier simIdentifier, TbmDataPersister store, TbmRatManagerConfig config, KpiProviderHost host, ThreadPoolExecutorExtended threadPool, DataProvider listener) {
		super(simIdentifier, store, config, host, threadPool, listener);
	}

	private String describeValue(EQKpiEvents key, EQKpiEventInterface kpiInterface) {
		return ((EventBinding) ((TbmRatManagerConfig) serviceMode).getParameters().get(key)).describeEvent(kpiInterface);
	}

	/**
	 * Closes the current aggregation window and then emits it, either as raw KPIs or as an
	 * aggregate, depending on the collect mode.
	 */
	private void finalizeSession(EQTbmKpi kpi, long timestamp, EQSnapshotKpi currentKpi, boolean isGpsEnabled, EQKpiEvents providerKey) {
		kpi.setEventId(providerKey);

		//Update duration
		final long duration = timestamp - kpi.getSessionId();
		if (duration >= 0) {
			kpi.getTbmKpiPart().setDuration(duration);
		}

		EQLog.v("V3D-EQ-TBM_RAT", "["+simIdentifier.getSlotIndex()+"], finalizeSession with Event : "+providerKey+", kpi : "+kpi);
		snapshotFactory.setEndFromSnapshot(kpi, currentKpi);

		if (((TbmRatManagerConfig) serviceMode).getCollectMode() == TbmCollectMode.RAW) {
			final ArrayList<EQKpiBase> list = splitBySession(kpi);

			//Get Gps data and then send
			if(!isGpsEnabled) {
				//Add information in the bundle to indicate that the bundle needs to be dispatch
				final Bundle bundle = new Bundle();

				bundle.putSerializable("isResult", true);
				bundle.putSerializable("isSpoolerEnabled", true);

				for (EQKpiBase baseKpi : list) {
					final KpiMessage envelope = new KpiMessage(baseKpi, bundle);

					//Push into the manager
					KpiEnvelopeHandler.dispatchEnvelope(envelope, kpiProvider.getConfigStore());
				}
			}
			else {
				waitForGps(((TbmRatManagerConfig) serviceMode).getGpsConfiguration(), list, providerKey);
			}
		}
		else {
			// A normal change event is forwarded straight away. A protection event is forwarded
			// with a callback that consolidates the cube on success or on failure, so
			// consolidation always runs.
			if (!isProtectionEvent(providerKey)) {
				EQLog.i("V3D-EQ-TBM_RAT", "Aggregate KPI: " + kpi.formatKpi());

				forwardKpi(kpi, null);
			}
			else if (listener != null) {
				// This KPI is built only to supply fresh radio values for fillUnknownValues; it is
				// never forwarded itself.
				final EQTbmKpi newKpi = new EQTbmKpi(EQService.TBM_BEARER);
				snapshotFactory.applyIdentifiers(newKpi, System.currentTimeMillis(), System.currentTimeMillis());
				snapshotFactory.setStartFromSnapshot(newKpi, currentKpi);

				fillUnknownValues(kpi, newKpi);

				EQLog.i("V3D-EQ-TBM_RAT", "Aggregate KPI: " + kpi.formatKpi());

				forwardKpi(kpi, new CubeTable.UpdateCallback() {
					@Override
					public void onUpdateComplete(KpiMarker marker, long count) {
						EQLog.v("V3D-EQ-TBM_RAT", "Data has been insert in the cube");
						consolidateFromCubes();
					}

					@Override
					public void onError(String message) {
						EQLog.v("V3D-EQ-TBM_RAT", "Data insert failed, "+message);
						consolidateFromCubes();
					}

				});
			}
		}
	}

	/**
	 * Check for unknown event set the key with the unknown or unsupported value
	 * @param currentKpi since when lauching a protection callback some value can remain unknown that we need to check
	 */
	private void fillUnknownValues(EQTbmKpi savedKpi, EQTbmKpi currentKpi) {
		HashMap<Integer, String> values = savedKpi.getTbmKpiPart().getValues();
		String value = values.get(EQKpiEvents.RADIO_NETSTAT_CHANGED.getServerId());

		EQLog.v("V3D-EQ-TBM_RAT", "Check netstate value before pushing : "+value);

		final String defNetStatus = String.valueOf(EnumMappers.networkStatusToCode(EQNetworkStatus.UNKNOWN));

		if (defNetStatus.equals(value)){
			savedKpi.getTbmKpiPart().addValue(EQKpiEvents.RADIO_NETSTAT_CHANGED, describeValue(EQKpiEvents.RADIO_NETSTAT_CHANGED, initNetstatChanged(currentKpi)));
		}

		// The values map is read again so the bearer check runs against the map as it is after the
		// netstat update.
		values = savedKpi.getTbmKpiPart().getValues();
		value = values.get(EQKpiEvents.RADIO_BEARER_CHANGED.getServerId());

		EQLog.v("V3D-EQ-TBM_RAT", "Check bearer value before pushing : "+value);

		final String def = String.valueOf(EQNetworkType.UNKNOWN.getKey());
		final String unsupported = String.valueOf(EQNetworkType.UNSUPPORTED.getKey());

		if (def.equals(value) || unsupported.equals(value)) {
			savedKpi.getTbmKpiPart().addValue(EQKpiEvents.RADIO_BEARER_CHANGED, describeValue(EQKpiEvents.RADIO_BEARER_CHANGED, initBearerChanged(currentKpi)));
		}
	}

	private void fillKpis(List array, Bundle bundle) {
		fillKpisForCampaign(array, bundle, ((TbmRatManagerConfig) serviceMode).getCampaignId());
	}

	private void fillKpisForCampaign(List array, Bundle b, int campaignId) {
		//Forward KPI from cube
		for (Object event : array) {
			final EQKpiBase baseKpi = (EQKpiBase) event;

			//Push the campaignId
			baseKpi.setCampaignId(campaignId);

			kpiProvider.fillSimKpi(simIdentifier.getSlotIndex(), baseKpi.getSimInfos());

			kpiProvider.fillKpi(baseKpi.getBatteryInfoStart());

			postKpiBundle(baseKpi, b);
		}
	}

	private void consolidateFromCubes() {
		if (listener != null) {
			//Add information in the bundle to indicate that the bundle needs to be dispatch
			final Bundle bundle = new Bundle();

			bundle.putSerializable("isResult", true);

			//Extract from cube
			EQLog.v("V3D-EQ-TBM_RAT", "Get data from cubes for consolidation");

			// Reads the aggregated items for this slot over the configured consolidation period
			// and posts each of them as a result.
			final List res = listener.listItems(simIdentifier.getSlotIndex(), ((TbmRatManagerConfig) serviceMode).getLimit());

			fillKpis(res, bundle);
		}
	}

	@Override
	public void onSnapshotReady(long timestamp, EQSnapshotKpi snapshotKpi, HashMap initialValues) {
		EQLog.v("V3D-EQ-TBM_RAT", "["+simIdentifier.getSlotIndex()+"], initCurrentKpi("+initialValues+")");

		final EQTbmKpi kpi = new EQTbmKpi(EQService.TBM_BEARER);
		snapshotFactory.applyIdentifiers(kpi, timestamp, timestamp);

		//Push the snapshot data into the kpi
		snapshotFactory.setStartFromSnapshot(kpi, snapshotKpi);

		if (initialValues != null && initialValues.size() > 0) {
			EQLog.v("V3D-EQ-TBM_RAT", "["+simIdentifier.getSlotIndex()+"], Init the value with the current value ()");

			//Create a collection key/Value
			for (Object o : initialValues.entrySet()) {
				Map.Entry pair = (Map.Entry) o;

				kpi.getTbmKpiPart().getValues().put((Integer) pair.getKey(), (String) pair.getValue());
			}
		}
		else {
			//Manage Bearer
			final EQRadioBearerChanged bearer = initBearerChanged(kpi);

			final EQKpiEvents bearerKey = EQKpiEvents.RADIO_BEARER_CHANGED;

			kpi.getTbmKpiPart().addValue(bearerKey, describeValue(bearerKey, bearer));

			//Manage Netstat
			final EQRadioNetstatChanged netstat = initNetstatChanged(kpi);

			final EQKpiEvents netstatKey = EQKpiEvents.RADIO_NETSTAT_CHANGED;

			kpi.getTbmKpiPart().addValue(netstatKey, describeValue(netstatKey, netstat));
		}

		// Persisting this KPI makes it the one that loadRecentData returns for the next event.
		tbmStore.save(kpi);
	}

	@Override
	public void handleEvents(List values) {
		EQLog.v("V3D-EQ-TBM_RAT", "["+simIdentifier.getSlotIndex()+"], onGpsCollectDone()");

		//Iterate and Register each key
		for (Object value : values) {
			final AbstractMap.SimpleEntry<EQKpiBase, EQKpiEvents> e = (AbstractMap.SimpleEntry<EQKpiBase, EQKpiEvents>) value;

			EQLog.d("V3D-EQ-TBM_RAT", "["+simIdentifier.getSlotIndex()+"], " + "Send KPI: " + e.getKey());
			EQLog.w("V3D-EQ-TBM_RAT", "["+simIdentifier.getSlotIndex()+"], " + "Event iD from Kpi : " + e.getValue());

			//Add information in the bundle to indicate that the bundle needs to be dispatch
			final Bundle bundle = new Bundle();
			bundle.putSerializable("isResult", true);
			bundle.putSerializable("isSpoolerEnabled", true);

			// In AGGREGATED mode the alarm entry triggers consolidation from the cube, and any
			// other entry updates a stored KPI. In RAW mode each entry is posted directly.
			if (((TbmRatManagerConfig) serviceMode).getCollectMode() == TbmCollectMode.AGGREGATED) {
				if (e.getValue() == EQKpiEvents.RESERVED_ALARM_TBM) {
					if (listener != null) {
						final List res = listener.listItems(simIdentifier.getSlotIndex(), ((TbmRatManagerConfig) serviceMode).getLimit());
						fillKpis(res, bundle);
					}
				}
				else {
					forwardKpiUpdate(e.getKey(), null);
				}
			}
			else {
				postKpiBundle(e.getKey(), bundle);
			}
		}
	}

	/**
	 * Create an {@link EQRadioBearerChanged} based on the one that started 
	 * the session 
	 * 
	 * @param originKpi the Tbm aggregated that we wrap onto 
	 * @return A new marker for this TBM session based on event start into the manager
	 */
	public final EQRadioBearerChanged initBearerChanged(EQTbmKpi originKpi) {
		final EQNetworkType rat = originKpi.getRadioInfoStart().getTechnology();

		final EQRadioBearerChanged bearerKpi = new EQRadioBearerChanged(rat, simIdentifier);

		String description = ((EventBinding) ((TbmRatManagerConfig) serviceMode).getParameters().get(EQKpiEvents.RADIO_BEARER_CHANGED)).describeEvent(bearerKpi);
		
		EQLog.v("V3D-EQ-TBM_RAT", "["+simIdentifier.getSlotIndex()+"], First Init of Tbm Kpi : " + EQKpiEvents.RADIO_BEARER_CHANGED + " = " + description);
		
		return bearerKpi;
	}

	/**
	 * Create an {@link EQRadioNetstatChanged} based on the one that started
	 * the session
	 *
	 * @param originKpi the Tbm aggregated that we wrap onto
	 * @return A new marker for this TBM session based on event start into the manager
	 */
	public final EQRadioNetstatChanged initNetstatChanged(EQTbmKpi originKpi) {
		final EQNetworkStatus toStatus = originKpi.getRadioBegin().getNetworkStatus();

		// There is no prior state at init, so the from-status is UNKNOWN.
		final EQRadioNetstatChanged bearerKpi = new EQRadioNetstatChanged(EQNetworkStatus.UNKNOWN, toStatus, simIdentifier);

		final String description = ((EventBinding) ((TbmRatManagerConfig) serviceMode).getParameters().get(EQKpiEvents.RADIO_NETSTAT_CHANGED)).describeEvent(bearerKpi);

		EQLog.v("V3D-EQ-TBM_RAT", "["+simIdentifier.getSlotIndex()+"], First Init of Tbm Kpi : " + EQKpiEvents.RADIO_NETSTAT_CHANGED + " = " + description);
		
		return bearerKpi;
	}

	@Override
	public String getMonitorName() {
		return "TBM_RAT";
	}

	@Override
	public void onKpiReady(long timestamp,
							  EQSnapshotKpi snapshotData, EQTbmKpi kpi, boolean hasGpsProvider, EQKpiEvents type) {
		// When no KPI is passed, the last persisted session is used; if none exists, nothing is
		// finalized.
		final EQTbmKpi dumpedKpi = kpi == null ? tbmStore.loadRecentData() : kpi;
		if (dumpedKpi != null) {
			finalizeSession(dumpedKpi, timestamp, snapshotData, hasGpsProvider, type);
		}
	}

	public void onEvent(final EQKpiEvents type,
						final EQKpiEvents protectionType, final long timestamp,
						final EQKpiEventInterface info, final EQSnapshotKpi snapshotData) {
		EQLog.v("V3D-EQ-TBM_RAT", "[" + simIdentifier.getSlotIndex() + "] Event received: " + type + ", " + timestamp + ", " + info);
		// All session state changes run on the executor, so the load, compare and save steps for
		// one store are never split across threads here.
		executor.submit(new Runnable() {
			@Override
			public void run() {
				//Load event definition for extracting value
				final EventBinding event = (EventBinding) ((TbmRatManagerConfig) serviceMode).getParameters().get(type);

				//check if the session exists
				final EQTbmKpi kpi = tbmStore.loadRecentData();
				// When no session is persisted yet, this event only opens one and its own value is
				// not recorded; the next event fills that value in.
				if (kpi != null) {
					if (event != null) {

						//update the snapshot
						snapshotFactory.setEndFromSnapshot(kpi, snapshotData);

						final String bearerEventValue = kpi.getTbmKpiPart().getValues().get(EQKpiEvents.RADIO_NETSTAT_CHANGED.getServerId());
						// While the stored netstat is AIRPLANE or NO_SERVICE, the bearer is forced
						// to UNKNOWN so that no stale technology is reported.
						if (bearerEventValue != null &&
								(String.valueOf(EnumMappers.networkStatusToCode(EQNetworkStatus.AIRPLANE)).equals(bearerEventValue)
										|| String.valueOf(EnumMappers.networkStatusToCode(EQNetworkStatus.NO_SERVICE)).equals(bearerEventValue))) {
							//Push a network type unknown when we pass to airplane mode.
							kpi.getTbmKpiPart().addValue(EQKpiEvents.RADIO_BEARER_CHANGED, String.valueOf(EQNetworkType.UNKNOWN.getKey()));
						}

						final String newEvent = event.describeEvent(info);
						final String currentEvent = kpi.getTbmKpiPart().getValues().get(type.getServerId());

						// A key seen for the first time is stored without closing the session;
						// only a change to an existing value splits the session.
						if (currentEvent == null) {
							EQLog.i("V3D-EQ-TBM_RAT", "[" + simIdentifier.getSlotIndex() + "] Initialize the " + type + " with " + info);
							kpi.getTbmKpiPart().getValues().put(type.getServerId(), newEvent);
							tbmStore.save(kpi);
						}
						else if (!currentEvent.equals(newEvent)) {
							EQLog.i("V3D-EQ-TBM_RAT", "[" + simIdentifier.getSlotIndex() + "], Changes detected for " + type + " from " + currentEvent + " to : " + newEvent);

							// The old session is finalized with its previous value, so the new
							// value must be written only after this call.
							finalizeSession(kpi, timestamp, snapshotData, getGpsConfiguration().isEnabled(), type);

							kpi.getTbmKpiPart().getValues().put(type.getServerId(), newEvent);

							//Start a new session
							onSnapshotReady(timestamp, snapshotData, kpi.getTbmKpiPart().getValues());
						}
					}
				}
				else {
					onSnapshotReady(timestamp, snapshotData, null);
				}
			}
		});
	}

	@Override
	public GpsConfiguration getGpsConfiguration() {
		return ((TbmRatManagerConfig) serviceMode).getGpsConfiguration();
	}
}

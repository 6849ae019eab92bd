package com.v3d.equalcore.internal.services.netstat;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.v3d.abstractgls.activity.ActivityInformation;
import com.v3d.android.library.location.LocationInformation;
import com.v3d.android.library.location.client.LocationClient;
import com.v3d.android.library.location.client.LocationRequest;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.KpiEventListener;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.AbstractManager;
import com.v3d.equalcore.JsonFileStore;
import com.v3d.equalcore.KpiEnvelopeHandler;
import com.v3d.equalcore.SimSelector;
import com.v3d.equalcore.external.manager.result.enums.EQSimStatus;
import com.v3d.equalcore.ActivityInfoMapper;
import com.v3d.equalcore.KpiMessage;
import com.v3d.equalcore.internal.kpi.base.EQNetstatKpi;
import com.v3d.equalcore.internal.kpi.base.EQSnapshotKpi;
import com.v3d.equalcore.internal.kpi.part.EQActivityKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQGpsKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQSimKpiPart;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.provider.events.EQKpiEventInterface;
import com.v3d.equalcore.LocationRequestFactory;
import com.v3d.equalcore.GpsKpiPartFiller;
import com.v3d.equalcore.ListUtils;
import com.v3d.equalcore.NetstatConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import unnamed.NetworkConnectivityState;

/**
 * Keeps one network connectivity session per SIM slot, persists them after each update, and emits
 * a Netstat KPI whenever a slot's network state changes.
 */
public class NetworkConnectivityService extends AbstractManager implements KpiEventListener {

  /** Converter to translate GLSDK information to binary KPI */
  public static final GpsKpiPartFiller gpsKpiUpdater = new GpsKpiPartFiller();

  public static final ActivityInfoMapper activityKpiUpdater = new ActivityInfoMapper();

  /** Host used to register this service for KPI events. */
  public final KpiProviderHost serviceManager;

  /**
   * Sessions are saved here after every update and restored in start, so an ongoing session
   * survives a restart of the service.
   */
  public final JsonFileStore stateStore;
  /**
   * Decides which restored sessions are still valid; invalid ones are finalized at restore time.
   */
  public final NetworkConnectivityChecker sessionValidator;
  public final NetworkConnectivitySessionFinalizer sessionUpdater;

  /** Sim selector to obtain the sim slot count */
  public final SimSelector simSlotProvider;

  /** List of stored sessions. */
  public final ArrayList<NetworkConnectivitySession> sessions = new ArrayList<>();

  /** Looper for GLSDK location events */
  public final Looper looper;
  /** Location client of the SDK */
  public final LocationClient locationClient;

  /** Create the new Netstat service */
  public NetworkConnectivityService(
      Context context,
      NetstatConfig configSet,
      @NonNull KpiProviderHost serviceManager,
      LocationClient locationClient,
      SimSelector simSlotProvider,
      Looper looper) {
    // Builds the default store file, checker and finalizer; the other constructor lets them be
    // injected.
    this(
        context,
        serviceManager,
        locationClient,
        configSet,
        new JsonFileStore(context, "NetworkConnectivityMultiState.log"),
        new NetworkConnectivityChecker(serviceManager),
        new NetworkConnectivitySessionFinalizer(),
        simSlotProvider,
        looper);
  }

  @VisibleForTesting
  public NetworkConnectivityService(
      Context context,
      @NonNull KpiProviderHost serviceManager,
      LocationClient locationClient,
      NetstatConfig config,
      JsonFileStore stateStore,
      NetworkConnectivityChecker sessionValidator,
      NetworkConnectivitySessionFinalizer sessionUpdater,
      SimSelector simSlotProvider,
      Looper looper) {
    super(context, config);

    this.serviceManager = serviceManager;
    this.stateStore = stateStore;
    this.sessionValidator = sessionValidator;
    this.sessionUpdater = sessionUpdater;
    this.simSlotProvider = simSlotProvider;
    this.locationClient = locationClient;
    this.looper = looper;
  }

  @Override
  public void onKpiEvent(
      EQKpiEvents event,
      long timestamp,
      boolean containsCacheData,
      EQKpiEventInterface eventData,
      EQSnapshotKpi eventImpactedKpi) {

    EQLog.v(
        "V3D-EQ-NETSTAT-SLM",
        "Receive event " + event + " with data " + eventData + " at " + timestamp);

    // Events without a SIM part or slot number are ignored entirely, and no session is touched.
    EQSimKpiPart simKpi = eventImpactedKpi.getSimInfo();
    if (null != simKpi && null != simKpi.getSlotNumber()) {
      int simSlotIndex = simKpi.getSlotNumber();

      EQSimStatus simStatus = simKpi.getProtoStatus();
      EQLog.d(
          "V3D-EQ-NETSTAT-SLM", event + " at sim slot " + simSlotIndex + " with status " + simStatus);

      // Only a READY SIM with a non-negative slot is handled; other statuses leave the slot's
      // session unchanged and nothing is saved.
      if (simSlotIndex >= 0 && simStatus == EQSimStatus.READY) {
        // getAt may yield null for a slot that has no session yet.
        NetworkConnectivitySession session =
            (NetworkConnectivitySession) ListUtils.getAt(sessions, simSlotIndex);

        // Perform the action for that event.
        // Create a session if an event of the KPI need a session
        switch (event) {
          // A netstat change can create a session even when the slot had none.
          case RADIO_NETSTAT_CHANGED:
            session =
                onRadioNetstatChanged(
                    session, simSlotIndex, eventImpactedKpi);
            break;
          // A location change never creates a session; it only updates an existing one.
          case RADIO_LOCATION_CHANGED:
            if (session != null) {
              session = onRadioLocationChanged(session, eventImpactedKpi.getRadioInfo());
            }
            break;
          default:
            break;
        }

        // The result is written back even when unchanged, so a session created above is kept for
        // its slot.
        ListUtils.setAt(sessions, simSlotIndex, session);

        // If we have a session
        if (session != null) {
          // Session need to be update with the last snapshot
          session.update(eventImpactedKpi);
          EQLog.i("V3D-EQ-NETSTAT-SLM", "Session update with last snapshot");
          // The whole list for all slots is saved, not only the slot that changed.
          NetworkConnectivityState state = new NetworkConnectivityState(sessions);
          // Store state (if we can)
          try {
            // A failed save is only logged; the in-memory sessions stay authoritative until stop.
            stateStore.save(state);
          } catch (IOException e) {
            EQLog.i("V3D-EQ-NETSTAT-SLM", "Failed to persist current state (" + e + ")");
          }
        } else {
          EQLog.i(
              "V3D-EQ-NETSTAT-SLM", "Network connectivity session of sim slot index " + simSlotIndex + " is null");
        }
      }
    } else {
      EQLog.i("V3D-EQ-NETSTAT-SLM", "simIdentifier is null");
    }
  }

  @Override
  public HashSet<EQKpiEvents> getKpiSet() {
    // Must match the cases handled in onKpiEvent; other events are never delivered.
    return new HashSet<EQKpiEvents>() {
      {
        add(EQKpiEvents.RADIO_NETSTAT_CHANGED);
        add(EQKpiEvents.RADIO_LOCATION_CHANGED);
      }
    };
  }

  /** Generate a bundle */
  public final Bundle generateBundle() {

    Bundle bundle = new Bundle();
    // Receivers of the envelope use this flag to tell a final result apart.
    bundle.putSerializable("isResult", true);
    return bundle;
  }

  @Override
  public String getIdentifier() {
    return "NetworkConnectivityConfig";
  }

  @Override
  public String getName() {
    return "NetworkConnectivityConfig";
  }

  /**
   * The KPI is only dispatched when the request finishes; location and activity updates arriving
   * before then are written into the same KPI object.
   */
  @VisibleForTesting
  public LocationRequest createLocationRequest(final EQNetstatKpi kpi) {

    System.out.println("getLocationRequest(" + kpi + ")");

    // Creation of request
    return LocationRequestFactory.createLocationRequest(
        locationClient,
        ((NetstatConfig) getConfig()).getGpsConfiguration(),
        looper,
        new LocationRequest.Callback() {

          @Override
          public void onRequestFinished(
              LocationRequest request,
              LocationInformation location,
              ActivityInformation activity) {
            KpiEnvelopeHandler.dispatchEnvelope(
                new KpiMessage(kpi, generateBundle()), serviceManager.getConfigStore());
          }

          @Override
          public void onNewActivityInformation(ActivityInformation activities) {
            // The superclass handler runs first, then the activity is copied onto the KPI if it
            // has an activity part.
            super.onNewActivityInformation(activities);
            EQActivityKpiPart activityPart = kpi.getActivity();
            if (activityPart != null) {
              kpi.setActivity(activityKpiUpdater.applyInformation(activityPart, activities));
            }
          }

          @Override
          public void onNewLocationInformation(
              LocationInformation previousLocation, LocationInformation location) {
            // Fill part
            EQGpsKpiPart gpsPart = kpi.getGpsInfos();
            // A KPI without a GPS part is dispatched without location data.
            if (gpsPart != null) {
              kpi.setGpsInfos(gpsKpiUpdater.fillGpsPart(gpsPart, location));
            }
          }
        });
  }

  /** Actions to perform when a KPI supervision start. */
  @Override
  public void start() {
    // Restored sessions are appended before collection starts, so events already find their slot's
    // session.
    if (((NetstatConfig) getConfig()).isEnabled()) {
      addSessions(restoreSessions());
      serviceManager.startCollectingForIdentifier(this);
    }
  }

  /**
   * Actions to perform when a KPI supervision stop.
   *
   * @param eventThatClosedTheStream Event that stop the supervision.
   */
  @Override
  public void stop(EQKpiEvents eventThatClosedTheStream) {

    EQLog.v("V3D-EQ-NETSTAT-SLM", "stop()");

    if (((NetstatConfig) getConfig()).isEnabled()) {
      serviceManager.stopCollectingForIdentifier(this);
    }

    // Sessions are finalized on every stop, even when the config is disabled, then the store is
    // deleted and the list emptied so the next start does not restore them again.
    sessionUpdater.finalizeSessions(
        sessions, eventThatClosedTheStream, serviceManager.getConfigStore());
    stateStore.delete();
    sessions.clear();
  }

  /**
   * Perform the action when a network connectivity change happens.
   *
   * @param currentSession The current session for the given sim slot index.
   * @param simSlotIndex The Sim Slot index.
   * @param snapshot The current snapshot with the latest events.
   * @return A new session, or the current one if the network state did not change.
   */
  @VisibleForTesting
  @NonNull
  public NetworkConnectivitySession onRadioNetstatChanged(
      @Nullable NetworkConnectivitySession currentSession,
      int simSlotIndex,
      @NonNull EQSnapshotKpi snapshot) {

    // The radio part must be present; it is read without a null check.
    EQRadioKpiPart radioKpiPart = snapshot.getRadioInfo();

    // First event for a slot: the session starts, and the under-coverage location is only set when
    // the radio is under coverage.
    if (currentSession == null) {

      // Init a session
      if (radioKpiPart.isUnderCoverage()) {
        return new NetworkConnectivitySession(
            simSlotIndex, snapshot, radioKpiPart, radioKpiPart);
      } else {
        return new NetworkConnectivitySession(simSlotIndex, snapshot, null, radioKpiPart);
      }

    } else {

      EQLog.i(
          "V3D-EQ-NETSTAT-SLM",
          snapshot.getTimeStamp() - currentSession.getTimestamp()
              + " in milliseconds between session time start and event time.");
      // Now compare the state of the current session with the new network state
      if (radioKpiPart.getNetState()
          != currentSession.getLastLocationSeen().getNetState()) {

        // The KPI covers the finished session up to this snapshot; it is dispatched later through
        // the location request.
        EQNetstatKpi newKpi = currentSession.generateKpi(snapshot);
        EQLog.v(
            "V3D-EQ-NETSTAT-SLM",
            "onNetstatChange(session ID: "
                + newKpi.getSessionId()
                + ", Sim slot: "
                + newKpi.getSimInfos().getSlotNumber()
                + ", Network status (Begin): "
                + newKpi.getRadioBegin().getNetworkStatus()
                + ", Network status (end): "
                + newKpi.getRadioEnd().getNetworkStatus()
                + ", session time: "
                + newKpi.getNetstatKpiPart().getSessionTime()
                + " s)");

        // Activity + location request
        LocationRequest request = createLocationRequest(newKpi);
        locationClient.addRequest(request);

        // The new session inherits the last under-coverage location so it is kept across state
        // changes.
        return new NetworkConnectivitySession(
            simSlotIndex,
            snapshot,
            currentSession.getLastLocationUnderCoverage(),
            radioKpiPart);
      } else {
        return currentSession;
      }
    }
  }

  /**
   * Perform the action when a location change is detected in the radio part of the snapshot.
   *
   * @param currentSession The current session for the given sim slot index.
   * @param radioKpiPart The part with the information to update.
   * @return The given session, updated.
   */
  @VisibleForTesting
  public NetworkConnectivitySession onRadioLocationChanged(
      @NonNull NetworkConnectivitySession currentSession, EQRadioKpiPart radioKpiPart) {

    // First be sure that the radio part contains location information
    if (radioKpiPart.getProtoLac() != null
        && radioKpiPart.getProtoLac() > 0
        && radioKpiPart.getProtoCid() != null
        && radioKpiPart.getProtoCid() > 0) {

      // First update the last location seen
      currentSession.updateLastLocationSeen(radioKpiPart);

      // Also update the last under coverage
      if (radioKpiPart.isUnderCoverage()) {
        // The under-coverage location only advances while under coverage, so it keeps the last
        // covered cell when coverage is lost.
        currentSession.updateLastLocationUnderCoverage(radioKpiPart);
      }
    }

    return currentSession;
  }

  /**
   * Add sessions to this service.
   *
   * @param sessions A list of sessions.
   */
  public void addSessions(List<NetworkConnectivitySession> sessions) {
    // Appends to what is already there, so a start while sessions remain would shift the slot
    // indexes.
    this.sessions.addAll(sessions);
  }

  /**
   * Init the session list with {@code null} values.
   *
   * @return A list the size of the device sim slot number with {@code null} values
   */
  @VisibleForTesting
  public final List<NetworkConnectivitySession> createEmptySessionList() {

    List<NetworkConnectivitySession> list = new ArrayList<>();
    int nb = 0;

    // A null count from the provider is treated as 0.
    Integer simSlotCount = simSlotProvider.getSimSlotCount();
    if (simSlotCount != null) {
      nb = simSlotCount;
    }

    // Number of sessions is the max of 1 (corresponding to the SIM 1 slot) and
    // the value given by the system.
    nb = Math.max(1, nb);
    for (int i = 0; i < nb; i++) {
      // Null placeholders let sessions be indexed by slot before any event arrives.
      list.add(i, null);
    }
    EQLog.v("V3D-EQ-NETSTAT-SLM", "initListWithEmptySession(size:" + list.size() + ")");
    return list;
  }

  /**
   * Restore stored sessions (if any).
   *
   * @return The restored sessions, or a list of empty sessions when none could be restored.
   */
  @VisibleForTesting
  public List<NetworkConnectivitySession> restoreSessions() {

    EQLog.v("V3D-EQ-NETSTAT-SLM", "restoreSessions()");
    try {
      // Any failure while loading or casting is caught below; the store is then deleted and empty
      // sessions are returned.
      NetworkConnectivityState stored =
          (NetworkConnectivityState) stateStore.load(NetworkConnectivityState.class);
      if (stored != null) {
        ArrayList<NetworkConnectivitySession> sessions = new ArrayList<>();
        for (NetworkConnectivitySession session :
            (ArrayList<NetworkConnectivitySession>) stored.getSessions()) {

          // Invalid sessions are finalized now and kept as null, so list positions still match SIM
          // slots.
          if (!sessionValidator.checkSession(session)) {
            sessionUpdater.finalizeSession(session, serviceManager.getConfigStore());
            // A null session is a non valid restored session
            sessions.add(null);
          } else {
            // We save the session because it's valid
            sessions.add(session);
          }
        }

        // An empty stored list falls through to a fresh empty list with at least one slot.
        if (!sessions.isEmpty()) {
          EQLog.v("V3D-EQ-NETSTAT-SLM", "restore " + sessions.size());
          return sessions;
        }
      }
    } catch (Exception e) {
      EQLog.i("V3D-EQ-NETSTAT-SLM", "Failed to reload persisted state (" + e.getMessage() + ")");
      stateStore.delete();
    }
    return createEmptySessionList();
  }
}

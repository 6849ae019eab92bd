package com.v3d.equalcore.internal.services.connection;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.v3d.abstractgls.activity.ActivityInformation;
import com.v3d.android.library.location.LocationInformation;
import com.v3d.android.library.location.client.LocationClient;
import com.v3d.android.library.location.client.LocationRequest;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.KpiEventListener;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.AbstractManager;
import com.v3d.equalcore.GpsCriteria;
import com.v3d.equalcore.KpiEnvelopeHandler;
import com.v3d.equalcore.ActivityInfoMapper;
import com.v3d.equalcore.KpiMessage;
import com.v3d.equalcore.internal.kpi.EQKpiBase;
import com.v3d.equalcore.internal.kpi.base.EQConnectionKpi;
import com.v3d.equalcore.internal.kpi.base.EQSnapshotKpi;
import com.v3d.equalcore.internal.kpi.part.EQActivityKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQGpsKpiPart;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.provider.events.EQKpiEventInterface;
import com.v3d.equalcore.internal.provider.impl.connection.Connection;
import com.v3d.equalcore.LocationRequestFactory;
import com.v3d.equalcore.GpsKpiPartFiller;

import java.util.HashSet;

import unnamed.ConnectionStats;

/**
 * Listens for connection lifecycle events and, when a connection closes, emits a connection KPI
 * enriched with location and activity data.
 */
public class ConnectionService extends AbstractManager implements KpiEventListener {

  /**
   * Shared by all instances; they only map location and activity results onto KPI parts.
   */
  public static final GpsKpiPartFiller gpsKpiUpdater = new GpsKpiPartFiller();
  public static final ActivityInfoMapper activityKpiUpdater = new ActivityInfoMapper();

  /** Host used to register this service for KPI events. */
  public final KpiProviderHost serviceManager;

  /**
   * Accumulates the connecting, connected and stop timestamps of the current connection; it feeds
   * populateConnectionKpi.
   */
  public final ConnectionStats connectionStats;

  /**
   * Taken from the telephony host at construction, so every request from this service goes through
   * the host's client.
   */
  public final LocationClient locationClient;
  /** The looper on which the location are done */
  public final Looper looper;

  /**
   * Same as the other constructor with the criteria and host arguments swapped; it only delegates.
   */
  public ConnectionService(
      Context context,
      GpsCriteria criteria,
      @NonNull KpiProviderHost serviceManager,
      Looper looperToUse) {
    // Argument order differs from this constructor's parameters; the delegate expects the host
    // before the criteria.
    this(context, serviceManager, criteria, looperToUse);
  }

  public ConnectionService(
      Context context,
      @NonNull KpiProviderHost serviceManager,
      GpsCriteria criteria,
      Looper looperToUse) {
    // The criteria become the config later read back by start, stop and onConnectionStop through
    // getConfig().
    super(context, criteria);

    this.serviceManager = serviceManager;
    // The host must already expose its telephony host here; otherwise construction fails before
    // any event arrives.
    this.locationClient = serviceManager.getTelephonyHost().getLocationClient();
    connectionStats = new ConnectionStats();

    this.looper = looperToUse;
  }

  /**
   * This method is called when new event is sent :
   * CONNECTION_CONNECTING, CONNECTION_CONNECTED, CONNECTION_STOP
   *
   * @param event The received event
   * @param timestamp The timestamp to associate with this information
   * @param containsCacheData TRUE is this information is not from a brand new event
   * @param eventData The sent information
   * @param eventImpactedKpi kpiSnapshot to fill
   */
  @Override
  public void onKpiEvent(
      EQKpiEvents event,
      long timestamp,
      boolean containsCacheData,
      EQKpiEventInterface eventData,
      EQSnapshotKpi eventImpactedKpi) {

    EQLog.d(
        "V3D-EQ-CONNECTION-SLM",
        "Receive event from cache ("
            + containsCacheData
            + ") "
            + event
            + " with data "
            + eventData);

    // If the given data are recent data
    if (!containsCacheData) {
      // Only fresh events reach the stats; replayed cache data is logged and dropped, so a restart
      // does not count the same connection twice.
      switch (event) {
        case CONNECTION_CONNECTING:
          onConnectionConnecting(timestamp);
          break;
        case CONNECTION_CONNECTED:
          onConnectionConnected(timestamp);
          break;
        case CONNECTION_STOP:
          // CONNECTION_STOP data is cast to Connection, so a stop event must carry a Connection
          // instance or this throws ClassCastException.
          onConnectionStop((Connection) eventData, timestamp);
          break;
        // Any event outside getKpiSet is tolerated and only logged.
        default:
          EQLog.d("V3D-EQ-CONNECTION-SLM", "Ignore " + event + " event");
          break;
      }
    }
  }

  @Override
  public HashSet<EQKpiEvents> getKpiSet() {
    // Must list every case handled in onKpiEvent; an event missing here is never delivered to this
    // service.
    return new HashSet<EQKpiEvents>() {
      {
        add(EQKpiEvents.CONNECTION_CONNECTING);
        add(EQKpiEvents.CONNECTION_CONNECTED);
        add(EQKpiEvents.CONNECTION_STOP);
      }
    };
  }

  @Override
  public String getIdentifier() {
    // Identifier and name are the same constant; the host registers and unregisters this service
    // by it.
    return "ConnectionConfig";
  }

  @Override
  public String getName() {
    return "ConnectionConfig";
  }

  /**
   * Populate KPI with previous connection info
   *
   * @param connectionInfo stat in congiregation
   * @return filled KPI
   */
  @NonNull
  public final EQConnectionKpi populateConnectionKpi(Connection connectionInfo) {
    EQLog.v("V3D-EQ-CONNECTION-SLM", "populateKpi()");
    // Create KPI from connection and populate with current snapshot
    EQConnectionKpi kpi = connectionInfo.populateKpi(connectionStats.getEndTimestamp());

    // Set information from congregation
    kpi.getConnectionKpiPart().setVolumeDownloaded(connectionStats.getVolumeDownloaded());
    kpi.getConnectionKpiPart().setVolumeUploaded(connectionStats.getVolumeUploaded());
    // The volumes, PDP activation time and session time all come from connectionStats, so they
    // describe the latest stats and not the connection object.
    kpi.getConnectionKpiPart().setPDPContextActivationTime(connectionStats.getPdpContextActivationTime());
    kpi.getConnectionKpiPart().setSessionTime(connectionStats.getSessionTime());
    // The end timestamp depends on the stats: a positive value is copied as is, a value of zero
    // or below is replaced by the current wall-clock time.
    if (connectionStats.getEndTimestamp() > 0) {
      kpi.getConnectionKpiPart().setEndTimestamp(connectionStats.getEndTimestamp());
    } else {
      kpi.getConnectionKpiPart().setEndTimestamp(System.currentTimeMillis());
    }
    return kpi;
  }

  /** Start collect connection event */
  @Override
  public void start() {
    // If we need data connection service, start
    if (((GpsCriteria) getConfig()).enabled) {
      // Collection only starts when the GPS criteria are enabled; a disabled config leaves the
      // service unregistered.
      EQLog.v("V3D-EQ-CONNECTION-SLM", "start connection service");
      serviceManager.startCollectingForIdentifier(this);
    }
  }

  /**
   * Stop the collecting process
   *
   * @param reason End cause
   */
  @Override
  public void stop(EQKpiEvents reason) {

    // If we need data connection service, stop
    if (((GpsCriteria) getConfig()).enabled) {
      EQLog.v("V3D-EQ-CONNECTION-SLM", "stop connection service");

      // Guarded by the same enabled check as start, so a service that never registered is never
      // unregistered.
      serviceManager.stopCollectingForIdentifier(this);
    }
  }

  /**
   * Method called to signal that a data connection is closed.
   *
   * @param closedConnection connection
   */
  public final void onConnectionStop(Connection closedConnection, long timestamp) {
    // Stats are closed synchronously, but the KPI is only built once the location request
    // finishes, possibly later and on the given looper.
    EQLog.v("V3D-EQ-CONNECTION-SLM", "onConnectionStop(" + timestamp + ")");

    // Add connection information in proper session
    connectionStats.onStop(timestamp);

    // Activity + location request
    LocationRequest request =
        LocationRequestFactory.createLocationRequest(
            locationClient,
            ((GpsCriteria) getConfig()).getGpsConfiguration(),
            looper,
            new LocationRequest.Callback() {

              // The KPI is created inside the callback, so it reads connectionStats as they are
              // when the request finishes; a new connection started meanwhile can change them.
              @Override
              public void onRequestFinished(
                  LocationRequest request,
                  LocationInformation location,
                  ActivityInformation activity) {

                // Populate KPI with previous connection info
                EQKpiBase kpi = populateConnectionKpi(closedConnection);

                // Fill part
                EQGpsKpiPart gpsPart = kpi.getGpsInfos();
                // Location and activity are applied only when the KPI already carries those parts;
                // a KPI without them is dispatched without location or activity data.
                if (gpsPart != null) {
                  kpi.setGpsInfos(gpsKpiUpdater.fillGpsPart(gpsPart, location));
                }
                EQActivityKpiPart activityPart = kpi.getActivity();
                if (activityPart != null) {
                  kpi.setActivity(activityKpiUpdater.applyInformation(activityPart, activity));
                }

                // Dispatch to whom concerned
                Bundle internalBundle = new Bundle();
                // The "isResult" flag marks the envelope as a final result for receivers of
                // dispatchEnvelope.
                internalBundle.putSerializable("isResult", true);
                KpiEnvelopeHandler.dispatchEnvelope(
                    new KpiMessage(kpi, internalBundle), serviceManager.getConfigStore());
              }
            });

    // Nothing is dispatched until the client finishes this request; if it never does, the closed
    // connection produces no KPI.
    locationClient.addRequest(request);
  }

  /**
   * Records the start of connection setup; together with onConnectionConnected it bounds the
   * activation time.
   */
  private void onConnectionConnecting(long timestamp) {
    EQLog.v("V3D-EQ-CONNECTION-SLM", "onConnectionConnecting(" + timestamp + ")");
    connectionStats.onConnecting(timestamp);
  }

  private void onConnectionConnected(long timestamp) {
    EQLog.v("V3D-EQ-CONNECTION-SLM", "onConnectionConnected(" + timestamp + ")");
    connectionStats.onConnected(timestamp);
  }
}

/*
 * Follows the lifetime of one network connection, fed by ConnectionEvents, and turns it into an
 * EQConnectionKpi. The constructor seeds the APN, address, type and start KPI from the first
 * event. addEvent then sends each further event either to a five-second delayed disconnect or
 * through an IP-change check and a state update. Either path can report the end of the connection
 * to the listener. addEvent and the timer task both hold this instance's lock while they read or
 * change state, timedOut and disconnectTimer. The owner then calls populateKpi to build the final
 * KPI from the accumulated fields.
 */
package com.v3d.equalcore.internal.provider.impl.connection;

import android.net.ConnectivityManager;

import androidx.annotation.NonNull;

import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.KpiManager;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.NetworkAddressUtils;
import com.v3d.equalcore.RoamingSettings;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.internal.kpi.base.EQConnectionKpi;
import com.v3d.equalcore.internal.kpi.enums.EQConnectionType;
import com.v3d.equalcore.internal.kpi.enums.EQPriorirtyAggregate;
import com.v3d.equalcore.internal.kpi.part.EQIpAddressKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQNetworkKpiPart;
import com.v3d.equalcore.internal.provider.events.EQKpiEventInterface;
import com.v3d.equalcore.internal.provider.impl.connection.source.ConnectionEvent;
import com.v3d.equalcore.internal.provider.impl.connection.source.ConnectionEvent.State;
import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;

import java.net.InetAddress;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Class to manage connections during a session.
 */
public class Connection implements EQKpiEventInterface {

  /**
   * The event argument is the event that revealed a new IP address when the connection ended that
   * way. It is null when a state change to DISCONNECTED or FAILED ended the connection.
   */
  public interface ConnectionListener {
    void onConnectionOver(final String id, Connection connection, ConnectionEvent event);
  }

  public final ConnectionListener listener;
  public final String connectionKey;
  public String apn;
  public InetAddress ipAddress;
  public int type;

  public final SimIdentifier sim;
  public long date;
  public State state = State.UNKNOWN;
  public String reason;
  public Timer disconnectTimer;
  public boolean timedOut = false;
  public ConnectionEvent lastEvent = null;

  public final EQConnectionKpi kpi;

  public final RoamingSettings tracker;

  public final KpiProviderHost enricher;

  /**
   * Anonymous data logging
   */
  public final KpiAnonymousFilter anonymousFilter;

  /**
   * Public constructor
   */
  public Connection(RoamingSettings tracker, KpiAnonymousFilter anonymousFilter,
      ConnectionListener listener, ConnectionEvent evt, SimIdentifier sim,
      KpiProviderHost enricher) {
    super();
    kpi = new EQConnectionKpi(EQServiceMode.SLM);
    date = evt.getTimestamp();
    KpiManager.getInstance()
        .fillBaseStartKpi(kpi, evt.getTimestamp(), evt.getTimestamp(), enricher);
    this.anonymousFilter = anonymousFilter;
    this.listener = listener;
    connectionKey = evt.getKey();
    apn = evt.getApn();
    ipAddress = evt.getIpAddress();
    type = evt.getType();
    this.sim = sim;
    this.tracker = tracker;
    this.enricher = enricher;
  }

  /**
   * Add a connection event to this connection instance. When this instance will complete, or that
   * event will complete, {@link ConnectionListener#onConnectionOver(String, Connection, ConnectionEvent)}
   * will be called.
   *
   * @param evt connection event
   * @param skipLog unused
   */
  public synchronized void addEvent(final ConnectionEvent evt, boolean skipLog) {
    if (evt.getState()
        == State.DISCONNECTED) {
      // Delayed: a later event with the same IP address cancels the disconnection
      scheduleDisconnect(evt);
    } else {
      // The IP check runs before the state update so a new address is reported against the old
      // connection first. An event that passes that check is CONNECTING or CONNECTED, so
      // updateState cannot report the connection over a second time for it.
      checkIpChange(evt);
      updateState(evt);
    }
  }

  public final void updateState(ConnectionEvent evt) {
    // The first known address is kept. Later address changes are handled by checkIpChange, not by
    // overwriting this field.
    if (ipAddress == null && evt.getIpAddress() != null) {
      ipAddress = evt.getIpAddress();
    }

    reason = evt.getReason();

    // This must be computed before state is overwritten below. For example, CONNECTED followed by
    // FAILED gives true, while UNKNOWN followed by DISCONNECTED gives false and the listener is
    // not called.
    boolean isOver = ((state == State.CONNECTED) || (state == State.CONNECTING)) && ((evt.getState()
        == State.DISCONNECTED) || (evt.getState() == State.FAILED));

    state = evt.getState();
    EQLog.d("V3D-EQ-PDP-SLM", "Connection is over: " + isOver + " (timeout" + timedOut + ")");
    if (isOver) {
      listener.onConnectionOver(connectionKey, this, null);
    }
  }

  public final void checkIpChange(ConnectionEvent evt) {
    // The check applies only when both addresses are known and the event is CONNECTING or
    // CONNECTED. Otherwise the event passes through with no effect here.
    if ((ipAddress != null) && (evt.getIpAddress() != null) && ((evt.getState()
        == State.CONNECTING) || (evt.getState() == State.CONNECTED))) {
      if (!ipAddress.equals(evt.getIpAddress())) {
        EQLog.i("V3D-EQ-PDP-SLM",
            "IP address changed, connection has " + "dropped, create a new one");
        listener.onConnectionOver(connectionKey, this, evt);
      } else {
        // The same address arriving while a disconnect is pending cancels it. Clearing timedOut
        // also makes a task that already started return without acting.
        if (disconnectTimer != null) {
          disconnectTimer.cancel();
        }
        timedOut = false;
      }
    }
  }

  public final void scheduleDisconnect(final ConnectionEvent evt) {
    // While a disconnect is pending, further DISCONNECTED events are ignored, so the first event
    // is the one applied. For example, DISCONNECTED at 0 s fires at 5 s; a second DISCONNECTED at
    // 2 s is dropped, and a same-address CONNECTED at 3 s cancels the pending disconnect.
    if (!timedOut) {
      final TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
          // Runs on the Timer thread and takes the same lock as addEvent before touching state.
          synchronized (Connection.this) {
            if (!timedOut) {
              return;
            }
            EQLog.i("V3D-EQ-PDP-SLM", "Time's up! Disconnect this event");
            // This is reset before the update so a later DISCONNECTED event can schedule a new
            // timer.
            timedOut = false;
            updateState(evt);
          }
        }
      };
      // A new Timer is created for each scheduling, and the task runs once after 5000 ms.
      disconnectTimer = new Timer();
      timedOut = true;
      disconnectTimer.schedule(timerTask, 5000);
    }
  }

  @Override
  public long getDate() {
    return date;
  }

  @Override
  public int getEventId() {
    // This object carries no event identifier of its own, so it reports -1.
    return -1;
  }

  @Override
  public String formatString() {
    // Callers must not format this event. Both this method and getIntValue throw.
    throw new UnsupportedOperationException();
  }

  @Override
  public int getIntValue() {
    throw new UnsupportedOperationException();
  }

  @NonNull
  public SimIdentifier getSim() {
    return sim;
  }

  /**
   * This returns the KPI session id, not the connection date held in date.
   */
  public long getTimestamp() {
    // return the session id
    return kpi.getSessionId();
  }

  public int getType() {
    return type;
  }

  public EQConnectionKpi populateKpi(long lifetime) {

    kpi.getConnectionKpiPart().setApn(apn);

    // A lifetime of zero or less forces state to DISCONNECTED and the reason to "IP CHANGED".
    // Because of that, the close-mode switch below sets end id 1.
    if (lifetime <= 0) {
      long currentTimeStamp = System.currentTimeMillis();

      // IP changed, mark as disconnected
      state = State.DISCONNECTED;
      reason = "IP CHANGED";
    }

    // Build IpAddressKpiPart
    EQIpAddressKpiPart ipAddressPart =
        kpi.getConnectionKpiPart().getIpAddressKpiPart();

    //EnrichIpAddressKpi
    enricher.fillKpi(ipAddressPart);

    ipAddressPart.setPrivateIpAddress(NetworkAddressUtils.toIpString(ipAddress));

    ipAddressPart.setProtocolPrivateIpAddress(NetworkAddressUtils.getIpProtocol(ipAddress));

    // Set network infos
    kpi.setNetworkInfos(new EQNetworkKpiPart(EQPriorirtyAggregate.BEARER_AND_WIFI));

    // Terminaison code and type
    switch (type) {
      // Maps the connectivity type to a connection category and a base termination code. The
      // numeric cases use literal type values, with the labels given in their strings.
      case ConnectivityManager.TYPE_MOBILE: {
        kpi.getConnectionKpiPart().setType(EQConnectionType.RADIO);
        kpi.getConnectionKpiPart().setTerminaisonCode("TYPE_MOBILE");
        break;
      }
      case ConnectivityManager.TYPE_WIFI: {
        kpi.getConnectionKpiPart().setType(EQConnectionType.WIFI);
        kpi.getConnectionKpiPart().setTerminaisonCode("WIFI");
        break;
      }
      case ConnectivityManager.TYPE_MOBILE_MMS: {
        kpi.getConnectionKpiPart().setType(EQConnectionType.RADIO);
        kpi.getConnectionKpiPart().setTerminaisonCode("TYPE_MOBILE_MMS");
        break;
      }
      case ConnectivityManager.TYPE_MOBILE_SUPL: {
        kpi.getConnectionKpiPart().setType(EQConnectionType.RADIO);
        kpi.getConnectionKpiPart().setTerminaisonCode("TYPE_MOBILE_SUPL");
        break;
      }
      case ConnectivityManager.TYPE_MOBILE_DUN: {
        kpi.getConnectionKpiPart().setType(EQConnectionType.RADIO);
        kpi.getConnectionKpiPart().setTerminaisonCode("TYPE_MOBILE_DUN");
        break;
      }
      case ConnectivityManager.TYPE_MOBILE_HIPRI: {
        kpi.getConnectionKpiPart().setType(EQConnectionType.RADIO);
        kpi.getConnectionKpiPart().setTerminaisonCode("TYPE_MOBILE_HIPRI");
        break;
      }
      case ConnectivityManager.TYPE_WIMAX: {
        kpi.getConnectionKpiPart().setType(EQConnectionType.WIFI);
        kpi.getConnectionKpiPart().setTerminaisonCode("WIMAX");
        break;
      }
      case ConnectivityManager.TYPE_BLUETOOTH: {
        kpi.getConnectionKpiPart().setType(EQConnectionType.UNKNOWN);
        kpi.getConnectionKpiPart().setTerminaisonCode("BLUETOOTH");
        break;
      }
      case ConnectivityManager.TYPE_ETHERNET: {
        kpi.getConnectionKpiPart().setType(EQConnectionType.ETHERNET);
        kpi.getConnectionKpiPart().setTerminaisonCode("TYPE_ETHERNET");
        break;
      }
      case 10: {
        kpi.getConnectionKpiPart().setType(EQConnectionType.RADIO);
        kpi.getConnectionKpiPart().setTerminaisonCode("TYPE_MOBILE_FOTA");
        break;
      }
      case 11: {
        kpi.getConnectionKpiPart().setType(EQConnectionType.RADIO);
        kpi.getConnectionKpiPart().setTerminaisonCode("TYPE_MOBILE_IMS");
        break;
      }
      case 12: {
        kpi.getConnectionKpiPart().setType(EQConnectionType.RADIO);
        kpi.getConnectionKpiPart().setTerminaisonCode("TYPE_MOBILE_CBS");
        break;
      }
      case 13: {
        kpi.getConnectionKpiPart().setType(EQConnectionType.WIFI);
        kpi.getConnectionKpiPart().setTerminaisonCode("TYPE_WIFI_P2P");
        break;
      }
      case 14: {
        kpi.getConnectionKpiPart().setType(EQConnectionType.RADIO);
        kpi.getConnectionKpiPart().setTerminaisonCode("TYPE_MOBILE_IA");
        break;
      }
      case 15: {
        kpi.getConnectionKpiPart().setType(EQConnectionType.RADIO);
        kpi.getConnectionKpiPart().setTerminaisonCode("TYPE_MOBILE_EMERGENCY");
        break;
      }
      case 16: {
        kpi.getConnectionKpiPart().setType(EQConnectionType.UNKNOWN);
        kpi.getConnectionKpiPart().setTerminaisonCode("TYPE_PROXY");
        break;
      }
      case ConnectivityManager.TYPE_VPN: {
        kpi.getConnectionKpiPart().setType(EQConnectionType.UNKNOWN);
        kpi.getConnectionKpiPart().setTerminaisonCode("TYPE_VPN");
        break;
      }
      // Types that are not listed keep their number in the code. For example, type 99 gives
      // "UNKNONW(99)".
      default: {
        kpi.getConnectionKpiPart().setType(EQConnectionType.UNKNOWN);
        kpi.getConnectionKpiPart().setTerminaisonCode("UNKNONW(" + type + ")");
        break;
      }
    }

    // The reason is appended to the code. For example, WIFI with reason "IP CHANGED" becomes "WIFI
    // - IP CHANGED", and a null reason is appended as "null".
    kpi.getConnectionKpiPart()
        .setTerminaisonCode(kpi.getConnectionKpiPart().getTerminaisonCode() + " - " + reason);

    // Set close mode
    switch (state) {
      // DISCONNECTED maps to end id 1 and FAILED to 2. Any other state leaves the end id as it
      // was.
      case DISCONNECTED:
        kpi.getConnectionKpiPart().setEndId(1);
        break;
      case FAILED:
        kpi.getConnectionKpiPart().setEndId(2);
        break;
      default:
        break;
    }
    // Called on the literal, so a null reason is accepted. A case-insensitive "dataDetached"
    // overrides the end id with 3 whatever the state is.
    if ("dataDetached".equalsIgnoreCase(reason)) {
      kpi.getConnectionKpiPart().setEndId(3);
    }

    //EnrichKpi
    KpiManager.getInstance().populateEndKpi(kpi, enricher);

    EQLog.i("V3D-EQ-PDP-SLM", "KPI collected: " + kpi);

    // This is the same instance held in kpi, so calling the method again changes and returns that
    // same object.
    return kpi;
  }
}

package com.v3d.equalcore.internal.provider.impl.connection;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.v3d.android.library.core.anonymous.AnonymousFilter;
import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.location.client.LocationClient;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.AbstractKpiProvider;
import com.v3d.equalcore.AsyncEventDispatcher;
import com.v3d.equalcore.ConfigurationManager;
import com.v3d.equalcore.ConnectivityUtils;
import com.v3d.equalcore.CubeMarker;
import com.v3d.equalcore.EntityProcessorRegistry;
import com.v3d.equalcore.KpiListener;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.LicenseManager;
import com.v3d.equalcore.NetworkAddressUtils;
import com.v3d.equalcore.PdpStateMonitor;
import com.v3d.equalcore.PermissionChecker;
import com.v3d.equalcore.RoamingSettings;
import com.v3d.equalcore.SimSelector;
import com.v3d.equalcore.Stoppable;
import com.v3d.equalcore.external.manager.ticket.EQPermissionsGroup;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;
import com.v3d.equalcore.internal.kpi.part.EQApnKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQIpAddressKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQWiFiKpiPart;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.provider.events.TetheringStatusChanged;
import com.v3d.equalcore.internal.provider.impl.connection.model.ApnModel;
import com.v3d.equalcore.internal.provider.impl.connection.source.ConnectionEvent;
import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.CollectionCopier;

/**
 * Implementation of {@link com.v3d.equalcore.AbstractKpiProvider} which use System API receivers.
 */
public class ConnectionProvider extends AbstractKpiProvider implements KpiListener {

    /**
     * Permission needed to utilize this provider.
     */
    public static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE};

    /**
     * Sub-providers started and stopped together with this provider.
     */
    public final ArrayList<Stoppable> subProviders = new ArrayList<>();

    /**
     * EventSource used.
     */
    public final LicenseManager eventSource;

    /**
     * Manager for SIM card informations.
     */
    public final SimSelector simManager;

    /**
     * PermissionChecker used.
     */
    public final PermissionChecker permissionChecker;

    /**
     * KpiQueryProvider used.
     */
    public final KpiProviderHost kpiQueryProvider;

    /**
     * Map of current connections. Map <key_connection, instance_DataConnection>
     */
    public final ConcurrentHashMap<String, Connection> connections;

    /**
     * An helper object to do defensive copy and avoid concurrent modification of current connections.
     */
    public final CollectionCopier listCopier;

    /**
     * Handle connection state.
     */
    public final ConnectionStopListener stopListener = new ConnectionStopListener();

    /**
     * Last event received.
     */
    public ConnectionEvent lastEvent = null;

    /**
     * Receiver for tethering detection
     */
    public BroadcastReceiver tetheringReceiver;

    public final KpiAnonymousFilter anonymousFilter;

    /**
     * Dispatcher forwarding connection events to this provider.
     */
    public final AsyncEventDispatcher eventHandler;

    /**
     * Constructor of ConnectionProvider
     * @param context Android context
     * @param configuration Configuration to use
     * @param permissionChecker Allow to check if permissions are granted or not
     * @param looper Looper used for internal thread management
     */
    public ConnectionProvider(Context context,
                              RoamingSettings configuration,
                              final KpiAnonymousFilter anonymousFilter,
                              ConfigurationManager configManager,
                              PermissionChecker permissionChecker,
                              KpiProviderHost.SnapshotListener snapshotListener,
                              LicenseManager eventSource,
                              KpiProviderHost kpiQueryProvider,
                              LocationClient locationClient,
                              EntityProcessorRegistry entityProcessorRegistry,
                              Looper looper) {
        // The trailing 3 is passed to the base provider as is; its meaning is defined there, not
        // here.
        super(context, configuration, configManager, permissionChecker,
                kpiQueryProvider, locationClient,
                looper, snapshotListener, 3);
        // Load SIM information manager
        simManager = new SimSelector(context, anonymousFilter);
        this.anonymousFilter = anonymousFilter;
        connections = new ConcurrentHashMap<>();
        listCopier = new CollectionCopier();
        this.eventSource = eventSource;
        this.permissionChecker = permissionChecker;

        this.kpiQueryProvider = kpiQueryProvider;

        // Connection events are handed to this dispatcher, which runs them on the given looper, so
        // onConnectionEvent executes on that thread; events of any other type are ignored.
        eventHandler = new AsyncEventDispatcher(looper) {
            @Override
            public void handleEvent(CubeMarker event) {
                if (event instanceof ConnectionEvent) {
                    onConnectionEvent((ConnectionEvent) event);
                }
            }
        };


    }

    /**
     * Listener of connection to release the reference when it's over
     */
    public class ConnectionStopListener implements Connection.ConnectionListener {
        @Override
        public void onConnectionOver(String key, Connection connection, ConnectionEvent event) {
            // Locks the listener instance, not the provider, so this KPI send is not serialized
            // with onConnectionEvent or fillApnKpi.
            synchronized (this) {
                sendKpiWithoutSnapshot(EQKpiEvents.CONNECTION_STOP, connection, event != null ? event.getTimestamp() : System.currentTimeMillis());
            }
            // The ended connection must leave the map before the event is reinjected, otherwise
            // onConnectionEvent would find the old entry under the same key and add the event to
            // it instead of opening a new connection.
            connections.remove(key);
            // Forward a connection open only if necessary
            if (event != null) {
                EQLog.i("V3D-EQ-PDP-SLM", "Reinject event: " + event);
                onConnectionEvent(event);
            }
        }


    }


    /**
     * Dispatch KPI for connecting and connected states
     * @param event Event
     * @param connection Connection used to dispatch KPI
     */
    public final void dispatchConnectionKpi(ConnectionEvent event, Connection connection) {
        // Only CONNECTING and CONNECTED produce a KPI here; the stop KPI is sent by the stop
        // listener when the connection reports it is over.
        switch (event.getState()) {
            case CONNECTING:
                sendKpiWithoutSnapshot(EQKpiEvents.CONNECTION_CONNECTING, connection, event.getTimestamp());
                break;
            case CONNECTED:
                sendKpiWithoutSnapshot(EQKpiEvents.CONNECTION_CONNECTED, connection, event.getTimestamp());
                break;
            default:
                // Nothing to do
        }
    }

    /**
     * Update IP address KPI
     * @param kpi EQIpAddressKpiPart to update
     * @return EQIpAddressKpiPart updated
     */
    public final EQIpAddressKpiPart fillIpKpi(int slot, EQIpAddressKpiPart kpi) {

        // When private IPs must be anonymized the part is returned untouched, with no address set.
        if (!anonymousFilter.shouldBeAnonymous(AnonymousFilter.IP_PRIVATE)) {

            // If we are on wifi, we need to get IP address from Wifi KPI
            EQWiFiKpiPart wifiKpi = (EQWiFiKpiPart) kpiQueryProvider.fillKpi(new EQWiFiKpiPart());
            // Wi-Fi coverage takes precedence: the Wi-Fi private IP is used for any slot, and the
            // slot is not compared with the default SIM.
            if (wifiKpi != null && wifiKpi.isUnderCoverage()) {

                // Repeats the outer check, so it is always true at this point.
                if (!anonymousFilter.shouldBeAnonymous(AnonymousFilter.IP_PRIVATE)) {
                    // Private IP address
                    kpi.setPrivateIpAddress(NetworkAddressUtils.toIpString(wifiKpi.getPrivateIp()));
                    kpi.setProtocolPrivateIpAddress(NetworkAddressUtils.getIpProtocol(wifiKpi.getPrivateIp()));
                }

            } else {
                // Slots other than the default SIM's are returned unchanged
                if (((SimIdentifier) simManager.getDefaultSim().orElse(SimIdentifier.empty)).getSlotIndex() != slot) {
                    return kpi;
                }

                // Retrieve mobile address
                if (!anonymousFilter.shouldBeAnonymous(AnonymousFilter.IP_PRIVATE)) {
                    InetAddress address = NetworkAddressUtils.getMobileAddress();

                    kpi.setPrivateIpAddress(NetworkAddressUtils.toIpString(address));
                    kpi.setProtocolPrivateIpAddress(NetworkAddressUtils.getIpProtocol(address));
                }
            }
        }

        EQLog.i("V3D-EQ-PDP-SLM", "fillKpi IP:" + kpi);

        return kpi;
    }

    /**
     * Update APN KPI
     * @param kpi EQApnKpiPart to update
     * @return EQApnKpiPart updated
     */
    public final EQApnKpiPart fillApnKpi(int slot, EQApnKpiPart kpi) {

        // Retrieve APN from current connections
        synchronized (this) {
            // Iterates over a copy of the entries, so removals by the stop listener during the
            // loop cannot disturb the iteration.
            for (Map.Entry<String, Connection> entry : listCopier.copyOf(connections.entrySet())) {
                // If several connections share the slot, the last one iterated wins; the iteration
                // order of the map is not defined.
                if (entry.getValue().getSim().getSlotIndex() == slot) {
                    // Fill label of the APN and its type
                    ApnModel apnModel = new ApnModel(entry.getValue().getSim(), entry.getKey(), entry.getValue().getType());
                    kpi.setApn(apnModel);
                }
            }
        }
        return kpi;
    }

    /**
     * Method called when a connection event is received
     * @param event Event received
     */
    public final void onConnectionEvent(ConnectionEvent event) {
        // Serializes event handling with fillApnKpi and stop, which lock the same provider
        // instance.
        synchronized (this) {
            EQLog.i("V3D-EQ-PDP-SLM", "onReceiveEvent(" + event + ")");

            // Check if APN is null
            if (event == null || event.getApn() == null) {
                EQLog.i("V3D-EQ-PDP-SLM", "APN not available, do nothing");
                return;
            }

            // Events of type 1 are not tracked as connections
            if (event.getType() != 1) {
                // Retrieve the connection
                Connection dataConnection = connections.get(event.getKey());
                if (dataConnection == null) {

                    EQLog.d("V3D-EQ-PDP-SLM", "New connection detected");
                    // No existing connection, create a new one...
                    if (event.getState() != ConnectionEvent.State.DISCONNECTED &&
                            event.getState() != ConnectionEvent.State.DISCONNECTING &&
                            event.getState() != ConnectionEvent.State.FAILED) {
                        // A new connection is always bound to the default SIM, whatever slot the
                        // event came from.
                        dataConnection = new Connection((RoamingSettings) getConfiguration(), anonymousFilter, stopListener, event, (SimIdentifier) simManager.getDefaultSim().orElse(SimIdentifier.empty), kpiQueryProvider);
                        connections.put(event.getKey(), dataConnection);
                    } else {
                        EQLog.d("V3D-EQ-PDP-SLM", "Can't create a new connection on disconnected event");
                        return;
                    }

                }
                // Passes the current DQA acceptance on every event, so a change in acceptance
                // takes effect on the next event.
                dataConnection.addEvent(event, eventSource.isDqaAccepted());
                // Dispatch KPI for connecting and connected states
                dispatchConnectionKpi(event, dataConnection);
            }
            // lastEvent is updated even for type 1 events, which are never stored as connections.
            if (!event.equals(lastEvent)) {
                lastEvent = event;
            }
        }
    }

    /**
     * Whether the provider is enabled by its configuration
     */
    @Override
    public boolean isGpsEnabled() {
        return ((RoamingSettings) getConfiguration()).isEnabled();
    }

    /**
     * Dedicated action when permission is accepted or revoked.
     */
    @Override
    public void onStart() {
        EQLog.i("V3D-EQ-PDP-SLM", "alertPermissionsChange()");
        // Handle starting or stopping provider depending on the granted permissions
        String[] groupNeeded;
        // From Android P the phone permission group is required; older versions check the legacy
        // call log group.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            groupNeeded = EQPermissionsGroup.PERMISSION_GROUP_PHONE;
        } else {
            groupNeeded = EQPermissionsGroup.PERMISSION_GROUP_CALL_LOG_OLD;
        }
        // Check permission
        if (permissionChecker.hasAllPermissionGroups(groupNeeded)) {
            // Guards against starting twice, since start() appends a new PdpStateMonitor on every
            // call.
            if (!started.get()) {
                start();
            }
        } else {
            // Stops unconditionally; stop() tolerates a receiver that was never registered.
            stop();
        }
    }

    public EQIpAddressKpiPart fillIpKpiFromSim(EQIpAddressKpiPart kpi) {
        return fillIpKpi(((SimIdentifier) simManager.getDefaultSim().orElse(SimIdentifier.empty)).getSlotIndex(), kpi);
    }

    @Override
    public EQKpiInterface getOrCreateKpi(int slot, EQKpiInterface kpi) {
        if (kpi instanceof EQIpAddressKpiPart) {
            return fillIpKpi(slot, (EQIpAddressKpiPart) kpi);
        }
        if (kpi instanceof EQApnKpiPart) {
            return fillApnKpi(slot, (EQApnKpiPart) kpi);
        }
        return kpi;
    }

    @Override
    public boolean accepts(EQKpiInterface k) {
        // Both accepts and canProcess return false, so process is reachable only through callers
        // that skip these checks.
        return false;
    }

    @Override
    public EQKpiInterface process(EQKpiInterface k) {
        if (k instanceof EQIpAddressKpiPart) {
            return fillIpKpiFromSim((EQIpAddressKpiPart) k);
        }
        if (k instanceof EQApnKpiPart) {
            return fillApnKpi(((SimIdentifier) simManager.getDefaultSim().orElse(SimIdentifier.empty)).getSlotIndex(), (EQApnKpiPart) k);
        }
        // Returns null, not the input, for unsupported KPI types, unlike getOrCreateKpi.
        return null;
    }

    @Override
    public boolean canProcess(EQKpiInterface k) {
        return false;
    }

    /**
     * Return the list of permissions required to instantiate this service.
     * @return Permission "READ_PHONE_STATE"
     */
    @Override
    public String[] getRequiredPermissions() {
        return PERMISSIONS;
    }

    /**
     * Allow to retrieve list of event required to instantiate this service.
     * @return Events TETHERING_STATUS_CHANGED, CONNECTION_CONNECTING, CONNECTION_CONNECTED and CONNECTION_STOP
     */
    @Override
    public HashSet getRequiredEvents() {
        // The capacity hint of 1 is only an initial size; the set grows to hold all four events.
        HashSet events = new HashSet<>(1);
        events.add(EQKpiEvents.TETHERING_STATUS_CHANGED);
        events.add(EQKpiEvents.CONNECTION_CONNECTING);
        events.add(EQKpiEvents.CONNECTION_CONNECTED);
        events.add(EQKpiEvents.CONNECTION_STOP);
        return events;
    }

    /**
     * Allow to retrieve list of KPI that could be filled by this provider.
     * @return EQIpAddressKpiPart and EQApnKpiPart
     */
    @Override
    public ArrayList<Class> getEvents() {
        ArrayList<Class> kpis = new ArrayList<>(1);
        kpis.add(EQIpAddressKpiPart.class);
        kpis.add(EQApnKpiPart.class);
        return kpis;
    }


    /**
     * Start the Connection provider.
     */
    @Override
    public void start() {
        EQLog.i("V3D-EQ-PDP-SLM", "startProvider");
        if (started.get()) {
            EQLog.w("V3D-EQ-PDP-SLM", "Connection service is already running");
            return;
        }
        // When disabled, started stays false, so a later onStart will try again.
        if (((RoamingSettings) getConfiguration()).isEnabled()) {
            // Create PDP monitor
            subProviders.add(new PdpStateMonitor(context.getApplicationContext(), eventHandler, anonymousFilter));

            for (Stoppable subProvider : subProviders) {
                subProvider.isRunning();
            }
            // Create tethering receiver
            tetheringReceiver = new TetheringReceiver(getContext());

            // The receiver is not exported, so only broadcasts delivered within the app or by the
            // system reach it. It runs on the provider looper.
            ContextCompat.registerReceiver(getContext(), tetheringReceiver,
                    new IntentFilter("android.net.conn.TETHER_STATE_CHANGED"), null, new Handler(looper),
                    ContextCompat.RECEIVER_NOT_EXPORTED);

            // Set only after the receivers are in place, so a concurrent start sees false until
            // setup completes.
            started.set(true);
        } else {
            EQLog.i("V3D-EQ-PDP-SLM", "Service is disabled");
        }

    }

    /**
     * Stop the Connection provider.
     */
    @Override
    public void stop() {
        EQLog.i("V3D-EQ-PDP-SLM", "stopProvider");
        // Cleared first so that a start() issued during teardown is not rejected as already
        // running.
        started.set(false);

        for (Stoppable subProvider : subProviders) {
            subProvider.stop();
        }

        // Cleared so the next start() does not stop or duplicate stale monitors.
        subProviders.clear();

        synchronized (this) {
            connections.clear();
        }

        try {
            // Throws IllegalArgumentException if start never registered the receiver or it was
            // already removed; that case is ignored.
            getContext().unregisterReceiver(tetheringReceiver);
        } catch (IllegalArgumentException e) {
            // Receiver was already unregistered... do nothing
        }

    }

    /**
     * Class receiver used to detect a tethering
     */
    public class TetheringReceiver extends BroadcastReceiver {

        /**
         * Current state of tethering
         */
        public boolean tetheringActive = false;

        /**
         * Constructor
         * @param context Android context
         */
        public TetheringReceiver(Context context) {
            // A null list means the state is unknown: no initial event is sent and tetheringActive
            // stays false.
            List<String> tetheredInterfaces = ConnectivityUtils.getTetheredInterfaces(context);
            if (tetheredInterfaces != null) {
                tetheringActive = tetheredInterfaces.size() > 0;

                // Be initialized, so send the current tethering event
                sendKpiWithoutSnapshot(EQKpiEvents.TETHERING_STATUS_CHANGED,
                        new TetheringStatusChanged(tetheringActive, tetheredInterfaces), System.currentTimeMillis());

            }


        }

        /**
         * Method call when an intent is received
         * @param context Android context
         * @param intent Intent received
         */
        @Override
        public void onReceive(Context context, Intent intent) {

            EQLog.i("V3D-EQ-PDP-SLM", "onReceive(" + intent.getAction() + ")");

            // Check if tethering is enabled
            List<String> tetheredInterfaces = ConnectivityUtils.getTetheredInterfaces(context);
            boolean activated;
            // A null list is treated as inactive here, unlike in the constructor.
            if (tetheredInterfaces != null && tetheredInterfaces.size() > 0) {
                activated = true;
            } else {
                activated = false;
            }

            // if the state change from on to off or from off to on, the kpi broadcast is sent
            if (activated != tetheringActive) {
                EQLog.i("V3D-EQ-PDP-SLM", "Tethering changes detected (actives: " + tetheredInterfaces + ")");

                // Notification of tethering state change
                sendKpiWithoutSnapshot(EQKpiEvents.TETHERING_STATUS_CHANGED, new TetheringStatusChanged(activated, tetheredInterfaces), System.currentTimeMillis());
            }

            // Always stored, so the next broadcast compares against the latest observed state.
            tetheringActive = activated;

        }
    }


}

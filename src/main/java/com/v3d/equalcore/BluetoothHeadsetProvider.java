/*
 * Watches wired headsets and Bluetooth headset and A2DP devices, and reports each connection
 * change as a KPI event sent without a snapshot. Subscribers drive its lifecycle: a subscription
 * that arrives while it is stopped and enabled calls start(), and removing the last subscriber
 * calls stop(). start() asks the adapter for HEADSET and A2DP profile proxies, whose callback
 * records headset devices in connectedDevices and reports the ones already connected. Later
 * Bluetooth broadcasts use that list to tag each device as a headset or as A2DP. The KPI accept
 * and process methods take nothing, so this provider only emits events.
 */
package com.v3d.equalcore;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.core.content.IntentCompat;

import com.v3d.android.library.location.client.LocationClient;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.manager.result.enums.HandsFreeType;
import com.v3d.equalcore.internal.handsfreedetection.enums.HandsFreeConnectionState;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;
import com.v3d.equalcore.internal.kpi.base.EQHandsFreeKpi;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.provider.events.HeadsetEventChanged;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class BluetoothHeadsetProvider extends AbstractKpiProvider {

    private static final String LOG_TAG = "V3D-HANDSFREE_PROVIDER";

    public final HeadsetPlugReceiver headsetPlugReceiver;

    public final BluetoothStateReceiver bluetoothStateReceiver;

    /**
     * Chosen once, when the class loads, from the SDK level: from Android S onward
     * BLUETOOTH_CONNECT is required in addition to BLUETOOTH.
     */
    public static String[] requiredPermissions;

    /**
     * Filled only by profileListener when the HEADSET proxy connects. Nothing in this class
     * removes entries, so a device reported by several proxy connections is added again; the
     * contains() check in BluetoothStateReceiver gives the same result either way.
     */
    public final List connectedDevices;
    /**
     * Guards onSubscribersAdded against registering the receivers twice; start() sets it true and
     * stop() sets it false.
     */
    public boolean started;

    static {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {

            requiredPermissions = new String[]{
                Manifest.permission.BLUETOOTH
            };

        } else {

            requiredPermissions = new String[]{
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_CONNECT
            };
        }
    }

    public BluetoothHeadsetProvider(Context context, SimpleConfiguration configuration, ConfigurationManager configurationManager, PermissionChecker permissionChecker, KpiProviderHost.SnapshotListener snapshotListener, KpiProviderHost host, LocationClient locationClient, Looper looper) {

        super(context, configuration, configurationManager, permissionChecker, host, locationClient, looper, snapshotListener, 1);

        this.headsetPlugReceiver = new HeadsetPlugReceiver();

        this.bluetoothStateReceiver = new BluetoothStateReceiver();

        this.connectedDevices = new ArrayList();

        started = false;
    }

    public void start() {
        EQLog.v(LOG_TAG, "start provider");
        // When isLocationAvailable() returns false, neither the profile proxies nor the Bluetooth
        // receiver is registered and only a warning is logged. The wired headset receiver below is
        // registered in both cases.
        if(isLocationAvailable()) {
            // Listen to Bluetooth headsets
            registerBluetoothListener();
            //Listen to Bluetooth headset state change event
            registerBluetoothBroadcastReceivers();
        } else {
            EQLog.w("V3D-EQ-KPI-PROVIDER", "Missing BLUETOOTH permissions for listen bluetooth broadcast and events");
        }
        // Receiver to listen to headset plugged in / plugged out
        registerHeadSetPlug();
        // Set even when the Bluetooth part was skipped, so a later subscription does not retry
        // start() until stop() has run.
        started = true;
    }

    @Override
    public void onStart() {
    }

    private void registerBluetoothListener() {

        EQLog.v(LOG_TAG, "registerBluetoothListener()");

        BluetoothManager bluetoothManager = (BluetoothManager)context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        // The adapter is null on a device without Bluetooth; in that case only the broadcast
        // receivers can report anything.
        if(bluetoothAdapter != null) {
            // Each request is answered asynchronously on profileListener.onServiceConnected, once
            // for A2DP and once for HEADSET, in whichever order the system delivers them.
            bluetoothAdapter.getProfileProxy(getContext(), profileListener, BluetoothProfile.A2DP);
            bluetoothAdapter.getProfileProxy(getContext(), profileListener, BluetoothProfile.HEADSET);
        }
    }

    private void unregisterBluetoothListener() {
        EQLog.v(LOG_TAG, "unregisterBluetoothListener()");
    }

    /**
     * Turns each profile proxy into KPI events: HEADSET devices are remembered and connected ones
     * are reported, connected A2DP devices are reported, and any other profile is only logged.
     */
    public final BluetoothProfile.ServiceListener profileListener = new BluetoothProfile.ServiceListener() {
        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            if(profile == BluetoothProfile.HEADSET) {
                EQLog.v(LOG_TAG, "Connected HEADSET device profile : "+profile);

                // Asks for all four connection states, so a headset that is disconnected at this
                // moment is still recorded. A later broadcast about that device is then tagged
                // BLUETOOTH_HEADSET rather than BLUETOOTH_A2DP.
                List<BluetoothDevice> bluetoothDevices = proxy.getDevicesMatchingConnectionStates(new int[]{  BluetoothProfile.STATE_CONNECTED, BluetoothProfile.STATE_CONNECTING, BluetoothProfile.STATE_DISCONNECTED, BluetoothProfile.STATE_DISCONNECTING});

                if(bluetoothDevices != null && !bluetoothDevices.isEmpty()) {
                    for(BluetoothDevice bluetoothDevice : bluetoothDevices) {
                        EQLog.v(LOG_TAG, "Found device HEADSET = "+bluetoothDevice);
                        connectedDevices.add(bluetoothDevice);
                    }
                }

                // A second query, limited to STATE_CONNECTED, so that only devices connected right
                // now produce an initial CONNECTED event.
                bluetoothDevices = proxy.getDevicesMatchingConnectionStates(new int[]{BluetoothProfile.STATE_CONNECTED});
                if(bluetoothDevices != null && !bluetoothDevices.isEmpty()) {
                    for(final BluetoothDevice bluetoothDevice : bluetoothDevices) {
                        EQLog.v(LOG_TAG, "Found connected device A2DP = "+bluetoothDevice);
                        sendKpiWithoutSnapshot(EQKpiEvents.BLUETOOTH_CONNECTION_STATE_CHANGED,
                                new HeadsetEventChanged(HandsFreeType.BLUETOOTH_HEADSET,
                                        HandsFreeConnectionState.CONNECTED,
                                        bluetoothDevice,
                                        System.currentTimeMillis()), System.currentTimeMillis());
                    }
                }
            } else if(profile == BluetoothProfile.A2DP) {
                EQLog.v(LOG_TAG, "Connected A2DP device profile : "+profile);
                // A2DP devices are reported but never added to connectedDevices, so their later
                // broadcasts fall into the BLUETOOTH_A2DP branch of BluetoothStateReceiver.
                List<BluetoothDevice> bluetoothDevices = proxy.getDevicesMatchingConnectionStates(new int[]{ BluetoothProfile.STATE_CONNECTED});
                if(bluetoothDevices != null && !bluetoothDevices.isEmpty()) {
                    for(final BluetoothDevice bluetoothDevice : bluetoothDevices) {
                        EQLog.v(LOG_TAG, "Found connected device A2DP = "+bluetoothDevice);
                        sendKpiWithoutSnapshot(EQKpiEvents.BLUETOOTH_CONNECTION_STATE_CHANGED,
                                new HeadsetEventChanged(HandsFreeType.BLUETOOTH_A2DP,
                                        HandsFreeConnectionState.CONNECTED,
                                        bluetoothDevice,
                                        System.currentTimeMillis()), System.currentTimeMillis());
                    }
                }
            } else {
                EQLog.d(LOG_TAG, "Unkonwn connected device profile : "+profile);
                List<BluetoothDevice> bluetoothDevices = proxy.getDevicesMatchingConnectionStates(new int[]{ BluetoothProfile.STATE_CONNECTED});
                if(bluetoothDevices != null && !bluetoothDevices.isEmpty()) {
                    for(final BluetoothDevice bluetoothDevice : bluetoothDevices) {
                        EQLog.v(LOG_TAG, "Found connected device UNKNOWN = "+bluetoothDevice);
                    }
                }
            }

        }

        @Override
        public void onServiceDisconnected(int profile) {
            // Only logged: connectedDevices keeps its entries after a proxy disconnects.
            EQLog.v(LOG_TAG, "Disconnected bluetooth device profile : "+profile);
        }
    };

    private void registerHeadSetPlug() {

        EQLog.v(LOG_TAG, "registerHeadSetPlug()");
        IntentFilter headsetFilter = new IntentFilter();
        headsetFilter.addAction(Intent.ACTION_HEADSET_PLUG);

        //using non synchronized receiver
        //The receiver will be called with any broadcast Intent that matches filter, in the main application thread.
        ContextCompat.registerReceiver(getContext(), headsetPlugReceiver, headsetFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void unregisterHeadSetPlug() {

        EQLog.v(LOG_TAG, "unregisterHeadSetPlug()");
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, for example when stop() runs before start() or runs twice; ignoring it keeps
        // stop() repeatable.
        try {
            getContext().unregisterReceiver(headsetPlugReceiver);
        } catch (IllegalArgumentException e) {
            //Nothing to do here
        }
    }

    private void registerBluetoothBroadcastReceivers() {

        EQLog.v(LOG_TAG, "registerBluetoothBroadCastReceivers()");

        IntentFilter bluetoothFilter = new IntentFilter();
        //Connection state of the adapter to a profile of a remote device
        bluetoothFilter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        //Get cellphone current Bluetooth State : ON/OFF
        bluetoothFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        //Vendor specific headset events
        bluetoothFilter.addAction(BluetoothHeadset.ACTION_VENDOR_SPECIFIC_HEADSET_EVENT);
        //Get the new audio state of the headset connection
        bluetoothFilter.addAction(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED);


        // Registers one receiver for all four actions. BluetoothStateReceiver handles only three
        // of them, so vendor-specific headset events are logged and then dropped.
        ContextCompat.registerReceiver(getContext(), bluetoothStateReceiver, bluetoothFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void unregisterBluetoothBroadcastReceivers() {

        EQLog.v(LOG_TAG, "unregisterBluetoothBroadCastReceivers()");
        try {
            // Same tolerance as unregisterHeadSetPlug: this receiver is registered only when the
            // location check passed, so it may not be registered here.
            getContext().unregisterReceiver(bluetoothStateReceiver);
        } catch (IllegalArgumentException e) {
            //Nothing to do here
        }
    }

    /**
     * Each step can run whether or not its registration happened, so unregisterAll can be called
     * in any state.
     */
    private void unregisterAll() {

        unregisterBluetoothListener();
        unregisterHeadSetPlug();
        unregisterBluetoothBroadcastReceivers();
    }

    @Override
    public void stop() {
        unregisterAll();
        started = false;
    }

    @Override
    public void onSubscribersAdded(ArrayList types) {
        super.onSubscribersAdded(types);
        // The enabled flag is read only here, when starting. The cast requires the configuration
        // passed to the constructor to be a SimpleConfiguration.
        if (!started && ((SimpleConfiguration)getConfiguration()).isEnabled()) {
            start();
        }
    }

    @Override
    public void onSubscribersRemoved(ArrayList types) {
        super.onSubscribersRemoved(types);
        // Stops only once no subscriber remains; removing some types while others are still
        // subscribed keeps the receivers running.
        if (!hasSubscribers()) {
            stop();
        }
    }

    @Override
    public boolean accepts(EQKpiInterface source) {
        // Rejects every source, so this provider consumes no other KPI; it only produces its own
        // events.
        return false;
    }

    @Override
    public boolean canProcess(EQKpiInterface event) {
        return false;
    }

    @Override
    public EQKpiInterface process(EQKpiInterface event) {
        return null;
    }

    @Override
    public String[] getRequiredPermissions() {
        // Returns the static array itself, which is shared by every instance.
        return requiredPermissions;
    }

    @Override
    public HashSet getRequiredEvents() {
        // The three event kinds this provider sends through sendKpiWithoutSnapshot: audio state,
        // Bluetooth connection state and wired headset state.
        return new HashSet(Arrays.asList(EQKpiEvents.BLUETOOTH_ACTION_AUDIO_STATE_CHANGED, EQKpiEvents.BLUETOOTH_CONNECTION_STATE_CHANGED, EQKpiEvents.WIRED_HEADSET_STATE_CHANGED));
    }

    @Override
    public ArrayList getEvents() {
        final ArrayList kpis = new ArrayList(3);
        kpis.add(EQHandsFreeKpi.class);
        return kpis;
    }

    /**
     * Turns ACTION_HEADSET_PLUG broadcasts into WIRED_HEADSET events with no device attached.
     */
    public class HeadsetPlugReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if(intent != null) {

                // 0 for unplugged, 1 for plugged.
                if(intent.getIntExtra("state", 0) == 1 ) {
                    EQLog.v(LOG_TAG, "HeadSet plugged in");
                    sendKpiWithoutSnapshot(EQKpiEvents.WIRED_HEADSET_STATE_CHANGED,
                        new HeadsetEventChanged(HandsFreeType.WIRED_HEADSET,
                                HandsFreeConnectionState.CONNECTED,
                                null,
                                System.currentTimeMillis()), System.currentTimeMillis());
                } else if(intent.getIntExtra("state", 0) == 0) {
                    EQLog.v(LOG_TAG, "HeadSet un-plugged");
                    sendKpiWithoutSnapshot(EQKpiEvents.WIRED_HEADSET_STATE_CHANGED,
                        new HeadsetEventChanged(HandsFreeType.WIRED_HEADSET,
                                HandsFreeConnectionState.DISCONNECTED,
                                null,
                                System.currentTimeMillis()), System.currentTimeMillis());
                } else {
                    EQLog.w(LOG_TAG, "Unknown HeadSet state : "+intent.getIntExtra("state", 0));
                }


            }
        }

    }

    /**
     * Turns Bluetooth connection broadcasts into BLUETOOTH_CONNECTION_STATE_CHANGED events,
     * tagging each device as a headset or A2DP by whether it appears in connectedDevices.
     */
    public class BluetoothStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent == null) {
                return;
            }

            String action = intent.getAction();
            BaseBundle extras = intent.getExtras();
            EQLog.v(LOG_TAG,action);

            // A broadcast with no action or no extras cannot be classified, so it ends here and
            // nothing is logged beyond the action.
            if (action == null || extras == null) {
                return;
            }

            // Logs every extra key, which helps to see what a given action actually carries.
            for(String key : extras.keySet()) {
                EQLog.i(LOG_TAG, "Bluetooth State Change key = "+key);
            }
            if (action.equals(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
                    || action.equals(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED)
            || action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {

                // EXTRA_CONNECTION_STATE is read for all three actions; a broadcast that lacks it
                // carries no connection state and is ignored.
                if (!extras.containsKey(BluetoothAdapter.EXTRA_CONNECTION_STATE)) {
                    return;
                }
                int connectionState =
                        extras.getInt(BluetoothAdapter.EXTRA_CONNECTION_STATE);

                EQLog.v(LOG_TAG, "Connection State = "+connectionState);
                // Null when the intent has no device extra. contains(null) is then false, so the
                // event goes out as BLUETOOTH_A2DP with a null device.
                final BluetoothDevice bluetoothDevice = IntentCompat.getParcelableExtra(intent, BluetoothDevice.EXTRA_DEVICE, BluetoothDevice.class);

                // For example, a device that the HEADSET proxy listed earlier, even as
                // disconnected, is reported as BLUETOOTH_HEADSET; any other device, including one
                // seen only through A2DP, is reported as BLUETOOTH_A2DP. In both branches the
                // integer state is mapped through HandsFreeStateConverter.
                if (getConnectedDevices(BluetoothHeadsetProvider.this).contains(bluetoothDevice)) {

                    sendKpiWithoutSnapshot(EQKpiEvents.BLUETOOTH_CONNECTION_STATE_CHANGED,
                            new HeadsetEventChanged(HandsFreeType.BLUETOOTH_HEADSET,
                                    HandsFreeStateConverter.fromBluetoothState(connectionState),
                                    bluetoothDevice,
                                    System.currentTimeMillis()),
                            System.currentTimeMillis());
                } else {
                    sendKpiWithoutSnapshot(EQKpiEvents.BLUETOOTH_CONNECTION_STATE_CHANGED,
                            new HeadsetEventChanged(HandsFreeType.BLUETOOTH_A2DP,
                                    HandsFreeStateConverter.fromBluetoothState(connectionState),
                                    bluetoothDevice,
                                    System.currentTimeMillis()),
                            System.currentTimeMillis());
                }
            }

        }

    }

    /**
     * Returns the live list rather than a copy; the inner receiver reaches it through this static
     * accessor.
     */
    public static List getConnectedDevices(BluetoothHeadsetProvider provider) {
        return provider.connectedDevices;
    }
}

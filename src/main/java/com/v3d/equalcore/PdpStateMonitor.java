/*
 * Watches data connection broadcasts and turns them into events through dispatchEvent. doStart
 * registers a receiver for connectivity changes and data connection failures. Per-APN data state
 * is added only when private IP data need not be anonymous. doStop unregisters the receiver. The
 * receiver stamps each broadcast with its arrival time, logs its extras and routes it by action.
 * Connectivity changes become ConnectivityChangeEvent, APN states matched to a NetworkInfo become
 * NetworkConnectionEvent, and failures are only logged. A receiver that fires while the monitor is
 * not started unregisters itself.
 */
package com.v3d.equalcore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BaseBundle;

import androidx.core.content.ContextCompat;
import androidx.core.content.IntentCompat;

import com.v3d.android.library.core.anonymous.AnonymousFilter;
import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.logger.EQLog;

import java.util.Set;

public class PdpStateMonitor extends VoiceCallEventDispatcher {

    private static final String LOG_TAG = "V3D-EQ-PDP-SLM";

    public final Context context;

    /**
     * Replaced on each start and set to null on stop.
     */
    public PdpBroadcastReceiver receiver;

    /**
     * Can be null if the system service is not available; findNetworkInfoByApn checks for that.
     */
    public final ConnectivityManager connectivityManager;

    /**
     * Read only in doStart, so a change in what must be anonymous takes effect at the next start.
     */
    public final KpiAnonymousFilter anonymousFilter;

    public PdpStateMonitor(Context context, AsyncEventDispatcher asyncDispatcher, KpiAnonymousFilter anonymousFilter) {
        super(asyncDispatcher);

        this.context = context;

        this.anonymousFilter = anonymousFilter;

        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @SuppressWarnings("deprecation")
    @Override public boolean doStart() {
        EQLog.v(LOG_TAG, "onAllSocketStarted()");

        try {
            this.receiver = new PdpBroadcastReceiver();

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            intentFilter.addAction("android.intent.action.DATA_CONNECTION_FAILED");

            // When private IP must be anonymous, ANY_DATA_STATE is not registered, so no
            // NetworkConnectionEvent with its resolved address is made.
            if (!anonymousFilter.shouldBeAnonymous(AnonymousFilter.IP_PRIVATE)) {
                intentFilter.addAction("android.intent.action.ANY_DATA_STATE");
            }

            // Set before registering, so the receiver's isStarted check passes for the first
            // broadcast.
            this.started = true;

            // Not exported, so only the system and this app can deliver broadcasts to it.
            ContextCompat.registerReceiver(context, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
            return true;

        } catch (Exception e) {
            EQLog.d(LOG_TAG, "Failed to start " + e);
            return false;
        }
    }

    @Override public void doStop() {
        EQLog.v(LOG_TAG, "onStop()");
        try {
            // Failures such as a receiver that was never registered are only logged.
            context.unregisterReceiver(receiver);
        } catch (Exception e) {
            EQLog.d(LOG_TAG, "Failed to stop " + e);
        }
        receiver = null;
    }

    public final NetworkInfo findNetworkInfoByApn(String targetApn) {
        if (connectivityManager != null) {
            NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
            if (allNetworkInfo.length > 0) {
                for (NetworkInfo networkInfo : allNetworkInfo) {
                    // targetApn is the receiver of equals, so a network with null extra info is
                    // simply skipped; the first match wins, and none gives null.
                    if (targetApn.equals(networkInfo.getExtraInfo())) {
                        return networkInfo;
                    }
                }
            }
        }
        return null;
    }

    public final void onReceiveAnyDataState(final Context context, final long notifyTime, final Intent intent) {
        EQLog.v(LOG_TAG, "onReceiveAnyDataState()");
        String apn = intent.getStringExtra("apn");
        // Without an APN the broadcast can't be matched to a network, so no event is made.
        if (apn == null) {
            EQLog.i(LOG_TAG, "Receive broadcast information without APN");
            return;
        }
        String stateStr = intent.getStringExtra("state");
        String reasonStr = intent.getStringExtra("reason");
        String ifaceStr = intent.getStringExtra("iface");

        // Matches the APN against the networks known now, not those known at broadcast time.
        NetworkInfo info = findNetworkInfoByApn(apn);

        if (info != null) {
            // The address is resolved from the matched network's type and the interface name
            // carried by the broadcast.
            dispatchEvent(new NetworkConnectionEvent(notifyTime, apn, stateStr, info.getType(), reasonStr,
                    NetworkAddressUtils.resolveAddress(context, info.getType(), ifaceStr)));


        } else {
            EQLog.i(LOG_TAG, "networkInfo=NULL" + ",state=" + stateStr + ",reason=" + reasonStr);
        }
    }

    public final void onReceiveConnectivityAction(final Context context, final long notifyTime, final Intent intent) {
        EQLog.v(LOG_TAG, "onReceiveConnectivityAction()");
        // The network info extra must be present; without it the calls below throw
        // NullPointerException.
        NetworkInfo networkInfo = IntentCompat.getParcelableExtra(intent, ConnectivityManager.EXTRA_NETWORK_INFO, NetworkInfo.class);

        // Passes no interface name, so the address lookup relies on the network type alone.
        dispatchEvent(
                new ConnectivityChangeEvent(notifyTime, networkInfo.getExtraInfo(),
                        networkInfo.getType(),
                        networkInfo.getReason(),
                        networkInfo.getState(),
                        NetworkAddressUtils.resolveAddress(context, networkInfo.getType(), null)
                )
        );

        EQLog.i(LOG_TAG, "networkInfo=" + networkInfo.toString()
                + ",reason=" + intent.getStringExtra(ConnectivityManager.EXTRA_REASON)
                + ",isFailOver=" + intent.getBooleanExtra(ConnectivityManager.EXTRA_IS_FAILOVER, false));
    }

    /**
     * Only logs the reason extra; no event is dispatched.
     */
    public final void onConnectionFailed(long receiveTime, Intent intent) {
        EQLog.i(LOG_TAG, "Connection failed (" + intent.getStringExtra(ConnectivityManager.EXTRA_REASON) + ")");

    }

    public class PdpBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            EQLog.v(LOG_TAG, "onReceive()");

            /* Time of reception. */
            final long notifyTime = System.currentTimeMillis();
            // The arrival time is taken first, so events are stamped before any logging. When not
            // started, the receiver unregisters itself through the application context, and
            // IllegalArgumentException there means it was already gone.
            if (!isStarted()) {
                EQLog.d(LOG_TAG, "Not running, try to unregister broadcast");
                Context unregisterContext = context.getApplicationContext();
                if (unregisterContext != null) {
                    try {
                        unregisterContext.unregisterReceiver(this);
                    } catch (IllegalArgumentException e) {
                        EQLog.d(LOG_TAG, "Receiver already unregistered");
                    }
                }
                return;
            }
            /* Intent null check. */
            if (intent == null) {
                return;
            }

            // Collects every extra into one debug log line.
            StringBuffer buf = new StringBuffer();
            BaseBundle bundle = intent.getExtras();
            if (bundle != null) {
                Set<String> keys = bundle.keySet();
                for (String key : keys) {
                    buf.append(key).append(": ").append(bundle.get(key)).append(", ");
                }
            }

            EQLog.d(LOG_TAG, "Data from broadcast [," + intent.getAction() + ",]: " + buf);

            final String action = intent.getAction();
            // Other actions are ignored, and a null action would throw NullPointerException in
            // this String switch.
            switch (action) {
                case ConnectivityManager.CONNECTIVITY_ACTION:
                    //-----------------------------Network status-----------------------------//
                    onReceiveConnectivityAction(context.getApplicationContext(), notifyTime, intent);
                    break;
                case "android.intent.action.DATA_CONNECTION_FAILED":
                    onConnectionFailed(notifyTime, intent);
                    break;
                case "android.intent.action.ANY_DATA_STATE":
                    onReceiveAnyDataState(context.getApplicationContext(), notifyTime, intent);
                    break;
            }
        }
    }
}

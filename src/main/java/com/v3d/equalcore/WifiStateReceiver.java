/*
 * Receives Wi-Fi broadcasts and forwards them to a TargetMessageHandler. State and network-state
 * changes post the "wifi_state" extra as a primary event, RSSI changes post "newRssi" as a
 * secondary event, and connectivity changes are only logged.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.content.Intent;

import com.v3d.android.library.logger.EQLog;

public class WifiStateReceiver extends ReceiverBase {
    /**
     * Cleared by disable(); the receiver then unregisters itself on its next broadcast, not at
     * once.
     */
    public boolean enabled = true;
    public TargetMessageHandler listener;

    public WifiStateReceiver(TargetMessageHandler targetMessageHandler) {
        this.listener = targetMessageHandler;
    }

    public void disable() {
        this.enabled = false;
    }

    @Override
    public void onReceiveProtected(Context context, Intent intent) {
        if (!this.enabled) {
            EQLog.i("V3D-EQ-WIFI", "WiFi broadcast is disabled, unregister the broadcast");
            try {
                // Unregistering goes through the application context; a receiver not registered
                // there throws IllegalArgumentException, which is only logged.
                context.getApplicationContext().unregisterReceiver(this);
            } catch (IllegalArgumentException unused) {
                EQLog.w("V3D-EQ-WIFI", "Can't unregister the broadcast!");
            }
        }
        // The intent that triggered unregistering is still dispatched below.
        if ("android.net.wifi.WIFI_STATE_CHANGED".equals(intent.getAction())) {
            EQLog.i("V3D-EQ-WIFI", "Receive a new WiFi Change");
            // -1 is posted when the extra is missing.
            this.listener.postPrimaryEvent(intent.getIntExtra("wifi_state", -1));
            return;
        }
        if ("android.net.wifi.RSSI_CHANGED".equals(intent.getAction())) {
            int intExtra = intent.getIntExtra("newRssi", -1);
            EQLog.i("V3D-EQ-WIFI", "Receive a new RSSI value: " + intExtra);
            this.listener.postSecondaryEvent(intExtra);
            return;
        }
        if ("android.net.wifi.STATE_CHANGE".equals(intent.getAction())) {
            EQLog.i("V3D-EQ-WIFI", "Receive a new Network state Change");
            this.listener.postPrimaryEvent(intent.getIntExtra("wifi_state", -1));
            return;
        }
        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            EQLog.i("V3D-EQ-WIFI", "Receive a new connectivity");
        }
    }
}

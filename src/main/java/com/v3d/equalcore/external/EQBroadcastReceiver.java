package com.v3d.equalcore.external;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.bootstrap.EQConnectionCallbacks;
import com.v3d.equalcore.external.bootstrap.EQualOneApiClient;

/**
 * Broadcast receiver that connects to the SDK before handling the received broadcast.
 */
public abstract class EQBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // A new client is built for each broadcast, using the application context so it does not
        // hold the receiver's short-lived context.
        EQualOneApiClient client = new EQualOneApiClient.Builder(context.getApplicationContext())
                .addCallback(new EQConnectionCallbacks() {
                    @Override
                    public void onConnected() {
                        EQLog.v("OREO", "onConnected()");
                        // Subclass handling runs only once the SDK connection is established, not
                        // when onReceive is called.
                        onReceiveConnected(context, intent);
                    }

                    @Override
                    public void onDisconnected(int cause) {
                        EQLog.v("OREO", "onDisconnected()");
                        onReceiveDisconnected(context, intent);
                    }
                }).build();
        EQLog.v("OREO", "connectBroadcast()" + intent.getAction());
        // The connection is asynchronous, so onReceive returns before either callback has run.
        client.connect();
    }

    /**
     * Called when the SDK is connected.
     *
     * @param context provided to the broadcast receiver's onReceive() method
     * @param intent the intent being received, as provided to the broadcast receiver's onReceive() method
     */
    public abstract void onReceiveConnected(Context context, Intent intent);

    /**
     * Called when SDK is disconnected.
     *
     * @param context provided to the broadcast receiver's onReceive() method
     * @param intent the intent being received, as provided to the broadcast receiver's onReceive() method
     */
    public abstract void onReceiveDisconnected(Context context, Intent intent);
}

/*
 * Binds to OverlayStepService and, once connected, sends it a registration message whose replyTo
 * wraps the given OverlayHandler, so the service can post back to that handler. Call bind before
 * anything reads serviceMessenger: it stays null until the connection callback runs and is cleared
 * again on disconnect. unbind tolerates being called when no binding exists.
 */
package com.v3d.equalcore;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.internal.configuration.model.scenario.step.BaseStepConfig;
import com.v3d.equalcore.internal.scenario.overlay.OverlayHandler;
import com.v3d.equalcore.internal.scenario.overlay.OverlayStepService;

/**
 * Helper class used to bind to the overlay step service and register a local messenger on it.
 */

public class OverlayServiceConnector {

    public final Context context;
    public final Messenger localMessenger;
    public final BaseStepConfig config;
    /**
     * Callers must check for null before sending, because it is null before connection and after
     * disconnection.
     */
    public Messenger serviceMessenger = null;

    /**
     * binder objects for bind/unbind actions
     */
    public final ServiceConnection connection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            serviceMessenger = new Messenger(service);

            // register local messenger on service
            Message localReg = Message.obtain(null, 1, config);
            localReg.replyTo = localMessenger;

            try {
                serviceMessenger.send(localReg);
            } catch (RemoteException e) {
                // If this send fails, the binding stays up but the service never learns the local
                // messenger; only a warning records it.
                EQLog.w("OVERLAY-BINDER", e.getMessage());
            }
        }

        public void onServiceDisconnected(ComponentName className) {
            serviceMessenger = null;
        }
    };

    public OverlayServiceConnector(Context context, OverlayHandler handler, BaseStepConfig config) {
        this.context = context;
        this.localMessenger = new Messenger(handler);
        this.config = config;
    }

    public boolean bind(EQService service) {
        Intent intentOverlay = new Intent(context, OverlayStepService.class);
        // The EQService is handed to the overlay service as an intent extra under this key.
        intentOverlay.putExtra("SERVICE_KEY-BINDER", service);

        // BIND_AUTO_CREATE starts the service if it is not running; a false return means no
        // connection callback will arrive.
        return context.bindService(intentOverlay, connection, Context.BIND_AUTO_CREATE);
    }

    public void unbind() {
        try {
            // unbindService throws IllegalArgumentException for a connection that is not
            // registered, for example a second unbind or an unbind after a failed bind.
            context.unbindService(connection);
        } catch (IllegalArgumentException e) { // Ignore a service that is not bound
        }
    }
}

package com.v3d.equalcore;

import android.content.Context;
import android.content.Intent;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.bootstrap.foreground.EQForegroundService;

/**
 * Wakes the SDK after the device rebooted: while the user lets it collect data, its service starts
 * again. With no notification to show, the service runs in the background.
 */
public class WakeupHandler {

    public final Context context;
    public final PermissionChecker permissionChecker;

    public WakeupHandler(Context context, PermissionChecker permissionChecker) {
        this.context = context;
        this.permissionChecker = permissionChecker;
    }

    public void handle() {
        // When the user has turned data collection off, nothing is started.
        if (!new UserPreferences(context).isDataCollectEnabled()) {
            return;
        }
        try {
            // A plain startService. On recent Android versions this can throw for a background
            // app, which the catch absorbs so handle() never throws.
            context.startService(new Intent(context, EQForegroundService.class));
        } catch (Exception e) {
            // The platform may refuse a background start; the service then waits for the app.
            EQLog.w("V3D-EQ-KERNEL", "Failed to start service " + e);
        }
    }
}

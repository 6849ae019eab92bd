/*
 * Tracks whether the app may read network state and, while started, listens for Data Saver changes
 * and logs the new restrict-background status. The permission flag is set in the constructor and
 * refreshed by alertPermissionsChange. It gates both the detailed-state query and receiver
 * registration. start registers the receiver and stop removes it, and the receiver field is the
 * state the two share.
 */
package com.v3d.equalcore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

public class DataConnectivityManager extends AbstractManager {
    /**
     * Runs at field initialisation, so mContext must already be set by the superclass constructor.
     */
    public final ConnectivityManager connectivityManager = ((ConnectivityManager) this.mContext.getSystemService("connectivity"));
    /**
     * Cached result of the ACCESS_NETWORK_STATE check; it changes only in the constructor and in
     * alertPermissionsChange.
     */
    public boolean hasNetworkPermission;
    public final PermissionChecker permissionChecker;
    /**
     * Non-null only between a start that registered it and the next stop.
     */
    public BroadcastReceiver restrictBackgroundReceiver;

    public DataConnectivityManager(Context context, EnabledFlag enabledFlag, PermissionChecker permissionChecker) {
        super(context, enabledFlag);
        this.permissionChecker = permissionChecker;
        // Checked once here, so start and getDetailedState can rely on the cached flag without
        // asking the checker again.
        this.hasNetworkPermission = permissionChecker.hasPermission("android.permission.ACCESS_NETWORK_STATE");
    }

    @Override
    public void alertPermissionsChange() {
        // Reread here because the permission can be granted or revoked while the manager is
        // running.
        this.hasNetworkPermission = this.permissionChecker.hasPermission("android.permission.ACCESS_NETWORK_STATE");
    }

    @Override
    public String getName() {
        return "NetworkConnectivity";
    }

    public NetworkInfo.DetailedState getDetailedState() {
        // From API 29 the active network info is not queried, so null is returned there as well as
        // when the permission is missing or no network is active.
        if (this.hasNetworkPermission && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Null here means no network is currently active.
            NetworkInfo activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                return activeNetworkInfo.getDetailedState();
            }
        }
        return null;
    }

    public int getRestrictBackgroundStatus() {
        // Values are those of ConnectivityManager.RESTRICT_BACKGROUND_STATUS_*: 1 disabled, 2
        // whitelisted, 3 enabled.
        return this.connectivityManager.getRestrictBackgroundStatus();
    }

    @Override
    public void start() {
        // The receiver is registered only with the permission and when the config is enabled; a
        // second start would register a second receiver and lose the reference to the first.
        if (this.hasNetworkPermission) {
            // getConfig is cast to EnabledFlag. Registration also needs that flag to report valid;
            // otherwise start returns without logging anything.
            if (((EnabledFlag) getConfig()).isValid()) {
                registerDataSaverReceiver();
                return;
            }
            return;
        }
        // Only the missing-permission path logs; a disabled config returns silently.
        EQLog.w("V3D-EQ-CONNECTIVITY-SERVICE", "Missing permission : android.permission.ACCESS_NETWORK_STATE to run");
    }

    @Override
    public void stop(EQKpiEvents eQKpiEvents) {
        unregisterDataSaverReceiver();
    }

    private void registerDataSaverReceiver() {
        EQLog.v("V3D-EQ-CONNECTIVITY-SERVICE", "Register BroadcastReceiver on ACTION_RESTRICT_BACKGROUND_CHANGED");
        this.restrictBackgroundReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Data Saver state changed to : ");
                // The status is read again at delivery time rather than taken from the intent,
                // then turned into a name for the log. For example, status 3 logs
                // RESTRICT_BACKGROUND_STATUS_ENABLED.
                stringBuilder.append(DataConnectivityManager.restrictBackgroundStatusName(DataConnectivityManager.this.getRestrictBackgroundStatus()));
                EQLog.v("V3D-EQ-CONNECTIVITY-SERVICE", stringBuilder.toString());
            }
        };
        // Not exported, so only the system and this app can deliver the broadcast.
        ContextCompat.registerReceiver(this.mContext, this.restrictBackgroundReceiver, new IntentFilter("android.net.conn.RESTRICT_BACKGROUND_CHANGED"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void unregisterDataSaverReceiver() {
        EQLog.v("V3D-EQ-CONNECTIVITY-SERVICE", "Unregister : BroadcastReceiver on ACTION_RESTRICT_BACKGROUND_CHANGED");
        // The null check and reset make stop safe to call twice or without a prior start.
        if (this.restrictBackgroundReceiver != null) {
            this.mContext.unregisterReceiver(this.restrictBackgroundReceiver);
            this.restrictBackgroundReceiver = null;
        }
    }

    /**
     * Turns the numeric status into its constant name for logging. For example, 2 gives
     * RESTRICT_BACKGROUND_STATUS_WHITELISTED and 0 gives NONE.
     */
    public static String restrictBackgroundStatusName(int i) {
        if (i == 1) {
            return "RESTRICT_BACKGROUND_STATUS_DISABLED";
        }
        if (i == 2) {
            return "RESTRICT_BACKGROUND_STATUS_WHITELISTED";
        }
        // Any unknown status maps to "NONE".
        if (i != 3) {
            return "NONE";
        }
        return "RESTRICT_BACKGROUND_STATUS_ENABLED";
    }
}

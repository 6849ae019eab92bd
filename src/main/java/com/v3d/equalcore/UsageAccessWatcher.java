package com.v3d.equalcore;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

import com.v3d.android.library.core.extensions.AppOpsManagerCompat;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A class to watch if the usage access is granted on device
 */
public class UsageAccessWatcher implements LifecycleListener, AppOpsManager.OnOpChangedListener {

    public final AppOpsManager appOpsManager;
    public final Context context;
    public final UsageAccessListener listener;
    /**
     * Holds the last permission state seen, so a change is reported only once.
     */
    public final AtomicBoolean granted = new AtomicBoolean(false);

    public UsageAccessWatcher(Context context, UsageAccessListener listener) {
        this.context = context;
        this.listener = listener;
        appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
    }

    private boolean isUsageStatsAllowed() {
        // A missing AppOpsManager counts as not granted.
        return appOpsManager != null && AppOpsManagerCompat.checkOpNoThrow(appOpsManager,
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
    }

    @Override
    public void onStart() {
        if (appOpsManager == null) {
            return;
        }
        // The current state is read before watching starts, so the first callback is compared
        // against a real value.
        granted.set(isUsageStatsAllowed());
        appOpsManager.startWatchingMode(AppOpsManager.OPSTR_GET_USAGE_STATS, context.getPackageName(), this);
    }

    @Override
    public void onStop() {
        if (appOpsManager == null) {
            return;
        }
        appOpsManager.stopWatchingMode(this);
        // Reset on stop, so the next onStart reads the state again from scratch.
        granted.set(false);
    }

    @Override
    public void onOpChanged(String op, String packageName) {
        // callback only comes from this app/package, so we can simply check
        // all our state again, and notify the listener, if they need it.
        boolean temp = isUsageStatsAllowed();
        // Notifies only when the value flips; repeated callbacks with the same state stay silent.
        if (granted.compareAndSet(!temp, temp)) {
            listener.onUsageAccessChanged(temp);
        }
    }

    /**
     * Usage Access callback interface
     *
     */
    public interface UsageAccessListener {
        /**
         * @param isGranted
         *            true if this app is allowed to see all usage stats
         */
        void onUsageAccessChanged(boolean isGranted);
    }
}

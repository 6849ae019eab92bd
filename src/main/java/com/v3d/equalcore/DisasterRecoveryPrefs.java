/*
 * Stores a kernel status integer in a private preferences file and exposes it through a lazily
 * created shared instance. isStatusAllowed turns the stored status into a yes/no gate.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.content.SharedPreferences;

public class DisasterRecoveryPrefs {

    public final static Object LOCK = new Object();
    public static DisasterRecoveryPrefs instance;
    public final SharedPreferences preferences;

    public DisasterRecoveryPrefs(Context context) {
        preferences = context.getSharedPreferences("com.v3d.equalcore.DISASTER_RECOVERY", Context.MODE_PRIVATE);
    }

    public static DisasterRecoveryPrefs getInstance(Context context) {
        // Creation runs under LOCK so concurrent first calls share one instance. The context of
        // the first call supplies the preferences used from then on.
        synchronized (LOCK) {
            if (instance == null) {
                instance = new DisasterRecoveryPrefs(context);
            }
            return instance;
        }
    }

    public void setKernelStatus(int status) {
        preferences.edit().putInt("com.v3d.equalcore.KEY_KERNEL_STATUS", status).apply();
    }

    public int getKernelStatus() {
        // -1 means no status has been written yet.
        return preferences.getInt("com.v3d.equalcore.KEY_KERNEL_STATUS", -1);
    }

    public boolean isStatusAllowed(boolean defaultValue) {
        // Only statuses 30 and 40 keep the given value
        int status = getKernelStatus();
        // Example: an unset status (-1) gives false whatever the argument, while status 40 with
        // true gives true.
        return status == 30 ? defaultValue : status == 40 ? defaultValue : false;
    }
}

/*
 * On every broadcast it receives, it logs a post-reboot wakeup and passes the work to a
 * WakeupHandler built with a PermissionChecker for the same context.
 */
package com.v3d.equalcore.external.bootstrap;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.v3d.equalcore.PermissionChecker;
import com.v3d.equalcore.WakeupHandler;

public class WatchDogReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.v("WATCHDOG", "Wakeup application after reboot device.");
        new WakeupHandler(context, new PermissionChecker(context)).handle();
    }
}

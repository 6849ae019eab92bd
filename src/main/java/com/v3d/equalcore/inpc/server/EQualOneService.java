/*
 * Bound service that hands out binders picked by the binding intent's action, all taken from the
 * shared ProxyBinderFactory instance. The factory is created when the core reports ready and
 * looked up again on each bind. On destroy it is reset, and the process is then killed if
 * KernelApi reports status 0.
 */
package com.v3d.equalcore.inpc.server;

import android.content.Intent;
import android.os.IBinder;
import android.os.Process;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.InitializingService;
import com.v3d.equalcore.KernelApi;
import com.v3d.equalcore.ProxyBinderFactory;
import com.v3d.equalcore.SdkConfig;

public class EQualOneService extends InitializingService {

    private static final String TAG = "V3D-EQ-SERVICE";

    @Override
    public void onCoreReady(SdkConfig config) {
        EQLog.v(TAG, "Service onCreate");
        ProxyBinderFactory.getInstance(getApplicationContext());
    }

    @Override public IBinder onBind(Intent intent) {

        EQLog.v(TAG, "onBind() : " + intent.getAction() + "Thread Name " + Thread.currentThread().getName() + " (" + Thread.currentThread().getId() + ")");
        String action = intent.getAction();
        // The action string alone selects the proxy, and the result is cast to IBinder, so a proxy
        // that is not a binder fails here with ClassCastException.
        return (IBinder) ProxyBinderFactory.getInstance(getApplicationContext()).getProxy(action);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        EQLog.v(TAG, "Service onDestroy");

        // The reset comes before the possible kill, so a process that survives builds a fresh
        // factory on its next use.
        ProxyBinderFactory.resetInstance();

        if (KernelApi.getStatus() == 0) {
            Process.killProcess(Process.myPid());
        }
    }

    @Override public boolean onUnbind(Intent intent) {
        EQLog.v(TAG, "Service onUnbind");
        return super.onUnbind(intent);
    }

}

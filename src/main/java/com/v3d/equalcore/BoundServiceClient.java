/*
 * Client side of a bound connection to EQualOneService. bindState is 0 when unbound, 1 after a
 * bind request and 2 once connected. bind moves 0 to 1 and asks Android to bind.
 * onServiceConnected moves 1 to 2, keeps the binder, passes it to receiveBinder and tells the
 * listener. onServiceDisconnected moves 2 to 0 and reports the removal. Because each step is a
 * compare-and-set, duplicate binds and callbacks that arrive out of order do nothing.
 * callRemoteMethod wraps a remote call in ManagerHelper connection bookkeeping and a
 * ConnectionParams retry policy.
 */
package com.v3d.equalcore;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.annotation.NonNull;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.inpc.server.EQualOneService;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BoundServiceClient extends BaseContextComponent implements ServiceBinderListener, ServiceConnection {

    public final AtomicInteger bindState = new AtomicInteger(0);

    /**
     * Set on a thread while it reports a refused bind. The listener rebinds at once, and the binds
     * it makes then are skipped, so a service that refuses is not bound again and again.
     */
    private static final ThreadLocal<Boolean> reportingRefusal = new ThreadLocal<>();

    /**
     * Set only on connect and cleared on disconnect; isAvailable copies it to a local first, so a
     * clear in between can't cause a null dereference.
     */
    public IBinder binder;

    public ServiceCallbacks listener;

    @NonNull protected final ConnectionParams mRetryPolicy;

    public final ManagerHelper managerHelper;

    public BoundServiceClient(Context context, ConnectionParams params, ManagerHelper managerHelper) {
        super(context);
        this.mRetryPolicy = params;
        this.managerHelper = managerHelper;
    }

    public void bind(@NonNull ServiceCallbacks listener) {
        // Skipped while this thread is reporting a refusal, and while a bind is already requested
        // or connected.
        if (reportingRefusal.get() == null && bindState.compareAndSet(0, 1)) {
            this.listener = listener;

            // Bind to service
            Intent intent = new Intent(mContext, EQualOneService.class);
            // The action comes from getServiceAction, so each subclass binds with its own action.
            intent.setAction(getServiceAction());
            try {
                if (!mContext.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
                    // A refused bind is reported as a disconnect. The state then returns to 0, so a
                    // later bind tries again.
                    reportingRefusal.set(Boolean.TRUE);
                    try {
                        this.listener.onRemoved(this);
                    } finally {
                        // Cleared in finally, so an exception from the listener can't leave the
                        // flag set; the flag is static, so while it is set it blocks binds of
                        // every client on this thread.
                        reportingRefusal.remove();
                        // Reset only after the listener returns, so the rebinds it tried were
                        // skipped instead of being taken as already in progress.
                        bindState.set(0);
                    }
                }
            } catch (Exception e) {
                EQLog.e(getClass().getSimpleName(), "Failed to bind. Error: " + e.getLocalizedMessage());
            }
        }
    }

    /**
     * Raw Callable with a null default, so a failed call returns null.
     */
    public Object callRemoteMethod(String category, String managerKey, final Callable execute) {
        return callRemoteMethod(category, managerKey, execute, null);
    }

    /**
     * A binder can still be set after its process died, so liveness is checked as well.
     */
    public boolean isAvailable() {
        IBinder binder = this.binder;
        return binder != null && binder.isBinderAlive();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Accepted only after a bind request; a connect in any other state is ignored.
        if (bindState.compareAndSet(1, 2)) {
            this.binder = service;
            this.receiveBinder(service);

            ServiceCallbacks listener = this.listener;
            if (listener != null) {
                listener.onAdded(this);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Only a connected client moves back to 0, so each disconnect leads to at most one
        // onRemoved.
        if (bindState.compareAndSet(2, 0)) {
            binder = null;
            this.onServiceDisconnected();

            ServiceCallbacks listener = this.listener;
            if (listener != null) {
                listener.onRemoved(this);
            }
        }
    }

    public <T> T callRemoteMethod(String category, String remoteManager, final Callable<T> execute, T defaultValue) {

        // Both keys are made before the call, so the finally block always has keys to close.
        RequestKey key = managerHelper.createConnection(category, remoteManager);

        RequestKey retryKey = mRetryPolicy.create(category, remoteManager);

        try {
            return execute.call();
        } catch (Exception e) {
            managerHelper.onUnbind(key);
            if (mRetryPolicy.isHandled(retryKey)) {
                // Retries by recursion for as long as the policy handles the key; each level makes
                // new keys, and its own finally runs as well.
                return callRemoteMethod(category, remoteManager, execute, defaultValue);
            }
        } finally {
            // Runs after success, after failure and after a retry returns, so each
            // createConnection is matched by an onBind.
            managerHelper.onBind(key);
            mRetryPolicy.onEvent(retryKey);
        }

        // Reached only when the call threw and the policy did not retry it.
        return defaultValue;
    }

    public abstract void onServiceDisconnected();
}

package com.v3d.equalcore;

import android.content.Context;

/**
 * A protection rule of the guard rule engine (roaming, scheduling periods, battery). It reports
 * each change of its protection state to the engine through the status callback.
 *
 * @param <C> the configuration of the rule
 */
public abstract class BaseKpiPart<C> {

    /**
     * These are fixed at construction. Only started changes afterwards.
     */
    public final Context context;
    public final StatusCallback callback;
    public final C configuration;

    /**
     * Whether the rule has been started.
     */
    public boolean started;

    /**
     * Only stores the arguments. Nothing starts until activate is called.
     */
    public BaseKpiPart(Context context, StatusCallback callback, C configuration) {
        this.context = context;
        this.callback = callback;
        this.configuration = configuration;
    }

    public Context getContext() {
        return context;
    }

    /**
     * The configuration of the rule.
     */
    public C getId() {
        return configuration;
    }

    /**
     * Starts the rule; 0 means that its protection is active.
     */
    public abstract int activate();

    public abstract void stop();

    /**
     * Starts or stops the rule after a configuration change; 0 means that its protection is active.
     */
    public abstract int reactivate();

    public abstract int getServiceId();

    public abstract String getServiceName();

    /**
     * Rules of a lower priority are stopped while this one protects.
     */
    public abstract int getPriority();

    public abstract int getStatus();

    /**
     * Whether the protection must be active now.
     */
    public abstract boolean isActive();
}

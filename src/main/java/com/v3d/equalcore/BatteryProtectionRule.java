package com.v3d.equalcore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Message;

import androidx.core.content.ContextCompat;

import com.v3d.android.library.core.broadcast.Bus;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.manager.result.enums.EQBatteryStatus;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Battery protection rule
 */
public class BatteryProtectionRule extends BaseKpiPart<FeatureFlags> {


    /**
     * Constant for log
     */
    private static final String LOG_TAG = "V3D-EQ-BATTERY_PROTECTION";

    /**
     * Battery rule status, 0 while the protection is active
     */
    public int status = 2;

    /**
     * The last known battery percentage
     */
    public int batteryLevel = 100;

    /**
     * Receiver of the internal battery events
     */
    public final BatteryEventReceiver internalReceiver;

    /**
     * Internal bus event carrying one battery reading, already validated and mapped to an
     * EQBatteryStatus.
     */
    public static class BatteryEvent implements Bus.Event {
        public final int level;
        public final EQBatteryStatus status;

        public BatteryEvent(int level, EQBatteryStatus status) {
            this.level = level;
            this.status = status;
        }

        public int getLevel() {
            return level;
        }

        public EQBatteryStatus getStatus() {
            return status;
        }
    }

    /**
     * Only receives while registered; activateBatteryProtection unregisters it, so while the
     * protection is active, readings reach updateBatteryState only after a power connected event
     * re-registers it.
     */
    public class BatteryEventReceiver extends Bus.Receiver {
        public BatteryEventReceiver() {
            super(BatteryEvent.class);
        }

        @Override
        public void onReceive(Bus.Event event, String action) {
            // The cast is valid because the receiver is constructed for BatteryEvent only.
            onReceive((BatteryEvent) event, action);
        }

        public void onReceive(BatteryEvent event, String action) {
            EQLog.d(LOG_TAG, "Receive broadcast action : " + action);
            updateBatteryState(event.getLevel(), event.getStatus());
        }
    }

    /**
     * Register internal battery provider
     */
    public final void registerInternalReceiver() {
        EQLog.v(LOG_TAG, "registerInternalReceiver()");
        Bus.register(internalReceiver);
    }

    /**
     * Unregister internal battery provider
     */
    public final void unregisterInternalReceiver() {
        EQLog.v(LOG_TAG, "unregisterInternalReceiver()");
        Bus.unregister(internalReceiver);
    }

    /**
     * Receive system battery changes and forward them as internal battery events
     */
    public final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The action is compared because this receiver is also handed the sticky intent as
            // soon as it is registered.
            if (action != null && action.equals(Intent.ACTION_BATTERY_CHANGED)) {

                // Both extras must be present, so partial battery intents never reach the rule.
                if (!(intent.hasExtra(BatteryManager.EXTRA_LEVEL) && intent.hasExtra(BatteryManager.EXTRA_STATUS))) {
                    return;
                }

                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int statusCode = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
                // Do nothing if battery level or status not set
                if (level < 0 || statusCode == BatteryManager.BATTERY_STATUS_UNKNOWN) {
                    return;
                }

                // Readings go through the bus rather than straight to updateBatteryState, so they
                // are only acted on while internalReceiver is registered.
                Bus.broadcast(new BatteryEvent(level, BatteryProvider.statusFromCode(statusCode)));
            }
        }
    };

    /**
     * Register a broadcast receiver to receive the battery changes
     */
    public final void registerBatteryReceiver() {
        // Registered on the application context, so it must also be unregistered from the
        // application context.
        ContextCompat.registerReceiver(getContext().getApplicationContext(),
                batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Unregister Battery Receiver
     */
    public final void unregisterBatteryReceiver() {
        try {
            // Unregistering twice is tolerated; the framework throws IllegalArgumentException for
            // an unknown receiver.
            getContext().getApplicationContext().unregisterReceiver(batteryReceiver);
        } catch (IllegalArgumentException e) {
            // Receiver was not registered
        }
    }

    /**
     * Receive power connected and disconnected events
     */
    public final BroadcastReceiver powerStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {

                String action = intent.getAction();

                EQLog.d(LOG_TAG, "Receive broadcast action : " + action);

                if (action != null && action.equals(Intent.ACTION_POWER_CONNECTED)) {
                    // While the rule is active, charging does not end the protection at once: it
                    // schedules the deactivation after the restart delay.
                    if(getId().isActive()) {
                        launchRestartRequest();
                    } else {
                        // Register Broadcasts after a power connected.
                        registerInternalReceiver();
                        registerBatteryReceiver();
                    }
                } else {
                    // Any other action, in practice power disconnected, drops a pending
                    // deactivation, so the protection stays on.
                    if(getId().isActive()) {
                        cancelRestartRequest();
                    }
                }
            }
        }
    };

    /**
     * Register to power state receiver broadcast
     */
    public final void registerPowerStateReceiver() {
        EQLog.v(LOG_TAG, "registerPowerStateReceiver()");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        // Passing the handler makes onReceive run on the rule looper, the same thread that runs
        // the deactivation.
        ContextCompat.registerReceiver(
                getContext(), powerStateReceiver, intentFilter,
                null, handler, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Unregister power state receiver
     */
    public final void unregisterPowerStateReceiver() {
        EQLog.v(LOG_TAG, "unregisterPowerStateReceiver()");
        try {
            getContext().unregisterReceiver(powerStateReceiver);
        } catch (IllegalArgumentException e) {
            // Receiver was not registered
        }
    }

    /**
     * Timer waiting before the protection is deactivated
     */
    public Timer restartTimer;

    /**
     * Schedule the deactivation of the protection after the restart delay
     */
    public final void launchRestartRequest() {
        EQLog.v(LOG_TAG, "launchRestartRequest()");

        // Cancel a pending request first
        cancelRestartRequest();

        // Start timer
        restartTimer = new Timer();
        restartTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                EQLog.d(LOG_TAG, "Timer reach, deactivate battery protection");
                // TimerTask runs on the timer thread, so the work is posted to the handler to run
                // on the rule looper.
                handler.requestDeactivation();
            }
        }, restartDelayProvider.getValue() * 1000L);
    }

    /**
     * Cancel the restart request
     */
    public final void cancelRestartRequest() {
        EQLog.d(LOG_TAG, "cancelRestartRequest()");
        // Kill the restart timer
        if (restartTimer != null) {
            // The field is not cleared; cancelling an already cancelled Timer has no effect, so
            // repeated calls are harmless.
            restartTimer.cancel();
        }
    }

    /**
     * Handler running the deactivation on the rule looper
     */
    public final DeactivateHandler handler;

    /**
     * Handler to deactivate battery protection rule
     */
    public static class DeactivateHandler extends WeakOwnerHandler {

        /**
         * Constructor
         *
         * @param owner Owner
         * @param looper Owner looper
         */
        public DeactivateHandler(BatteryProtectionRule owner, Looper looper) {
            super(owner, looper);
        }

        @Override
        public void handleOwnerMessage(Object owner, Message msg) {
            handleDeactivation((BatteryProtectionRule) owner, msg);
        }

        /**
         * Request the deactivation of the battery protection
         */
        public void requestDeactivation() {
            // What 0 is the only code handleDeactivation acts on.
            sendEmptyMessage(0);
        }

        // deactivate battery protection rule
        public void handleDeactivation(BatteryProtectionRule owner, Message msg) {
            // Other message codes are ignored.
            if (msg.what == 0) {
                owner.deactivateBatteryProtection();
            }
        }
    }

    /**
     * Provides the delay, in seconds, before the protection is deactivated once power is connected
     */
    public final CounterConfig restartDelayProvider;

    /**
     * Constructor
     */
    public BatteryProtectionRule(Context ctx, StatusCallback callback, FeatureFlags flags, Looper looper, CounterConfig restartDelay) {
        super(ctx, callback, flags);
        this.handler = new DeactivateHandler(this, looper);
        this.restartDelayProvider = restartDelay;
        this.internalReceiver = new BatteryEventReceiver();
    }

    @Override
    public String getServiceName() {
        return "Battery Protection";
    }

    @Override
    public int getServiceId() {
        return 1001;
    }

    @Override
    public int getPriority() {
        return 300;
    }

    /** The rule runs and its protection is not active yet. */
    public boolean isActivatable() {
        return started && status != 0;
    }

    /**
     * Start this rule if it is enabled
     *
     * @return The rule status
     */
    @Override
    public int activate() {
        EQLog.v(LOG_TAG, "start()");
        EQLog.v("V3D-EQ-GUARD-ENGINE", "start Battery Protection Service()");

        if(getId().isEnabled()) {
            EQLog.d(LOG_TAG, "Start service");
            started = true;

            // Init status check
            return benchmarkBatteryStateCheck();
        }
        return status;
    }

    @Override
    public void stop() {
        EQLog.v(LOG_TAG, "stop()");
        EQLog.v("V3D-EQ-GUARD-ENGINE", "stop Battery Rule");
        // Unregister receiver
        unregisterInternalReceiver();
        unregisterPowerStateReceiver();

        status = 1;
        started = false;
    }

    /**
     * Get the current battery level
     *
     * @param intent Battery status {@link Intent} or null.
     * @return Current battery level or -1 if failed
     */
    public final int getBatteryLevel(Intent intent) {
        // -1 covers both a null intent and a missing level extra.
        return intent != null ? intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) : -1;
    }

    /**
     * Get the current power state
     *
     * @param intent Battery status {@link Intent} or null.
     * @return Current power state
     */
    public final EQBatteryStatus getBatteryStatus(Intent intent) {
        EQBatteryStatus powerState = EQBatteryStatus.UNKNOWN;
        if (intent != null) {
            int state = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
            powerState = toBatteryStatus(state);
        }

        return powerState;
    }

    public static EQBatteryStatus toBatteryStatus(int batteryManagerStatus) {
        switch(batteryManagerStatus) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                return EQBatteryStatus.CHARGING;
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
            // NOT_CHARGING counts as DISCHARGING, so it can trigger the protection.
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                return EQBatteryStatus.DISCHARGING;
            case BatteryManager.BATTERY_STATUS_FULL:
                return EQBatteryStatus.FULL;
        }
        return EQBatteryStatus.UNKNOWN;
    }

    /**
     * Get start battery state and register receivers.
     */
    public final int benchmarkBatteryStateCheck() {
        // Same as checkBatteryStateOnInit, with its duration logged.
        return EQLog.benchmark("checkBatteryStateOnInit()", this::checkBatteryStateOnInit);
    }


    /**
     * Get start battery state and register receivers.
     */
    public final Integer checkBatteryStateOnInit() {
        // Get battery status from battery intent
        Intent batteryIntent = queryBatteryIntent(getContext());

        final int level = getBatteryLevel(batteryIntent);
        final EQBatteryStatus powerState = getBatteryStatus(batteryIntent);

        EQLog.v(LOG_TAG, "getBatteryLevel(" + level + ", " + powerState + ")");

        // Check if it has level and powerstate informations to decide what to do on update
        switch(powerState) {
            case DISCHARGING :
                EQLog.v(LOG_TAG, "checkBatteryStateOnInit(DISCHARGING)");
                // Inclusive threshold: with a threshold of 15, a discharging battery at exactly 15
                // activates the protection.
                if(level <= getId().getLevel()) {
                    // Battery protection need to be activated
                    activateBatteryProtection();
                } else {
                    status = 1;
                    // Register on power updates
                    registerInternalReceiver();
                }
                break;
            case CHARGING :
            case FULL :
                EQLog.v(LOG_TAG, "checkBatteryStateOnInit(CHARGING|FULL)");

                // Strict threshold here, and only when isActive is false: at 15 with a threshold
                // of 15, a charging battery is only monitored.
                if (!getId().isActive() && (level < getId().getLevel())) {
                    activateBatteryProtection();
                } else {
                    status = 1;
                    // Register on power updates
                    registerInternalReceiver();
                }

                break;
            // Missing or unknown status, including a null sticky intent, only starts monitoring.
            default :
                EQLog.v(LOG_TAG, "checkBatteryStateOnInit(UNKNOWN)");
                status = 1;
                registerInternalReceiver();
                break;
        }

        return status;
    }

    /**
     * Deactivate battery protection and activate internal power receiver if necessary
     */
    public final void deactivateBatteryProtection() {
        EQLog.d(LOG_TAG, "deactivateBatteryProtection()");
        // Deactivate battery protection
        callback.check(this, 266);
        // Only an active protection (status 0) is torn down; the end event is only sent on that
        // transition.
        if (status == 0) {
            // Register on internal battery updates
            registerInternalReceiver();

            // Unregister from power and battery updates
            unregisterPowerStateReceiver();
            unregisterBatteryReceiver();

            // Update status
            status = 2;
            callback.apply(this, 266);
        } else {
            EQLog.d(LOG_TAG, "Battery Protection already Deactivated");
        }
        EQLog.d(LOG_TAG, "Status after deactivation = " + status);
    }

    /**
     * Update battery status
     *
     * @param pLevel Current battery level
     * @param pPowerState Current power state
     */
    public final void updateBatteryState(int pLevel, EQBatteryStatus pPowerState) {
        EQLog.d(LOG_TAG, "checkBatteryState, level = " + pLevel + " ; power state = " + pPowerState + " ; status= "+status);

        batteryLevel = pLevel; // Update current level

        switch(status) {
            case 0 :
                // Deactivate once the level is back over the threshold or when charging while active
                if (pLevel >= getId().getLevel() || (getId().isActive() && pPowerState != EQBatteryStatus.DISCHARGING)) {
                    deactivateBatteryProtection();
                }
                break;
            case 1 :
            case 2 :
                // From monitoring or deactivated, only a discharging battery at or below the
                // threshold activates; charging never does.
                if(pPowerState == EQBatteryStatus.DISCHARGING) {
                    if(pLevel <= getId().getLevel()) {
                        // Battery protection need to be activated
                        activateBatteryProtection();
                    }
                }
            // Cases 1 and 2 fall through to here, which only breaks.
            default :
                // Do nothing
                break;
        }
    }

    public boolean isDischargingBelow(int level, EQBatteryStatus batteryStatus, int threshold) {
        return batteryStatus == EQBatteryStatus.DISCHARGING && level <= threshold;
    }

    /**
     * Inclusive threshold, and only when activate is false; CHARGING and FULL count alike.
     */
    public boolean isChargingBelow(int level, EQBatteryStatus batteryStatus, boolean activate, int threshold) {
        return (batteryStatus == EQBatteryStatus.CHARGING || batteryStatus == EQBatteryStatus.FULL)
                && !activate
                && level <= threshold;
    }

    /**
     * Nothing activates when enabled is false, whatever the level.
     */
    public boolean shouldActivateProtection(int level, EQBatteryStatus batteryStatus, boolean activate, boolean enabled, int threshold) {
        return enabled && (
                   isDischargingBelow(level, batteryStatus, threshold)
                   || isChargingBelow(level, batteryStatus, activate, threshold));
    }

    /**
     * Activate battery protection
     */
    public void activateBatteryProtection() {
        EQLog.d(LOG_TAG, "activateBatteryProtection()");
        // Status 0 means active, so the receiver swap and the end event happen only on the first
        // activation.
        if (status != 0) {
            // Activate battery protection
            status = 0;
            // Register on power updates
            registerPowerStateReceiver();
            // Internal readings stop here; only power connected and disconnected events drive the
            // rule until deactivation.
            unregisterInternalReceiver();
            callback.apply(this, 255);
        } else {
            EQLog.d(LOG_TAG, "Battery Protection already Activated");
        }
        status = 0;
    }

    /**
     * Start or stop the rule after a configuration change.
     */
    @Override
    public int reactivate() {
        EQLog.v(LOG_TAG, "alertConfigChange()");
        // Stops when the rule is disabled, starts when it is enabled; an enabled, started rule is
        // left as it is.
        if (started) {
            if(getId().isEnabled()) {
                // Nothing to do here
            } else {
                // Stop the engine
                stop();
            }
        } else if(getId().isEnabled()) {
            // Start the engine
            return activate();
        }
        return status;
    }

    @Override
    public int getStatus() {
        return status;
    }

    public boolean isLevelBelowThreshold() {
        // Uses the last stored reading, initially 100, not a fresh query.
        return batteryLevel <= getId().getLevel();
    }

    @Override
    public boolean isActive() {
        Intent batteryIntent = queryBatteryIntent(getContext());

        return shouldActivateProtection(
                getBatteryLevel(batteryIntent),
                getBatteryStatus(batteryIntent),
                getId().isActive(),
                getId().isEnabled(),
                getId().getLevel());
    }

    /**
     * With a null receiver nothing is registered; the call only returns the current sticky battery
     * intent, which can be null.
     */
    public final Intent queryBatteryIntent(Context context) {
        // Get the sticky battery intent
        return ContextCompat.registerReceiver(
                context, null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }
}

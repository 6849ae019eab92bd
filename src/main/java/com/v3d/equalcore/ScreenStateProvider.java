/*
 * Tracks whether the screen is on and turns screen broadcasts into KPI events. The constructor
 * seeds screenOn from the displays' current states. start registers one receiver for screen-on and
 * screen-off broadcasts; the receiver compares each broadcast with screenOn, updates it, and sends
 * events only on a real change. stop unregisters the receiver and drops it. Separately,
 * fillScreenKpi stamps a screen KPI part with a fresh display check rather than the cached flag.
 */
package com.v3d.equalcore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.display.DisplayManager;
import android.os.Looper;
import android.os.PowerManager;
import android.view.Display;

import androidx.core.content.ContextCompat;

import com.v3d.android.library.location.client.LocationClient;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;
import com.v3d.equalcore.internal.kpi.part.EQScreenKpiPart;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.provider.events.EQScreenStateChanged;

import java.util.ArrayList;
import java.util.HashSet;

public class ScreenStateProvider extends AbstractKpiProvider {

    /**
     * Last known state, seeded by the constructor and afterwards written only by the receiver; a
     * repeated broadcast of the same action leaves it unchanged and sends nothing.
     */
    public boolean screenOn = false;
    /**
     * Created lazily in start and reset to null in stop, so a start after a stop builds a new
     * receiver.
     */
    public BroadcastReceiver screenReceiver;

    /**
     * ScreenStateProvider constructor
     * It initialise the screen state
     *
     * @param context                    Context
     * @param sensorConfig               GpsOption
     * @param configurationManager       ConfigurationManager
     * @param scenarioSettings           PermissionChecker
     * @param locationUnavailablePolicy SnapshotListener
     * @param managerContainer           KpiProviderHost
     * @param locationClient             LocationClient
     * @param looper                     Looper
     */
    public ScreenStateProvider(Context context,
                               GpsOption sensorConfig,
                               ConfigurationManager configurationManager,
                               PermissionChecker scenarioSettings,
                               KpiProviderHost.SnapshotListener locationUnavailablePolicy,
                               KpiProviderHost managerContainer,
                               LocationClient locationClient,
                               Looper looper) {
        super(context, sensorConfig, configurationManager, scenarioSettings, managerContainer, locationClient, looper, locationUnavailablePolicy, 1);
        // Seeding from the displays matters: with the false default and a screen already on, the
        // first screen-on broadcast would be reported as a change.
        screenOn = detectScreenOn(context);
    }

    @Override
    public HashSet<EQKpiEvents> getRequiredEvents() {
        HashSet<EQKpiEvents> requiredEvents = new HashSet<>(1);
        // All three events can be sent by the receiver: one action-specific event plus the generic
        // change event for each transition.
        requiredEvents.add(EQKpiEvents.SCREEN_STATE_CHANGED);
        requiredEvents.add(EQKpiEvents.SCREEN_ON);
        requiredEvents.add(EQKpiEvents.SCREEN_OFF);
        return requiredEvents;
    }

    @Override
    public EQKpiInterface process(EQKpiInterface aKPI) {
        // Only EQScreenKpiPart is filled; any other KPI throws UnsupportedOperationException, so
        // pass only the types that getEvents lists.
        if (aKPI instanceof EQScreenKpiPart) {
            return fillScreenKpi((EQScreenKpiPart) aKPI);
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public ArrayList<Class<? extends EQKpiInterface>> getEvents() {
        ArrayList<Class<? extends EQKpiInterface>> events = new ArrayList<>(1);
        events.add(EQScreenKpiPart.class);
        return events;
    }

    @Override
    public void start() {
        // If service is activated
        if (isGpsEnabled()) {
            // Reached only when isGpsEnabled() is true; otherwise start only logs and leaves
            // started as it was.
            EQLog.v("V3D-EQ-SCREEN", "startProvider");

            // Create the receiver once
            if (screenReceiver == null) {
                screenReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // Get current state
                        boolean currentState = Intent.ACTION_SCREEN_ON.equals(intent.getAction());
                        // Computed once, before any update, so the action block and the generic
                        // block below both see the same value. For example, screenOn false and a
                        // screen-on broadcast give true, and SCREEN_ON then SCREEN_STATE_CHANGED
                        // are sent.
                        boolean stateChanged = currentState != isScreenOn();

                        // Any action other than ACTION_SCREEN_ON falls to the else branch as an
                        // off transition; only the screen-on and screen-off filters are
                        // registered.
                        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                            EQLog.d("V3D-EQ-SCREEN", "SCREEN_STATE;1;" + currentState + ", current state was = " + isScreenOn());
                            if (stateChanged) {
                                setScreenOn(currentState);
                                // Send event
                                sendKpiWithoutSnapshot(EQKpiEvents.SCREEN_ON,
                                        new EQScreenStateChanged(currentState),
                                        System.currentTimeMillis());
                            }
                        } else {
                            EQLog.d("V3D-EQ-SCREEN", "SCREEN_STATE:0;" + currentState + ", current state was = " + isScreenOn());
                            if (stateChanged) {
                                setScreenOn(currentState);
                                // Send event
                                sendKpiWithoutSnapshot(EQKpiEvents.SCREEN_OFF,
                                        new EQScreenStateChanged(currentState),
                                        System.currentTimeMillis());
                            }
                        }
                        // The generic event follows the specific one for the same change, and this
                        // setScreenOn writes the value already set above.
                        if (stateChanged) {
                            setScreenOn(currentState);
                            // Send event
                            sendKpiWithoutSnapshot(EQKpiEvents.SCREEN_STATE_CHANGED,
                                    new EQScreenStateChanged(currentState),
                                    System.currentTimeMillis());
                        }

                    }
                };
            }
            // The same receiver is registered once per action; the single unregisterReceiver in
            // stop removes both registrations.
            ContextCompat.registerReceiver(getContext(), screenReceiver, new IntentFilter(Intent.ACTION_SCREEN_ON), ContextCompat.RECEIVER_NOT_EXPORTED);
            ContextCompat.registerReceiver(getContext(), screenReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF), ContextCompat.RECEIVER_NOT_EXPORTED);
            started.set(true);
        } else {
            EQLog.i("V3D-EQ-SCREEN", "Service disabled");
        }
    }

    @Override
    public void stop() {

        try {
            // Unregister the receiver if it was created
            if (screenReceiver != null) {
                // If the receiver is not registered, Android throws IllegalArgumentException; it
                // is logged, and screenReceiver then stays non-null.
                getContext().unregisterReceiver(screenReceiver);
                screenReceiver = null;
            }
        } catch (IllegalArgumentException e) {
            EQLog.d("V3D-EQ-SCREEN", e, "");
        }
        // Cleared whether or not unregistering succeeded.
        started.set(false);
    }

    public final EQScreenKpiPart fillScreenKpi(EQScreenKpiPart screenKPI) {
        // Uses a live display check rather than screenOn, so the KPI reflects the displays at fill
        // time even before any broadcast arrives.
        screenKPI.setScreenOn(detectScreenOn(getContext()));
        return screenKPI;
    }

    private boolean isScreenOn() {
        return screenOn;
    }

    private void setScreenOn(boolean screenOn) {
        this.screenOn = screenOn;
    }

    /**
     * Check if the screen is ON
     *
     * @param aContext Context
     * @return true if screen is on, false otherwise
     */
    public static boolean detectScreenOn(Context aContext) {
        // Get power manager
        PowerManager powerManager = (PowerManager) aContext.getSystemService(Context.POWER_SERVICE);
        // Get display
        DisplayManager displayManager = (DisplayManager) aContext.getSystemService(Context.DISPLAY_SERVICE);
        // The screen counts as on if any display is in a state other than OFF, DOZE or
        // DOZE_SUSPEND.
        Display[] displays = displayManager.getDisplays();
        for (Display display : displays) {
            int state = display.getState();
            EQLog.v("V3D-EQ-SCREEN", "discplay state: " + state);
            // For example, a main display in STATE_OFF plus a second display in STATE_ON returns
            // true; STATE_UNKNOWN also counts as on, and zero displays fall through to false.
            if (state != Display.STATE_OFF && state != Display.STATE_DOZE && state != Display.STATE_DOZE_SUSPEND) {
                EQLog.v("V3D-EQ-SCREEN", "SCREEN_STATE: ON");
                return true;
            }
        }
        EQLog.v("V3D-EQ-SCREEN", "SCREEN_STATE: OFF");
        return false;
    }

    @Override
    public boolean canProcess(EQKpiInterface aKPI) {
        // Both canProcess and accepts return false for every KPI.
        return false;
    }

    @Override
    public boolean accepts(EQKpiInterface aKPI) {
        return false;
    }
}

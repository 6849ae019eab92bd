/*
 * Keeps a crash spool in app storage and derives the SDK state from it. getState counts recent
 * crashes by the state they were recorded in, saves any change of state with its enter or exit
 * time in private preferences, and pushes the state back into the spooler. The constructor sets up
 * the spooler, tags it with the current state, then installs the crash handler. init keeps one
 * shared instance built on the application context, and most state methods are synchronized on
 * that instance.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.content.SharedPreferences;

import com.v3d.equalcore.internal.utils.safemode.SafeModeState;

import java.io.File;

/**
 * Crash protection of the SDK. Each crash of the process is spooled with the state it happened
 * in; repeated recent crashes put the SDK in safe mode, and crashes again in safe mode put it in
 * limited mode, until a new configuration or an upgrade leaves it.
 */
public class SafeModeManager {

    /**
     * Recent crashes that switch to the next state.
     */
    public static final int CRASH_LIMIT = 3;

    public static final String PREFS = "com.v3d.eqcore.safe_mode";
    public static final String ENTER_DATE_KEY = "enter_safe_mode_date";
    public static final String EXIT_DATE_KEY = "exit_safe_mode_date";
    public static final String STATE_KEY = "safe_mode_state";

    public static SafeModeManager instance;

    public final Context context;
    public final SdkConfig config;
    public final CrashSpooler crashSpooler;
    public final SharedPreferences preferences;

    public SafeModeManager(Context context, SdkConfig config) {
        this.context = context;
        this.config = config;
        this.crashSpooler = new CrashSpooler(new File(context.getFilesDir(), "crash"), 1, 7);
        this.preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        crashSpooler.setSafeModeState(getState());
        installCrashRecorder();
    }

    /**
     * Later calls keep the first instance.
     */
    public static synchronized void init(Context context, SdkConfig config) {
        if (instance == null) {
            // Falling back to the given context only when getApplicationContext returns null means
            // the singleton normally holds the application context, not the caller's.
            instance = new SafeModeManager(context.getApplicationContext() != null ? context.getApplicationContext() : context, config);
        }
    }

    public static SafeModeManager getInstance() {
        return instance;
    }

    /**
     * Spools the crash of this process with the state it happened in, then hands it on.
     */
    public final void installCrashRecorder() {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            try {
                // getState is read at crash time, so each entry carries the state in force when
                // the process failed. A failed save is ignored so that the earlier handler still
                // runs.
                crashSpooler.save(new CrashSpooler.CrashEntry(System.currentTimeMillis(), getState()));
            } catch (Exception ignored) {
            }
            if (previous != null) {
                // Handing on to the earlier handler keeps its behavior, such as the platform
                // ending the process.
                previous.uncaughtException(thread, throwable);
            }
        });
    }

    public synchronized SafeModeState getState() {
        SafeModeState state;
        // Example: three recent safe-mode crashes give LIMITED_MODE and one gives SAFE_MODE. With
        // no safe-mode crash, three recent disabled crashes also give SAFE_MODE, while two give
        // DISABLED.
        if (crashSpooler.getRecentSafeModeCrashes().size() >= CRASH_LIMIT) {
            state = SafeModeState.LIMITED_MODE;
        } else if (!crashSpooler.getRecentSafeModeCrashes().isEmpty() || crashSpooler.getRecentDisabledCrashes().size() >= CRASH_LIMIT) {
            state = SafeModeState.SAFE_MODE;
        } else {
            state = SafeModeState.DISABLED;
        }
        // Without a stored value DISABLED is assumed, so no date is written until the first change
        // away from it.
        String previous = preferences.getString(STATE_KEY, SafeModeState.DISABLED.name());
        if (!previous.equals(state.name())) {
            // Entering SAFE_MODE or LIMITED_MODE both write the enter date, so going from
            // SAFE_MODE to LIMITED_MODE overwrites it; apply saves asynchronously.
            preferences.edit()
                    .putString(STATE_KEY, state.name())
                    .putLong(state == SafeModeState.DISABLED ? EXIT_DATE_KEY : ENTER_DATE_KEY, System.currentTimeMillis())
                    .apply();
        }
        crashSpooler.setSafeModeState(state);
        return state;
    }

    /**
     * A new configuration takes the SDK out of safe mode; limited mode stays.
     */
    public synchronized void leaveSafeMode() {
        if (getState() == SafeModeState.SAFE_MODE) {
            deactivateSafeMode();
        }
    }

    /**
     * Forgets every spooled crash, so the state goes back to DISABLED.
     */
    public synchronized void deactivateSafeMode() {
        crashSpooler.clean();
        // Recomputing after the clean writes DISABLED and the exit date to the preferences.
        getState();
    }

    /**
     * Removes all the data of the SDK.
     */
    public void clearData() {
        new AppDataCleaner(context, crashSpooler).cleanAll();
    }

    public Long getEnterSafeModeDate() {
        // contains tells a date never recorded, returned as null, apart from a stored time.
        return preferences.contains(ENTER_DATE_KEY) ? preferences.getLong(ENTER_DATE_KEY, 0L) : null;
    }

    public Long getExitSafeModeDate() {
        return preferences.contains(EXIT_DATE_KEY) ? preferences.getLong(EXIT_DATE_KEY, 0L) : null;
    }
}

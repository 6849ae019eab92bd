// Stand-in for Tealium's crash reporter (com.tealium, not served). Crashes are reported by Firebase
// Crashlytics in this app; the stand-in reports none and only notes which instance it was set up for.
package com.tealium.crashreporter;

import android.util.Log;

import com.tealium.library.Tealium;

public final class CrashReporter {

    private CrashReporter() {
    }

    public static void initialize(String instanceName, Tealium.Config config, boolean truncateStackTraces) {
        Log.d("Tealium", "Crash reporter set up for instance " + instanceName);
    }
}

package com.v3d.equalcore

import android.content.Context
import android.content.Intent
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.v3d.android.library.logger.EQLog

class FirebaseManager constructor(private val context: Context?) {

    companion object {
        private const val TAG = "FirebaseManager"

        // Firebase credentials of the SDK app: placeholders of the right form, like the app's in
        // res/values/google_services.xml (they name no real project, reports go nowhere)
        private val applicationIdBytes = "1:000000000000:android:0000000000000000".toByteArray(Charsets.US_ASCII)
        private val apiKeyBytes = "AIzaSyLocalPlaceholderKeyForTheStandIns".toByteArray(Charsets.US_ASCII)
        private val projectIdBytes = "eyeson-sdk-local".toByteArray(Charsets.US_ASCII)

        /**
         * Returns null with no context, or when the options cannot be built or the named app
         * cannot be initialized.
         */
        private fun createFirebaseApp(firebaseManager: FirebaseManager): FirebaseApp? {
            // Create sdk app
            return firebaseManager.context?.let { c ->
                try {
                    // Build options as a separated app
                    val options = FirebaseOptions.Builder()
                        .setApplicationId(String(applicationIdBytes, Charsets.US_ASCII))
                        .setApiKey(String(apiKeyBytes, Charsets.US_ASCII))
                        .setProjectId(String(projectIdBytes, Charsets.US_ASCII))
                        .build()
                    // A separately named app is used so it does not clash with a host app's
                    // default Firebase instance. Initializing twice with this name throws and
                    // yields null.
                    FirebaseApp.initializeApp(c, options, "EyesON SDK")

                } catch (ex: Exception) {
                    EQLog.d(TAG, "Library Crashlytics not found")
                    null
                }
            }
        }

        /**
         * Placeholder handler installed first so that a crash during setup kills the process
         * instead of reaching an earlier handler.
         */
        private fun noOpUncaughtHandler(context: Context, t: Thread, e: Throwable) {
            EQLog.v(TAG, "No-op exception handler called")

            ProcessKiller(context).killAppProcesses()
        }

        private fun handleUncaughtException(
            sdkDefaultHandler: Thread.UncaughtExceptionHandler,
            firebaseManager: FirebaseManager,
            defaultHandler: Thread.UncaughtExceptionHandler?,
            t: Thread,
            e: Throwable
        ) {
            // Failures inside the chain are swallowed so the handler itself never throws. A
            // failure in an earlier step skips the later ones, including the previous handler.
            runCatching {
                sdkDefaultHandler.uncaughtException(t, e)
                EQLog.v(TAG, "EyesON SDK exception handler called")

                firebaseManager.context?.let {
                    it.sendBroadcast(Intent("com.v3d.equalone.ACTION_SDK_STOP_UNEXPECTEDLY"))
                    EQLog.d(TAG, "Send broadcast ACTION_SDK_STOP_UNEXPECTEDLY")
                }

                EQLog.v(TAG, "Crashlytics exception handler called")
                defaultHandler?.uncaughtException(t, e)
            }
        }
    }

    private val firebaseAppLazy = lazy { createFirebaseApp(this) }
    val firebaseApp: FirebaseApp? by firebaseAppLazy

    fun initialize(context: Context, uncaughtExceptionHandler: Thread.UncaughtExceptionHandler) {
        try {
            // Install default handler
            Thread.setDefaultUncaughtExceptionHandler { t, e -> noOpUncaughtHandler(context, t, e) }

            // Create sdk app
            firebaseApp?.let {
                val crashlytics: FirebaseCrashlytics? = it.get(FirebaseCrashlytics::class.java)

                // Enable crashlytics collection
                if (crashlytics != null) {
                    crashlytics.setCrashlyticsCollectionEnabled(true)
                    EQLog.v(TAG, "Crashlytics initialized for SDK")
                }
            }

            // Must run after Crashlytics is set up, so that defaultHandler captures the handler
            // Crashlytics installed and it is still called after the SDK handler.
            installDefaultHandler(uncaughtExceptionHandler)
        } catch (e: Throwable) {
            EQLog.w(TAG, "Failed to initialize crashlytics for SDK for reason: " + e.message)
        }
    }

    private fun installDefaultHandler(sdkDefaultHandler: Thread.UncaughtExceptionHandler) {
        // Captured once at install time; handlers set later by others are not chained.
        val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e -> handleUncaughtException(sdkDefaultHandler, this, defaultUncaughtExceptionHandler, t, e) }
    }
}

/*
 * Writes log messages to Android logcat through android.util.Log, choosing the Log method whose
 * priority matches the LogFlag. The default level is OFF.
 */
package com.v3d.android.library.logger.loggers

import android.util.Log
import com.v3d.android.library.logger.loggers.Logger.LogFlag.DEBUG
import com.v3d.android.library.logger.loggers.Logger.LogFlag.ERROR
import com.v3d.android.library.logger.loggers.Logger.LogFlag.INFO
import com.v3d.android.library.logger.loggers.Logger.LogFlag.VERBOSE
import com.v3d.android.library.logger.loggers.Logger.LogFlag.WARNING
import com.v3d.android.library.logger.loggers.Logger.LogLevel
import com.v3d.android.library.logger.loggers.Logger.LogLevel.OFF

/**
 * ConsoleLogger class extending Logger used to log messages in the console, using android.util.Log
 *
 * @param logLevel LogLevel
 * @constructor
 */
class ConsoleLogger(logLevel: LogLevel = OFF) : Logger(logLevel) {
    /**
     * The tag and message go to Log exactly as received, so any formatMessage output must be built
     * by the caller before this call.
     */
    override fun logMessage(logFlag: LogFlag, tag: String?, message: String) {
        when (logFlag) {
            // Example: a WARNING flag goes to Log.w, which logcat shows at warn priority.
            VERBOSE -> Log.v(tag, message)
            DEBUG -> Log.d(tag, message)
            INFO -> Log.i(tag, message)
            WARNING -> Log.w(tag, message)
            ERROR -> Log.e(tag, message)
        }
    }
}

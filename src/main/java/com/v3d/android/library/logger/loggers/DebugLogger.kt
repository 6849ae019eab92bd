package com.v3d.android.library.logger.loggers

import com.v3d.android.library.logger.loggers.Logger.LogLevel
import com.v3d.android.library.logger.loggers.Logger.LogLevel.OFF
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * DebugLogger class extending Logger used to log messages in the console
 *
 * @param logLevel LogLevel
 * @constructor
 */
class DebugLogger(logLevel: LogLevel = OFF) : Logger(logLevel) {
    companion object {
        /**
         * SimpleDateFormat is not thread-safe, and this shared instance is used without locking
         * when several threads log at once.
         */
        private val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss.SSS", Locale.FRANCE)
    }

    override fun logMessage(logFlag: LogFlag, tag: String?, message: String) {
        val currentTimeString = dateFormat.format(Date())
        // The output looks like "[01/02/2024 10:00:00.000][E][tag] msg". A null tag is printed as
        // "null".
        println("[$currentTimeString][${logFlag.code}][$tag] $message")
    }
}

/*
 * Holds the set of active loggers and routes messages to them. Setting the global level copies it
 * onto every registered logger. log formats each non-null message per logger and sends it only to
 * loggers whose level flag shares bits with the message flag. Mutations and dispatch are
 * synchronized on this object.
 */
package com.v3d.android.library.logger

import com.v3d.android.library.logger.loggers.Logger

object Loggers {
    /**
     * Current log level. Setting it changes the log level of all loggers.
     */
    var logLevel = Logger.LogLevel.OFF
        /**
         * Only loggers registered at that moment get the new level; addLogger does not apply it to
         * loggers added later.
         */
        @Synchronized set(value) {
            field = value
            for (logger in loggers)
                logger.logLevel = value
        }

    /**
     * Current log list.
     */
    internal val loggers = mutableSetOf<Logger>()

    internal fun canLog(logger: Logger, logFlag: Logger.LogFlag) =
        (logger.logLevel.flag and  logFlag.flag) > 0

    @Synchronized
    fun addLogger(logger: Logger) = this.also {
        loggers.add(logger)
    }

    @Synchronized
    fun clearLoggers() = this.also {
        // Removes through removeLogger so each logger is closed, taking the first entry each time
        // instead of iterating a set that is being modified.
        while (loggers.isNotEmpty())
            removeLogger(loggers.first())
    }

    @Synchronized internal fun log(logFlag: Logger.LogFlag, tag: String?, message: String?) {
        if (message == null)
            return

        for (logger in loggers) {
            if (canLog(logger, logFlag))
                logger.logMessage(logFlag, tag, logger.formatMessage(logFlag, tag, message))
        }
    }

    @Synchronized
    fun removeLogger(logger: Logger) = this.also {
        loggers.remove(logger)
        // close is called even if the logger was not in the set.
        logger.close()
    }
}

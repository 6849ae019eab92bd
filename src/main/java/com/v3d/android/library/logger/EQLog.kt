package com.v3d.android.library.logger

import com.v3d.android.library.logger.loggers.Logger
import java.util.concurrent.TimeUnit

/**
 *  Static class for logging.
 */
object EQLog {
    /**
     * Runs the block, logs its duration in microseconds at verbose level under the same tag, and
     * returns its result unchanged.
     */
    @JvmStatic
    inline fun <R> benchmark(tag: String, method: () -> R): R {
        val start = System.nanoTime()
        val result: R = method()
        // nanoTime is monotonic, so the difference is valid as elapsed time; e.g. 2,500,000 ns is
        // logged as 2500 µs.
        val duration = System.nanoTime() - start
        v(tag = tag, message = "Took ${TimeUnit.NANOSECONDS.toMicros(duration)} µs to execute '$tag'")

        return result
    }

    /**
     * Saves a message in debug log.
     *
     * @param tag Context of the log.
     * @param message Text to log.
     */
    @JvmStatic
    fun d(tag: String?, message: String?) {
        Loggers.log(Logger.LogFlag.DEBUG, tag, message)
    }

    /**
     * Saves a message in error log.
     *
     * @param tag Context of the log.
     * @param message Text to log.
     */
    @JvmStatic
    fun e(tag: String?, message: String?) {
        Loggers.log(Logger.LogFlag.ERROR, tag, message)
    }

    /**
     * Saves a message in info log.
     *
     * @param tag Context of the log.
     * @param message Text to log.
     */
    @JvmStatic
    fun i(tag: String?, message: String?) {
        Loggers.log(Logger.LogFlag.INFO, tag, message)
    }

    /**
     * Saves a message in verbose log.
     *
     * @param tag Context of the log.
     * @param message Text to log.
     */
    @JvmStatic
    fun v(tag: String?, message: String?) {
        Loggers.log(Logger.LogFlag.VERBOSE, tag, message)
    }

    /**
     * Saves a message in warning log.
     *
     * @param tag Context of the log.
     * @param message Text to log.
     */
    @JvmStatic
    fun w(tag: String?, message: String?) {
        Loggers.log(Logger.LogFlag.WARNING, tag, message)
    }

    /**
     * Builds "[EXCEPTION] message (throwable message)"; e.g. message "load" and throwable message
     * "timeout" give "[EXCEPTION] load (timeout)".
     */
    private fun formatException(message: String?, throwable: Throwable) : String {
        return "[EXCEPTION] $message (${throwable.message})"
    }

    /**
     * Saves an exception in debug log.
     *
     * @param tag Context of the log.
     * @param throwable Exception to log.
     * @param message Text to log before the exception message.
     */
    @JvmStatic
    fun d(tag: String?, throwable: Throwable, message: String? = "") {
        // The default empty message still yields the prefix and the exception text, so these
        // overloads always log something.
        Loggers.log(Logger.LogFlag.DEBUG, tag, formatException(message, throwable))
    }

    /**
     * Saves an exception in error log.
     *
     * @param tag Context of the log.
     * @param throwable Exception to log.
     * @param message Text to log before the exception message.
     */
    @JvmStatic
    fun e(tag: String?, throwable: Throwable, message: String? = "") {
        Loggers.log(Logger.LogFlag.ERROR, tag, formatException(message, throwable))
    }

    /**
     * Saves an exception in info log.
     *
     * @param tag Context of the log.
     * @param throwable Exception to log.
     * @param message Text to log before the exception message.
     */
    @JvmStatic
    fun i(tag: String?, throwable: Throwable, message: String? = "") {
        Loggers.log(Logger.LogFlag.INFO, tag, formatException(message, throwable))
    }

    /**
     * Saves an exception in warning log.
     *
     * @param tag Context of the log.
     * @param throwable Exception to log.
     * @param message Text to log before the exception message.
     */
    @JvmStatic
    fun w(tag: String?, throwable: Throwable, message: String? = "") {
        Loggers.log(Logger.LogFlag.WARNING, tag, formatException(message, throwable))
    }
}

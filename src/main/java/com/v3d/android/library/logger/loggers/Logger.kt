package com.v3d.android.library.logger.loggers

/** Base class for implementing loggers  */
abstract class Logger(var logLevel: LogLevel) {

    /** Allows to turn on/off specific logger  */
    enum class LogLevel(val flag: Int) {
        /** Log level without any flags - prevents all messages from passing  */
        OFF(0),

        /** Log level filtering only [LogFlag.ERROR] messages  */
        ERROR(LogFlag.ERROR.flag),

        /** Log level filtering [LogFlag.ERROR] and [LogFlag.WARNING] messages  */
        WARNING(ERROR.flag or LogFlag.WARNING.flag),

        /** Log level filtering [LogFlag.ERROR], [LogFlag.WARNING] and [LogFlag.INFO] messages  */
        INFO(WARNING.flag or LogFlag.INFO.flag),

        /** Log level filtering [LogFlag.ERROR], [LogFlag.WARNING], [LogFlag.INFO] and [LogFlag.DEBUG] messages  */
        DEBUG(INFO.flag or LogFlag.DEBUG.flag),

        /** Log level without filtering any message  */
        VERBOSE(DEBUG.flag or LogFlag.VERBOSE.flag),

        /** Log level without filtering any message - same as [VERBOSE]  */
        ALL(Int.MAX_VALUE)
    }

    /** Flags used as parameter to [Logger.logMessage]  */
    enum class LogFlag(val flag: Int, val code: String) {
        /** Error message  */
        ERROR(1, "E"),

        /** Warning message  */
        WARNING(2, "W"),

        /** Information message  */
        INFO(4, "I"),

        /** Debug message useful to programmer, mostly unnecessary for end users and clients of library  */
        DEBUG(8, "D"),

        /** Verbose message, tells some more information than debug messages  */
        VERBOSE(16, "V")
    }

    /** Abstract method for logging messages - has to be implemented by subclasses  */
    abstract fun logMessage(logFlag: LogFlag, tag: String?, message: String)

    /** Optional method for closing anything used by logger (e.g. flushing streams)  */
    open fun close() {}


    /** Formats message before logging - can be overridden to change format of formatted message  */
    open fun formatMessage(logFlag: LogFlag, tag: String?, message: String): String {
        // formatMessage adds the calling thread's name, so it must run on the thread that logs.
        val currentThread = Thread.currentThread()

        return "[${currentThread.name}] $message"
    }
}

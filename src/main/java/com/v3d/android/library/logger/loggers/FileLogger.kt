package com.v3d.android.library.logger.loggers

import com.v3d.android.library.logger.loggers.Logger.LogLevel
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import kotlin.math.abs

/**
 *  FileLogger class extending Logger used to log messages in files
 * FileWriter object opened lazily when message is written first time. FileWriter stays open till
 * currently used log file is rolled or close() function of FileLogger is called.
 * @param logLevel LogLevel
 * @param logFolder Folder where logs will be written - use [getRolledLogFolder] to get folder where rolled files are
 * @param maximumFileSize Max size of current log file, after which it will be rolled
 * @param prefix Prefix inserted as prefix to filenames (all rolled files and log file will have this prefix)
 * @constructor
 */
class FileLogger(
    logLevel: LogLevel,
    logFolder: File,
    private val maximumFileSize: Long = 5_000_000,
    private val prefix: String = ""
) : Logger(logLevel) {

    companion object {
        /**
         * These formatters are shared across instances, but only logMessage and rollCurrentLogFile
         * are synchronized, so formatMessage uses timestampFormat without a lock.
         */
        private val timestampFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss.SSS", Locale.US)
        private val fileNameFormat = SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US)
        private val random = Random()
        const val ROLLED_FOLDER_NAME = "rolled"

        @JvmStatic
        fun getRolledLogFolder(logFolder: File) = File(logFolder, ROLLED_FOLDER_NAME)
    }

    /**
     * With prefix "app_" the name becomes "app_current_log.log".
     */
    internal val currentLogFileName = "$prefix${"current_log.log"}"

    val rolledLogFolder = getRolledLogFolder(logFolder)
    private val currentLogFile = File(logFolder, currentLogFileName)
    private var writer: FileWriter? = null

    /**
     * The writer is created on first use in append mode, so earlier content in the current file is
     * kept.
     */
    private fun openWriter() = writer ?: FileWriter(currentLogFile, true).also { writer = it }

    override fun close() {
        super.close()
        // If no writer exists yet, this opens one just to close it, which creates the file when it
        // is missing.
        openWriter().close()
        writer = null
    }

    override fun formatMessage(logFlag: LogFlag, tag: String?, message: String): String {
        val timestamp = System.currentTimeMillis()
        val timestampMs = timestampFormat.format(Date(timestamp))

        // The output looks like "[1700000000000 | 14/11/2023 22:13:20.000][E][tag] [main] msg".
        // The tag block is left out when the tag is null.
        return "[$timestamp | $timestampMs][${logFlag.code}]${if (tag != null) "[$tag] " else ""}" + super.formatMessage(
            logFlag, tag, message
        )
    }

    @Synchronized
    override fun logMessage(logFlag: LogFlag, tag: String?, message: String) {
        // Characters are compared against bytes, so multi-byte text can push the file past
        // maximumFileSize. A single message longer than the limit rolls the file and is then
        // written whole.
        if (currentLogFile.length() + message.length > maximumFileSize) {
            rollCurrentLogFile()
        }
        openWriter().append(message).append('\n')
        // The writer is flushed after every line so the file length checked above stays current.
        openWriter().flush()
    }


    /** Renames current log file to new file with timestamp and random number  */
    @Synchronized
    fun rollCurrentLogFile(): Boolean {
        // The writer must be closed before the rename so no open handle points at the moved file.
        close()
        // An empty current file is never rolled. When the roll is skipped or the rename fails, the
        // next write appends to the same file.
        if ((rolledLogFolder.exists() || rolledLogFolder.mkdirs()) && currentLogFile.length() > 0) {
            val destinationFile = File(
                rolledLogFolder,
                "$prefix${fileNameFormat.format(Date())}_${abs(random.nextLong())}.log"
            )
            return currentLogFile.renameTo(destinationFile)
        }
        return false
    }
}

/*
 * Keeps crash records as files whose names alone carry a timestamp and a SafeModeState, and reads
 * them back by parsing those names. getFile names each entry's file through CrashEntry.fileName.
 * getCrashesInStates turns every file from getAllFiles back into an entry with
 * CrashEntry.fromFile, drops names that do not parse, and keeps the entries in the requested
 * states. The two recent-crash queries narrow that list to a retention window counted in days back
 * from the current time.
 */
package com.v3d.equalcore

import com.v3d.android.library.spooler.Spooler
import com.v3d.equalcore.internal.utils.safemode.SafeModeState
import java.io.File
import java.util.concurrent.TimeUnit

class CrashSpooler(
    folder: File,
    private val disabledRetentionDays: Long,
    private val limitedRetentionDays: Long
) : Spooler<CrashSpooler.CrashEntry>(folder) {
    var safeModeState: SafeModeState = SafeModeState.DISABLED

    /**
     * No content bytes are supplied; the entry's data is held in its file name.
     */
    override fun getBytesArray(element: CrashEntry) = byteArrayOf()

    override fun getFile(element: CrashEntry): File = File(
        folder,
        element.fileName
    )

    /**
     * Keeps DISABLED crashes strictly newer than now minus disabledRetentionDays; with 2 days, a
     * crash logged exactly 172,800,000 ms ago is dropped.
     */
    fun getRecentDisabledCrashes(): List<CrashEntry> {
        return getCrashesInStates(SafeModeState.DISABLED)
            .filter {
                val retentionStartTime = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(disabledRetentionDays)
                it.timestamp > retentionStartTime
            }
    }

    fun getRecentSafeModeCrashes(): List<CrashEntry> {
        return getCrashesInStates(SafeModeState.SAFE_MODE, SafeModeState.LIMITED_MODE)
            .filter {
                val retentionStartTime = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(limitedRetentionDays)
                it.timestamp > retentionStartTime
            }
    }

    fun getCrashesInStates(vararg modes: SafeModeState): List<CrashEntry> {
        return getAllFiles()
            .mapNotNull { CrashEntry.fromFile(it) }
            .filter {
                modes.contains(it.state)
            }
    }

    class CrashEntry(val timestamp: Long, val state: SafeModeState) {
        /**
         * Read back by fromFile, which takes the part before the last dot as the timestamp and the
         * part after it as the state name.
         */
        val fileName: String
            get() = "$timestamp.${SafeModeStateKt.getStateName(state)}"

        companion object Factory {
            /**
             * Returns null when the name is not a number or the extension matches no state name,
             * so such files are skipped by getCrashesInStates rather than failing it.
             */
            fun fromFile(file: File): CrashEntry? {
                val timestamp = file.nameWithoutExtension.toLongOrNull()
                val state = SafeModeState.entries.firstOrNull {
                    SafeModeStateKt.getStateName(it) == file.extension
                }

                if (timestamp == null || state == null) {
                    return null
                }

                return CrashEntry(
                    timestamp = timestamp,
                    state = state
                )
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CrashEntry) return false

            if (timestamp != other.timestamp) return false
            if (state != other.state) return false

            return true
        }

        override fun hashCode(): Int {
            var result = timestamp.hashCode()
            result = 31 * result + state.hashCode()
            return result
        }

        override fun toString(): String {
            return "Crash(timestamp=$timestamp, state=$state)"
        }
    }
}

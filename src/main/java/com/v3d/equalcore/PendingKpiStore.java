package com.v3d.equalcore;

import android.content.Context;
import android.content.ContextWrapper;

import com.v3d.android.library.core.preferences.SharedPreferencesExtended;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Iterator;
import java.util.Map;

/**
 * Keeps count of the pending KPI data, stored in preferences and as .kpi files
 *
 */
public class PendingKpiStore extends ContextWrapper {

    /**
     * Name of the preferences file whose entries map a path to its count.
     */
    protected static final String PENDING_KPI_FILE = "com.v3d.eqcore.pending_kpis";

    public final SharedPreferencesExtended preferences;
    /**
     * Directory holding the .kpi files
     */
    public final File directory;

    /**
     * Constructor
     * @param context pass the context
     * @param directory pass the directory holding the .kpi files
     */
    public PendingKpiStore(Context context, File directory) {
        super(context);
        this.preferences = new SharedPreferencesExtended(getBaseContext(), PENDING_KPI_FILE, Context.MODE_PRIVATE);
        this.directory = directory;
    }

    /**
     * store a pending kpi file, or update if already here
     * @param pending the path of the pending kpi file
     * @param count the count to store
     */
    public void savePending(String pending, Integer count) {
        // apply() writes to disk asynchronously, unlike remove and rename, which use blocking
        // commit().
        preferences
                .edit()
                .putInt(pending, count)
                .apply();
    }

    /**
     * Count all the currently pending data, files and stored counts
     * @return the cumulated number of pending data collections
     */
    public int countPending() {
        // Count the .kpi files waiting in the directory
        int fileCount = countKpiFiles();
        // Sum the counts stored in the preferences
        int postCount = sumPendingCounts();

        // Files and stored entries are counted apart, so a file that also has a stored entry
        // counts twice.
        return fileCount +
                postCount;
    }

    /**
     * Count the files ending with .kpi in the directory
     * @return the number of Kpi file found
     */
    public final int countKpiFiles() {
        File[] files = directory.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                return filename.endsWith(".kpi");
            }
        });
        // listFiles returns null when the directory is missing or unreadable; that counts as zero.
        return files == null ? 0 : files.length;
    }


    /**
     * Remove a pending entry, so the current pending count stay up to date
     * @param pendingPath the path of the file
     */
    public void removePending(String pendingPath) {
        preferences
                .edit()
                .remove(pendingPath)
                .commit();
    }

    /**
     * Move the pending count from the old path to the new path
     * @param oldPath the old file path
     * @param newPath the new file path
     */
    public void renamePending(String oldPath, String newPath) {
        // A missing old entry moves as a count of 0 and still creates the new key.
        int count = preferences.getInt(oldPath, 0);

        // Remove and put share one commit so the total never counts both keys at once.
        preferences
                .edit()
                .remove(oldPath)
                .putInt(newPath, count)
                .commit();
    }

    /**
     * Sum all the integer counts stored in the preferences
     * @return the cumulated count
     */
    public final int sumPendingCounts() {
        int acc = 0;
        Map<String, ?> currentPending = preferences.getAll();
        Iterator<?> iterator = currentPending.values().iterator();
        while (iterator.hasNext()) {
            Object entry = iterator.next();
            // Values that are not Integers are skipped; an int sum can overflow on very large
            // counts.
            if (entry instanceof Integer) {
                acc += (int) entry;
            }
        }
        return acc;
    }
}

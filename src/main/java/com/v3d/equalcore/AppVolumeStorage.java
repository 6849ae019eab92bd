/*
 * Persists SnapshotHolder data as JSON files in one work directory, one file per subscription id.
 * save, load and delete all reach the file through fileFor, so the file naming lives in one place,
 * while deleteAll matches files by a name stem instead. Exceptions in save and load are logged and
 * swallowed, so a failed load shows up only as a null result.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;

import java.io.File;
import java.io.FilenameFilter;

public class AppVolumeStorage
{

    private static final String TAG = "V3D-APP-STATS";

    public final File directory;

    public AppVolumeStorage(File workDirectory) {
        this.directory = workDirectory;
    }

    public void save(SnapshotHolder snapshotHolder) {
        EQLog.v(TAG, "save()");

        try {
            fileFor(snapshotHolder.getSnapshot().getSubscriptionId()).save(snapshotHolder);

        } catch (Exception e) {
            EQLog.e(TAG, "Failed to persist app vol data (" + e + ")");
        }
    }

    /**
     * A new JsonFileStore is built on every call; for example, subscription 3 maps to
     * com.v3d.equalcore.app_volume_data_3.json inside directory.
     */
    public final JsonFileStore fileFor(int subscriptionId) {
        File actual = new File(directory, "com.v3d.equalcore.app_volume_data_" + subscriptionId + ".json");
        return new JsonFileStore(actual);
    }

    public SnapshotHolder load(int subscriptionId)
    {

        // Stays null if loading or the cast throws, because the exception is only logged.
        SnapshotHolder snapshotHolder = null;

        try {
            snapshotHolder = (SnapshotHolder) fileFor(subscriptionId)
                    .load(SnapshotHolder.class);

        } catch (Exception e) {
            EQLog.e(TAG, "Failed to load app vol persisted data (" + e + ")");
        }

        return snapshotHolder;
    }

    public void delete(int subscriptionId)
    {
        if (!fileFor(subscriptionId).delete())
            EQLog.i(TAG, "Couldn't delete app vol persisted data");
    }

    public void deleteAll() {
        File[] files = directory.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                // Uses contains on the stem without the trailing underscore, so the file for every
                // subscription id matches.
                return name.contains("com.v3d.equalcore.app_volume_data");
            }
        });

        if (files != null) {
            for (File file : files) {
                // A file that cannot be removed now is scheduled for removal when the JVM exits.
                if (!file.delete())
                    file.deleteOnExit();
            }
        }
    }

}

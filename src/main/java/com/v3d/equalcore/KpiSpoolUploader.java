/*
 * Maintains the on-device KPI spool and uploads it. sendKpis runs on the task executor. It moves
 * spool files into the outbox, and AppCare files too when a license is active. It then deletes
 * files past the day threshold and uploads the outbox, first as CSV and then as proto, unless
 * cancelled between stages. After every proto upload result, handleSpoolerAttempt checks the size
 * limits; when a limit is reached, it trims the AppCare and outbox folders oldest file first. The
 * limits come from SpoolerSettings: getThreshold in days, getLimit in kilobytes, and getInterval
 * as a percentage of free storage.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.exception.EQTechnicalException;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Future;

/**
 * Manages spooled KPI files: it enforces date and size limits and uploads the outbox as CSV and
 * then as proto.
 */
public class KpiSpoolUploader extends ContextWrapper {

    public final ThreadPoolExecutorExtended taskExecutor;
    /**
     * May be null; both uploads then only log a warning and send nothing.
     */
    public final KpiUploadRequest endpoint;
    public final SpoolerSettings config;
    public final KpiSpooler folders;
    public final ManagerRegistry settings;
    /**
     * Forwarded to both processor factories, while includeDeviceInfo reaches only the proto
     * collectors.
     */
    public final boolean includeLocation;
    public final boolean includeDeviceInfo;
    /**
     * Given to each SpoolerLoader created by the send methods.
     */
    public final Looper looper;

    public KpiSpoolUploader(Context context, ThreadPoolExecutorExtended taskExecutor, KpiUploadRequest endpoint, SpoolerSettings config,
            KpiSpooler folders, ManagerRegistry settings, boolean includeLocation, boolean includeDeviceInfo,
            Looper looper) {

        super(context);
        this.taskExecutor = taskExecutor;
        this.endpoint = endpoint;
        this.config = config;
        this.folders = folders;
        this.settings = settings;
        this.includeLocation = includeLocation;
        this.includeDeviceInfo = includeDeviceInfo;
        this.looper = looper;
    }


    /**
     * Check if spooled files are older than the threshold in days and delete them if so.
     */
    public final void deleteIfDateLimitReached() {
        EQLog.d("V3D-EQ-SPOOLER", "checkDeleteKpiByDate()");
        // The threshold counts days, the same value that isFileExpired converts to milliseconds.
        boolean thresholdIsReached = folders.hasOldSpoolFiles(config.getThreshold()) ;
        if (thresholdIsReached) {
            EQLog.d("V3D-EQ-SPOOLER", "Spooler Date Limit Reached()");
            // Code 101 selects the date-based cleanup in deleteOldestForThreshold.
            deleteOldestForThreshold(101);
        }
    }

    /**
     * Compare 2 files by last modified date
     *
     * @param spool1 : First File to compare
     * @param spool2 : Second File to compare
     * @return -1 if spool1 is older
     * 1 if spool2 is older
     * 0 if same date
     */
    public static int compareByLastModified(File spool1, File spool2) {
        // Example: files modified at 1000 ms and 2000 ms compare as -1, so sorting puts the first
        // one ahead.
        if (spool1.lastModified() < spool2.lastModified()) {
            return -1;
        }
        else if (spool1.lastModified() > spool2.lastModified()) {
            return 1;
        }
        else {
            return 0;
        }
    }

    /**
     * Delete older spooled files for specified threshold
     *
     * @param threshold : 100 when the size threshold is reached, 101 when the date threshold is reached
     */
    public final void deleteOldestForThreshold(int threshold) {
        EQLog.d("V3D-EQ-SPOOLER", "deleteOldestSpoolerFiles()");

        // Only 100 (size) and 101 (date) do anything; other values are ignored after the log line.
        switch(threshold) {
            // Size cleanup deletes files oldest first until usage falls under the limit, while the
            // date case below deletes every expired file regardless of size.
            case 100:
                EQLog.d("V3D-EQ-SPOOLER", "Spooler Size threshold is reached");
                flushOldestSpoolFiles();
                break;
            case 101:
                EQLog.d("V3D-EQ-SPOOLER", "Spooler Date threshold is reached");

                // The spool directory itself is not cleaned here; files are moved to the outbox
                // before this runs during sendKpis.
                removeOldestDayFiles(folders.getSpoolOnAppCareDir());
                removeOldestDayFiles(folders.getOutboxDir());
                break;
        }
    }

    /**
     * Delete the older spool files when the Spooler limit size is reached.
     */
    public final void flushOldestSpoolFiles() {
        // The trimming happens inside logSpoolSizes, so removing that call from the benchmark
        // would stop all size trimming.
        EQLog.benchmark("flushOldestSpoolFiles()", () -> logSpoolSizes());
    }

    /*
     * Trim one folder until the spooler limit size is reached
     */
    public final void trimFolderToLimit(File folder) {
        if (folder.exists()) {
            // listFiles returns null on an I/O error or when the path is not a directory, and both
            // cases are treated as empty.
            File[] files = folder.listFiles();
            if ((files != null) && (files.length > 0)) {
                // Sorting a clone leaves the listed array untouched. Arrays.sort is stable for
                // objects, so files with equal timestamps keep their listing order.
                File[] sortedFiles = files.clone();
                // Oldest first, so the trim loops delete the oldest files before newer ones.
                Arrays.sort(sortedFiles, (spool1, spool2) -> compareByLastModified(spool1, spool2));
                // Copied into an ArrayList because the trim methods remove entries from its front.
                ArrayList<File> filesList = new ArrayList<>(Arrays.asList(sortedFiles));

                // The absolute limit takes precedence; the relative trim runs only when the
                // absolute limit is not reached.
                if (isAbsoluteSizeLimitReached()) {
                    trimToAbsoluteSize(filesList);
                } else if (isRelativeSizeLimitReached()) {
                    trimToRelativeSize(filesList);
                }

            } else {
                EQLog.d("V3D-EQ-SPOOLER", "No files found in " + folder.getName());
            }
        } else {
            EQLog.d("V3D-EQ-SPOOLER", folder.getName() + " not found");
        }
    }

    /**
     * Returns the files not yet examined; entries taken from the front are gone from the list
     * whether or not the delete succeeded.
     */
    public ArrayList<File> trimToRelativeSize(ArrayList<File> filesList) {
        // The interval setting is read as a percentage; 0 or less disables this trim and returns
        // the list unchanged.
        int maxSizeRelative = config.getInterval();
        if (maxSizeRelative > 0) {
            // Usage is recomputed after each deletion. The loop also stops when the list runs out,
            // even if the spool is still over the limit.
            while (!filesList.isEmpty() && getSpoolUsagePercent() >= maxSizeRelative) {
                // Removing index 0 takes the oldest remaining file, given the sort in
                // trimFolderToLimit.
                File spool = filesList.remove(0);
                // A file that fails to delete is still dropped from the list, so it is not
                // retried.
                if (spool.delete()) {
                    EQLog.v("V3D-EQ-SPOOLER", "Delete file : " + spool.getName() + " on folder " + spool.getParent());
                }
            }
        }
        return filesList;
    }

    public ArrayList<File> trimToAbsoluteSize(ArrayList<File> filesList) {
        // The limit is in kilobytes; 0 or less disables this trim.
        int maxSizeAbsolute = config.getLimit();
        if (maxSizeAbsolute > 0) {
            // Bytes are divided by 1000 to compare against the limit in kilobytes, so 2,500,000
            // bytes compares as 2500.
            while (!filesList.isEmpty() && (folders.getSpoolsSize() / 1000) >= maxSizeAbsolute) {
                File spool = filesList.remove(0);
                if (spool.delete()) {
                    EQLog.v("V3D-EQ-SPOOLER", "Delete file : " + spool.getName() + " on folder " + spool.getParent());
                }
            }
        }
        return filesList;
    }

    public void removeOldestDayFiles(File folder) {
        EQLog.d("V3D-EQ-SPOOLER", "removeOldestDaySpoolFile()");
        // The folder is listed twice: once to detect an empty folder, then again with the expiry
        // filter.
        if (folder.exists()) {
            File[] files = folder.listFiles();
            if ((files != null) && (files.length > 0)) {
                // Each file uses the clock at the moment it is checked, not one shared timestamp.
                File[] filesToDelete = folder.listFiles(new FileFilter() {
                    @Override
                    public boolean accept(File spool) {
                        return isFileExpired(spool, System.currentTimeMillis());
                    }
                });
                if ((filesToDelete != null) && (filesToDelete.length > 0)) {
                    for (File spool : filesToDelete) {
                        // A failed delete is logged as false, and the file stays for the next run.
                        boolean fileDeleted = spool.delete();
                        EQLog.v("V3D-EQ-SPOOLER", "Delete file : " + spool.getName() + " : " + fileDeleted);
                    }
                }
            } else {
                EQLog.d("V3D-EQ-SPOOLER", "No files found in " + folder.getName());
            }
        } else {
            EQLog.d("V3D-EQ-SPOOLER", folder.getName() + " not found");
        }
    }

    /**
     * Get the spool size relative to the device storage
     *
     * @return int The size in percents
     */
    public final int getSpoolUsagePercent() {
        // Bytes become kilobytes by dividing by 1000, the same divisor the absolute limit check
        // uses.
        long spoolSizeKb = folders.getSpoolsSize() / 1000;
        EQLog.v("V3D-EQ-SPOOLER", "Spool size = " + spoolSizeKb + " kbytes");
        int sizePercentSpool = 0;
        // This is the free internal space, not the total, despite the variable name. A value of 0
        // or less leaves the percentage at 0.
        long totalDeviceStorage = (long) DeviceStats.getInternalFreeSize();
        if (totalDeviceStorage > 0) {
            // Example: 5000 kB of spool with 100000 kB free gives 5%. The result is an integer
            // division, so it rounds down.
            sizePercentSpool = (int) ((spoolSizeKb * 100) / totalDeviceStorage);
        }
        EQLog.v("V3D-EQ-SPOOLER", "totalDeviceStorage = " + totalDeviceStorage + " kbytes");
        EQLog.v("V3D-EQ-SPOOLER", "percent = " + sizePercentSpool + "%");
        return sizePercentSpool;
    }

    /**
     * Either limit is enough. The absolute check runs first, and short-circuit evaluation skips
     * the relative one when it is true.
     */
    public final boolean isSizeLimitReached() {
        return isAbsoluteSizeLimitReached() || isRelativeSizeLimitReached();
    }

    public final boolean isAbsoluteSizeLimitReached() {
        // The spool size is read fresh on each call, so it reflects deletions made by the trim
        // loops.
        long spoolSizeKb = folders.getSpoolsSize() / 1000;
        boolean thresholdReached = false;
        long maxSizeAbsolute = config.getLimit();
        EQLog.v("V3D-EQ-SPOOLER", "Spool size = " + spoolSizeKb + " kbytes | maxSizeAbsolute = " + maxSizeAbsolute + " kbytes");
        // A limit of 0 or less disables the absolute check.
        if ((maxSizeAbsolute > 0) && (maxSizeAbsolute <= spoolSizeKb)) {
            thresholdReached = true;
        }
        return thresholdReached;
    }

    public final boolean isRelativeSizeLimitReached() {
        boolean thresholdReached = false;
        long maxSizeRelative = config.getInterval();
        EQLog.v("V3D-EQ-SPOOLER", "maxSizeRelative = " + maxSizeRelative + "%");
        // Example: an interval of 5 with usage at exactly 5% counts as reached, because the
        // comparison is inclusive.
        if ((maxSizeRelative > 0) && (maxSizeRelative <= getSpoolUsagePercent())) {
            thresholdReached = true;
        }
        return thresholdReached;
    }

    public final Object logSpoolSizes() {
        // Logged before trimming, so the sizes show the state that triggered the cleanup.
        EQLog.v("V3D-EQ-SPOOLER", "Size of all files in all spooler folders: " + folders.getSpoolsSize() + " bytes");
        // File.length() on a directory does not return the size of its contents.
        EQLog.v("V3D-EQ-SPOOLER", "Size of all files in outbox folder: " + folders.getOutboxDir().length() + " bytes");
        EQLog.v("V3D-EQ-SPOOLER", "Size of all files in spooler folder: " + folders.getSpoolDir().length() + " bytes");
        EQLog.v("V3D-EQ-SPOOLER", "Size of all files in spoolerOnAppCare folder: " + folders.getSpoolOnAppCareDir().length() + " bytes");
        // Both trims judge the limits on folders.getSpoolsSize() rather than on the folder being
        // trimmed, so what the AppCare trim frees decides whether the outbox is trimmed at all.
        trimFolderToLimit(folders.getSpoolOnAppCareDir());
        trimFolderToLimit(folders.getOutboxDir());
        // Returns null only to fit the benchmark callback; the value is unused.
        return null;
    }

    /**
     * Invoked after every proto upload result, success or error, from runProtoSend.
     */
    public final void handleSpoolerAttempt() {
        EQLog.d("V3D-EQ-SPOOLER", "spoolerAttemptReturned()");

        // The chain runs deleteOldestForThreshold(100), flushOldestSpoolFiles and logSpoolSizes,
        // then trimFolderToLimit on the AppCare and outbox folders.
        if (isSizeLimitReached()) {
            EQLog.d("V3D-EQ-SPOOLER", "Spooler Size Limit Reached()");
            deleteOldestForThreshold(100);
        }
    }

    /**
     * Send the recorded KPI in CSV format
     */
    public final void sendCsvKpis() {
        // A null endpoint skips the upload with a warning and leaves the outbox as it is.
        if (endpoint != null) {
            FilePostProcessorsChain processorList = new FilePostProcessorsChain(
                new ProcessorListFactory().createProcessors(includeLocation));

            // Both callback methods are empty, so the outcome of the CSV upload never reaches the
            // listener and never triggers a size check.
            new SpoolerLoader(new ResultCallback() {
                @Override
                public void onValue(long value) {
                }

                @Override
                public void onError(EQTechnicalException technical) {
                }
            }, endpoint, folders.getOutboxDir(), processorList, new CsvFormatter(), "csv", looper, folders).run();
        } else {
            EQLog.w("V3D-EQ-SPOOLER", "Can't be send CSV KPIs, endpoint of spooler webservice is null");
        }
    }

    public final void runProtoSend(final UploadListener listener) {

        if (endpoint != null) {
            // The proto upload reads the same outbox folder as the CSV upload, but with a
            // ProtoFormatResolver and collectors built from both include flags.
            FilePostProcessorsChain processorList = new FilePostProcessorsChain(
                new CollectorFactory().buildCollectors(includeLocation, includeDeviceInfo));

            new SpoolerLoader(new ResultCallback() {
                @Override
                public void onValue(long value) {
                    EQLog.w("V3D-EQ-SPOOLER", "PROTO receiveKpiSent : " + value);
                    // A null listener only skips the notification; the size check below still
                    // runs.
                    if (listener != null) {
                        // A sent count of 0 or less is reported as nothing to send rather than as
                        // success.
                        if (value > 0L) {
                            listener.onSuccess();
                        } else {
                            listener.onNoDataToSend();
                        }
                    }
                    // After each upload, success or failure, the size limits are enforced.
                    handleSpoolerAttempt();
                }

                @Override
                public void onError(EQTechnicalException technical) {
                    // Any upload error is passed to the listener unchanged.
                    EQLog.w("V3D-EQ-SPOOLER", "PROTO receiveError : " + technical);
                    if (listener != null) {
                        listener.onTechnicalError(technical);
                    }
                    handleSpoolerAttempt();
                }
            }, endpoint, folders.getOutboxDir(), processorList, new ProtoFormatResolver(), "proto", looper, folders).run();
        } else {
            EQLog.w("V3D-EQ-SPOOLER", "Can't be send Proto KPIs, endpoint of spooler webservice is null");
        }
    }

    /**
     * Send the recorded KPI
     */
    public Future sendKpis(final UploadListener listener) {
        // The returned Future comes from submitWithCallback; the error callback below reports a
        // failure of the task itself to the listener.
        return taskExecutor.submitWithCallback(new CancellableRunnable() {
            @Override
            public void run() {
                // Spool files move to the outbox on every run, whatever the license state.
                folders.moveSpoolToOutbox();
                // Files from the AppCare directory are only sent when a license is active.
                if (settings.getAgentInfoManager().isLicenseActive()) {
                    folders.moveOnAppCareFilesToOutbox();
                }
                // Runs before any upload, so expired files are deleted instead of sent.
                deleteIfDateLimitReached();
                // Cancellation is checked between stages only; a stage already running is not
                // interrupted.
                if (!isCancelled()) {
                    sendCsvKpis();
                }
                if (!isCancelled()) {
                    // Cancelling after the CSV stage skips the proto stage, and with it the
                    // post-upload size check, which only runs from the proto callbacks.
                    runProtoSend(listener);
                }

            }
        }, new ThreadPoolExecutorExtended.ErrorCallback() {
            @Override
            public void onFailure(Exception e) {
                // Reached for an exception thrown out of the task; upload errors arrive through
                // the proto callback instead.
                EQLog.w("V3D-EQ-SPOOLER", " task execution failed for reason : " + e);
                if (listener != null) {
                    // The exception message is wrapped in an EQTechnicalException, so the listener
                    // gets the same error type as for an upload failure.
                    listener.onTechnicalError(new EQTechnicalException(0, e.getMessage()));
                }
            }
        });
    }

    /**
     * The current time is passed in as a parameter, so the caller chooses the reference time.
     */
    public boolean isFileExpired(File file, long nowMillis) {
        boolean expired = false;
        // A threshold of 0 or less means files never expire.
        int threshold = config.getThreshold();
        if(threshold > 0) {
            // Uses long arithmetic so large day counts do not overflow. Example: 2 days gives
            // 172,800,000 ms. A file exactly at the cutoff counts as expired.
            expired = file.lastModified() <= (nowMillis - (threshold * 24L * 3600L * 1000L));
        } else {
            EQLog.d("V3D-EQ-SPOOLER", "No expiration Time");
        }
        return expired;
    }
}

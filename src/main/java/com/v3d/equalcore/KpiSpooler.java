/*
 * Moves KPI files from spool folders into bundled protobuf files in an outbox, and reports on
 * spool age and size. The folders live under the app files dir: spooler, spooler/outbox and
 * spoolerOnAppCare. moveSpoolFilesToOutbox drives the flow. listKpiFiles picks at most 100 .kpi
 * files through sortAndLimit, and KpiFileLoader turns them into KPIs. The bundle is appended to a
 * new .proto outbox file, PendingKpiStore records how many KPIs it holds, and deleteKpiFiles
 * removes the sources.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.core.util.Pair;

import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.agent.ClusterIdManager;

import fr.v3d.model.proto.KpiBundle;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * This class store the kpi in byte array format in the folder outbox
 */
public class KpiSpooler extends ContextWrapper {
    public final ClusterIdManager agentInfo;
    public final LicenseManager settings;
    public final PendingKpiStore kpiStats;
    public final KpiAnonymousFilter anonymousFilter;

    public KpiSpooler(final Context context, final ClusterIdManager agentInfo, final LicenseManager settings, final PendingKpiStore kpiStats, final KpiAnonymousFilter anonymousFilter) {
        super(context);
        this.agentInfo = agentInfo;
        this.settings = settings;
        this.kpiStats = kpiStats;
        this.anonymousFilter = anonymousFilter;
    }

    /**
     * @return true if there are old Spool files and false if there are no or only fresh spool files
     */
    public boolean hasOldSpoolFiles(final int maxAgeInDays) {
        final File spoolOutBox = getOutboxDir();

        // Cut-off in epoch millis, where the long literal keeps the product in long arithmetic.
        // For example, maxAgeInDays 3 gives now minus 259,200,000 ms, and any plain file modified
        // at or before that counts as old.
        final long availabilityTimestamp = System.currentTimeMillis() - (maxAgeInDays * (24 * 60 * 60 * 1000L));
        EQLog.v("V3D-EQ-SPOOLER", "availabilityTimestamp : " + availabilityTimestamp);

        if (spoolOutBox.exists()) {
            final File[] files = spoolOutBox.listFiles();

            if (files != null) {
                for (final File file : files) {
                    // Subfolders are skipped, and the first old file ends the scan with true.
                    if (!file.isDirectory()) {
                        if (file.lastModified() <= availabilityTimestamp) {
                            EQLog.v("V3D-EQ-SPOOLER", "file.lastModified() : " + file.lastModified());
                            return true;
                        }
                    }
                }
            } else {
                EQLog.d("V3D-EQ-SPOOLER", "spoolOutBox is empty");
            }
        } else {
            EQLog.d("V3D-EQ-SPOOLER", "SpoolBox folder not found");
        }
        return false;
    }

    public File getSpoolOnAppCareDir() {
        return new File(getFilesDir() + "/spoolerOnAppCare");
    }

    /**
     * Static form of getSpoolDir for callers that only have a Context; both resolve to the same
     * path.
     */
    public static File getSpoolDirFor(final Context context) {
        return new File(context.getFilesDir() + "/spooler");
    }

    /**
     * Null entries and files that no longer exist are skipped. When delete() fails, diagnostics
     * are logged and deleteOnExit asks the JVM to remove the file at shutdown instead.
     */
    public void deleteKpiFiles(final List files) {
        EQLog.v("V3D-EQ-SPOOLER", "Delete : " + files.size() + " Kpis files");
        for (final Object o1 : files) {
            final File file = (File) o1;

            if (file != null && file.exists()) {
                boolean isDeleted = file.delete();
                if (!isDeleted) {
                    EQLog.e("V3D-EQ-SPOOLER", "Failed to delete kpi file " + file.getName());
                    EQLog.w(
                        "V3D-EQ-SPOOLER",
                        "More Info [can execute =  "
                        + file.canExecute()
                        + ", can read = "
                        + file.canRead()
                        + ", can write = "
                        + file.canWrite()
                        + ", can read = "
                        + file.canRead()
                        + ", get free space = "
                        + file.getFreeSpace()
                        + ", get total space = "
                        + file.getTotalSpace()
                        + ", length = "
                        + file.length()
                        + ", absolute file = "
                        + file.getAbsoluteFile()
                    );
                    file.deleteOnExit();
                }
            }
        }
    }

    /**
     * Lists the first 100 KPI files contained in folder.
     *
     * @param folder the folder containing the kpi files.
     */
    public List listKpiFiles(final File folder) {
        final FilenameFilter kpiFilter = new FilenameFilter() {
            public boolean accept(final File a, final String name) {
                if (name.endsWith(".kpi")) {
                    return true;
                }
                return false;
            }
        };

        // folder.listFiles returns null when the folder is missing or unreadable, and sortAndLimit
        // turns that into an empty list.
        return sortAndLimit(folder.listFiles(kpiFilter), 100);
    }

    public void moveSpoolFilesToOutbox(final File spoolDirectory) {
        EQLog.v("V3D-EQ-SPOOLER", "moveSpoolFileToOutbox(" + spoolDirectory + ")");

        List spoolFiles = listKpiFiles(spoolDirectory);

        // The license id is read once and prefixes every outbox file name written by this call.
        final String licenseId = this.settings.getLicenseInfo().getDqaId();
        final KpiFileLoader fileLoader = new KpiFileLoader(this, licenseId, agentInfo.findClusterId(), null, anonymousFilter);

        // Ends when a listing comes back empty or a write fails; a write failure leaves the files
        // in place for a later call.
        while (spoolFiles.size() > 0) {
            EQLog.v("V3D-EQ-SPOOLER", "Got the : " + spoolFiles.size() + " first kpi to move to outbox");
            final Pair kpiFiles = fileLoader.loadKpiFiles(spoolFiles);

            //In case of pair indicate null then delete files
            if ((kpiFiles.first == null) || (kpiFiles.second == null) || (((List) kpiFiles.second).size() <= 0)) {
                deleteKpiFiles(spoolFiles);
            } else {
                // The name joins the license id, wall-clock millis and nanoTime with underscores,
                // so two bundles written in the same millisecond are told apart by the nanoTime
                // part.
                final String idFile = licenseId + "_" + System.currentTimeMillis() + "_" + System.nanoTime();
                final String fileId = idFile + ".proto";

                final File outBoxFile = new File(getOutboxDir(), fileId);
                final KpiBundle protoBundle = new KpiBundle((List) kpiFiles.first);

                // The pending count is the number of loaded files, recorded under the outbox file
                // name before the bytes are written.
                kpiStats.savePending(fileId, ((List) kpiFiles.second).size());

                try {
                    FileUtils.appendBytes(outBoxFile, protoBundle.encode());
                    // Only the files the loader reported as loaded are deleted; any other listed
                    // file stays in the spool for the next pass.
                    deleteKpiFiles((List) kpiFiles.second);
                } catch (IOException e) {
                    EQLog.e("V3D-EQ-SPOOLER", "Failed writing Kpi file (" + e + ")");
                    break;
                }
            }
            // Relists from disk on each pass, so each iteration handles the next batch of up to
            // 100.
            spoolFiles = listKpiFiles(spoolDirectory);
        }
    }

    public void moveSpoolToOutbox() {
        moveSpoolFilesToOutbox(getSpoolDir());
    }

    public void moveOnAppCareFilesToOutbox() {
        moveSpoolFilesToOutbox(getSpoolOnAppCareDir());
    }

    public PendingKpiStore getKpiStats() {
        return kpiStats;
    }

    /**
     * Null input (from a failed listFiles) yields an empty list. With limit 100, 150 sorted files
     * become a new list of the first 100, while 40 files come back as the sorted list itself.
     */
    public List sortAndLimit(final File[] files, final int limit) {
        if (files != null) {
            final List sortedFiles = new FileSorter().sortByTimestamp(files);
            if (sortedFiles.size() >= limit) {
                return new ArrayList(sortedFiles.subList(0, limit));
            } else {
                return sortedFiles;
            }
        }
        return new ArrayList<>();
    }

    public long getSpoolsSize() {
        final long spoolFolderSize = getFolderSize(getSpoolDir());
        final long onAppCareFolderSize = getFolderSize(getSpoolOnAppCareDir());
        final long totalSpoolsSize = spoolFolderSize + onAppCareFolderSize;
        EQLog.v("V3D-EQ-SPOOLER", "Get spools folders size (" + totalSpoolsSize + " bytes)");
        return totalSpoolsSize;
    }

    public File getSpoolDir() {
        return new File(getFilesDir() + "/spooler");
    }

    /**
     * Not recursive: it adds length() of direct entries only, so files inside spooler/outbox are
     * not counted in the spooler total.
     */
    public long getFolderSize(final File folder) {
        long size = 0;
        final File[] listFiles = folder.listFiles();
        if (listFiles != null) {
            for (final File file : listFiles) {
                size += file.length();
            }
        }
        EQLog.v("V3D-EQ-SPOOLER", "Get " + folder.getName() + " size (" + size + " bytes)");
        return size;
    }

    public File getOutboxDir() {
        return new File(getSpoolDir() + "/outbox");
    }
}

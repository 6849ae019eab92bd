package com.v3d.equalcore.internal.kpi.postprocessing;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.android.library.logger.EQLog;
import com.v3d.postprocessingkpi.proto.model.PostProcessingTracker;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * This class represents and gives utility to KPI tracker files
 */
public class KpiPostProcessingFileUtils {

    private static final String POST_PROCESSING_DIR = "/processing";
    private static final String FILE_EXTENSION = ".ppk";
    private final static String TAG = "V3D-KPI-POSTPROCESSING";

    @NonNull
    private final Context mContext;

    public KpiPostProcessingFileUtils(@NonNull Context context) {
        mContext = context;
    }

    /**
     * @return the post processing directory
     */
    @NonNull
    private File getPostProcessingFolder() {
        // The folder sits under the app's private files directory and is created on demand, so
        // callers always get a usable path; a failed mkdirs is not reported here.
        File folder = new File(mContext.getFilesDir() + POST_PROCESSING_DIR);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }

    /**
     * Gets the list of files waiting for post processing in directory
     *
     * @return the list of wrapped tracker files
     */
    @NonNull
    private List<KpiPostProcessingTrackerFile> getWaitingForPostProcessingFiles(@NonNull File outDir) {
        List<KpiPostProcessingTrackerFile> returnFiles = new ArrayList<>();
        // Only names ending in ".ppk" are picked up, so other files placed in the folder are
        // ignored.
        File[] outFiles =
                outDir.listFiles(
                        new FilenameFilter() {
                            @Override
                            public boolean accept(File dir, String name) {
                                return name.endsWith(FILE_EXTENSION);
                            }
                        });

        // listFiles returns null when the folder cannot be read, which is treated the same as an
        // empty folder.
        if (outFiles != null) {
            for (File file : outFiles) {
                EQLog.v(TAG, "Found " + file.getName() + " files waiting for post-processing");
                KpiPostProcessingTrackerFile trackerFile = getPostProcessingTrackerFile(file);

                // Files that could not be decoded are skipped rather than failing the whole scan.
                if (trackerFile != null) {
                    returnFiles.add(trackerFile);
                }
            }
        }else {
            EQLog.v(TAG, "Found no files waiting for post-processing");
        }

        return returnFiles;
    }

    /**
     * Create post processing file for {@link KpiPostProcessingTrackerFile}
     *
     * @param name the name of the KPI
     * @return the request tracker file
     */
    public File getPostProcessingFileForName(@NonNull String name) {
        // The file is not created here; it only builds the path, for example "foo" becomes
        // "processing/foo.ppk" under the files directory.
        return new File(getPostProcessingFolder(), name + FILE_EXTENSION);
    }

    /**
     * Gets the {@link KpiPostProcessingTrackerFile} list waiting in the post processing directory
     *
     * @return the list of {@link KpiPostProcessingTrackerFile}
     */
    @NonNull
    public List<KpiPostProcessingTrackerFile> getPostProcessingTrackerFile() {
        // Calling this also creates the folder if it is missing.
        return getWaitingForPostProcessingFiles(getPostProcessingFolder());
    }

    /**
     * Gets {@link KpiPostProcessingTrackerFile} from a file
     *
     * @param file the file to be read
     * @return the {@link KpiPostProcessingTrackerFile} decoded from the file, or null
     */
    @Nullable
    private KpiPostProcessingTrackerFile getPostProcessingTrackerFile(@NonNull File file) {
        // A file deleted between listing and reading yields null instead of an exception.
        if (file.exists()) {
            try (FileInputStream is = new FileInputStream(file)) {
                PostProcessingTracker tracker = PostProcessingTracker.ADAPTER.decode(is);
                EQLog.v(TAG, "Decoded file with kpi : " + tracker.kpi);
                return new KpiPostProcessingTrackerFile(file, tracker);
            } catch (IOException e) {
                // Read or decode failures are logged and the file is skipped by returning null.
                EQLog.w("KpiPostProcessingFileUtils", e.getMessage());
            }
        }
        return null;
    }
}

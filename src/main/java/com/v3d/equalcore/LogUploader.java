package com.v3d.equalcore;

import android.os.Looper;

import com.v3d.android.library.logger.EQLog;
import com.v3d.android.library.logger.loggers.FileLogger;
import com.v3d.equalcore.internal.exception.EQTechnicalException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class LogUploader extends CancellableRunnable {

    private static final String LOG_TAG = "V3D-EQ-LOG";
    /**
     * Number of log files packed into a single archive.
     */
    private static final int ZIP_SIZE_LIMIT = 5;
    public final TraceUploadRequest endPoint;
    public final CallbackMessageHandler uploadCallback;
    public final File logDirectory;

    /**
     * Constructor.
     *
     * @param callback            The callback to use to retrieve task result.
     * @param endPoint            An implementation of {@link TraceUploadRequest} to use for upload
     *                            requests.
     * @param logFolder           The log folder
     * @param handlerThreadLooper The looper that the callback will run on.
     */
    public LogUploader(OperationCallback callback, TraceUploadRequest endPoint,
                File logFolder, Looper handlerThreadLooper) {

        this.uploadCallback = new CallbackMessageHandler(callback, handlerThreadLooper);
        this.endPoint = endPoint;
        this.logDirectory = logFolder;
    }

    /**
     * Zip all files in input folder.
     *
     * @param logFolder The log folder
     * @param zipFolder The folder where stored all archive log files
     * @throws EQTechnicalException On zip error
     */
    public final long zipAllLogs(File logFolder, File zipFolder) throws EQTechnicalException {
        ArrayList<File> filesToZip = new ArrayList<>();
        long size = 0;

        File[] files = listLogFiles(logFolder);
        //Test if there is any files to zip
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                filesToZip.add(files[i]);

                // Check if the process is canceled or not
                if (isCancelled()) {
                    // Do nothing
                } else {
                    // A batch is flushed when it reaches ZIP_SIZE_LIMIT or at the last file, so 12
                    // files give archives of 5, 5 and 2.
                    if (filesToZip.size() >= ZIP_SIZE_LIMIT || i == files.length - 1) {
                        size += zipBatch(filesToZip, zipFolder);
                        filesToZip.clear();
                    }
                }
            }
        }

        return size;
    }

    /**
     * Filter collected files to upload.
     */
    public static boolean isLogFile(File file) {
        // Existing archives are excluded so a previous zip is never zipped again.
        return file.isFile() && !file.getName().endsWith(".zip");
    }

    public long zipBatch(ArrayList<File> filesToZip, File zipFolder) throws EQTechnicalException {
        EQLog.v(LOG_TAG, "Compress " + filesToZip.size() + " file(s) in " + zipFolder);
        if (filesToZip.size() > 0) {
            File zipFile;
            // The name uses the current millisecond; the loop retries until the name is unused, so
            // two batches in the same millisecond do not overwrite each other.
            do {
                zipFile = new File(zipFolder, System.currentTimeMillis() + "-logs.zip");
            } while (zipFile.exists());

            try {
                FileUtils.zipFiles(filesToZip, zipFile);
            } catch (Exception exception) {
                EQLog.d(LOG_TAG, exception.getMessage());
                throw new EQTechnicalException(6001, "Error during the zip process", exception);
            }

            // delete all files
            deleteFiles(filesToZip);
            // End of zip process
            EQLog.i(LOG_TAG, "All logs are zipped");

            // Returns the compressed archive size, not the total of the source files.
            return zipFile.length();
        }
        return 0;
    }

    /**
     * Zips the rolled logs into the outbox folder and uploads its content.
     *
     * @param callbackHandler Handler to get result listener.
     */
    public void uploadLogs(CallbackMessageHandler callbackHandler, File path) {
        // Add a outbox folder
        File outbox = new File(path, "outbox");

        if (!ensureDirectory(outbox)) {
            // Send error
            callbackHandler.sendTechnicalError(new EQTechnicalException(6001, "Failed to create outbox folder"));
            return;
        }

        try {
            File zipFolder = FileLogger.getRolledLogFolder(path);

            // Zip the logs to send
            zipLogFiles(zipFolder, outbox);
        } catch (EQTechnicalException ignored) {
            // a zip failure does not prevent sending the outbox content
        }

        try {
            long size = sendLogFiles(outbox);

            // Send result
            callbackHandler.sendValue(size);
        } catch (EQTechnicalException e) {
            EQLog.d(LOG_TAG, e.getMessage());
            // Send error
            callbackHandler.sendTechnicalError(e);
        }
    }

    /**
     * Delete all input files.
     */
    public final void deleteFiles(ArrayList<File> filesToZip) {
        for (File logFileToDelete : filesToZip) {
            if (!logFileToDelete.delete()) {
                EQLog.w(LOG_TAG, "Can't delete file " + logFileToDelete);
            }
        }
    }

    public final File[] listLogFiles(File folder) {
        File[] files = folder.listFiles();
        if (files != null && files.length > 0) {
            // The folder is listed a second time with the filter; an empty or unreadable folder
            // gives null rather than an empty array.
            return folder.listFiles(LogUploader::isLogFile);
        }
        return null;
    }

    /**
     * @param rollFolder The folder where stored all log files to archive
     * @param logFolder  The folder where to store created zip file
     * @throws EQTechnicalException On error during the zip process
     */
    public long zipLogFiles(File rollFolder, File logFolder) throws EQTechnicalException {
        EQLog.d(LOG_TAG, "zipLogsFiles");

        // Zip the log files
        return zipAllLogs(rollFolder, logFolder);
    }

    /**
     * Helper method that create the directory if it doesn't exists.
     *
     * @param outbox The directory
     * @return True if the directory already exists (or was created), otherwise return false.
     */
    public boolean ensureDirectory(File outbox) {
        return outbox.exists() || outbox.mkdir();
    }

    /**
     * Upload the file given in parameter.
     *
     * @param file The file to send
     * @return The size of the file if the file has been sent, otherwise return 0.
     * @throws IOException If an I/O error occurs
     */
    public long sendFile(File file) throws IOException {
        long toReturn = 0;
        EQLog.i(LOG_TAG, "Send the file " + file);

        final TraceUploadRequest.TraceUploadBuilder builder = new TraceUploadRequest.TraceUploadBuilder()
                .setApplication("com.v3d.equalcore")
                .setVersion("9.9.1.2")
                .setFile(file);

        if (endPoint != null) {
            // Send the file
            ResponseWrapper response = endPoint.upload(builder);

            // Success requires no error flag and a body starting with "OK"; only then is the file
            // counted and deleted, so failed uploads stay for a retry.
            if (!response.isError()
                    && response.getBody().startsWith("OK")) {
                toReturn = file.length();
                // Delete the file
                if (!file.delete()) {
                    EQLog.i(LOG_TAG, "Can't delete " + file);
                }
            }
        } else {
            // Without an endpoint every file fails; sendLogFiles catches this and ends in its
            // size-zero error.
            throw new IOException("TraceEndPoint is null");
        }
        return toReturn;
    }

    /**
     * Upload an archive log.
     *
     * @param outboxFolder The folder where stored all archive log files to send
     * @throws EQTechnicalException The exception that is thrown on error
     */
    public long sendLogFiles(File outboxFolder) throws EQTechnicalException {
        File[] fileList = outboxFolder.listFiles();
        long size = 0;

        if (fileList != null && fileList.length != 0) {
            // Send all logs files
            for (File file : fileList) {
                try {
                    // Check if the process is canceled or not
                    if (isCancelled()) {
                    } else {
                        // Send file
                        size += sendFile(file);
                    }
                } catch (IOException e) {
                    EQLog.d(LOG_TAG, "Failed to send file " + file + "(" + e + ")");
                }
            }

            // The run fails only when nothing at all was sent; partial success reports the bytes
            // sent. Cancelling before any upload also ends here.
            if (size == 0) {
                throw new EQTechnicalException(5000, "Failed to send log files");
            }
        } else {
            // An empty outbox is not an error and reports size 0.
            EQLog.v(LOG_TAG, "Can't be send logs, files is null or empty");
        }

        return size;
    }

    @Override
    public void run() {
        // Set the current thread's name
        Thread.currentThread().setName("ASYNCTASK_LogLoader_" + System.currentTimeMillis());

        uploadLogs(uploadCallback, logDirectory);
    }
}

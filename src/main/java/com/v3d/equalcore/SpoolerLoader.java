/*
 * Uploads spooled KPI files from a data folder and reports the outcome through an event handler.
 * run names the worker thread and benchmarks processFolder, which lists files with the configured
 * extension and passes them to sendSpool. sendSpool posts the byte count from sendFiles, posts 0
 * when there are no files, and posts any EQTechnicalException as an error. sendFiles processes,
 * uploads and reports each file in retry-last order, stops early when the response handler says
 * so, and deletes intermediate files at the end.
 */
package com.v3d.equalcore;

import android.os.Looper;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.exception.EQTechnicalException;

import java.io.File;
import java.io.FilenameFilter;
import java.util.List;
import java.util.Locale;

import unnamed.FileHelper;
import unnamed.SpoolerResponseHandler;
import unnamed.UploadResult;

public class SpoolerLoader implements Runnable {

    public final KpiUploadRequest uploader;
    public final String extension;
    public final FilePostProcessorsChain fileReader;
    public final KpiFormatter metadataProvider;
    public final File dataFolder;
    public final FileSorter fileSorter;
    public final EventHandler handler;
    public final SpoolerResponseHandler reporter;

    public SpoolerLoader(ResultCallback callback, KpiUploadRequest uploader, File dataFolder, FilePostProcessorsChain fileReader, KpiFormatter metadataProvider, String extension, Looper looper, KpiSpooler kpiSpooler) {
        this(new EventHandler(callback, looper), uploader, dataFolder, fileReader, metadataProvider, extension, new FileSorter(), new SpoolerResponseHandler(kpiSpooler));
    }

    public SpoolerLoader(EventHandler handler, KpiUploadRequest uploader, File dataFolder, FilePostProcessorsChain fileReader, KpiFormatter metadataProvider, String extension, FileSorter fileSorter, SpoolerResponseHandler reporter) {
        this.handler = handler;
        this.uploader = uploader;
        this.dataFolder = dataFolder;
        this.fileReader = fileReader;
        this.metadataProvider = metadataProvider;
        this.extension = extension;
        this.fileSorter = fileSorter;
        this.reporter = reporter;
    }

    /**
     * Returns the summed sizes of processed files whose upload and response handling finished
     * without throwing. For example, if the first of three files throws and the other two yield
     * 1,200 and 800 bytes, the result is 2,000. Code 5000 is thrown only when some file failed and
     * nothing was counted.
     */
    public long sendFiles(File dataFolder, KpiUploadRequest uploader, File[] files) throws EQTechnicalException {

        if (files == null) {
            throw new EQTechnicalException(6001,"Failed to access data folder");
        }
        boolean hasError = false;
        long savedBytes = 0;

        List<File> sortedFiles = fileSorter.sortRetryLast(files);
        for (File f : sortedFiles) {
            SpoolEntry processedFile = null;
            UploadResult result;
            try {
                processedFile = fileReader.process(dataFolder, f);
                ResponseWrapper response = uploader.upload(buildUploadRequest(processedFile));
                result = reporter.handleResponse(response, f);
                savedBytes += processedFile.file.length();

            } catch (Exception e) {
                EQLog.d("V3D-EQ-SPOOLER", e.toString());
                result = reporter.handleError(e, f);
                hasError = true;
            } finally {
                // Runs after both success and failure, so temporary outputs from one file never
                // carry over to the next.
                fileReader.deleteOutputFiles();
            }
            // result always comes from handleResponse or handleError, so the reporter alone
            // decides whether a failure stops the loop.
            if (!result.shouldContinue())
                break;
        }
        // Cleans the field folder, not the parameter. Suffixes are matched without a dot, so both
        // "report.kpi" and "akpi" are deleted.
        deleteFilesEndingWith(this.dataFolder, "base64", "kpi", "lz4");

        // Si aucun fichier n'a été envoyé avec succès et qu'il y a eu une erreur
        if (hasError && savedBytes == 0) {
            throw new EQTechnicalException(5000,"Failed to send data");
        }

        return savedBytes;
    }

    public final void deleteFilesEndingWith(File dataFolder, String... extensions) {

        File[] files = dataFolder.listFiles(new SuffixFilter(extensions));
        if (files != null) {
            for (File f : files) {
                if (!f.delete()) {
                    EQLog.d("V3D-EQ-SPOOLER", "File " + f.getName() + " can't be deleted");
                }
            }
        }
    }

    public KpiUploadRequest.KpiUploadBuilder buildUploadRequest(SpoolEntry pfile) {

        KpiUploadRequest.KpiUploadBuilder builder = new KpiUploadRequest.KpiUploadBuilder();
        builder.setData(pfile.file).setKpiName(new FileHelper().getKpiName(pfile.file)).setFormat(metadataProvider.format(pfile));

        // The three extra fields are sent only when the title and mimeType are non-empty and the
        // timestamp is positive; they become hash, iv and size respectively.
        if (hasMetadata(pfile)) {
            builder.setHash(pfile.title);
            builder.setIv(pfile.mimeType);
            builder.setSize(pfile.timestamp);
        }
        return builder;
    }

    public final boolean hasMetadata(SpoolEntry pfile) {

        return pfile.title != null && pfile.title.length() > 0
                && pfile.mimeType != null && pfile.mimeType.length() > 0
                && pfile.timestamp > 0;
    }

    @Override
    public void run() {

        // A timestamped name tells successive runs apart in logs and thread dumps.
        Thread.currentThread().setName("ASYNCTASK_SpoolerLoader_" + System.currentTimeMillis());
        EQLog.benchmark("EQSpoolerLoader::run()", this::processFolder);
    }

    public final Object processFolder() {

        File[] files = listFilesByExtension(new FileHelper(), extension);
        sendSpool(dataFolder, handler, uploader, files);
        return null;
    }

    public void sendSpool(File dataFolder, EventHandler handler, KpiUploadRequest uploader, File[] files) {

        try {
            // File.listFiles returns null when the folder cannot be listed; that case posts 0,
            // just like an empty folder.
            if (files != null && files.length > 0) {
                handler.postTime(sendFiles(dataFolder, uploader, files));

            } else {
                handler.postTime(0);
            }
        } catch (EQTechnicalException e) {
            handler.postError(e);
        }
    }

    public boolean matchesExtension(FileHelper fh, String extension, String filename) {

        // Only the file name is lowercased, so the configured extension must be lower case:
        // "DATA.SPL" matches "spl" but not "SPL".
        return fh.isValidName(filename) && filename.toLowerCase(Locale.getDefault()).endsWith("." + extension);
    }

    public final File[] listFilesByExtension(FileHelper fileHelper, final String extension) {
        return dataFolder.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File file, String filename) {
                return matchesExtension(fileHelper, extension, filename);
            }
        });
    }

    public class SuffixFilter implements FilenameFilter {

        public String[] suffixes;

        public SuffixFilter(String... suffixes) {
            this.suffixes = suffixes;
        }

        @Override
        public boolean accept(File file, String s) {
            // Matching is case-sensitive, and an empty suffix list accepts nothing.
            for (String suffix : suffixes) {
                if (s.endsWith(suffix)) {
                    return true;
                }
            }
            return false;
        }
    }
}

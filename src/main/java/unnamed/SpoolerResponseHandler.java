package unnamed;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.KpiSpooler;
import com.v3d.equalcore.PendingKpiStore;
import com.v3d.equalcore.ResponseWrapper;
import com.v3d.equalcore.internal.spooler.exceptions.SpoolerPostProcessingException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class SpoolerResponseHandler {

    public final KpiSpooler client;
    public final SpoolerFileUtils fileUtils;

    public SpoolerResponseHandler(KpiSpooler kpiSpooler) {
        this(new SpoolerFileUtils(), kpiSpooler);
    }

    public SpoolerResponseHandler(SpoolerFileUtils fileUtils, KpiSpooler client) {
        this.fileUtils = fileUtils;
        this.client = client;
    }

    /**
     * A transport error maps to operation 2, and a body whose root has status="ok" maps to 0. Any
     * other body leaves the file untouched and returns false. Parse exceptions propagate to the
     * caller.
     */
    public SpoolResult handleResponse(ResponseWrapper responseWrapper, File filePost) throws IOException, ParserConfigurationException, SAXException {
        EQLog.v("V3D-EQ-SPOOLER", "response code: " + responseWrapper.getStatusCode());

        if (responseWrapper.isError()) {
            EQLog.w("V3D-EQ-SPOOLER", "Failed to send KPIs (" + filePost + ")");
            return processFile(2, filePost);
        }

        if (isOkResponse(responseWrapper.getBodyStream())) {
            return processFile(0, filePost);
        }

        return new SpoolResult(false);
    }

    /**
     * A SpoolerPostProcessingException maps to operation 1. Every other exception takes the rename
     * path (3).
     */
    public SpoolResult handleError(Exception exception, File filePost) {
        if (exception instanceof SpoolerPostProcessingException) {
            return processFile(1, filePost);
        }

        return processFile(3, filePost);
    }

    /**
     * Returns true while the pending count is below the limit or the file is not expired. It
     * returns false only when the count has reached the limit and the file is expired.
     */
    public boolean shouldDiscard(File file, int maxPendingDiscardedFileCount, int days, long currentTime) {
        return fileUtils.getPendingFileCount(file) < maxPendingDiscardedFileCount || !isExpired(file, days, currentTime);

    }

    public boolean isExpired(File file, int days, long currentTime) {
        // The 24L keeps the product in long arithmetic. With days=7 the window is 604,800,000 ms,
        // and a file stamped exactly that long before currentTime already counts as expired.
        return (currentTime - days * 24L * 3600 * 1000) - fileUtils.getFileTimestamp(file) >= 0;
    }

    public boolean isOkResponse(InputStream inputStream) throws IOException, ParserConfigurationException, SAXException {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try {
            // Refuse DOCTYPE declarations so that no external entity gets resolved
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException e) {
            // The parser doesn't support this feature
        }
        Element root = factory.newDocumentBuilder().parse(inputStream).getDocumentElement();
        // Only an exact, case-sensitive "ok" in the root's status attribute counts as success.
        return root != null && root.hasAttribute("status") && "ok".equals(root.getAttribute("status"));
    }

    /**
     * Apply on the file some operation depending on the type of processed operation
     * @param operation
     *        Type of the operation: Can be
     *          - 0 => SUCCESS --> Remove the pending entry and the file
     *          - 1 => REQUEST_PROCESSED --> Remove the pending entry
     *          - 2 => FAILED --> Remove the pending entry
     *          - 3 => ERROR --> Rename the file (or remove it on unexpected errors), depending on
     *                           the pending file count and the age of the file
     * @param pendingFile
     *        File concerned by the operation
     */
    public SpoolResult processFile(int operation, File pendingFile)
    {
        final PendingKpiStore kpiStats = client.getKpiStats();
        int result = operation;

        switch (result) {
            case 0:
            {
                kpiStats.removePending(pendingFile.getName());
                fileUtils.deleteFile(pendingFile);
                return new SpoolResult(true);
            }

            case 1:
            case 2:
            {
                kpiStats.removePending(pendingFile.getName());
                return new SpoolResult(true);
            }

            case 3 :
            {
                // The limits are 30 pending files and 7 days.
                if (shouldDiscard(pendingFile, 30, 7, System.currentTimeMillis())) {
                    try {
                        File file = new File(pendingFile.getParent(), fileUtils.buildRenamedFileName(pendingFile));
                        kpiStats.renamePending(pendingFile.getName(), file.getName());
                        fileUtils.moveFile(pendingFile, file);
                    } catch (IOException e) {
                        // Nothing to do. Keep the file as it is
                    } catch (Exception e) {
                        // Failures other than IOException delete the pending file, and the result
                        // is still false.
                        EQLog.d("V3D-EQ-SPOOLER", "Unknown error while renaming file : " + e.getLocalizedMessage());
                        fileUtils.deleteFile(pendingFile);
                    }
                    return new SpoolResult(false);
                }

                try {
                    // The name is base_<millis>_<nanos>.ext. Adding nanoTime keeps renames made
                    // within the same millisecond distinct.
                    File file = new File(pendingFile.getParent(), this.fileUtils.getBaseName(pendingFile) + "_" + System.currentTimeMillis() + "_" + System.nanoTime() + "." + this.fileUtils.getExtension(pendingFile));
                    kpiStats.renamePending(pendingFile.getName(), file.getName());
                    this.fileUtils.moveFile(pendingFile, file);

                } catch (IOException e) {
                    // Nothing to do. Keep the file as it is
                }

                return new SpoolResult(true);
            }
            default :
            {
                // Unknown operation codes leave both the file and the store unchanged.
                return new SpoolResult(false);
            }
        }
    }
}

package unnamed;

/**
 * Outcome of sending one spooled file: whether the spooler goes on with the next file.
 */
public class UploadResult {
    public final boolean continueUpload;

    public UploadResult(boolean continueUpload) {
        this.continueUpload = continueUpload;
    }

    /**
     * False stops the spooler before the next file.
     */
    public boolean shouldContinue() {
        return continueUpload;
    }
}

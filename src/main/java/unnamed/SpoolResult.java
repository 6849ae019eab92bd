package unnamed;

/**
 * The UploadResult that SpoolerResponseHandler gives for one spooled file.
 */
public class SpoolResult extends UploadResult {
    /**
     * False tells the spooler to stop after this file instead of going on with the next one.
     */
    public SpoolResult(boolean continueUpload) {
        super(continueUpload);
    }
}

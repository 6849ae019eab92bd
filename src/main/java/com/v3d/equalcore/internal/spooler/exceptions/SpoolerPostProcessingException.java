package com.v3d.equalcore.internal.spooler.exceptions;

/**
 * Thrown when a spooled file cannot be post-processed (compressed, encrypted) before upload.
 */
public class SpoolerPostProcessingException extends Exception {

    /**
     * Kept fixed so a serialized exception stays readable after the class changes.
     */
    private static final long serialVersionUID = 1L;

    public SpoolerPostProcessingException() {
        super();
    }

    public SpoolerPostProcessingException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }
}

package com.v3d.equalcore.internal.scenario.step.http.socket;

/**
 * Exception thrown in a Socket HTTP request
 *
 */

public class EQSocketHttpException extends Exception {
    /**
     * Extended reason for the new code
     */
    public enum ExtendedCode {
        /**
         * unknown reason
         **/
        UNKNWON,
        /**
         * The PDN context creation failed
         **/
        PDP_FAILED,
        /**
         * The DNS query has failed
         **/
        DNS_FAILED,
        /**
         * The socket transmission has failed
         **/
        SOCKET_FAILED,
        /**
         * The HTTP response has failed
         **/
        HTTP_FAILED,
        /**
         * The file transfer has failed
         **/
        TRANSFER_FAILED,
        /**
         * The release has failed
         **/
        RELEASE_FAILED,
        /**
         * The test was good but we failed to release the PDN context with the server
         **/
        PDP_RELEASE_FAILED
    }

    /**
     * The ordinal of this value is stored in the KPI, so reordering or inserting enum constants
     * changes recorded codes.
     */
    public ExtendedCode extendedCode;
    public EQSocketHttpException(ExtendedCode extendedCode, Throwable cause) {
        // The cause becomes the exception's cause, and getMessage returns its toString, or null if
        // the cause is null.
        super(cause);
        this.extendedCode = extendedCode;
    }

    public ExtendedCode getExtendedReason() {
        // Callers switch on this value and store its ordinal, so a null code set here leads to a
        // NullPointerException there.
        return extendedCode;
    }
}

package com.v3d.equalcore.internal.scenario.step.shooter.socket;

import androidx.annotation.NonNull;

/**
 * Checked exception for shooter socket failures, carrying an HTTP code and message plus a
 * finer-grained ExtendedCode.
 */
public final class ShooterSocketException extends Exception {

    public enum ExtendedCode {
        RESOLVE_DNS_EXCEPTION,
        RESOLVE_DNS_TIMEOUT,
        OPEN_SOCKET_EXCEPTION,
        OPEN_SOCKET_TIMEOUT,
        HTTP_SETUP_EXCEPTION,
        TRANSFER_FAILED_EXCEPTION,
        MSCORE_HEADER_NOT_FOUND
    }

    /**
     * INTERNAL EXTENDED DATA : THIS VALUE HELP TO IDENTIFY MORE ACCURATE ERROR CODE
     */
    public final ExtendedCode extendedCode;

    public final int httpResponseCode;
    public final String httpMessage;

    public ExtendedCode getExtendedCode() {
        return extendedCode;
    }

    public int getHttpResponseCode() {
        return httpResponseCode;
    }

    /**
     * Never null when the short constructor is used, which sets an empty string; the full
     * constructor stores whatever it is given.
     */
    @NonNull
    public String getHttpMessage() {
        return httpMessage;
    }

    /**
     * DEFAULT SHOOTER SOCKET EXCEPTION
     * @param httpResponseCode the http response code
     * @param httpMessage the http message
     * @param extendedCode the extended code
     * @param excp the throwable
     */
    public ShooterSocketException(int httpResponseCode, String httpMessage, ExtendedCode extendedCode, Throwable excp) {
        super(excp);
        this.httpResponseCode = httpResponseCode;
        this.httpMessage = httpMessage;
        // INTERNAL EXTENDED DATA : THIS VALUE HELP TO IDENTIFY MORE ACCURATE ERROR CODE
        this.extendedCode = extendedCode;
    }

    /**
     * SPECIFIC SHOOTER SOCKET EXCEPTION
     * @param extendedCode the extended code
     * @param excp the throwable
     */
    public ShooterSocketException(ExtendedCode extendedCode, Throwable excp) {
        // -1 and an empty message mark failures that produced no HTTP response, such as DNS or
        // socket errors.
        this(-1, "", extendedCode, excp);
    }

}

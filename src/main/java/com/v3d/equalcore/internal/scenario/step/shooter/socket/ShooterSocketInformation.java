/*
 * Holds the outcome of one shooter transfer as a value object: where the transfer ended, the HTTP
 * status code and message, the byte count, the elapsed time, optional start and end timestamps,
 * and an error. Every field is final and set once by the constructor, so an instance never changes
 * after it is built, and the getters only return those fields.
 */
package com.v3d.equalcore.internal.scenario.step.shooter.socket;

/**
 * Shooter socket information. Contains values of the transfer.
 */
public final class ShooterSocketInformation {

    /**
     * Where a transfer ended: a failure tied to a phase (parameters, DNS, connection, header, HTTP
     * setup, transfer), normal completion, or an abort; DNS and connection failures each have
     * separate exception and timeout values.
     */
    public enum TransferState {
        INVALID_PARAMETERS,
        DNS_FAILED_EXCEPTION,
        DNS_FAILED_TIMEOUT,
        CONNECTION_FAILED_EXCEPTION,
        CONNECTION_FAILED_TIMEOUT,
        MSCORE_HEADER_NOT_FOUND,
        HTTP_SETUP_EXCEPTION,
        TRANSFER_EXCEPTION,
        TRANSFER_FINISHED,
        ABORTED
    }

    public final TransferState transferState;
    public final int httpResponseCode;
    public final String httpMessage;
    public final long bytesTransferred;
    public final long elapsedTime;
    /**
     * startTime and endTime are boxed Long, so unlike the primitive elapsedTime and
     * bytesTransferred they can hold null when no timestamp is given.
     */
    public final Long startTime;
    public final Long endTime;
    /**
     * The Throwable handed to the constructor, kept as given, which may be null.
     */
    public final Throwable error;

    public long getElapsedTime() {
        return elapsedTime;
    }

    public long getBytesTransferred() {
        return bytesTransferred;
    }

    public Long getEndTime() {
        return endTime;
    }

    public Throwable getError() {
        return error;
    }

    public String getHttpMessage() {
        return httpMessage;
    }

    public int getHttpResponseCode() {
        return httpResponseCode;
    }

    public Long getStartTime() {
        return startTime;
    }

    public ShooterSocketInformation.TransferState getTransferState() {
        return transferState;
    }

    public ShooterSocketInformation(ShooterSocketInformation.TransferState transferState,
                                    int httpResponseCode,
                                    String httpMessage,
                                    long bytesTransferred,
                                    long elapsedTime,
                                    Long startTime,
                                    Long endTime,
                                    Throwable error) {
        this.transferState = transferState;
        this.httpResponseCode = httpResponseCode;
        this.httpMessage = httpMessage;
        this.bytesTransferred = bytesTransferred;
        this.elapsedTime = elapsedTime;
        this.startTime = startTime;
        this.endTime = endTime;
        this.error = error;
    }

    @Override
    public String toString() {
        // Reports only state, code, message and byte count; the timings and the error are left
        // out.
        return "ShooterSocketInformation{" +
                "transfert state=" + transferState.toString() +
                ", mHttpResponseCode=" + httpResponseCode +
                ", mHttpMessage=" + httpMessage +
                ", mBytesTransferred=" + bytesTransferred +
                '}';
    }
}

/*
 * Checked exception for a failed FTP step. It wraps the underlying cause and carries an
 * EQExtendedCode that records which stage of the transfer failed, readable through
 * getExtendedReason.
 */
package com.v3d.equalcore.internal.scenario.step.ftp;

public class EQFtpException extends Exception {

    public EQExtendedCode extendedReason;

    public EQFtpException(EQExtendedCode eqExtendedCode, Throwable throwable) {
        super(throwable);

        extendedReason = eqExtendedCode;
    }

    public EQExtendedCode getExtendedReason() {
        return extendedReason;
    }


    public enum EQExtendedCode {

        UNKNWON,

        PDP_FAILED,

        DNS_FAILED,
        SOCKET_FAILED,
        HTTP_FAILED,
        TRANSFER_FAILED,
        RELEASE_FAILED,
        PDP_RELEASE_FAILED
    }

}

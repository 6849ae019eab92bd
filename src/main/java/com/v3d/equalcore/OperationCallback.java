package com.v3d.equalcore;

import com.v3d.equalcore.internal.exception.EQTechnicalException;

/**
 * Told how a log upload ended: the bytes sent, an error, or a cancellation.
 */
public interface OperationCallback {

    /**
     * Bytes sent by the upload.
     */
    void onSent(long nbBytes);

    void onError(EQTechnicalException exception);

    void onCancelled();
}

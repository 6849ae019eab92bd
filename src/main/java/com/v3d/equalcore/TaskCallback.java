package com.v3d.equalcore;

import com.v3d.equalcore.internal.exception.EQTechnicalException;

/**
 * Callback notified of success or failure.
 */
public interface TaskCallback {

    void onSuccess();

    void onFailure(EQTechnicalException exception);
}

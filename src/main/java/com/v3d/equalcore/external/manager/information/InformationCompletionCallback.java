package com.v3d.equalcore.external.manager.information;

import com.v3d.equalcore.external.exception.EQError;

/**
 * Callback called with the result of an information request
 */
public interface InformationCompletionCallback {

    /**
     * SDK Information has been processed and sent successfully
     */
    void onSuccess();

    /**
     * SDK Information has not been processed and sent
     */
    void onFailure(EQError error);
}

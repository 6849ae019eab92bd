package com.v3d.equalcore.external.manager.debug;

import com.v3d.equalcore.external.exception.EQError;

/**
 * Listener : offer the possibility to implement a callback when a
 * log task is done (successfully or not)
 *
 */
public interface EQLogListener {

    /**
     * Triggered when the task is successfully done
     */
    public void onSuccess();

    /**
     * Triggered when a problem occurs while trying to send the log file
     *
     * @param exception the error that occurs during the task
     */
    public void onFailed(EQError exception);

}

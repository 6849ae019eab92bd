package com.v3d.equalcore.external.manager.debug;

import com.v3d.equalcore.external.exception.EQError;

/**
 * Listener for data spooler call
 */
public interface EQDataSpoolerListener {

    /**
     * Triggered when there is no data to send.
     */
    public void onNoDataToSend();

    /**
     * Triggered when the data has been sent
     */
    public void onSuccess();

    /**
     * Triggered when a problem occurs while trying to send the data
     *
     * @param exception the error that occurs during the task
     */
    public void onFailed(EQError exception);

}

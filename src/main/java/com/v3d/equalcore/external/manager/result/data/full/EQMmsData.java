package com.v3d.equalcore.external.manager.result.data.full;

import com.v3d.equalcore.external.manager.result.data.EQCommonData;

/**
 * These data represents the MMS are measured during an FTP or HTTP data transfer.<br/>
 */
public interface EQMmsData extends EQCommonData{

    /**
     * Get the Direction of the MMS test
     *
     * @return the Direction of the MMS
     */
    int getDirection();

    /**
     * Get the remote phone number
     *
     * @return the remote phone number
     */
    String getRemotePnum();

    /**
     * Get the Transfer time
     *
     * @return the Transfer time of the MMS
     */
    long getTransferTime();

    /**
     * Get the Size of the MMS test
     *
     * @return the Size of the MMS
     */
    int getSize();

    /**
     * Get the amount of retries
     *
     * @return the amount of retry
     */
    int getDeviceRetry();

    /**
     * Get the termination Code
     *
     * @return the termination Code of the MMS
     */
    int getTerminationCode();
}

package com.v3d.equalcore.external.manager.result.data.full;

import com.v3d.equalcore.external.manager.result.data.EQCommonData;

import java.io.Serializable;

/**
 * Contains SMS data information
 */
public interface EQSmsData extends EQCommonData, Serializable {

    /**
     * serial version for serialise it
     */
    long serialVersionUID = 1L;

    /**
     * Remote phone number (phone number for which you send SMS)
     * @return String
     */
    String getRemotePnum();

    /**
     * Number of retry made at network layer
     * @return Integer
     */
    int getNetworkRetry();

    /**
     * Number of retry made at device layer
     * @return Integer
     */
    int getDeviceRetry();

    /**
     * SMS Direction
     * 1: outbound
     * 0: inbound
     * @return Integer
     */
    int getDirection();

    /**
     * Parts number on which the SMS is composed
     * @return Integer
     */
    int getParts();

    /**
     * Transferred parts number
     * @return Integer
     */
    int getTransferredParts();

    /**
     * SMS size in bytes
     * @return Integer
     */
    int getSize();

    /**
     * Time of asking to send SMS to receiving answer from network. This parameter works on sending.
     * @return Long
     */
    long getTransferTime();

    /**
     * Termination value used for call end classification
     * @return Integer
     */
    int getTerminationCode();
}

package com.v3d.equalcore.external.manager.result.data.full;

import com.v3d.equalcore.external.manager.result.data.EQCommonData;

import java.net.URL;

/**
 * These data represents the Ftp data measured during an FTP data transfer.<br/>
 * Is a backup if {@link EQHttpData}
 *
 */

public interface EQFtpData extends EQCommonData {

    // ---- FTP -----------

    /**
     * Extended code is not known
     */
    int EXTENDED_CODE_UNKNOWN = -1;

    /**
     * Normal exit
     */
    int END_ID_SUCCES = 1;

    /**
     * Failed call
     */
    int END_ID_CAF = 2;

    /**
     * Dropped call
     */
    int END_ID_DROP = 3;

    /**
     * Cancelled by timeout
     */
    int END_ID_TIMEOUT = 4;
    /**
     * Cancelled by user
     */
    int END_ID_CANCEL = 5;

    /**
     * Failure on PDP establishment
     */
    int EXTENDED_CODE_PDP_FAILED = 1;
    /**
     * Failure on DNS
     */
    int EXTENDED_CODE_DNS_FAILED = 2;
    /**
     * Failure on the socket opening
     */
    int EXTENDED_CODE_SOCKET_FAILED = 3;
    /**
     * Failure on the HTTP initilization
     */
    int EXTENDED_CODE_HTTP_FAILED = 4;
    /**
     * Failure on the data transfer
     */
    int EXTENDED_CODE_TRANSFER_FAILED = 5;
    /**
     * Failure on the PDP release
     */
    int EXTENDED_CODE_PDP_RELEASE_FAILED = 7;
    /**
     * Failure on the release
     */
    int EXTENDED_CODE_RELEASE_FAILED = 6;
    /**
     * <em>int</em> representing an <strong>upload</strong> direction.
     */
    int DIRECTION_UPLOAD = 1;
    /**
     * <em>int</em> representing a <strong>download</strong> direction.
     */
    int DIRECTION_DOWNLOAD = 2;


    /**
     * Get the direction
     *
     * @return the direction
     */
    int getDirection();

    /**
     * Get the URL
     *
     * @return the URL
     */
    URL getUrl();

    /**
     * Get the amount of data transferer
     *
     * @return the amount of data transfer (in bytes)
     */
    long getVolume();

    /**
     * Get the size
     *
     * @return the size
     */
    long getSize();

    /**
     * Get the session time
     *
     * @return the session time
     */
    long getSessionTime();

    /**
     * Get the Activity Time A
     *
     * @return the Activity Time A
     */
    long getActivityTimeA();

    /**
     * Get the Activity Time B
     *
     * @return the Activity Time B
     */
    long getActivityTimeB();

    /**
     * Get the average of Latency
     *
     * @return if a Network Scoring results is available the Latency otherwhise =-1
     */
    long getAvgLatency();

    /**
     * Get the average of Throughput
     *
     * @return if a Network Scoring results is available the Throughput otherwhise =-1
     */
    double getAvgThroughput();

    /**
     * Get the minimum of Latency
     *
     * @return if a Network Scoring results is available the Latency otherwhise =-1
     */
    long getMinLatency();

    /**
     * Get the minimum of Throughput
     *
     * @return if a Network Scoring results is available the Throughput otherwhise =-1
     */
    double getMinThroughput();

    /**
     * Get the maximum of Latency
     *
     * @return if a Network Scoring results is available the Latency otherwhise =-1
     */
    long getMaxLatency();

    /**
     * Get the maximum of Throughput
     *
     * @return if a Network Scoring results is available the Throughput otherwhise =-1
     */
    double getMaxThroughput();

    /**
     * Get the termination code of the PDP Context
     */
    int getTerminationCode();

}

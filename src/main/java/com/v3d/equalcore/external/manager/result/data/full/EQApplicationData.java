package com.v3d.equalcore.external.manager.result.data.full;

import com.v3d.equalcore.external.manager.result.data.EQCommonData;

/**
 * EQApplicationData represents a set of information produced by any application monitored on the phone.
 */
public interface EQApplicationData extends EQCommonData {

    /**
     * Returns the package name of the application described by this object
     * @return the package name of the application described by this object
     */
    String getAppPackage();

    /**
     * Returns the application name of the application described by this object
     * @return the application name of the application described by this object
     */
    String getAppName();

    /**
     * Yes or No, depending on the fact the application is running in Foreground or not.
     * @return yes if the application is running in foreground, no otherwise
     */
    boolean isForeground();

    /**
     * The time of the foreground
     * @return The time of the foreground
     */
    long getFgTime();

    /**
     * The time of the background
     * @return The time of the background
     */
    long getBgTime();

    /**
     * The number of bytes sent during this session
     * @return The number of bytes sent during this session
     */
    long getVolumeUp();

    /**
     * The number of bytes received during this session
     * @return The number of bytes received during this session
     */
    long getVolumeDo();

    /**
     * The download time
     * @return the download time
     */
    long getDownloadTime();

    /**
     * The upload time
     * @return The upload time
     */
    long getUploadTime();

    /**
     * The version of the application
     * @return the version of the application
     */
    String getAppVersion();

}

package com.v3d.equalcore.external.manager.result.data.full;

import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;

/**
 * EQApplicationStatisicsData represents generational aggregates produced by the usage of an application.<br/>
 *
 * The information available can display the number of executions of the application identified with the
 * {@link EQApplicationStatisticsData#getApplicationPackageName} during the time interval, as well as the total
 * time spent using it, {@link EQApplicationStatisticsData#getActivityTime}.<br/>
 *
 * Every activity time for a background, screen off and screen on are as well available.<br/>
 *
 * The amount of data transferred is sampled for every of these activity times:<br/>
 *     {@link EQApplicationStatisticsData#getUploadVolume()} for the data sent;<br/>
 *     {@link EQApplicationStatisticsData#getDownloadVolume()} for the data downloaded.<br/>
 *
 * The activity time split upload and download is available:<br/>
 *     {@link EQApplicationStatisticsData#getUploadActivityTime}: the time spent uploading data;<br/>
 *     {@link EQApplicationStatisticsData#getDownloadActivityTime}: the time spent downloading data;<br/>
 *
 * The data split for both upload and download is available:<br/>
 *     {@link EQApplicationStatisticsData#getUploadAverageThroughput()},
 *     {@link EQApplicationStatisticsData#getUploadMaximumThroughput()}: the connection parameters for the update process;<br/>
 *     {@link EQApplicationStatisticsData#getDownloadAverageThroughput()},
 *     {@link EQApplicationStatisticsData#getDownloadMaximumThroughput()}: the connection parameters for the download process;<br/>
 *
 * The registered data to display the technology used, mainly 5G/4G/3G/2G/no coverage,
 * {@link EQApplicationStatisticsData#getTechnologyNetwork},
 * as well als the connectivity changes:<br/>
 *     {@link EQApplicationStatisticsData#getLaunches}: the number of launches and<br/>
 *     {@link EQApplicationStatisticsData#getRoaming}: how many times the application could was used while mobile was in roaming;
 *
 */
public interface EQApplicationStatisticsData {

    /**
     * Third value of getRoaming(): 0 means no roaming, 1 means connected with no contract
     * information, and 2 means roaming is known from the contract. Only the value 2 has a named
     * constant; 0 and 1 are bare numbers that callers compare against directly. Keep this constant
     * equal to 2, because stored or transmitted roaming values are read against it. Several volume
     * and duration getters in this interface return long while the upload and download activity
     * times return int, so the two groups of values must not be mixed without widening the int
     * ones. Getters documented as "overall" cover the period since installation or since the user
     * last erased the values, not only the interval of use reported by getDate(). Throughput
     * getters report kbps as float.
     */
    int ROAMING_YES = 2;

    /**
     * When the user has installed the application.
     *
     * @return
     */
    long getDate();

    /**
     * Getter for the technology network in which the application's traffic occurred.<br/>
     * @return the technology of the network
     */
    EQNetworkGeneration getTechnologyNetwork();

    /**
     * Getter for the application name
     * @return application name
     */
    String getApplicationName();

    /**
     * The name of the package for the application.
     *
     * @return The name of the package for the application.
     */
    String getApplicationPackageName();

    /**
     * Total time the application was active (in foreground or background).
     * The information is taken from the moment of the installation, or when the user has erased its values.
     *
     * @return Total time the application was active (in foreground or background).
     */
    long getActivityTime();

    /**
     * Getter for the upload activity duration.
     *
     * @return Getter for the upload activity duration.
     */
    int getUploadActivityTime();

    /**
     * Getter for the download activity duration.
     *
     * @return Getter for the download activity duration.
     */
    int getDownloadActivityTime();

    /**
     * The upload's average throughput in kbps.
     *
     * @return The upload's average throughput in kbps.
     */
    float getUploadAverageThroughput();

    /**
     * The upload's maximum throughput in kbps.
     *
     * @return The upload's maximum throughput in kbps.
     */
    float getUploadMaximumThroughput();

    /**
     * The download's average throughput in kbps.
     *
     * @return The download's average throughput in kbps.
     */
    float getDownloadAverageThroughput();

    /**
     * The download's maximum throughput in kbps.
     *
     * @return The download's maximum throughput in kbps.
     */
    float getDownloadMaximumThroughput();

    /**
     * The application's version.
     *
     * @return The application's version.
     */
    String getApplicationVersion();

    /**
     * The number of launches of the application
     *
     * @return number of launches
     *
     */
    int getLaunches();

    /**
     * Getter for the total use duration (in foreground) of the CP suite
     * @return total use duration
     */
    long getTotalUseDuration();

    /**
     * Getter for the overall upload traffic of the SDK in the background.
     * Overall we talk about everything from the moment of installation, or when the user has erased its values.
     * @return
     */
    long getUploadVolumeInBackground();


    /**
     * Getter for the overall download traffic of the SDK in foreground.
     * Overall we talk about everything from the moment of installation, or when the user has erased its values.
     * @return
     */
    long getDownloadVolumeInForeground();

    /**
     * Getter for the overall download traffic of the SDK in the screen on mode.
     * Overall we talk about everything from the moment of installation, or when the user has erased its values.
     * @return overall download traffic of the SDK in the screen on mode.
     */
    long getDownloadVolumeInScreenOn();

    /**
     * Getter for the overall screen on upload traffic made by the SDK.
     * Overall we talk about everything from the moment of installation, or when the user has erased its values.
     * @return the overall screen on upload traffic made by the SDK
     */
    long getUploadVolumeInScreenOn();

    /**
     * Getter for the overall foreground upload traffic made by the SDK.
     * Overall we talk about everything from the moment of installation, or when the user has erased its values.
     * @return the overall foreground upload traffic made by the SDK.
     */
    long getUploadVolumeInForeground();

    /**
     * Getter for the overall download traffic of the SDK in the background.
     * Overall we talk about everything from the moment of installation, or when the user has erased its values.
     * @return overall download traffic of the SDK in the background.
     */
    long getDownloadVolumeInBackground();

    /**
     * Getter for the download total for the application.
     * @return the download total for the application.
     */
    long getDownloadVolume();

    /**
     * Getter for the upload total for the application.
     * Overall we talk about everything from the moment of installation, or when the user has erased its values.
     *
     * @return the upload total for the application.
     */
    long getUploadVolume();
    
    /**
     * Getter for the roaming during the application use.
     * Possible values:
     *  - 0 means no roaming at all during the interval of use.
     *  - 1 means that we were connected but we have no information about the contract and we suppose that you can do roaming
     *  - ROAMING_YES means that we had a connection and we know from the contract that you can do roaming.
     *  
     * @return the roaming during the application use. 
     */
    int getRoaming();

    /**
     * Getter for the total download and upload traffic done by the SDK.
     * Overall we talk about everything from the moment of installation, or when the user has erased its values.
     *
     * @return the total download and upload traffic done by the SDK.
     */
    long getTotalVolume();
}

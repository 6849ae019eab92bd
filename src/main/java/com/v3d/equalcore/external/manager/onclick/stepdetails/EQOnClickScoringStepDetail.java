package com.v3d.equalcore.external.manager.onclick.stepdetails;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.URL;
import java.util.HashMap;
import java.util.List;

/**
 * EQOnClickStepDetail used for scoring steps.
 */
public interface EQOnClickScoringStepDetail extends EQOnClickStepDetail {

    /**
     * Port used by the step
     */
    int getPort();

    /**
     *  How many sockets should be started
     */
    int getSocketsNumber();

    /**
     * Network constant bit rate
     */
    int getConstantBitRate();



    /**
     * Network variable bit rate
     */
    int getVariableBitRate();


    /**
     * Variable bit rate percentage
     */
    int getVariableBitRatePercentage();

    /**
     * the parameters of the step
     * @return a hash map of strings
     */
    HashMap<String,String> getParameters();

    /**
     * Get the URL list
     * @return the list of urls
     */
    @NonNull
    List<URL> getUrls();

    /**
     * Get the timeout on the step execution
     * @return The timeout on the step execution of the task (ms)
     */
    int getTimeoutInMilliseconds();

    /**
     * Return the optional module declaration
     * @return the module number
     */
    @Nullable
    Integer getMscoreModule();

    /**
     * Whether the step is a download
     */
    boolean isDownload();
    /**
     * Get the volume (in Bytes) use to measure the throughput
     * @return The volume used for the throughput measure
     */
    long getVolumeInBytes();
}

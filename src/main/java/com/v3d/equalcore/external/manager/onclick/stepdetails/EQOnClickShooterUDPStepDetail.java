package com.v3d.equalcore.external.manager.onclick.stepdetails;

import androidx.annotation.NonNull;

import java.net.URL;
import java.util.HashMap;
import java.util.List;

/**
 * EQOnClickStepDetail used for UDP shooter steps.
 */
public interface EQOnClickShooterUDPStepDetail extends EQOnClickStepDetail {

    /**
     * Port used by the step
     */
    int getPort();

    /**
     *  How many sockets should be started
     */
    int getSocketsNumber();


    /**
     * the type of the step
     * @return the type of the shooter step
     */
    int getType();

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
     * Whether the step is a download
     */
    boolean isDownload();
    /**
     * Get the volume (in Bytes) use to measure the throughput
     * @return The volume used for the throughput measure
     */
    long getVolumeInBytes();
}

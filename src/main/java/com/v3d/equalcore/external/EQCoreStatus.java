package com.v3d.equalcore.external;

/**
 * Status codes returned by EQualOneApiClient.getStatus, where IDLE also stands for an unknown
 * status.
 */
public interface EQCoreStatus {

    /**
     * Status idle.
     */
    int IDLE = 0;

    /**
     * The DQA-ID is available.
     */
    int DQA_ID_OK = 1;

    /**
     * The DQA-ID is missing.
     */
    int DQA_ID_MISSING = 2;

    /**
     * The core is running.
     */
    int RUNNING = 3;

    /**
     * The core is running in safe mode.
     */
    int SAFE_MODE = 4;

    /**
     * The core is running in limited mode.
     */
    int LIMITED_MODE = 5;
}

package com.v3d.equalcore.external;

import java.io.Serializable;

/**
 * This enum defines the different services of the SDK
 */
public enum EQService implements Serializable {
    /**
     * Service for Voice call
     */
    VOICE,

    /**
     * Service for Application
     */
    APPLICATION,

    /**
     * Service for HTTP
     */
    HTTP,

    /**
     * Service for Video streaming
     */
    VIDEO_STREAMING,

    /**
     * Service for Web
     */
    WEB,

    /**
     * Service for SMS
     */
    SMS,

    /**
     * Service for ISHO
     */
    ISHO,

    /**
     * Service for connection events
     */
    CONNECTION,

    /**
     * Service for MAIL
     */
    MAIL,

    /**
     * Service for PING
     */
    PING,

    /**
     * Service for coverage
     */
    COVERAGE,

    /**
     * Service for FTP
     */
    FTP,

    /**
     * Service for NETSTAT
     */
    NETSTAT,

    /**
     * Service for MMS test
     */
    MMS,

    /**
     * Service for event questionnaire
     */
    EVENT_QUESTIONNAIRE,

    /**
     * Service for COMLINK
     */
    COMLINK,

    /**
     * Service for data app
     */
    DATA_APP,

    /**
     * Service for ticket
     */
    TICKET,

    /**
     * Service for APP Usage information
     */
    APPLICATIONS_STATISTICS,

    /**
     * Service for Battery TBM
     */
    TBM_BATTERY,

    /**
     * Service for Bearer TBM
     */
    TBM_BEARER,
    /**
     * Service for Bearer agg TBM
     */
    TBM_BEARER_AGG,

    /**
     * Service for check boot app
     */
    BOOT,

    /**
     * Service for chained tests
     */
    CHAINED_TEST,

    /**
     * Declaration order fixes each constant's ordinal, so new services should be appended at the
     * end to keep stored or serialized ordinals stable.
     */
    SHOOTER,

    /**
     * Declared without documentation; only the name is given.
     */
    SCORING,

    /**
     * Declared without documentation; only the name is given.
     */
    UDP_SHOOTER,

    /**
     * Service for hands-free detection
     */
    HANDSFREE_DETECTION

}

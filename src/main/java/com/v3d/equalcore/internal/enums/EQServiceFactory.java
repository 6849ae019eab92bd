/*
 * Maps each public EQService to its internal record and each public EQServiceMode to a numeric
 * key, using two enums and three linear lookups. fromService and fromMode scan the constants and
 * throw IllegalArgumentException when nothing matches. getServiceFromName and getServiceModeForKey
 * return null instead. EQServiceInternal keys come from declaration order, while mode keys are
 * fixed in the constants.
 */
package com.v3d.equalcore.internal.enums;

import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.internal.kpi.base.EQApplicationKpi;
import com.v3d.equalcore.internal.kpi.base.EQApplicationStatisticsKpi;
import com.v3d.equalcore.internal.kpi.base.EQBootKpi;
import com.v3d.equalcore.internal.kpi.base.EQComlinkKpi;
import com.v3d.equalcore.internal.kpi.base.EQConnectionKpi;
import com.v3d.equalcore.internal.kpi.base.EQCoverageKpi;
import com.v3d.equalcore.internal.kpi.base.EQDataAppKpi;
import com.v3d.equalcore.internal.kpi.base.EQFtpKpi;
import com.v3d.equalcore.internal.kpi.base.EQHandsFreeKpi;
import com.v3d.equalcore.internal.kpi.base.EQHttpKpi;
import com.v3d.equalcore.internal.kpi.base.EQIshoKpi;
import com.v3d.equalcore.internal.kpi.base.EQNetstatKpi;
import com.v3d.equalcore.internal.kpi.base.EQPingKpi;
import com.v3d.equalcore.internal.kpi.base.EQTbmKpi;
import com.v3d.equalcore.internal.kpi.base.EQVideoKpi;
import com.v3d.equalcore.internal.kpi.base.EQVoiceKpi;
import com.v3d.equalcore.internal.kpi.base.EQWebKpi;
import com.v3d.equalcore.internal.kpi.base.EventQuestionnaireKpi;
import com.v3d.equalcore.internal.kpi.base.ScoringKpi;
import com.v3d.equalcore.internal.kpi.base.ShooterKpi;

/**
 * What the kernel knows of each service: the name its KPIs carry, the name of its configuration
 * and the class its KPIs are stored as; and the keys of the service modes.
 */
public final class EQServiceFactory {

    /**
     * Private, so the class serves only as a namespace for the enums and static lookups.
     */
    private EQServiceFactory() {
    }

    /** A service as the kernel describes it. */
    public enum EQServiceInternal {
        VOICE(EQService.VOICE, "VOICE", "voice", EQVoiceKpi.class),
        APPLICATION(EQService.APPLICATION, "APPLICATION", "application", EQApplicationKpi.class),
        HTTP(EQService.HTTP, "HTTP", "http", EQHttpKpi.class),
        VIDEO_STREAMING(EQService.VIDEO_STREAMING, "VIDEO_STREAMING", "video", EQVideoKpi.class),
        WEB(EQService.WEB, "WEB", "web", EQWebKpi.class),
        /**
         * SMS, MAIL, MMS, TICKET and CHAINED_TEST have a null KPI class, so callers of
         * getServiceObject must handle null.
         */
        SMS(EQService.SMS, "SMS", "sms", null),
        ISHO(EQService.ISHO, "ISHO", "isho", EQIshoKpi.class),
        CONNECTION(EQService.CONNECTION, "CONNECTION", "connection", EQConnectionKpi.class),
        MAIL(EQService.MAIL, "MAIL", "mail", null),
        PING(EQService.PING, "PING", "ping", EQPingKpi.class),
        COVERAGE(EQService.COVERAGE, "COVERAGE", "coverage", EQCoverageKpi.class),
        FTP(EQService.FTP, "FTP", "ftp", EQFtpKpi.class),
        NETSTAT(EQService.NETSTAT, "NETSTAT", "netstat", EQNetstatKpi.class),
        MMS(EQService.MMS, "MMS", "mms", null),
        /**
         * The KPI name differs from the constant name: getServiceFromName("EVENT_QUESTIONNAIRE")
         * returns null, while "SURVEY_SERVICE" finds this service.
         */
        EVENT_QUESTIONNAIRE(EQService.EVENT_QUESTIONNAIRE, "SURVEY_SERVICE", "event_questionnaire", EventQuestionnaireKpi.class),
        COMLINK(EQService.COMLINK, "COMLINK", "comlink", EQComlinkKpi.class),
        DATA_APP(EQService.DATA_APP, "DATA_APP", "data_app", EQDataAppKpi.class),
        TICKET(EQService.TICKET, "TICKET", "ticket", null),
        APPLICATIONS_STATISTICS(EQService.APPLICATIONS_STATISTICS, "APPLICATIONS_STATISTICS", "applications_statistics", EQApplicationStatisticsKpi.class),
        /**
         * The three TBM services share EQTbmKpi, and SHOOTER and UDP_SHOOTER share ShooterKpi, so
         * the KPI class alone does not identify the service.
         */
        TBM_BATTERY(EQService.TBM_BATTERY, "TBM_BATTERY", "tbm_battery", EQTbmKpi.class),
        TBM_BEARER(EQService.TBM_BEARER, "TBM_BEARER", "tbm_bearer", EQTbmKpi.class),
        TBM_BEARER_AGG(EQService.TBM_BEARER_AGG, "TBM_BEARER_AGG", "tbm_bearer_agg", EQTbmKpi.class),
        /**
         * BOOT's KPI name is "I", so a lookup by the constant's name misses it.
         */
        BOOT(EQService.BOOT, "I", "boot", EQBootKpi.class),
        CHAINED_TEST(EQService.CHAINED_TEST, "CHAINED_TEST", "chained_test", null),
        SHOOTER(EQService.SHOOTER, "SHOOTER", "shooter", ShooterKpi.class),
        SCORING(EQService.SCORING, "SCORING", "scoring", ScoringKpi.class),
        UDP_SHOOTER(EQService.UDP_SHOOTER, "UDP_SHOOTER", "udp_shooter", ShooterKpi.class),
        HANDSFREE_DETECTION(EQService.HANDSFREE_DETECTION, "HANDSFREE_DETECTION", "handsfree_detection", EQHandsFreeKpi.class);

        private final EQService mService;
        private final String mServiceName;
        private final String mConfigName;
        private final Class<?> mServiceObject;

        EQServiceInternal(EQService service, String serviceName, String configName, Class<?> serviceObject) {
            mService = service;
            mServiceName = serviceName;
            mConfigName = configName;
            mServiceObject = serviceObject;
        }

        public EQService getService() {
            return mService;
        }

        /** The name the service's KPIs carry. */
        public String getServiceName() {
            return mServiceName;
        }

        /**
         * The configuration name is lower case for every constant and can differ from the
         * constant, e.g. "video" for VIDEO_STREAMING.
         */
        public String getConfigName() {
            return mConfigName;
        }

        /** The class the service's KPIs are stored as, or null when it stores none. */
        public Class<?> getServiceObject() {
            return mServiceObject;
        }

        /**
         * The key is the ordinal, so inserting or reordering constants shifts the key of every
         * later service; e.g. VOICE is 0 and HTTP is 2.
         */
        public int getKey() {
            return ordinal();
        }
    }

    /** A service mode with the key the KPI messages carry. */
    public enum EQServiceModeInternal {
        /**
         * Keys are given explicitly rather than taken from ordinals, so they stay fixed if the
         * constants move.
         */
        SSM(EQServiceMode.SSM, 0),
        SLM(EQServiceMode.SLM, 1),
        OCM(EQServiceMode.OCM, 2);

        private final EQServiceMode mMode;
        private final int mKey;

        EQServiceModeInternal(EQServiceMode mode, int key) {
            mMode = mode;
            mKey = key;
        }

        public int getKey() {
            return mKey;
        }

        public EQServiceMode getMode() {
            return mMode;
        }

        /** The mode with this key, or null when none has it. */
        public static EQServiceMode getServiceModeForKey(int key) {
            // Example: key 1 returns SLM, while key 3 or -1 matches no constant and returns null.
            for (EQServiceModeInternal mode : values()) {
                if (mode.mKey == key) {
                    return mode.mMode;
                }
            }
            return null;
        }
    }

    /**
     * Linear scan over the constants. A null or unlisted service matches none and throws
     * IllegalArgumentException, so a caller holding a possibly null service must test it first, as
     * the EQKpiBase constructor does.
     */
    public static EQServiceInternal fromService(EQService service) {
        for (EQServiceInternal internal : EQServiceInternal.values()) {
            if (internal.mService == service) {
                return internal;
            }
        }
        throw new IllegalArgumentException("Unknown service " + service);
    }

    /**
     * The same scan for modes. A null mode throws, which is why globalInfoToString checks for null
     * before calling it.
     */
    public static EQServiceModeInternal fromMode(EQServiceMode mode) {
        for (EQServiceModeInternal internal : EQServiceModeInternal.values()) {
            if (internal.mMode == mode) {
                return internal;
            }
        }
        throw new IllegalArgumentException("Unknown mode " + mode);
    }

    /** The service whose KPIs carry this name, or null when none does. */
    public static EQService getServiceFromName(String serviceName) {
        // Exact, case-sensitive match on the KPI name: "VOICE" gives VOICE, "voice" gives null,
        // and a null argument gives null because equals(null) is false.
        for (EQServiceInternal internal : EQServiceInternal.values()) {
            if (internal.mServiceName.equals(serviceName)) {
                return internal.mService;
            }
        }
        return null;
    }
}

package com.v3d.equalcore.internal.configuration.server.model;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.v3d.equalcore.external.ClusterStatus;
import com.v3d.equalcore.external.manager.agentinformation.EQLicenseStateIdle;
import com.v3d.equalcore.internal.configuration.server.model.boot.Boot;
import com.v3d.equalcore.internal.configuration.server.model.event.questionnaire.EventQuestionnaires;
import com.v3d.equalcore.internal.configuration.server.model.mscore.Mscore;
import com.v3d.equalcore.internal.configuration.server.model.slm.Application;
import com.v3d.equalcore.internal.configuration.server.model.slm.Coverage;
import com.v3d.equalcore.internal.configuration.server.model.slm.HandsFree;
import com.v3d.equalcore.internal.configuration.server.model.slm.Isho;
import com.v3d.equalcore.internal.configuration.server.model.slm.Mms;
import com.v3d.equalcore.internal.configuration.server.model.slm.Netstat;
import com.v3d.equalcore.internal.configuration.server.model.slm.Pdp;
import com.v3d.equalcore.internal.configuration.server.model.slm.Sms;
import com.v3d.equalcore.internal.configuration.server.model.slm.Voice;
import com.v3d.equalcore.internal.configuration.server.model.slm.applicationstats.ApplicationStatistics;
import com.v3d.equalcore.internal.configuration.server.model.survey.Surveys;
import com.v3d.equalcore.internal.configuration.server.model.tbm.TimeBasedMonitoring;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.MalformedURLException;
import java.net.URL;

public class Configuration {

    /**
     * Values expected in the "gpsstatus" field; the field itself is a plain int and is not checked
     * against these.
     */
    public static final int GPS_STATUS_DISABLED = 0;
    public static final int GPS_STATUS_ENABLED = 1;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({LICENSE_DATA_COLLECT_INACTIVE, LICENSE_DATA_COLLECT_ACTIVE_ON_APP_MONITORING, LICENSE_DATA_COLLECT_ACTIVE_ON_APP_CARE })
    public @interface LicenseDataCollectMode {}

    /**
     * Mode is inactive if this parameter equals 0.
     */
    private static final int LICENSE_DATA_COLLECT_INACTIVE = 0;

    /**
     * Mode is "Application Monitoring" if this parameter equals 1.
     */
    private static final int LICENSE_DATA_COLLECT_ACTIVE_ON_APP_MONITORING = 1;

    /**
     * Mode is "Application Care" if this parameter equals 2.
     */
    private static final int LICENSE_DATA_COLLECT_ACTIVE_ON_APP_CARE = 2;



    /**
     * Gson keeps these initializers when a key is absent, so they act as defaults; an explicit
     * JSON null still overwrites them.
     */
    @Expose
    @SerializedName("comlink")
    private @NonNull Comlink comlink = new Comlink();

    @Expose
    @SerializedName("apn")
    private String apn;

    @Expose
    @SerializedName("gw")
    private @Nullable String gw;

    /**
     * -1 stays when the payload carries no version.
     */
    @Expose
    @SerializedName("version")
    private int version = -1;

    @Expose
    @SerializedName("confurl")
    private @Nullable String confurl;

    @Expose
    @SerializedName("confurlforcehttp")
    private boolean confurlforcehttp = false;

    @Expose
    @SerializedName("portalurl")
    private @Nullable String portalurl;

    @Expose
    @SerializedName("logurl")
    private @Nullable String logurl;

    /**
     * Defaults to 5 when "loglevel" is absent.
     */
    @Expose
    @SerializedName("loglevel")
    private int loglevel = 5;

    @Expose
    @SerializedName("dqaurl")
    private @Nullable String dqaurl;

    @Expose
    @SerializedName("dqatype")
    private @Nullable String dqatype;

    @Expose
    @SerializedName("gpsstatus")
    private int gpsstatus;

    @Expose
    @SerializedName("spoolerlimit")
    private @NonNull SpoolerLimit mSpoolerLimit = new SpoolerLimit();

    /**
     * Kept as a string and parsed on read; "-1" is the fallback when the key is absent.
     */
    @Expose
    @SerializedName("kpinotificationtime")
    private String kpinotificationtime  = "-1";

    @Expose
    @SerializedName("kpinotificationsize")
    private String kpinotificationsize  = "-1";

    @Expose
    @SerializedName("spooler")
    private @NonNull Spooler spooler = new Spooler();

    @Expose
    @SerializedName("datacollect")
    private @NonNull DataCollect mDataCollect = new DataCollect();

    /**
     * 3600 is used when the payload has no "interval".
     */
    @Expose
    @SerializedName("interval")
    private int interval = 3600;

    @Expose
    @SerializedName("groupid")
    private int mGroupId = 0;

    @Expose
    @SerializedName("campaignid")
    private int campaignid = -1;

    @Expose
    @SerializedName("gps")
    private @NonNull Gps gps = new Gps();

    @Expose
    @SerializedName("clusterstatus")
    private @Nullable ClusterStatus clusterStatus;

    @Expose
    @SerializedName("ticket")
    private @NonNull Ticket ticket = new Ticket();

    @Expose
    @SerializedName("surveys")
    private @NonNull Surveys surveys = new Surveys();

    /**
     * Raw int from the payload; getLicenseStateIdle maps it and treats unknown values as inactive.
     */
    @Expose
    @SerializedName("idledatacollect")
    private int mIdleDataCollectMode = LICENSE_DATA_COLLECT_INACTIVE;

    @Expose
    @SerializedName("dqalastversion")
    private int dqalastversion = -1;

    @Expose
    @SerializedName("license")
    private @NonNull License license = new License();

    @Expose
    @SerializedName("pdp")
    private @Nullable Pdp pdp;

    @Expose
    @SerializedName("voice")
    private @Nullable Voice voice;

    @Expose
    @SerializedName("mms")
    private @Nullable Mms mms;

    @Expose
    @SerializedName("sms")
    private @Nullable Sms sms;

    @Expose
    @SerializedName("netstat")
    private @Nullable Netstat netstat;

    @Expose
    @SerializedName("isho")
    private @Nullable Isho isho;

    @Expose
    @SerializedName("handsfreestatistics")
    private @Nullable HandsFree handsfree;

    @Expose
    @SerializedName("coverage")
    private @Nullable Coverage coverage;

    @Expose
    @SerializedName("application")
    private @Nullable Application application;

    @Expose
    @SerializedName("batteryprotection")
    private @NonNull BatteryProtection mBatteryProtection = new BatteryProtection();

    @Expose
    @SerializedName("boot")
    private @Nullable Boot boot;

    @Expose
    @SerializedName("transitions")
    private @NonNull Transitions transitions = new Transitions();

    @Expose
    @SerializedName("scheduling")
    private @NonNull Scheduling scheduling = new Scheduling();

    @Expose
    @SerializedName("event_questionnaires")
    private @Nullable EventQuestionnaires mEventQuestionnaires;

    @Expose
    @SerializedName("mscoreshooter")
    private @Nullable Mscore mscore;

    @Expose
    @SerializedName("smsenrichment")
    private @NonNull SmsEnrichment mSmsEnrichment = new SmsEnrichment();

    @Expose
    @SerializedName("wifi")
    private @NonNull Wifi mWifi = new Wifi();

    /**
     * Get the list of event questionnaires to display to customers.
     *
     * @return List of events represented by {@link EventQuestionnaires} objects.
     */
    public @Nullable EventQuestionnaires getEventQuestionnaires() {
        return mEventQuestionnaires;
    }

    /**
     * Get the Gps section of configuration.
     *
     * @return {@link com.v3d.equalcore.internal.configuration.server.model.Gps} object.
     */
    public @NonNull Gps getGps() {
        return gps;
    }

    /**
     * Get configuration Application section.
     *
     * @return {@link com.v3d.equalcore.internal.configuration.server.model.slm.Application} object.
     */
    public @Nullable Application getApplication() {
        return application;
    }

    /**
     * Get settings to retrieve advanced statistics like the TCP timeouts, the time to first
     * response/last response and the consecutive drops, etc.
     *
     * @return {@link ApplicationStatistics} object.
     */
    public @Nullable ApplicationStatistics getApplicationStatistics() {
        return applicationStatistics;
    }

    /**
     * Declared after its getter; Gson binds by annotation, so field order does not matter.
     */
    @Expose
    @SerializedName("application_statistics")
    private @Nullable ApplicationStatistics applicationStatistics;

    /**
     * Get the coverage parameters for this configuration.
     *
     * @return {@link com.v3d.equalcore.internal.configuration.server.model.slm.Coverage}.
     */
    public @Nullable Coverage getCoverage() {
        return coverage;
    }


    /**
     * Get Isho configuration (handover).
     *
     * @return {@link Isho} object
     */
    public @Nullable Isho getIsho() {
        return isho;
    }


    /**
     * @return {@link com.v3d.equalcore.internal.configuration.server.model.slm.Mms} object
     */
    public @Nullable Mms getMms() {
        return mms;
    }

    /**
     * @return {@link com.v3d.equalcore.internal.configuration.server.model.slm.Sms} object
     */
    public @Nullable Sms getSms() {
        return sms;
    }


    /**
     * Get the time based monitoring settings.
     *
     * @return {@link com.v3d.equalcore.internal.configuration.server.model.tbm.TimeBasedMonitoring}
     * object.
     */
    public @Nullable TimeBasedMonitoring getTimebasedmonitoring() {
        return mTimebasedmonitoring;
    }


    /**
     * Get Netstat configuration.
     *
     * @return {@link com.v3d.equalcore.internal.configuration.server.model.slm.Netstat} object.
     */
    public @Nullable Netstat getNetstat() {
        return netstat;
    }


    /**
     * @return {@link com.v3d.equalcore.internal.configuration.server.model.slm.Voice} object.
     */
    public @Nullable Voice getVoice() {
        return voice;
    }


    /**
     * @return {@link com.v3d.equalcore.internal.configuration.server.model.slm.Pdp} object.
     */
    public @Nullable Pdp getPdp() {
        return pdp;
    }

    /**
     * @return {@link com.v3d.equalcore.internal.configuration.server.model.slm.HandsFree} object.
     */
    public @Nullable HandsFree getHandsFree() {
        return handsfree;
    }


    @Expose
    @SerializedName("timebasedmonitoring")
    private TimeBasedMonitoring mTimebasedmonitoring;

    /**
     * @return {@link License} object.
     */
    public @NonNull License getLicense() {
        return license;
    }

    /**
     * Get DQA configuration.
     *
     * @return Server url.
     */
    public @Nullable URL getDqaurl() {
        // A null or unparsable string yields null rather than an exception.
        try {
            return new URL(dqaurl);
        } catch (MalformedURLException e) {
            return null;
        }
    }

    /**
     * Get DQA configuration.
     *
     * @return Type.
     */
    public @Nullable String getDqatype() {
        return dqatype;
    }

    /**
     * Get DQA configuration.
     *
     * @return Last version of DQA.
     */
    public int getDqalastversion() {
        return dqalastversion;
    }

    /**
     * Get log url
     *
     * @return log url.
     */
    public @Nullable URL getLogurl() {
        try {
            return new URL(logurl);
        } catch (MalformedURLException e) {
            return null;
        }
    }

    /**
     * Get Log level.
     *
     * @return loglevel
     */
    public int getLoglevel() {
        return loglevel;
    }

    /**
     * Get portal url.
     *
     * @return portal url
     */
    public @Nullable URL getPortalurl() {
        try {
            return new URL(portalurl);
        } catch (MalformedURLException e) {
            return null;
        }
    }

    /**
     * Get conf url.
     *
     * @return conf url
     */
    public @Nullable String getConfurl() {
        return confurl;
    }


    /**
     * Get groupId.
     *
     * @return The group id for this {@link Configuration} model object.
     */
    public int getGroupId() {
        return mGroupId;
    }

    /**
     * Get interval.
     *
     * @return The interval.
     */
    public int getInterval() {
        return interval;
    }

    /**
     * Get spooler object.
     *
     * @return {@link com.v3d.equalcore.internal.configuration.server.model.Spooler} object.
     */
    public @NonNull Spooler getSpooler() {
        return spooler;
    }


    /**
     * Get GPS status.
     *
     * @return Status of gps like {@link Configuration#GPS_STATUS_DISABLED}.
     */
    public int getGpsStatus() {
        return gpsstatus;
    }

    /**
     * Get gw IP.
     *
     * @return gw IP.
     */
    public @Nullable String getGw() {
        return gw;
    }

    /**
     * Get campaign id.
     *
     * @return campaign id.
     */
    public int getCampaignid() {
        return campaignid;
    }

    /**
     * Get apn.
     *
     * @return APN.
     */
    public String getApn() {
        return apn;
    }

    /**
     * @return The version of this configuration model.
     */
    public int getVersion() {
        return version;
    }

    /**
     * Get the cluster status, {@link ClusterStatus#MASTER} when not set.
     *
     * @return Cluster status.
     */
    public @NonNull
    ClusterStatus getClusterStatus() {
        // When the payload omits "clusterstatus", MASTER is the default.
        return null != clusterStatus ? clusterStatus : ClusterStatus.MASTER;
    }

    /**
     * Get SPOOLER LIMIT.
     *
     * @return Spooler limit.
     */
    public @NonNull
    SpoolerLimit getSpoolerLimit() {
        return mSpoolerLimit;
    }

    /**
     * Get ConFrL force HTTP
     *
     * @return true if the SDK must use HTTP for configuration url
     */
    public boolean isConfurlforcehttp() {
        return confurlforcehttp;
    }

    /**
     * Get the Ticket model object.
     *
     * @return Ticket model object.
     */
    public @NonNull Ticket getTicket() {
        return ticket;
    }

    /**
     * Get the Boot model object.
     *
     * @return Boot model object.
     */
    public @Nullable Boot getBoot() {
        return boot;
    }

    /**
     * Get the surveys model object.
     *
     * @return The surveys model object.
     */
    public @NonNull Surveys getSurveys() {
        return surveys;
    }

    /**
     * Get mode of license when mode is in the doze state.
     *
     * @return Doze mode state.
     */
    public @NonNull EQLicenseStateIdle getLicenseStateIdle() {
        EQLicenseStateIdle idleMode;
        switch (mIdleDataCollectMode) {
            case LICENSE_DATA_COLLECT_INACTIVE:
                idleMode = EQLicenseStateIdle.INACTIVE;
                break;

            case LICENSE_DATA_COLLECT_ACTIVE_ON_APP_MONITORING:
                idleMode = EQLicenseStateIdle.ON_APP_MONITORING;
                break;

            case LICENSE_DATA_COLLECT_ACTIVE_ON_APP_CARE:
                idleMode = EQLicenseStateIdle.ON_APP_CARE;
                break;

            // Any value outside 0..2, for example 7, falls back to INACTIVE.
            default:
                idleMode = EQLicenseStateIdle.INACTIVE;
        }

        return idleMode;
    }

    /**
     * Get Battery protection configuration.
     *
     * @return Battery protection configuration.
     */
    public @NonNull BatteryProtection getBatteryProtection() {
        return mBatteryProtection;
    }

    /**
     * Provide the Scheduling model.
     *
     * @return Scheduling model.
     */
    public @NonNull Scheduling getScheduling() {
        return scheduling;
    }

    /**
     * Get transitions model.
     *
     * @return Transitions model.
     */
    public @NonNull Transitions getTransitions() {return transitions;}

    /**
     * Get SMS enrichment model.
     *
     * @return Enrichment set of properties.
     */
    public @NonNull SmsEnrichment getSmsEnrichment() {
        return mSmsEnrichment;
    }

    /**
     * Get Mscore configuration settings
     *
     * @return MscoreShooter configuration.
     */
    public @Nullable Mscore getMscore() {
        return mscore;
    }

    /**
     * Returns -1 for an empty or non-numeric string, so "abc" gives -1 and "30" gives 30.
     */
    public int getKpinotificationtime() {
        int value;

        // An empty string would make parsing throw, so it is mapped to -1 first; a JSON null here
        // would throw on isEmpty.
        if (kpinotificationtime.isEmpty()) {
            value = -1;
        } else {
            try {
                value = Integer.valueOf(kpinotificationtime);
            } catch (NumberFormatException e) {
                value = -1;
            }
        }
        return value;
    }

    /**
     * Same parsing rules as getKpinotificationtime: empty or invalid text gives -1.
     */
    public int getKpinotificationsize() {
        int value;

        if (kpinotificationsize.isEmpty()) {
            value = -1;
        } else {
            try {
                value = Integer.valueOf(kpinotificationsize);
            } catch (NumberFormatException e) {
                value = -1;
            }
        }
        return value;
    }

    /**
     * Get the list of fieldtests to display by SDK users
     *
     * @return List of fieldtests represented by {@link FieldTests} objects.
     */
    public @Nullable FieldTests getFieldTests(){return mFieldTests;}

    @Expose
    @SerializedName("fieldtests")
    private @Nullable FieldTests mFieldTests;

    /**
     * Get the list of chainedtests to display by SDK users
     *
     * @return List of chainedtests represented by {@link ChainedTests} objects.
     */
    public @Nullable ChainedTests getChainedTests(){return mChainedTests;}

    @Expose
    @SerializedName("chainedtests")
    private @Nullable ChainedTests mChainedTests;

    @Expose
    @SerializedName("information")
    private @Nullable Informations mInformations;

    /**
     * Returns Information configurations.
     * @return the configurations for @{@link com.v3d.equalcore.external.manager.information.InformationRetriever}.
     */
    public @Nullable Informations getInformations() {
        return mInformations;
    }

    /**
     * Returns the WiFi configurations.
     * @return WiFi OCM settings object
     */
    public @NonNull Wifi getWifi() {
        return mWifi;
    }

    public @NonNull Comlink getComlink() {
        return comlink;
    }

    public @NonNull DataCollect getDataCollect() {
        return mDataCollect;
    }
}

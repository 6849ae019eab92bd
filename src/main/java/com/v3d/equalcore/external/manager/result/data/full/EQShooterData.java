package com.v3d.equalcore.external.manager.result.data.full;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.external.manager.result.data.EQCommonData;
import com.v3d.equalcore.external.manager.result.data.common.EQWifiAccessPoints;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.URL;

/**
 * These data represents the Network Scoring data measured during an FTP/HTTP/IPerf data transfer.<br/>
 *
 */
public interface EQShooterData extends EQCommonData {

    /**
     * Shooter Legacy Mode
     */
    int SHOOTER_TYPE_SHOOTER = 1;
    /**
     * Flash then Shoot mode
     */
    int SHOOTER_TYPE_FLASHTEST = 2;
    /**
     * Pakec Loss mode
     */
    int SHOOTER_TYPE_PACKET_LOSS = 3;
    /**
     * SCORE mode
     */
    int SHOOTER_TYPE_SCORE = 4;
    /**
     * SCORE UDP mode
     */
    int SHOOTER_TYPE_UDP = 5;
    /**
     * Direction is not known
     */
    int DIRECTION_UNKNOWN = 0;
    /**
     * Normal exit
     */
    int END_ID_SUCCESS = 1;
    /**
     * Failed call
     */
    int END_ID_CAF = 2;
    /**
     * Dropped call
     */
    int END_ID_DROP = 3;
    /**
     * Cancelled by user
     */
    int END_ID_CANCEL = 5;
    /**
     * Used in DB Structure...
     */
    int END_ID_UNKNOWN = 0;
    /**
     * <em>int</em> representing an <strong>upload</strong> direction.
     */
    int DIRECTION_UPLOAD = 1;
    /**
     * <em>int</em> representing a <strong>download</strong> direction.
     */
    int DIRECTION_DOWNLOAD = 2;
    /**
     * Maximum optical value of the MOS
     */
    float RESCALED_MAX_MOS_VALUE = 5.0f;
    /**
     * Maximum raw value of the MOS
     */
    float RAW_MAX_MOS_VALUE = 4.4f;
    /**
     * Minimum optical value of the MOS
     */
    float RESCALED_MIN_MOS_VALUE = 1.0f;
    /**
     * Minimum raw value of the MOS
     */
    float RAW_MIN_MOS_VALUE = 1.0f;

    /**
     * @return the Scoring Module
     */
    Integer getMscoreModule();

    /**
     * @return the Type of Test done
     */
    int getTypeTest();

    /**
     * @return the Terminaion Code
     */
    int getTerminationCode();


    /**
     * Get the direction
     *
     * @return The direction
     */
    int getDirection();

    /**
     * Get the URL
     *
     * @return The URL
     */
    @Nullable
    URL getUrl();

    /**
     * Get the URL of Network Scoring results
     *
     * @return the URL
     */
    @Nullable
    String getResultsUrl();

    /**
     * Get the amount of data transferred
     *
     * @return amount of data transferred (in bytes)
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
     * Get the average throughput
     *
     * @return the average throughput
     */
    double getAvgThroughput();

    /**
     * Get the minimum throughput
     *
     * @return the minimum throughput
     */
    double getMinThroughput();

    /**
     * Get the maximum throughput
     *
     * @return the maximum throughput
     */
    double getMaxThroughput();

    /**
     * Get the agent average throughput
     *
     * @return agent average throughput
     */
    @Nullable
    Double getAgentAverageThroughput();

    /**
     * Get the achievable throughput
     *
     * @return achievable throughput
     */
    @Nullable
    Float getAchievableThroughput();

    /**
     * Get max theoretical throughput
     *
     * @return max theoretical throughput
     */
    float getMaxTheoreticalThroughput();

    /**
     * Get the number of sockets active
     *
     * @return number of sockets active
     */
    int getNbSocketsActive();

    /**
     * Get the number of sockets configured
     *
     * @return number of sockets configured
     */
    int getNbSocketsConfig();

    /**
     * Get root cause analysis one
     *
     * @return the cause analysis one
     */
    @Nullable
    String getRootCauseAnalysis1();

    /**
     * Get root cause analysis two
     *
     * @return the cause analysis two
     */
    @Nullable
    String getRootCauseAnalysis2();

    /**
     * Get achievable RTT minimum
     *
     * @return achievable RTT minimum
     */
    @Nullable
    Integer getRTTMinimum();

    /**
     * Get achievable RTT average
     *
     * @return the achievable RTT average
     */
    @Nullable
    Integer getRTTAverage();

    /**
     * Get achievable RTT maximum
     *
     * @return the achievable RTT maximum
     */
    @Nullable
    Integer getRTTMaximum();

    /**
     * Get max jitter
     *
     * @return the max jitter
     */
    @Nullable
    Integer getMaximumJitter();

    /**
     * Get average jitter
     *
     * @return the average jitter
     */
    @Nullable
    Integer getAverageJitter();

    /**
     * Get minimum jitter
     *
     * @return the minimum jitter
     */
    @Nullable
    Integer getMinimumJitter();

    /**
     * Ge access point at the beginning
     *
     * @return Access point at the beginning
     */
    @NonNull
    EQWifiAccessPoints getWifiAccessPointsBegin();

    /**
     * Get access point at the end
     *
     * @return Access point at the end
     */
    @NonNull
    EQWifiAccessPoints getWifiAccessPointsEnd();

    /**
     * Get time elapsed
     *
     * @return the time elapsed
     */
    int getTimeElapsed();

    /**
     * Get packet loss for the test
     *
     * @return packet loss
     */
    @Nullable
    Double getPacketLoss();

    /**
     * Get activity time A
     *
     * @return activity time A
     */
    long getActivityTimeA();

    /**
     * Retention policy for the mscoring type.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({  SHOOTER_TYPE_SHOOTER, SHOOTER_TYPE_FLASHTEST,
            SHOOTER_TYPE_PACKET_LOSS, SHOOTER_TYPE_SCORE, SHOOTER_TYPE_UDP})
    @interface ShooterType {

    }

    /**
     * Retention policy for the direction.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({  DIRECTION_UNKNOWN, DIRECTION_UPLOAD, DIRECTION_DOWNLOAD})
    @interface Direction {

    }

    /**
     * Retention policy for the termination code.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({  END_ID_UNKNOWN, END_ID_SUCCESS, END_ID_CAF,
            END_ID_DROP, END_ID_CANCEL})
    @interface TerminationCode {

    }
}

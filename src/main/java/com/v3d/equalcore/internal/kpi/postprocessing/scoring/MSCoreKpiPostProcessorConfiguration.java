package com.v3d.equalcore.internal.kpi.postprocessing.scoring;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.kpi.postprocessing.KpiPostProcessingTrackerFile;
import com.v3d.equalcore.internal.kpi.postprocessing.KpiPostProcessorCallback;
import com.v3d.equalcore.internal.kpi.postprocessing.KpiPostProcessorConfiguration;
import com.v3d.postprocessingkpi.proto.model.MScoreConfiguration;

import fr.v3d.model.proto.Int32Value;
import fr.v3d.model.proto.Kpi;
import fr.v3d.model.proto.Mscore;
import fr.v3d.model.proto.Shooter;
import fr.v3d.model.proto.StringValue;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.ValueUtils;

/** 
 * MSCore KPI post processing config, override of application config to provide specific behavior methods : post processing rules.
 *
 */
public class MSCoreKpiPostProcessorConfiguration extends KpiPostProcessorConfiguration<MSCoreKpiPostProcessorConfiguration, ScoringPostProcessor> 
{

    /**
     * Logger tag
     */
    private static final String TAG = "V3D-KPI-POSTPROCESSING";
    
    /**
     * Default MScore request timeout
     */
    public static final int DEFAULT_TIMEOUT_IN_MS = 10000;
    
    /**
     * Default max retries value for mscore post processor
     */
    public static final int DEFAULT_MAX_RETRIES = 5;
    
    /**
     * MSCore success error code
     */
    private static final int MSCORE_SUCCESS_ERR_CODE = 0;
    
    /**
     * MSCore memory allocation failed error code
     */
    private static final int MSCORE_MEMORY_ALLOCATION_FAILED_ERR_CODE = 12;
    
    /**
     * MSCore dns fail error code
     */
    private static final int MSCORE_DNS_FAIL_ERR_CODE = 401;
    
    /**
     * MSCore socket creation fail error code
     */
    private static final int MSCORE_SOCK_CREAT_FAIL_ERR_CODE = 402;
    
    /**
     * MSCore socket connection fail error code
     */
    private static final int MSCORE_SOCK_CONN_FAIL_ERR_CODE = 403;
    
    /**
     * MSCore test thread fail error code
     */
    private static final int MSCORE_TEST_THREAD_FAIL_ERR_CODE = 443;
    
    /**
     * MSCore operation fail error code
     */
    private static final int MSCORE_OPERATION_FAIL_ERR_CODE = 444;
    /**
     * MSCore operation resp ko error code
     */
    private static final int MSCORE_OPERATION_RESP_KO_ERR_CODE = 445;
    /**
     * MSCore prepare update results fail error code
     */
    private static final int MSCORE_PREPARE_UPDATE_RESULTS_FAIL_ERR_CODE = 446;
    
    /**
     * MSCore update results fail error code
     */
    private static final int MSCORE_UPDATE_RESULTS_FAIL_ERR_CODE = 447;

    /**
     * MSCore update results resp ko error code
     */
    private static final int MSCORE_UPDATE_RESULTS_RESP_KO_ERR_CODE = 448;

    /**
     * MSCore update results parse resp fail error code
     */
    private static final int MSCORE_UPDATE_RESULTS_PARSE_RESP_FAIL_ERR_CODE = 449;
    
    /**
     * MSCore get interface name failed error code
     */
    private static final int MSCORE_GET_INTF_NAME_FAIL_ERR_CODE = 410;

    /**
     * MSCore bad server configuration error code
     */
    private static final int MSCORE_BAD_SERVER_CONFIGURATION_ERR_CODE = 504;

    /**
     * MSCore unsupported apversion error code
     */
    private static final int MSCORE_UNSUPPORTED_API_VERSION_ERR_CODE = 505;

    /**
     * MSCore unexpected server response error code
     */
    private static final int MSCORE_UNEXPECTED_SERVER_RESPONSE_ERR_CODE = 506;

    /**
     * The mscore config
     */
    @NonNull
    private final MScoreConfiguration mMscoreConfiguration;
    
    /**
     * Values are passed to the base class in the order expiration, retry count, dependants.
     */
    @VisibleForTesting
    public MSCoreKpiPostProcessorConfiguration(int expiration, int retryCount, @Nullable List<KpiPostProcessorConfiguration<?, ?>> dependantPostProcesses, @NonNull MScoreConfiguration mScoreConfiguration) 
    {
        super(expiration, retryCount, dependantPostProcesses);
        // Logs the retry field of the mscore configuration.
        EQLog.d(TAG, "init mscore post process config with retry count : " + mScoreConfiguration.retry);
        mMscoreConfiguration = mScoreConfiguration;
    }

    public MSCoreKpiPostProcessorConfiguration(@NonNull MScoreConfiguration mscoreConfig) 
    {
        // Passes retry as the expiration and max_retries as the retry count, with no dependant
        // post processes.
        this(mscoreConfig.retry, mscoreConfig.max_retries, null, mscoreConfig);
    }
    
    /**
     * Check if the MScore computed results are empty or not
     * @param shooter : the part to check
     * @return True if mscore is empty or false otherwise.
     */
    private boolean areMscoreComputedResultsEmpty(@NonNull Shooter shooter) {
        
        boolean result = false;
        
        if(shooter.date_iso8601_with_timezone == null   && 
           shooter.mscore_version == null               && 
           shooter.process_identifier == null           &&
           shooter.tcp_congestion_control_machine == null    &&
           shooter.jitter_buffer_overflow == null       && 
           shooter.jitter_buffer_underrun == null       &&
           shooter.root_cause_analysis_1 == null        &&
           shooter.root_cause_analysis_2 == null        && 
           shooter.root_cause_analysis_3 == null        &&
           shooter.th == null                           &&
           
           shooter.th_max == null                       && 
           shooter.max_theoretical_throughput == null   &&
           shooter.number_of_selected_servers == null         && 
           shooter.number_of_servers == null)
        {
            result = true;
        }
        
        return result;
    }

    /**
     * Unexpected UDP specific extended error codes should be kept for post processing
     */
    public static boolean shouldKeepForPostProcessing(int udpExtCode) 
    {
    	// Logged at warning level for every code checked, including codes that are not kept.
    	EQLog.w(TAG, " UDP Kpi extended code : " + udpExtCode);
        // Keep possible failure codes for analysis
        List<Integer> mapUdpExtCodesToPostProcess = new ArrayList<Integer>() {{
            add(MSCORE_PREPARE_UPDATE_RESULTS_FAIL_ERR_CODE);
            add(MSCORE_UPDATE_RESULTS_FAIL_ERR_CODE);
            add(MSCORE_UPDATE_RESULTS_RESP_KO_ERR_CODE);
            add(MSCORE_UPDATE_RESULTS_PARSE_RESP_FAIL_ERR_CODE);
        }};
        // The list is rebuilt on each call. Lookup boxes the int, so it matches by value.
        return mapUdpExtCodesToPostProcess.contains(udpExtCode);
    }
    
    /**
     * Max retries getter
     */
    public int getMaxRetries() {
        // Comes from the mscore configuration, not from the retry count given to the base class.
        return mMscoreConfiguration.max_retries;
    }
    
    /**
     * Expiration getter
     */
    public long getExpiration() {
        return mMscoreConfiguration.expiration;
    }

    /**
     * Mscore config getter
     */
    @NonNull
    public MScoreConfiguration getMscoreConfiguration() {
        return mMscoreConfiguration;
    }
    
    /**
     * Samples getter
     */
    @Nullable
    public String getSamples() {
        // Reads samples.value directly, so samples itself must be set.
        return mMscoreConfiguration.samples.value;
    }
    
    /**
     * Timeout getter
     */
    @Override
    public int getTimeOutMillis() {
        // A null timeout falls back to 5000 ms, not DEFAULT_TIMEOUT_IN_MS.
        Integer timeout = mMscoreConfiguration.timeout;
        int defaultTimeout = 5000;
        return (Integer) ValueUtils.valueOrDefault(timeout, defaultTimeout);
    }
    
    /**
     * Url getter
     */
    @Nullable
    public String getUrl() {
        return mMscoreConfiguration.url;
    }
    
    @Override
    public String toString() 
    {
        return "MSCoreKpiPostProcessorConfiguration{" +
                "url=" + mMscoreConfiguration.url +
                "expiration=" + mMscoreConfiguration.expiration + 
                "retry=" + mMscoreConfiguration.retry + 
                "gps enabled=" + mMscoreConfiguration.gps_enabled + 
                "sid=" + mMscoreConfiguration.sid + 
                "timeout=" + mMscoreConfiguration.timeout + 
                
                "}"; 
    }

    /**
     * Marks the mscore shooter part as terminated once the maximum attempts number is reached
     */ 
    @Override
    public void updateKpi(@NonNull KpiPostProcessingTrackerFile mKpiPostProcessingTrackerFile, @Nullable Kpi shooterKpi) 
    {
        // Fall back to the kpi of the tracker file
        if (shooterKpi == null) {
            // When no kpi is given, the kpi stored in the tracker file is used.
            shooterKpi = mKpiPostProcessingTrackerFile.getPostProcessingTracker().kpi;
        }
        
        // Does nothing unless there is an mscore part. In that case super.updateKpi is not called
        // either.
        if (shooterKpi != null && shooterKpi.mscore != null) 
        {
            // The shooter part is assumed to be set whenever mscore is set.
            Mscore mscore = shooterKpi.mscore;
            
            // Reset MscoreKpiPart
            Mscore resetMscore = mscore.newBuilder()
                    .shooter(
                            mscore.shooter.newBuilder().terminaison_id(new Int32Value.Builder().value(5).build())
                                .terminaison_codemsg(new StringValue.Builder().value("Data computation failed maximum attempts number reached").build())
                                .build())
                    .build();
            
            // Termination id 5 and its message are written into the shooter, and the kpi is
            // rebuilt around the new mscore before it is stored.
            shooterKpi = shooterKpi.newBuilder().mscore(resetMscore).build();
            
            super.updateKpi(mKpiPostProcessingTrackerFile, shooterKpi);
        }
    }

    @NonNull
    @Override
    public ScoringPostProcessor getPostProcessor(@NonNull Context context, @NonNull KpiPostProcessingTrackerFile kpiPostProcessingTrackerFile, @NonNull KpiPostProcessorCallback postProcessorCallback, @Nullable KpiAnonymousFilter kpiAnonymousFilter)
    {
        // No file utils are given, so the processor's file utils stay null.
        return new ScoringPostProcessor(kpiPostProcessingTrackerFile, this, postProcessorCallback, null, kpiAnonymousFilter);
    }

    @Override
    public boolean shouldPostProcessKpi(@NotNull Kpi kpi, long l)
    {
        // A kpi with no mscore or no shooter part is always post processed.
        Mscore mscore = kpi.mscore;
        Shooter shooter = (mscore != null) ? mscore.shooter : null;
        if ((mscore == null) || (shooter == null))
        {
            return true;
        }

        // Otherwise it is post processed only when the computed shooter results are found empty.
        boolean result =  areMscoreComputedResultsEmpty(shooter);
        EQLog.i(TAG, "shouldPostProcessKpi = " + result);
        return result;
    }
}

/*
 * Computes mScore results for the KPI stored in a tracker file and writes the resulting Mscore
 * part back. getCallable returns a ScoringPostProcessorTask. When the task runs, it reads the
 * MScoreConfiguration and KPI from the tracker, deserializes the step configuration into
 * TestParameters and builds an MScoreKpiComputer with an RcaCauseClassifier. A null or zero
 * api_version selects the results-client path; any other value uses updateKpiWithMscore. Both
 * paths pass an Mscore to the inherited update, and internalUpdate swaps that Mscore into the
 * tracker's kpi.
 */
package com.v3d.equalcore.internal.kpi.postprocessing.scoring;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.ConfigParser;
import com.v3d.equalcore.MScoreKpiComputer;
import com.v3d.equalcore.PostProcessingKpi;
import com.v3d.equalcore.RcaCauseClassifier;
import com.v3d.equalcore.ScoreStepConfigSerializer;
import com.v3d.equalcore.ShooterKpiBuilder;
import com.v3d.equalcore.ShooterTermination;
import com.v3d.equalcore.TestParameters;
import com.v3d.equalcore.internal.kpi.postprocessing.KpiPostProcessingFileUtils;
import com.v3d.equalcore.internal.kpi.postprocessing.KpiPostProcessingTrackerFile;
import com.v3d.equalcore.internal.kpi.postprocessing.KpiPostProcessor;
import com.v3d.equalcore.internal.kpi.postprocessing.KpiPostProcessorCallback;
import com.v3d.equalcore.internal.kpi.postprocessing.KpiPostProcessorResult;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.ShooterPartPojoAdapter;
import com.v3d.equalcore.internal.scenario.step.shooter.results.MscoreResultsClient;
import com.v3d.postprocessingkpi.proto.model.MScoreConfiguration;
import com.v3d.postprocessingkpi.proto.model.PostProcessingTracker;

import fr.v3d.model.proto.Kpi;
import fr.v3d.model.proto.Mscore;

import java.util.concurrent.Callable;

/** 
 * Scoring post processor, computes the mscore results of the tracked kpi
 *
 */
class ScoringPostProcessor extends KpiPostProcessor<MSCoreKpiPostProcessorConfiguration, Mscore>
{

    /**
     * Logger tag
     */
    private String TAG = "V3D-KPI-POSTPROCESSING";

    /**
     * Passed to ShooterKpiBuilder on the results-client path. It may be null and is set only
     * through the public constructor.
     */
    @Nullable
    private KpiAnonymousFilter mKpiAnonymousFilter;

    @Nullable
    private KpiPostProcessingFileUtils mKpiPostProcessingFileUtils;

    /**
     * Performs only the base setup; the public constructor delegates here and then stores the
     * optional collaborators.
     */
    private ScoringPostProcessor(@NonNull KpiPostProcessingTrackerFile kpiPostProcessingTrackerFile, @NonNull MSCoreKpiPostProcessorConfiguration configuration, @NonNull KpiPostProcessorCallback callback)
    {
        super(kpiPostProcessingTrackerFile, configuration, callback);
    }

    public ScoringPostProcessor(@NonNull KpiPostProcessingTrackerFile kpiPostProcessingTrackerFile, @NonNull MSCoreKpiPostProcessorConfiguration configuration, @NonNull KpiPostProcessorCallback callback, @Nullable KpiPostProcessingFileUtils kpiUploadProcessingFileUtils, @Nullable KpiAnonymousFilter kpiAnonymousFilter)
    {
        this(kpiPostProcessingTrackerFile, configuration, callback);
        mKpiPostProcessingFileUtils = kpiUploadProcessingFileUtils;
        mKpiAnonymousFilter = kpiAnonymousFilter;
    }

    @Override
    public Callable<KpiPostProcessorResult> getCallable()
    {
        // Creates a new task on each call; tracker state is read only when call() runs, not here.
        return new ScoringPostProcessor.ScoringPostProcessorTask();
    }

    /**
     * Update internal method
     */
    @NonNull
    @Override
    public PostProcessingTracker internalUpdate(@NonNull Mscore mscore)
    {
        EQLog.v(TAG, "updateInternal() with mscore infos : " + mscore);

        PostProcessingTracker currentPostProcessingTracker = mKpiPostProcessingTrackerFile.getPostProcessingTracker();
        // Replaces only the mscore field; the other KPI parts of the current tracker are kept.
        Kpi updatedKpi = currentPostProcessingTracker.kpi.newBuilder().mscore(mscore).build();
        // Update post processing tracker
        PostProcessingTracker updatedPostProcessingTracker = currentPostProcessingTracker.newBuilder().kpi(updatedKpi).build();
        
        EQLog.v(TAG, "Will return post processing tracker :" + updatedPostProcessingTracker);
        return updatedPostProcessingTracker;
    }

    public class ScoringPostProcessorTask implements Callable<KpiPostProcessorResult> {

        @Override
        public KpiPostProcessorResult call() throws Exception {

            Thread.currentThread().setName("Scoring_post_processor_thread_" + Thread.currentThread().getId());

            EQLog.v(TAG, "Scoring task will execute");

            // The scoring settings come from the tracker file itself; mConfiguration is used only
            // for the request timeout.
            MScoreConfiguration mScoreConfig = mKpiPostProcessingTrackerFile.getPostProcessingTracker().mscore_configuration;
            EQLog.v(TAG, "Scoring task configuration : " + printMScoreConfiguration(mScoreConfig));

            TestParameters testParams = new ScoreStepConfigSerializer().deserialize(mScoreConfig.mscore_step_config.value);
            MScoreKpiComputer kpiComputer = new MScoreKpiComputer(new RcaCauseClassifier(testParams), testParams);

            String mScoreServer = mScoreConfig.url;
            Kpi kpi = mKpiPostProcessingTrackerFile.getPostProcessingTracker().kpi;

            // This is null when the tracker has no kpi or the kpi has no mscore; neither compute
            // path then runs and update is never called.
            final Mscore receivedKpiFromUDPPostProcessor = kpi != null ? kpi.mscore : null;

            // Example: an api_version of null or 0 takes this branch, while an api_version of 2
            // falls through to the updateKpiWithMscore branch.
            if (receivedKpiFromUDPPostProcessor != null && (mScoreConfig.api_version == null || mScoreConfig.api_version == 0))
            { // No api version : compute the results through the mscore results client
                // getTimeOutMillis falls back to 5000 ms when the configuration has no timeout.
                // gps_enabled is unboxed here, so it must carry a value.
                PostProcessingKpi postProcessingKpi = kpiComputer.getMscoreResult(((MSCoreKpiPostProcessorConfiguration) mConfiguration).getTimeOutMillis(),
                        new MscoreResultsClient(),
                        new ShooterKpiBuilder(testParams, mKpiAnonymousFilter, mScoreConfig.gps_enabled.value.booleanValue()),
                        new ConfigParser(),
                        mScoreServer,
                        mScoreConfig,
                        receivedKpiFromUDPPostProcessor,
                        new ShooterTermination());
                 // Keeps every field of the received Mscore and swaps in only the shooter part
                 // produced by the computation.
                 Mscore mscore = receivedKpiFromUDPPostProcessor.newBuilder()
                        .shooter(new ShooterPartPojoAdapter().generateProtocolBufferFromKpi(postProcessingKpi.getShooterKpiPart()))
                        .build();
                update(mscore);
            }
            else if (receivedKpiFromUDPPostProcessor != null)
            { // Api version set : update the whole kpi with mscore
                try {
                    Kpi updatedKpi = kpiComputer.updateKpiWithMscore(mScoreConfig, kpi);
                    // A null result from the computer still triggers an update, writing back the
                    // existing mscore unchanged.
                    if (updatedKpi != null) {
                        update(updatedKpi.mscore);
                    } else {
                        update(kpi.mscore);
                    }
                } catch (Exception e) {
                    EQLog.w("MSCORE_NDK_JNI", "Exception caught when trying to update mSCore test result : " + e);
                    // Any failure is logged under a separate tag and rethrown unchecked, so call()
                    // fails and no result is returned.
                    throw new RuntimeException(e);
                }
            }
            else
            {
            	// Only logs; the tracker keeps its current contents.
            	EQLog.v(TAG, "Failed to get mscore kpi from Post processing tracker file");
            }

            // Log mscore infos
            EQLog.v(TAG, "Updated MScore kpi : " + kpi);
                
            // Returns the tracker file, this processor and its configuration, including when
            // nothing was computed.
            return new KpiPostProcessorResult(mKpiPostProcessingTrackerFile, ScoringPostProcessor.this, mConfiguration);
        }
    }

}

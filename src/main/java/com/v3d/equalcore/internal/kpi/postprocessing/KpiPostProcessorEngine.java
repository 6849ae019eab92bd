/*
 * Post-processes the KPI stored in a tracker file and, once no configuration needs to run any
 * more, dispatches it to the manager registry and deletes the file. run builds one processor per
 * configuration in the file and submits those that still have to run to the shared thread pool,
 * with one time budget for the whole batch. The processors report through
 * mKpiPostProcessorCallback, which rewrites the tracker file with a higher retry count after each
 * step and dispatches the KPI when a configuration stops. mFutures holds the last submitted batch
 * so that interrupt can cancel it from another thread.
 */
package com.v3d.equalcore.internal.kpi.postprocessing;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.KpiEnvelopeHandler;
import com.v3d.equalcore.KpiMessage;
import com.v3d.equalcore.ManagerRegistry;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.internal.kpi.EQKpiBase;
import com.v3d.equalcore.internal.kpi.base.ScoringKpi;
import com.v3d.equalcore.internal.kpi.base.ShooterKpi;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiPojoAdapterFactory;
import com.v3d.equalcore.internal.kpi.proto.adapter.base.ScoringKpiPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.base.ShooterKpiPojoAdapter;
import com.v3d.postprocessingkpi.proto.model.PostProcessingTracker;

import fr.v3d.model.proto.BoolValue;
import fr.v3d.model.proto.Int32Value;
import fr.v3d.model.proto.Kpi;
import fr.v3d.model.proto.Mscore;
import fr.v3d.model.proto.Shooter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class KpiPostProcessorEngine {

    /*********************/
    /**** CONSTANTS ****/
    /*********************/

    /** Classical TAG **/
    private static final String TAG = "V3D-KPI-POSTPROCESSING";


    // This lock object will lock when we want to Follow up on something
    private static final Object LOCK = new Object();

    /*********************/
    /**** MEMBERS ****/
    /*********************/

    /**
     * Callback to report result of processing
     */
    @NonNull
    private KpiPostProcessorCallback mKpiPostProcessorCallback = new KpiPostProcessorCallback() {
        // Receives the results gathered by one run call, all from the same tracker file. The first
        // result whose configuration no longer wants to run triggers dispatch and file deletion,
        // and the loop stops there; if every configuration still wants to run, nothing is
        // dispatched and the file stays for a later run.
        @Override
        public void onPostProcessSucceeded(@NonNull final List<KpiPostProcessorResult> results) {

            EQLog.i(TAG, "onPostProcessSucceeded : " + results);

            for (KpiPostProcessorResult result : results) {
                Kpi kpi = result.getKpiPostProcessingTrackerFile().getPostProcessingTracker().kpi;
                KpiPostProcessingTrackerFile kpiPostProcessingTrackerFile = result.getKpiPostProcessingTrackerFile();
                KpiPostProcessorConfiguration configuration = result.getKpiPostProcessorConfiguration();

                // Should we process this Kpi?
                if (!configuration.shouldRun(kpi)) {
                    // Unlike run, which passes the tracker's current KPI to updateKpi, this path
                    // passes null before dispatching.
                    if (hasExceededMaxRetries(configuration)) {
                        // max retries reached: update the tracker with no kpi before sending to spooler
                        configuration.updateKpi(kpiPostProcessingTrackerFile, null);
                    }

                    sendKpiToSpooler(kpiPostProcessingTrackerFile);
                    deleteTrackerFile(kpiPostProcessingTrackerFile.getFile());
                    // The results are those of one tracker file, so its KPI is dispatched once.
                    break;
                }
            }
        }

        // Processors get this callback through getPostProcessor, so it can be called from pool
        // threads. LOCK is static, so the retry increment and the file rewrite are serialized
        // across all engine instances and two steps never write the same file at once.
        @Override
        public void onPostProcessStepCompleted(@NonNull KpiPostProcessingTrackerFile kpiPostProcessingTrackerFile, @NonNull KpiPostProcessorConfiguration processorConfiguration, @NonNull KpiPostProcessor processorResult) {

            EQLog.i(TAG, "Did complete " + processorConfiguration);

            synchronized (LOCK) {
                kpiPostProcessingTrackerFile.incrementRetry(processorConfiguration);
                saveFollowUp(kpiPostProcessingTrackerFile);
            }
        }

        // Used by run when a configuration has exceeded its retries; it ends the same way as the
        // normal end of processing, with dispatch and then deletion.
        @Override
        public void onPostProcessMaxAttemptsExceeded(@NonNull KpiPostProcessingTrackerFile kpiPostProcessingTrackerFile) {

            EQLog.v(TAG, "Max attempts reached, delete tracker file");
            sendKpiToSpooler(kpiPostProcessingTrackerFile);
            deleteTrackerFile(kpiPostProcessingTrackerFile.getFile());

        }
    };

    /**
     * The android context, will be used to create each post processor
     */
    @NonNull
    private final Context mContext;

    /**
     * The thread pool executor
     */
    @NonNull
    private final ThreadPoolExecutor mThreadPoolExecutor;

    /**
     * The current request execution
     */
    private List<Future<KpiPostProcessorResult>> mFutures;

    /**
     * Anonymization filter passed to each post processor
     */
    @Nullable
    private KpiAnonymousFilter mKpiAnonymousFilter;

    /**
     * Registry of managers the processed kpis are dispatched to
     */
    @NonNull
    private final ManagerRegistry mManagerRegistry;

    /*********************/
    /**** PUBLIC METHODS ****/
    /*********************/

    /**
     * All the needed objects are injected in constructor.
     * We will run this object in a thread pool to treat all kpis
     */
    public KpiPostProcessorEngine(@NonNull ThreadPoolExecutor threadPoolExecutor,
                                  @NonNull Context context,
                                  @Nullable KpiAnonymousFilter anonymousFilter,
                                  @NonNull ManagerRegistry managerRegistry) {

        this.mThreadPoolExecutor = threadPoolExecutor;
        this.mContext = context;
        this.mKpiAnonymousFilter = anonymousFilter;
        this.mManagerRegistry = managerRegistry;
    }

    /**
     * Same as the main constructor but replaces the default callback, so the dispatch and save
     * logic above is bypassed.
     */
    @VisibleForTesting
    public KpiPostProcessorEngine(@NonNull ThreadPoolExecutor threadPoolExecutor,
                                  @NonNull Context context,
                                  @Nullable KpiAnonymousFilter anonymousFilter,
                                  @NonNull KpiPostProcessorCallback callback,
                                  @NonNull ManagerRegistry managerRegistry) {

        this.mThreadPoolExecutor = threadPoolExecutor;
        this.mContext = context;
        this.mKpiAnonymousFilter = anonymousFilter;
        this.mKpiPostProcessorCallback = callback;
        this.mManagerRegistry = managerRegistry;
    }

    /**
     * Interrupt current tasks
     */
    public void interrupt() {
        EQLog.w(TAG, "Will Interrupt post processing tasks...");
        // mFutures is null until a run call has submitted a batch. cancel(true) interrupts tasks
        // that are still running, and the later get calls in run then see them as cancelled.
        if (mFutures != null) {
            for (Future<KpiPostProcessorResult> future : mFutures) {
                future.cancel(true);
            }
        }
    }

    /**
     * Synchronous execution
     */
    public synchronized boolean run(@NonNull KpiPostProcessingTrackerFile kpiPostProcessingTrackerFile) {

        EQLog.i(TAG, "Did call run for file " + kpiPostProcessingTrackerFile.getFile().getName() + " with " +
                kpiPostProcessingTrackerFile.getKpiPostProcessorConfigurations().size() + " configs in it");

        // hasExecuted becomes true as soon as one callable is queued, and run returns it even if
        // every task later times out. results collects the task outcomes and is handed to the
        // callback on both the normal and the failure path.
        boolean hasExecuted = false;
        boolean dispatched = false;
        List<Callable<KpiPostProcessorResult>> callables = new ArrayList<>();
        List<KpiPostProcessorResult> results = new ArrayList<>();
        // A file can hold several configurations. The first one that no longer runs dispatches the
        // KPI and deletes the file; the others that no longer run leave it, so this happens once
        // per call.
        List<KpiPostProcessorConfiguration<?, ? extends KpiPostProcessor<?, ?>>> configurations = kpiPostProcessingTrackerFile.getKpiPostProcessorConfigurations();
        // The batch budget counts every configuration in the file, including those that will not
        // run in this call.
        int timeout = getSumOfTimeoutsValueFromProcessorsConfigurations(configurations);

        for (KpiPostProcessorConfiguration configuration : configurations) {
            Kpi kpi = kpiPostProcessingTrackerFile.getPostProcessingTracker().kpi;
            EQLog.v(TAG, "Found Kpi to post process : " + kpi);
            // A processor is built for every configuration, even one that will not run, and each
            // gets this engine's callback and anonymous filter.
            KpiPostProcessor processor = configuration.getPostProcessor(mContext, kpiPostProcessingTrackerFile, mKpiPostProcessorCallback, mKpiAnonymousFilter);
            if (configuration.shouldRun(kpi)) {
                callables.add(processor.getCallable());
                hasExecuted = true;
            } else if (!dispatched) {
                dispatched = true;
                // With the default callback both branches end in dispatch and deletion; the first
                // also refreshes the KPI through the configuration. Configurations later in the
                // list that still want to run are queued after this.
                if (hasExceededMaxRetries(configuration)) {
                    // update the kpi and report that max attempts are exceeded
                    configuration.updateKpi(kpiPostProcessingTrackerFile, kpiPostProcessingTrackerFile.getPostProcessingTracker().kpi);
                    mKpiPostProcessorCallback.onPostProcessMaxAttemptsExceeded(kpiPostProcessingTrackerFile);
                } else {
                    // should not run anymore, send to spooler
                    sendKpiToSpooler(kpiPostProcessingTrackerFile);
                    deleteTrackerFile(kpiPostProcessingTrackerFile.getFile());
                }
            }
        }

        try {
            // invokeAll blocks until every task finishes or the budget runs out, and cancels any
            // task still unfinished at that point.
            if (callables.size() > 0) {

                EQLog.v(TAG, "Found " + callables.size() + " Kpis to  post process : ");

                // Execute them all
                mFutures = mThreadPoolExecutor.invokeAll(callables, timeout, TimeUnit.MILLISECONDS);
                EQLog.v(TAG, "InvokeAll exited");

                // Wait for all result
                if (mFutures.size() > 0) {
                    for (Future<KpiPostProcessorResult> future : mFutures) {
                        EQLog.v(TAG, "Task is done: " + future.isDone() + " / canceled: " + future.isCancelled());
                        // Tasks cancelled by the timeout or by interrupt are skipped, so only
                        // finished tasks add results. A task that threw makes get raise
                        // ExecutionException, which stops collection for the remaining futures.
                        if (!future.isCancelled()) {
                            results.add(future.get(500, TimeUnit.MILLISECONDS));
                        }
                    }

                    // Notify !
                    mKpiPostProcessorCallback.onPostProcessSucceeded(results);
                }
            }
        } catch (InterruptedException | ExecutionException | TimeoutException | CancellationException e) {
            EQLog.w(TAG, "Exception while waiting for result : " + e);
            // The callback still receives the partial results. For example, with three futures
            // where the second one threw, only the first result is reported.
            mKpiPostProcessorCallback.onPostProcessSucceeded(results);
        }

        // True means work was submitted, not that it succeeded.
        return hasExecuted;

    }

    /**
     * Save a post processing result to his file
     *
     * @param kpiPostProcessingTrackerFile File to post process
     */
    public void saveFollowUp(@NonNull KpiPostProcessingTrackerFile kpiPostProcessingTrackerFile) {

        // Rewrites the whole tracker, including the retry counts, into its file. If the file
        // cannot be opened, the failure is only logged and the retry count is not persisted.
        EQLog.v(TAG, "saveFollowUp() : " + kpiPostProcessingTrackerFile.getKpiPostProcessorConfigurations());

        // Get file and KPI
        try {
            EQLog.v(TAG, "Will write to file : " + kpiPostProcessingTrackerFile.getFile());
            // FileOutputStream without the append flag truncates the file, so the new encoding
            // replaces the old content.
            FileOutputStream fileOutputStream = new FileOutputStream(kpiPostProcessingTrackerFile.getFile());
            saveFollowUp(fileOutputStream, kpiPostProcessingTrackerFile.getPostProcessingTracker());
        } catch (FileNotFoundException e) {
            EQLog.w(TAG, e.getMessage());
        }
    }

    /**
     * Takes ownership of the stream: it is closed in finally even when the write fails, so callers
     * must not reuse it.
     */
    public void saveFollowUp(@NonNull FileOutputStream fileOutputStream, @NonNull PostProcessingTracker postProcessingTracker) {

        // Write into file
        try {
            EQLog.v(TAG, "saveFollowUp");
            // The tracker is serialized by its protobuf adapter and written in a single call.
            fileOutputStream.write(PostProcessingTracker.ADAPTER.encode(postProcessingTracker));
        } catch (IOException e) {
            EQLog.w(TAG, e.getMessage());
        } finally {
            try {
                fileOutputStream.close();
            } catch (IOException e) {
                EQLog.w(TAG, e.getMessage());
            }
        }
    }

    /**
     * Check if a kpi should be send depending on the value of postProcessingTracker.report_cancelled_test
     *
     * @param postProcessingTracker the kpi tracker
     * @param mscore                the kpi shooter or scoring
     * @return true if mscore can be send, false otherwise
     */
    public boolean shouldBeSent(@NonNull PostProcessingTracker postProcessingTracker,
                                @NonNull Mscore mscore) {

        // Defaults to false, so a score whose shooter or terminaison_id is absent is never sent.
        // For example, terminaison_id 3 gives true, and terminaison_id 5 with
        // report_cancelled_test null or false gives false.
        boolean shouldBeSent = false;

        // a shooter with termination id 5 is only sent when report_cancelled_test is set
        if (mscore.shooter != null && mscore.shooter.terminaison_id != null) {
            if (mscore.shooter.terminaison_id.value == 5) {
                if (postProcessingTracker.report_cancelled_test != null
                        && postProcessingTracker.report_cancelled_test.value) {
                    shouldBeSent = true;
                }
            } else {
                shouldBeSent = true;
            }
        }
        return shouldBeSent;
    }

    /**
     * Calculate the sum of timeout needed for all processors to perform their tasks
     *
     * @param configurations the processor configurations
     * @return the summed timeout in milliseconds, plus 5 seconds
     */
    public int getSumOfTimeoutsValueFromProcessorsConfigurations(@NonNull List<KpiPostProcessorConfiguration<?, ? extends KpiPostProcessor<?, ?>>> configurations) {

        // The result is summed in milliseconds; for example, configurations with 10000 and 20000
        // ms give 30000 + 5000 = 35000 ms.
        int res = 0;

        for (KpiPostProcessorConfiguration configuration : configurations) {
            res += configuration.getTimeOutMillis();
        }

        // add 5 seconds to the time out
        return res + 5000;
    }

    public boolean hasExceededMaxRetries(@NonNull KpiPostProcessorConfiguration<?, ?> configuration) {
        return configuration.hasExceededMaxRetries();
    }

    /**
     * Turns the tracker's protobuf KPI back into a KPI object and sends it through
     * KpiEnvelopeHandler. Nothing is sent when the KPI is null, when an mscore is present but
     * shouldBeSent refuses it or its type matches no branch, or when there is no mscore and no
     * storage_id.
     */
    private void sendKpiToSpooler(@NonNull KpiPostProcessingTrackerFile file) {

        EQLog.d(TAG, "No more post processing task to execute");

        Kpi kpi = file.getPostProcessingTracker().kpi;
        // Stays null when the tracker has no storage_id, and the scoring and shooter adapters then
        // receive null.
        Integer storageId = null;

        if (file.getPostProcessingTracker().storage_id != null) {
            storageId = file.getPostProcessingTracker().storage_id.value;
        }

        // Dispatch the "end of post processing" KPI to any registered manager
        if (kpi != null) {

            String kpiType = kpi.kpi_type;
            Mscore mscore = kpi.mscore;

            // The same two flags go with every branch below.
            Bundle extras = new Bundle();
            extras.putSerializable("isResult", true);
            extras.putSerializable("isSpoolerEnabled", true);

            if (mscore != null) {
                // SCORING is tested before SHOOTER, so a kpi_type containing both names is handled
                // as scoring.
                if (shouldBeSent(file.getPostProcessingTracker(), mscore)) {
                    // it's a scoring Kpi to send to spooler
                    if (kpiType.contains(EQService.SCORING.name())) {
                        ScoringKpi scoringKpi = new ScoringKpiPojoAdapter().generateKpiFromProtocolBuffer(kpi, storageId);

                        PostProcessingTracker postProcessingTracker = file.getPostProcessingTracker();
                        postProcessingTracker.newBuilder().storage_id(new Int32Value.Builder().value(scoringKpi.getId()).build()).build();

                        KpiMessage message = new KpiMessage(scoringKpi, extras);
                        KpiEnvelopeHandler.dispatchEnvelope(message, mManagerRegistry);
                    } else if (kpiType.contains(EQService.SHOOTER.name())
                            || kpiType.contains("MSCORE_UDP")) {
                        ShooterKpi shooterKpi = new ShooterKpiPojoAdapter().generateKpiFromProtocolBuffer(kpi, storageId);

                        PostProcessingTracker postProcessingTracker = file.getPostProcessingTracker();
                        postProcessingTracker.newBuilder().storage_id(new Int32Value.Builder().value(shooterKpi.getId()).build()).build();

                        KpiMessage message = new KpiMessage(shooterKpi, extras);
                        KpiEnvelopeHandler.dispatchEnvelope(message, mManagerRegistry);
                    }
                }
            } else if (file.getPostProcessingTracker().storage_id != null) {
                // Without an mscore, the generic factory is used only when a storage_id exists,
                // and its result is cast to EQKpiBase so that getId is available.
                EQKpiBase eqKpiBase = (EQKpiBase) KpiPojoAdapterFactory.getInstance()
                        .generateKpiFromProtocolBuffer(kpi, file.getPostProcessingTracker().storage_id.value);

                PostProcessingTracker postProcessingTracker = file.getPostProcessingTracker();
                postProcessingTracker.newBuilder().storage_id(new Int32Value.Builder().value(eqKpiBase.getId()).build()).build();

                KpiMessage message = new KpiMessage(eqKpiBase, extras);
                KpiEnvelopeHandler.dispatchEnvelope(message, mManagerRegistry);
            }
        }
    }

    /**
     * Deletion failure is not fatal: deleteOnExit schedules removal when the JVM exits.
     */
    private void deleteTrackerFile(@NonNull File file) {
        EQLog.v(TAG, "Will delete Tracker File : " + file);
        if (!file.delete()) {
            EQLog.w(TAG, "Failed to delete file");
            file.deleteOnExit();
        }
    }
}

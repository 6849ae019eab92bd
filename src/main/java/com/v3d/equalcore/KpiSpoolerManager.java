/*
 * Takes KPIs from the agent, decides whether they may be recorded, and turns each accepted one
 * into a protobuf file on disk for later upload. saveAndGeocode is the main entry: it checks
 * licence and plugin approval, runs the enrichment plugins and the registered listeners, stores
 * the result through the results manager, and then either queues the KPI on the geocoding
 * post-processor or spools it. Spooling always goes through KpiWriteTask on taskExecutor, which
 * appends the encoded KPI to a new file and moves the spool contents to the outbox once the folder
 * grows past 5 MiB. sendAllKpis hands the outbox to the uploader after a connectivity check, and
 * start must be called so the post-processor restores KPIs left pending.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.v3d.android.library.core.anonymous.AnonymousFilter;
import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.location.advertising.AdvertisingIdHelper;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.manager.agentinformation.EQLicenseStateIdle;
import com.v3d.equalcore.external.manager.result.data.EQCommonData;
import com.v3d.equalcore.internal.agent.AgentInformation;
import com.v3d.equalcore.internal.agent.ClusterIdManager;
import com.v3d.equalcore.internal.exception.EQTechnicalException;
import com.v3d.equalcore.internal.kpi.EQKpiBase;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;
import com.v3d.equalcore.internal.kpi.base.EQBootKpi;
import com.v3d.equalcore.internal.kpi.part.EQGpsKpiPart;
import com.v3d.equalcore.internal.kpi.postprocessing.KpiPostProcessingFileUtils;
import com.v3d.equalcore.internal.kpi.postprocessing.KpiPostProcessorEngine;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiPojoAdapterFactory;
import com.v3d.equalcore.internal.plugin.KpiEnrichmentPlugin;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.utils.EQManagerUtils;

import fr.v3d.model.proto.Int64Value;
import fr.v3d.model.proto.Kpi;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class KpiSpoolerManager extends AbstractManager implements KpiSink {
    /**
     * Runs every KpiWriteTask and its retries, and is also given to the uploader, so writes and
     * uploads share one pool.
     */
    public final ThreadPoolExecutorExtended taskExecutor;
    /**
     * Owns the spool, outbox and App Care directories; every write, size check and move to the
     * outbox goes through it.
     */
    public final KpiSpooler folders;
    public final GeocodingManager postProcessor;
    public final Looper looper;
    public final KpiSpoolUploader uploader;
    public final KpiAnonymousFilter anonymousFilter;
    /**
     * Raw list whose elements are cast to KpiEnrichmentPlugin; an empty list both disables the
     * plugin gate and skips enrichment.
     */
    public final List enrichmentPlugins;
    /**
     * Every proto KPI passes through its withIdentifiers, together with the advertising id, before
     * being written; it is built with the DQA id, cluster id and network id read in the
     * constructor.
     */
    public final KpiFileLoader kpiStore;
    public final AdvertisingIdHelper advertisingIdHelper;
    public final KpiProviderHost serviceHelper;
    public final ManagerRegistry agentManager;
    /**
     * Raw list whose elements are cast to KpiFilter in notifyListeners; they are called in the
     * order they were added.
     */
    public final ArrayList listeners = new ArrayList<>();

    /**
     * Construction order matters: folders must exist before the directory checks, and those checks
     * run before the post-processor, file loader and uploader are built, so a failed check throws
     * before anything else is set up.
     */
    public KpiSpoolerManager(Context context, SpoolerSettings config, ThreadPoolExecutorExtended taskExecutor,
                       ThreadPoolExecutorExtended geocodingExecutor, EntityProcessorRegistry processorRegistry,
                       ManagerRegistry agentManager, KpiProviderHost serviceHelper,
                       LicenseManager licenseManager, ClusterIdManager clusterIdManager,
                       Looper looper, KpiPostProcessorEngine kpiPostProcessor,
                       KpiAnonymousFilter anonymousFilter, List enrichmentPlugins) {
        super(context, config);
        this.taskExecutor = taskExecutor;
        this.agentManager = agentManager;
        this.serviceHelper = serviceHelper;
        this.looper = looper;
        this.anonymousFilter = anonymousFilter;
        this.enrichmentPlugins = enrichmentPlugins;
        // The pending store is rooted at the same spool directory the spooler writes to.
        folders = new KpiSpooler(context, clusterIdManager, licenseManager,
                new PendingKpiStore(context, KpiSpooler.getSpoolDirFor(context)), anonymousFilter);
        advertisingIdHelper = new AdvertisingIdHelper();
        // Only the outbox directory is actually created here; failing to create it, or the App
        // Care folder, aborts construction.
        if (!initFolders(folders.getSpoolDir(), folders.getOutboxDir())) {
            EQLog.e("V3D-EQ-SPOOLER", "Can't create the folders!");
            throw new RuntimeException("Failed to create spooler folder (%s)" + folders.getOutboxDir());
        }

        if (!initFolder(folders.getSpoolOnAppCareDir())) {
            EQLog.e("V3D-EQ-SPOOLER", "Can't create the folders!");
            throw new RuntimeException("Failed to create spooler App Care folder (%s)" + folders.getSpoolOnAppCareDir());
        }
        // The post-processor gets this manager as a constructor argument, along with the schedule
        // from the spooler settings and a dedicated executor for geocoding work.
        postProcessor = new GeocodingManager(
                getContext(),
                geocodingExecutor,
                agentManager,
                serviceHelper,
                ((SpoolerSettings)getConfig()).getSchedule(),
                this,
                new KpiPostProcessingFileUtils(mContext),
                kpiPostProcessor
        );

        kpiStore = new KpiFileLoader(getContext(),
                licenseManager.getLicenseInfo().getDqaId(),
                clusterIdManager.findClusterId(),
                config.getNetworkId(),
                anonymousFilter);

        OverloadSettings agentSettings = agentManager.getAgentSettingsManager();
        // The Lambert listener is registered only when enabled; the custom data appender is always
        // registered after it.
        if (agentSettings.isLambert2Enabled()) {
            addListener(new LambertGpsProcessor());
        }
        addListener(new CustomDataAppender(serviceHelper));
        // The processor registered under "kpi" must be a KpiUploadRequest, or this cast throws
        // ClassCastException and construction fails.
        KpiUploadRequest uploadRequest = (KpiUploadRequest) processorRegistry.getProcessor("kpi");
        // The HTTP encryption and anonymous mode flags are read once here and passed by value to
        // the uploader.
        uploader = new KpiSpoolUploader(context, taskExecutor, uploadRequest, (SpoolerSettings)getConfig(), folders,
                agentManager, agentSettings.isHttpEncryptionEnabled(), agentSettings.isAnonymousModeEnabled(), looper);
    }

    /**
     * Each filter's matches call is made for its effect on the KPI; whatever it returns is not
     * used here.
     */
    private void notifyListeners(EQKpiInterface pKpi) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((KpiFilter) it.next()).matches(pKpi);
        }
    }

    /**
     * With no plugins every KPI is allowed; with plugins, only EQCommonData KPIs approved by at
     * least one plugin are kept.
     */
    private boolean isAllowedByPlugins(EQKpiInterface pKpi) {
        // Example: with two plugins where the first returns false and the second true, the loop
        // stops at the second and the KPI is kept; a KPI that is not EQCommonData is rejected as
        // soon as any plugin exists.
        boolean saveKpi = true;

        // Check if plugin approve the KPI
        if (!enrichmentPlugins.isEmpty()) {
            saveKpi = false;
            if (pKpi instanceof EQCommonData) {
                EQCommonData lKpiCommonData = (EQCommonData) pKpi;
                Iterator lPlugins = enrichmentPlugins.iterator();

                while (lPlugins.hasNext()) {
                    if (((KpiEnrichmentPlugin) lPlugins.next()).shouldSaveKpi(lKpiCommonData)) {
                        saveKpi = true;
                        break;
                    }
                }
            }
        }

        return saveKpi;
    }

    /**
     * Success means only that the path exists; an existing plain file at that path is also
     * accepted, since isDirectory is logged but not checked.
     */
    private boolean initFolder(File folder) {
        EQLog.v("V3D-EQ-SPOOLER", "initFolders(" + folder + " (" + folder.exists() + ", " + folder.isDirectory() + ")");
        if (!folder.exists()) {
            // Try to create spool directory
            if (!folder.mkdirs()) {
                return false;
            }
        }
        return true;
    }

    /**
     * True only when GPS info exists and every address field is still null; missing GPS info
     * counts as already geocoded.
     */
    private boolean hasNoGpsAddress(EQKpiBase kpi) {
        EQGpsKpiPart gps = kpi.getGpsInfos();
        return (gps != null)
                && gps.getAddress() == null
                && gps.getCity() == null
                && gps.getCountryCode() == null
                && gps.getZipCode() == null;
    }

    /**
     * Unlike isAllowedByPlugins, which stops at the first approval, every plugin enriches the KPI,
     * in list order; boot KPIs and non-EQCommonData KPIs are left untouched.
     */
    private void enrichKpi(EQKpiInterface pKpi) {
        if ((pKpi instanceof EQCommonData) && (!(pKpi instanceof EQBootKpi))) {
            EQCommonData lKpiCommonData = (EQCommonData) pKpi;
            Iterator lEnrichers = enrichmentPlugins.iterator();
            while (lEnrichers.hasNext()) {
                ((KpiEnrichmentPlugin) lEnrichers.next()).enrich(lKpiCommonData);
            }
        }
    }

    /**
     * A null KPI is ignored; otherwise the write is always asynchronous through writeKpiToFile.
     */
    private void spoolKpi(EQKpiInterface kpi) {
        if (kpi != null) {
            // Licence state is read on every call, so a change takes effect from the next KPI
            // spooled.
            AgentInformation agentInfoManager = agentManager.getAgentInfoManager();
            boolean agentLicence = agentInfoManager.isLicenseActive();
            EQLicenseStateIdle licenseStateIdle = agentInfoManager.getLicenseStateIdle();


            /** Select the real directory depending on licence (App Care or not) */
            File kpiDirectory = folders.getSpoolDir();
            // App Care storage applies only without an active licence, in the ON_APP_CARE idle
            // state, and never to boot KPIs.
            if (!agentLicence && licenseStateIdle.equals(EQLicenseStateIdle.ON_APP_CARE) && !(kpi instanceof EQBootKpi))
                kpiDirectory = folders.getSpoolOnAppCareDir();

            EQLog.v("V3D-EQ-SPOOLER", "save " + kpi.getClass() + "kpi on spooler file : " + kpiDirectory.toString());
            writeKpiToFile(kpi, kpiDirectory);
        }
    }

    /**
     * Writes synchronously first and falls back to the executor if the direct write throws;
     * isBlocking is ignored.
     */
    public void saveKpi(EQKpiInterface kpi, boolean isBlocking) {
        try {
            // The direct write always targets the main spool directory, whatever the licence
            // state, unlike spoolKpi.
            KpiWriteTask kpiWriteTask = new KpiWriteTask(kpi, folders.getSpoolDir());
            kpiWriteTask.run();
        } catch (Exception e) {
            /**
             * If the direct write failed, hand the KPI over to the executor.
             */
            writeKpiToFile(kpi, folders.getSpoolDir());
        }
    }

    /**
     * A null KPI does nothing. A KPI is recorded when the licence is active, when it is a boot
     * KPI, or when the idle state is ON_APP_CARE, and in each case only if the plugins allow it.
     */
    public void saveAndGeocode(EQKpiInterface pKpi) {
        ResultManager resultsManager = agentManager.getResultsManager();

        if (pKpi != null) {
            boolean lAgentLicence = agentManager.getAgentInfoManager().isLicenseActive();
            EQLicenseStateIdle lLicenseStateIdle = agentManager.getAgentInfoManager().getLicenseStateIdle();

            // Check if we have the authorization to record the KPI.
            if ((lAgentLicence || (pKpi instanceof EQBootKpi) ||
                    (lLicenseStateIdle.equals(EQLicenseStateIdle.ON_APP_CARE))) &&
                            (isAllowedByPlugins(pKpi))) {
                // Enrichment runs before the listeners, so the listeners see the plugin-enriched
                // KPI.
                enrichKpi(pKpi);

                notifyListeners(pKpi);

                boolean geocodingEnabled = false;
                boolean alreadyGeocoded = false;
                // KPIs that are not EQKpiBase are never geocoded and never marked sent; they go
                // straight to spoolKpi.
                if (pKpi instanceof EQKpiBase) {
                    EQKpiBase eqKpiBase = (EQKpiBase) pKpi;
                    EQGpsKpiPart gpsPart = eqKpiBase.getGpsInfos();

                    // A latitude or longitude of exactly 0 is treated as having no position, so no
                    // geocoding is attempted.
                    geocodingEnabled = postProcessor.isGeocodingAllowed()
                            && gpsPart != null
                            && gpsPart.getLatitude() != 0
                            && gpsPart.getLongitude() != 0;

                    if (!geocodingEnabled) {
                        // KPIs that will not be geocoded are marked sent before the result is
                        // stored.
                        eqKpiBase.setSent(true);
                    }
                }

                // Save the KPI result in all cases
                try {
                    // The result is stored before the geocoding decision, so a storage failure is
                    // logged and spooling still happens.
                    resultsManager.saveKpiResult(pKpi);
                } catch (EQTechnicalException e) {
                    EQLog.w("V3D-EQ-SPOOLER", "updateOrDelete kpi failed (" + e + ")");
                }

                if (pKpi instanceof EQKpiBase) {
                    EQKpiBase eqKpiBase = (EQKpiBase) pKpi;
                    // Checked after the result is stored; with GPS info but no address fields set,
                    // alreadyGeocoded is false and the KPI can go to the post-processor.
                    alreadyGeocoded = !hasNoGpsAddress(eqKpiBase);
                }

                EQLog.v("V3D-EQ-SPOOLER", "Reverse Geocoding enabled ? " + geocodingEnabled + " / kpi already geocoded ? " + alreadyGeocoded);
                // Geocoded KPIs are handed to the post-processor instead of being spooled directly
                // here.
                if (geocodingEnabled && !alreadyGeocoded) {
                    // The cast holds because geocodingEnabled can only be true for an EQKpiBase.
                    postProcessor.addTask((EQKpiBase) pKpi);
                } else {
                    spoolKpi(pKpi);
                }
            } else {
                EQLog.w("V3D-EQ-SPOOLER", "un authorize save kpi, user is in IDLE mode and haven't permission");
            }
        }
    }

    @Override
    public String getName() {
        return "SPOOLER";
    }

    /**
     * The call returns before the file is written; a null KPI is logged and dropped without
     * reaching the executor.
     */
    public final void writeKpiToFile(final EQKpiInterface kpi, final File file) {
        if (kpi == null) {
            EQLog.w("V3D-EQ-SPOOLER", "Try to save a kpi that was not initialized");
            return;
        }

        // If the executor rejects the task, the write runs on the calling thread instead.
        taskExecutor.submitWithCallback(new KpiWriteTask(kpi, file), new ThreadPoolExecutorExtended.ErrorCallback() {
            @Override
            public void onFailure(Exception ex) {
                new KpiWriteTask(kpi, file).run();
            }
        });
    }

    /**
     * No duplicate check: a filter added twice is called twice for each KPI.
     */
    public final void addListener(KpiFilter kpiAppBrowsingInsertFilter) {
        listeners.add(kpiAppBrowsingInsertFilter);
    }

    @Override
    public void start() {
        // Pending KPIs are restored in the post-processor here, so those saved before a restart
        // are processed again; stop does nothing beyond logging.
        EQLog.v("V3D-EQ-SPOOLER", "start()");
        postProcessor.restorePendingKpis();
    }

    @Override
    public void stop(EQKpiEvents events) {
        EQLog.v("V3D-EQ-SPOOLER", "stop()");
    }

    public final boolean initFolders(File folder01, File folder02) {
        EQLog.v("V3D-EQ-SPOOLER", "initFolders(" + folder01 + " (" + folder01.exists() + ", " + folder01.isDirectory() + ") & " + folder02 + " (" + folder02.exists() + ", " + folder02.isDirectory() + ")");
        if (!folder02.exists()) {
            if (!folder02.mkdirs()) {
                return false;
            }
        }
        return true;
    }

    /**
     * When the connectivity check returns false, the method returns without calling the listener;
     * only the Wi-Fi-mode and roaming exceptions are reported, through onFunctionalError, and the
     * listener may be null.
     */
    public void sendAllKpis(final UploadListener listener, boolean forceUpload) {
        EQLog.v("V3D-EQ-SPOOLER", "sendAllKpis()");
        try {
            // A forced upload skips the connectivity, Wi-Fi-mode and roaming checks.
            if (!forceUpload && !EQManagerUtils.checkConnectivity(
                            getContext(),
                            serviceHelper,
                            ((SpoolerSettings)getConfig()).getSchedule().getWifiMode(),
                            ((SpoolerSettings)getConfig()).getRoamingMode()
                    )) {
                return;
            }
            uploader.sendKpis(listener);
        } catch (EQManagerUtils.WiFiModeEnabledException e) {
            if (listener != null) {
                listener.onFunctionalError(e);
            }
        } catch (EQManagerUtils.RoamingModeEnabledException e) {
            if (listener != null) {
                listener.onFunctionalError(e);
            }
        }
    }

    /**
     * Non-forced variant: the connectivity, Wi-Fi-mode and roaming checks always apply.
     */
    public void sendAllKpis(UploadListener listener) {
        sendAllKpis(listener, false);
    }

    @Override
    public void save(EQKpiBase kpi) {
        ResultManager resultsManager = agentManager.getResultsManager();
        try {
            resultsManager.saveKpiResult(kpi);
        } catch (EQTechnicalException e) {
            EQLog.e("V3D-EQ-SPOOLER", "Error on Saving Kpi to Database : " + e);
        }
        spoolKpi(kpi);
    }

    @Override
    public void flush() {
        // Nothing to flush
    }

    /**
     * Converts one KPI to protobuf, appends it to a file in the target folder, and requeues itself
     * on failure.
     */
    public class KpiWriteTask implements Runnable {
        public final EQKpiInterface kpi;
        public final File file;
        /**
         * 0 for the first attempt; each failure submits a new task with this value plus one.
         */
        public final int retryCount;

        /**
         * When we use this ctor, it means that we are  starting as a task, so
         * start with a try count = 0 (first try)
         */
        public KpiWriteTask(EQKpiInterface kpi, File file) {
            this(kpi, file, 0);
        }

        /**
         * When we use this ctor, it means that we are  in retry so a task were
         * already pushed via ctor 1.
         */
        public KpiWriteTask(EQKpiInterface kpi, File file, int retryCount) {
            super();
            this.kpi = kpi;
            this.file = file;
            this.retryCount = retryCount;
        }

        /**
         * The name is type_createdMs_nanoTime.kpi, e.g. "call_1700000000000_123456789.kpi"; the
         * nanoTime part keeps same-millisecond names apart.
         */
        public final String buildFileName(Kpi kpi) {
            List<String> parts = new ArrayList<>();
            parts.add(kpi.kpi_type);
            Int64Value created_at_agent_ms = kpi.created_at_agent_ms;
            if (created_at_agent_ms != null) {
                parts.add(String.valueOf(created_at_agent_ms.value));
            } else {
                // Wall-clock time is used only when the KPI carries no creation time.
                parts.add(String.valueOf(System.currentTimeMillis()));
            }
            parts.add(String.valueOf(System.nanoTime()));
            String fileName = TextUtils.join("_", parts) + ".kpi";
            return fileName;
        }

        @Override
        public void run() {
            try {
                // A conversion failure is caught separately below and never retried, because
                // converting the same KPI again would fail the same way.
                Kpi protoKpi = KpiPojoAdapterFactory.getInstance().generatePojoFromKpi(kpi);
                File outboxDir = folders.getOutboxDir();
                // The advertising id is left out when the anonymous filter requires it.
                String advertisingId = anonymousFilter.shouldBeAnonymous(AnonymousFilter.ADVERTISING_ID) ? null
                        : advertisingIdHelper.getAdvertisingId(getContext());
                // The advertising id, or null when anonymized, is attached here, so the file holds
                // the identified version of the KPI.
                Kpi protoKpiWithAnonyIdentifiers = kpiStore.withIdentifiers(protoKpi, advertisingId);
                String fileName = buildFileName(protoKpiWithAnonyIdentifiers);
                EQLog.v("V3D-EQ-SPOOLER", "saveKpi(" + fileName + ", " + protoKpiWithAnonyIdentifiers + ", " + retryCount + ", " + file.toString() + ")");
                // The name is unique for each call, so each KPI ends up in its own file inside the
                // target folder.
                FileUtils.appendBytes(new File(file, fileName), protoKpiWithAnonyIdentifiers.encode());

                /*
                 * Do a test to see if we have to send it to the outbox
                 *
                 * This test will compute the KPI file size
                 */
                if (folders.getFolderSize(file) - outboxDir.length() >= 5 * 1024 * 1024 /* =
                                                                           * 5Mo */) {
                    EQLog.d("V3D-EQ-SPOOLER", "Day has changed, close file, move it to outbox, and write in a new one");

                    // move all files on spool dir to outbox dir.
                    folders.moveSpoolToOutbox();

                    final AgentInformation lAgentInfoManager = agentManager.getAgentInfoManager();
                    // App Care files move to the outbox only once the licence is active.
                    if (lAgentInfoManager.isLicenseActive()) {
                        folders.moveOnAppCareFilesToOutbox();
                    }
                }

            } catch (KpiPojoAdapterFactory.PojoAdapterException e) {
                EQLog.w("V3D-EQ-SPOOLER", "Failed to convert : " + kpi + ", " + kpi.getClass() + " to ProtoBuf message (" + e + ")");
            } catch (Exception e) {
                EQLog.w("V3D-EQ-SPOOLER", "Failed to save Kpi (" + e + ")");
                // The local copy is incremented instead of the final field: a task at 3 that fails
                // submits a task at 4, and a task at 10 that fails only logs, so the KPI is
                // dropped.
                int retry = retryCount;
                // Retries up to 10 times in total via the executor, then gives up with an error
                // log.
                if (retryCount < 10) {
                    taskExecutor.submit(new KpiWriteTask(kpi, file, ++retry));
                } else {
                    EQLog.e("V3D-EQ-SPOOLER", "Tried to spool : " + kpi + " More than ;  10 times without success (" + e + ")");
                }
            }
        }
    }
}

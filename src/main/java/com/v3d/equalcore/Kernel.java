package com.v3d.equalcore;

import android.Manifest;
import android.app.Notification;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.logger.EQLog;
import com.v3d.android.library.mscore.MScoreSDK;
import com.v3d.equalcore.external.EQCoreLifecycleCallbacks;
import com.v3d.equalcore.internal.agent.ClusterIdManager;
import com.v3d.equalcore.internal.configuration.server.FileConfigLoader;
import com.v3d.equalcore.internal.enums.EQBootFlag;
import com.v3d.equalcore.internal.exception.EQTechnicalException;
import com.v3d.equalcore.internal.kernel.KernelMode;
import com.v3d.equalcore.internal.plugin.ConfigurationPlugin;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.utils.safemode.SafeModeState;

import java.io.File;
import java.util.List;

/**
 * Facade class which builds the whole SDK.
 */
public abstract class Kernel extends ContextWrapper implements Refreshable, MonitorCallback
{

    protected EQCoreLifecycleCallbacks lifecycleCallbacks;

    /**
     * Handler bound to the kernel thread
     */
    protected final KernelHandler kernelHandler;

    /**
     * Mode of the kernel
     */
    protected KernelMode kernelMode;

    /**
     * Current status of the Kernel
     */
    public int status;

    /**
     * Dedicated kernel thread
     */
    protected final NamedHandlerThread kernelThread;

    /**
     * File manager shortcut
     */
    protected final EqCoreContextWrapper folderProvider;

    /**
     * All our SDK-wide managers.
     */
    protected ManagerRegistry managerRegistry;

    /**
     * Holder for LicenseManager
     */
    public LicenseManager serviceHolder;

    /**
     * Holder for broadcast intent
     */
    protected final BroadcastSender broadcastSender;

    /**
     * The SDK task manager
     */
    protected TaskManager agentManager;

    /**
     * Kernel data storage
     */
    protected final SharedPreferences userPrefs;

    /**
     * SDK Configuration parameters
     */
    protected final SdkConfig kernelParams;

    /**
     * Permission manager
     */
    protected final PermissionChecker logger;

    /**
     * Customer configuration helper
     */
    protected EntityProcessorRegistry customerConfigLoader;

    /**
     * Customer configuration observer
     */
    protected ConfigurationManager kernelObserver;
    /**
     * KERNEL system flag
     */
    protected static boolean firstInitFlag;

    /**
     * Safe mode manager of the SDK.
     */
    protected final SafeModeManager configuration;

    /**
     * Notification used for foreground service
     */
    protected Notification notification;

    /**
     * SharedPreferences keys.
     */
    public static String SDK_VERSION_PREF_KEY = "com.v3d.eqcore.SDK_VERSION_SHARED_PREF";
    public static String KILL_PROTECTION_PREF_KEY = "com.v3d.eqcore.KILL_PROTECTION_SHARED_PREF";

    /**
     * Delegates with a new EqCoreContextWrapper over the same context as the folder provider.
     */
    public Kernel(Context context, SdkConfig newKernelParams, SafeModeManager newConfiguration, BroadcastSender newBroadcastSender, KernelMode newKernelMode) {
        this(context, newKernelParams, newConfiguration, newBroadcastSender, new EqCoreContextWrapper(context), newKernelMode);
    }

    /**
     * Synchronized read, but other methods in this class read and write status directly without
     * the lock.
     */
    public synchronized int getStatus() {
        return status;
    }

    public TaskManager getAgentManager() {
        return agentManager;
    }

    /**
     * Returns null until initializeInternal has created the configuration manager, and again
     * after release.
     */
    public SettingsManager getKernelAgent() {
        if(kernelObserver != null)
        {
            return kernelObserver.getReportSettings();
        }
        else
        {
            return null;
        }
    }

    /**
     * Runs the internal initialization, benchmarked.
     */
    public synchronized void initInternalBenchmarked() {
        EQLog.benchmark("Kernel::initInternal()" + System.currentTimeMillis(), this::initInternalDispatch);
    }

    /**
     * Check SDK version, to see if upgrade/downgrade.
     *
     * @return true if version is different from previous, otherwise false.
     */
    public final boolean checkSdkVersion(int oldVersion) {
        // The current SDK version code is compared as a literal, so it must match the value
        // written to preferences in initializeInternal.
        EQLog.d("Kernel", "checkSdkVersion old = " + oldVersion + ", new = 909010013");
        // A first install reads -1 from preferences, which also counts as a version change and
        // triggers migration.
        return oldVersion != 909010013;
    }

    /**
     * Migrate user preference keys.
     *
     * @param oldVersion previous SDK version code
     */
    public final void migrateUserPrefs(int oldVersion) {
        // Migrations act on the user_prefs file, not on the preferences file that holds the stored
        // version.
        runMigrations(oldVersion, getBaseContext().getSharedPreferences("com.v3d.eqcore.user_prefs", MODE_PRIVATE), getBaseContext(), configuration);
    }

    /**
     * Checks that the INTERNET and WAKE_LOCK permissions are granted.
     *
     * @return true, if enough, otherwise false
     */
    public final boolean hasRequiredPermissions() {
        return this.logger.hasAllPermissions(Manifest.permission.INTERNET, Manifest.permission.WAKE_LOCK);
    }

    /**
     * Limited mode does no initialization: it resets status to 0, reports the stop, frees anything
     * already built and reports stop code 3.
     */
    public final void initInternalLimitedMode() {
        EQLog.i("Kernel", "initInternalLimitedMode()");

        setStatus(0);
        onStopped(EQKpiEvents.LIMITED_MODE);

        release(); // Free resources

        EQCoreLifecycleCallbacks callbacks = lifecycleCallbacks;
        if (callbacks != null) {
            callbacks.onStopped(3);
        }
    }

    /**
     * This method must be called before init, to avoid NullPointerException
     */
    public final void initializeInternal() {
        // Order matters here: the version check and migration run before any manager reads stored
        // state, and the configuration manager exists before anything that asks it for
        // configuration.
        EQLog.i("Kernel", "initializeInternal(" + configuration.getState() + ")");
        Context context = getApplicationContext();
        SharedPreferences sharedPreferences = userPrefs;

        // -1 means no version was ever stored; runMigrations treats -1 as a fresh install and
        // skips most steps.
        int oldVersion = sharedPreferences.getInt(SDK_VERSION_PREF_KEY, -1);
        boolean upgraded = checkSdkVersion(oldVersion);
        if (upgraded)
            migrateUserPrefs(oldVersion);
        // The new version is stored before the rest of the setup, so a failure later in this
        // method will not repeat the migration on the next start.
        sharedPreferences.edit().putInt(SDK_VERSION_PREF_KEY, 909010013).apply();

        DatabaseRegistry.initialize(context.getApplicationContext());

        PluginList pluginList = PluginLoader.loadPlugins(context, kernelParams.getPlugins());

        AgentInfo agentInfo = new AgentInfo(context, kernelParams);
        AgreementPreferences agreementPreferences = new AgreementPreferences(context, agentInfo);

        ConfigRegistry configRegistry = ConfigRegistry.getInstance();
        ClusterIdManager clusterIdManager = new ClusterIdManager(context, kernelParams.getClusterIdProvider(), logger, agentInfo, agreementPreferences, this);
        ObservableRegistry observables = ObservableRegistry.getInstance();
        Looper handlerLooper = kernelHandler.getLooper();
        CounterConfig counterConfig = new CounterConfig();
        List<ConfigurationPlugin> configurationPlugins = pluginList.getPlugins(ConfigurationPlugin.class);
        // Only the first configuration plugin is used; any others are ignored.
        ConfigurationPlugin configurationPlugin = configurationPlugins.isEmpty() ? null : configurationPlugins.get(0);
        kernelObserver = new ConfigurationManager(context, handlerLooper, agentInfo, agreementPreferences, kernelParams, broadcastSender, logger, kernelMode, firstInitFlag, notification, counterConfig, configurationPlugin, observables);
        observables.addObserver(kernelObserver);

        // After a version change the stored configuration is reset before it is read below.
        if (upgraded)
            kernelObserver.resetConfiguration();

        //Init configuration loader
        ExecutionConfig currentConfiguration = kernelObserver.getCurrentConfiguration();
        UrlPair urlPair = currentConfiguration.getRequestConfig();
        customerConfigLoader = new EntityProcessorRegistry(urlPair, kernelParams, agentInfo);

        CustomerRequest customerLoader = (CustomerRequest) customerConfigLoader.getProcessor("customer");

        Looper looper = kernelThread.getLooper();
        serviceHolder = new LicenseManager(context, agentInfo, agreementPreferences, this, looper, customerLoader);

        // Init KpiManager
        KpiManager.getOrCreate(kernelObserver, currentConfiguration);
        TaskDatabaseHelper taskDatabaseHelper = DatabaseRegistry.getInstance().getSettingsStore().getTaskDatabase();
        agentManager = new TaskManager(taskDatabaseHelper, context, configRegistry, kernelObserver, logger, kernelMode, kernelHandler);
        // After a version change all stored tasks are cleared before the task factory recreates
        // them.
        if (upgraded)
            agentManager.clearAll();


        //Init and configure Firebase
        FirebaseApp firebaseApp = new FirebaseManager(context).getFirebaseApp();
        // Crash reporting is tagged only when a Firebase app is available.
        if (firebaseApp != null) {
            FirebaseCrashlytics firebaseCrashlytics = firebaseApp.get(FirebaseCrashlytics.class);
            firebaseCrashlytics.setUserId(serviceHolder.getLicenseInfo().getDqaId());
            firebaseCrashlytics.setCustomKey("PORTAL_URL", currentConfiguration.getRequestConfig().getServerUrl().toString());
        }

        //Load holders initialize managers
        SlotHolder slotHolder = new SlotHolder();
        File folder = KpiSpooler.getSpoolDirFor(context);
        PendingKpiStore pendingKpiStore = new PendingKpiStore(context, folder);
        ResourceManager resourceManager = new ResourceManager(context);
        managerRegistry = new ManagerRegistry(context, kernelParams, kernelThread.getLooper(), slotHolder, resourceManager, serviceHolder, kernelObserver, clusterIdManager, agentManager, customerConfigLoader, kernelObserver.getRunner(), this, this, this, broadcastSender, counterConfig, kernelObserver, pendingKpiStore, folderProvider, pluginList);

        // The settings manager gets the registry only after the registry is fully built.
        SettingsManager settingsManager = getKernelAgent();
        if(settingsManager != null)
        {
            settingsManager.setCore(managerRegistry);
        }


        // Init KpiSpooler
        KpiAnonymousFilter kpiAnonymousFilter = new KpiAnonymousFilter(kernelParams.isAnonymous(), kernelParams.getNonAnonymizedFields());
        KpiSpooler kpiSpooler = new KpiSpooler(context, clusterIdManager, serviceHolder, pendingKpiStore, kpiAnonymousFilter);

        //Init TaskFactory
        BackgroundTaskFactory taskFactory = new BackgroundTaskFactory(context, kernelParams, managerRegistry, managerRegistry.getProviderManager(), slotHolder, customerConfigLoader, kpiSpooler, kernelObserver, pluginList, handlerLooper, broadcastSender, kernelParams.isHttpEncryption(), kernelParams.isKpiCompression());
        //End Init TaskFactory


        // Initialize all tasks
        agentManager.initialize(taskFactory);

        // Status 20 means initialized but not started.
        setStatus(20);

        EQCoreLifecycleCallbacks callbacks = lifecycleCallbacks;
        if (callbacks != null) {
            callbacks.onInitialized();
        }
    }

    /**
     * Runs the full initialization for DISABLED and SAFE_MODE, the limited one for LIMITED_MODE,
     * and nothing for any other state. Folder or permission failure reports stop code 4.
     */
    public final Object initInternalDispatch() {
        if (checkFolders()) {
            switch (configuration.getState()) {
                case DISABLED:
                case SAFE_MODE:
                    initializeInternal();
                    break;
                case LIMITED_MODE:
                    initInternalLimitedMode();
                    break;
                default:
                    break;
            }
        } else {
            if (lifecycleCallbacks != null) {
                lifecycleCallbacks.onStopped(4);
            }
        }
        return null;
    }


    /**
     * Refuses to release while starting or running (status 30 and above), but the crash handler is
     * unregistered first in every case.
     */
    public final Object releaseInternal() {
        MScoreSDK.INSTANCE.unRegisterCrashHandler();

        if (status >= 30) {
            // KO state for release
            EQLog.w("Kernel", "Kernel is not ready to be released (" + status + ")");
            return null;
        }

        // The kernel thread is stopped before managers are torn down, so messages already queued
        // still run but no new ones are processed.
        kernelThread.quitSafely();


        if (serviceHolder != null) {
            serviceHolder.refresh();
            serviceHolder = null;
        }

        if (managerRegistry != null) {
            managerRegistry.releaseManagers();
            managerRegistry = null;
        }

        if (kernelObserver != null) {
            ObservableRegistry.getInstance().deleteObserver(kernelObserver);
            kernelObserver = null;
        }

        customerConfigLoader = null;

        if (agentManager != null) {
            agentManager.release();
            agentManager = null;
        }

        managerRegistry = null;

        setStatus(0);

        EQCoreLifecycleCallbacks callbacks = lifecycleCallbacks;
        if (callbacks != null) {
            callbacks.onReleased();
        }
        return null;
    }

    public void sendRestartMessage() {
        // Message 400 asks the kernel thread to restart.
        kernelHandler.sendMessage(kernelHandler.obtainMessage(400));
    }

    /**
     * Release all EQ resources
     */
    public synchronized void release() {
        EQLog.benchmark("Kernel::release", this::releaseInternal);
    }

    /**
     * Start EQ after it has been initialized.
     *
     * @return true if the EQ was successfully started, false otherwise.
     */
    public synchronized boolean start() {
        // The cast assumes startInternal always returns a non-null Boolean, which it does.
        return (Boolean) EQLog.benchmark("Kernel::start", this::startInternal);
    }

    /**
     * This method restarts all the kernel.
     */
    public final Object restartInternal() {
        onStopRequested(EQKpiEvents.DQA_STOPPED_OR_KILLED);
        start();

        return null;
    }

    /**
     * Status 40 means already running: only the callbacks are fired again. Otherwise start needs a
     * valid dqaId, unless the registry was never built.
     */
    public final Boolean startInternal() {
        if (status == 40) {
            EQCoreLifecycleCallbacks callbacks = lifecycleCallbacks;
            if (callbacks != null) {
                if (configuration.getState().equals(SafeModeState.DISABLED)) {
                    if (agentManager != null && kernelObserver != null) {
                        agentManager.startSafeMode(kernelObserver.getCurrentConfiguration());
                    }
                    callbacks.onStarted();
                } else {
                    // Manage safe mode specific callback
                    callbacks.onStartedSafeMode();
                }
            }
            return true;
        }

        // Expecting a valid dqaId for start to go through
        if (managerRegistry != null && !managerRegistry.getHub().getLicenseInfo().isDqaIdValid()) {
            return false;
        }

        // Status 30 means starting; message 100 performs the actual start on the kernel thread.
        setStatus(30);

        KernelHandler kernelHandler1 = kernelHandler;
        kernelHandler1.sendMessage(kernelHandler1.obtainMessage(100));
        return true;
    }

    /**
     * check for application folders and create them if not existing
     *
     * @return true, if everything is fine
     */
    public final boolean checkFolders() {
        /*CHECK PERMISSIONS AND TERMINATE IF NOT ENOUGH*/
        if (!hasRequiredPermissions()) {
            EQLog.i("Kernel", "Missing INTERNET and WAKE_LOCK permission to run, SDK stop now");
            setStatus(0);
            return false;
        }

        File internalMainFolder = folderProvider.getFilesDir();
        EQLog.d("Kernel", "Init folders (" + internalMainFolder + ")");
        // A missing internal folder is fatal, while a missing external folder below is only
        // logged.
        if (!internalMainFolder.exists()) {
            if (!internalMainFolder.mkdirs()) {
                EQLog.i("Kernel", "Can't create folder " + internalMainFolder + ", SDK stop now");
                setStatus(0);
                return false;
            }
        }
        try {
            File externalDataDir = folderProvider.getExternalDir();
            EQLog.d("Kernel", "Init folders (" + externalDataDir + ")");
            if (externalDataDir != null) {
                if (!externalDataDir.exists()) {
                    if (!externalDataDir.mkdirs())
                        EQLog.w("Kernel", "Can't create folder " + externalDataDir);
                }
            } else {
                EQLog.w("Kernel", "No External Storage Found");
            }
        } catch (EQTechnicalException e) {
            EQLog.w("Kernel", e.getLocalizedMessage());
        }

        return true;
    }

    public Kernel(Context context, SdkConfig newKernelParams, SafeModeManager newConfiguration, BroadcastSender newBroadcastSender, EqCoreContextWrapper provider, KernelMode newKernelMode) {
        super(context);
        this.configuration = newConfiguration;
        this.kernelParams = newKernelParams;
        this.folderProvider = provider;

        kernelMode = newKernelMode;
        broadcastSender = newBroadcastSender;

        logger = new PermissionChecker(context);


        // The thread is started before its looper is read, because a HandlerThread only provides a
        // looper once it is running.
        kernelThread = new NamedHandlerThread("KERNEL_" + this.kernelMode);
        kernelThread.start();
        kernelHandler = new KernelHandler(this, kernelThread.getLooper());

        // Kernel state, including the stored SDK version, lives in the kill-protection preferences
        // file.
        userPrefs = context.getSharedPreferences(KILL_PROTECTION_PREF_KEY, MODE_PRIVATE);
    }


    /**
     * Initializes the kernel.
     */
    public synchronized void init(EQCoreLifecycleCallbacks callback, boolean firstInit, Notification newNotification) {
        EQLog.benchmark("Kernel::init()" + System.currentTimeMillis(), () -> initInternal(firstInit, callback, newNotification));
    }

    /**
     * Stop EQ
     *
     * @param event EQ event triggers to stop EQ.
     * @return true if the EQ was successfully stopped, false otherwise.
     */
    public synchronized boolean stop(EQKpiEvents event) {
        return (Boolean) EQLog.benchmark("Kernel::stop" + event, () -> stopInternal(event));
    }

    /**
     * The status is also written to disaster recovery preferences before the field is updated.
     */
    public void setStatus(int status) {
        EQLog.d("Kernel", String.format("setStatus " + status));

        DisasterRecoveryPrefs.getInstance(getBaseContext()).setKernelStatus(status);
        this.status = status;
    }


    public ManagerRegistry getManagerRegistry() {
        return managerRegistry;
    }

    /**
     * Returns the public status of the kernel, derived from its internal status and the safe mode state.
     *
     * @return public status of the kernel
     */
    public int getPublicStatus() {
        // Maps internal status (0/10 idle, 20 initialized, 30 starting, 40 running, 50 stopping)
        // to public codes 0 to 5 as below.
        switch (getStatus()) {
            case 0:
            case 10:
                if (configuration.getState().equals(SafeModeState.LIMITED_MODE))
                    return 5;
                else
                    return 0;
            case 20: // Special case
                // Once initialized, a valid dqaId reports 1, the same as starting, and a missing
                // or invalid one reports 2.
                if (managerRegistry != null && managerRegistry.getHub().getLicenseInfo().isDqaIdValid())
                    return 1;
                else
                    return 2;
            case 30:
                return 1;
            case 40:
            case 50:
                if (configuration.getState().equals(SafeModeState.SAFE_MODE))
                    return 4;
                else
                    return 3;
            default:
                return 0;
        }
    }

    public final Boolean stopInternal(EQKpiEvents internalStopCause) {
        // Refuses while already stopping; otherwise status 50 is set at once and message 300
        // carries the stop cause to the kernel thread.
        if (status >= 50) {
            // KO state for stop
            EQLog.w("Kernel", "Can't stop Kernel in the current state (" + status + ")");
            return false;
        }

        // Set status as stopping
        setStatus(50);

        // sending stopping message
        KernelHandler kernelHandler1 = kernelHandler;
        kernelHandler1.sendMessage(kernelHandler1.obtainMessage(300, internalStopCause));
        return true;
    }

    /**
     * Only a kernel with status below 10 is initialized, through message 50. If it is already
     * initialized, running or starting, the new callback replaces the old one and gets
     * onInitialized at once. The crash handler is registered in both cases.
     */
    public final Object initInternal(boolean newFirstInitFlag, final EQCoreLifecycleCallbacks callback, Notification newNotification) {
        if (status < 10) {
            setStatus(10);

            // The first-init flag stays set once any caller sets it, and it is static, so it is
            // shared by all kernels.
            if (!firstInitFlag) firstInitFlag = newFirstInitFlag;
            lifecycleCallbacks = callback;
            notification = newNotification;
            kernelHandler.sendMessage(kernelHandler.obtainMessage(50));
        } else {
            EQLog.w("Kernel", "Kernel is already initialized (" + status + ")");
            if (status == 20 || status == 30 || status == 40) {
                lifecycleCallbacks = callback;
                callback.onInitialized();
            }

        }
        MScoreSDK.INSTANCE.registerCrashHandler();

        return null;
    }

    /**
     * Overridden by concrete implementation
     */
    public abstract void onKernelReady();

    /**
     * Overridden by concrete implementation
     */
    public abstract void onStopped(EQKpiEvents stopReason);

    /**
     * Overridden by concrete implementation
     */
    public abstract void onStopRequested(EQKpiEvents stopReason);

    /**
     * @param oldAppVersion : application version in the license
     * @param newAppVersion : new application version
     */
    public final void onApplicationVersionUpgraded2(String oldAppVersion, String newAppVersion) {
        EQLog.d("Kernel", "onApplicationVersionUpgraded(), from old version : " + oldAppVersion + " ; to new version : " + newAppVersion);
        if (managerRegistry != null) {
            managerRegistry.getHub().updateDqaVersion(newAppVersion);
        }

        //Send the Kpi
        Bundle payload = new Bundle();
        payload.putSerializable("isResult", false);
        // managerRegistry is not null-checked here, unlike the version update above.
        KpiEnvelopeHandler.dispatchEnvelope(new KpiMessage(KpiManager.getInstance().createBootKpi(EQBootFlag.AGENT_UPDATE, managerRegistry.getProviderManager()), payload), managerRegistry);
    }

    /**
     * This method restarts all the kernel.
     */
    @Override
    public void refresh() {
        EQLog.benchmark("restart", this::restartInternal);
    }

    /**
     * Notifies the managers that the permissions changed.
     */
    public void stopAgent() {
        if (managerRegistry != null) {
            managerRegistry.alertAllPermissionsChanged();
        }
    }

    /**
     * Run migrations.
     *
     * @param oldVersion  Previous version code of the SDK
     * @param userPrefs   user {@link SharedPreferences}
     * @param context     the application context
     * @param safeManager SafeModeManager for deactivating safe mode at startup if needed
     */
    public void runMigrations(int oldVersion, SharedPreferences userPrefs, Context context, SafeModeManager safeManager) {
        // Always deactivate safe mode at startup.
        safeManager.deactivateSafeMode();

        // Encrypt all database files.
        if (oldVersion < 800010006) {
            // The cutoffs below are SDK version codes. Each step runs only when upgrading from a
            // version older than its cutoff.
            if (oldVersion != -1) {
                EncryptedDbHelper.encryptAllDatabases(context);
            }

            // The default data-collect value is stored even on a fresh install, but an existing
            // value is never overwritten.
            if (userPrefs != null && !userPrefs.contains("data_collect_enabled")) {
                userPrefs.edit().putBoolean("data_collect_enabled", kernelParams.getDataCollect()).commit();
            }
        }

        if (oldVersion != -1 && oldVersion < 900000000) {
            FileConfigLoader fileLoader = new FileConfigLoader(context);
            fileLoader.deleteConfigFile();
        }

        if (oldVersion != -1 && (oldVersion < 901070014)) {
            EncryptedDbHelper.encryptCubeDatabase(context);
        }

        if (oldVersion != -1 && oldVersion < 905000027) {
            AppVolumeStorage appVolumeStorage = new AppVolumeStorage(getApplicationContext().getFilesDir());
            appVolumeStorage.deleteAll();
        }
    }

    /**
     * Check if the current public status of the kernel is one of the statuses checked as parameters.
     *
     * @param statusToCheck public statuses to be checked with the current public status of the kernel.
     * @return true if the current status of the kernel match with at least one of the statuses checked.
     */
    public boolean isStatusIn(int... statusToCheck) {
        for (int status : statusToCheck) {
            if (status == this.getPublicStatus()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void onStopped(ServerConfigurationListener callback) {
        // arg1 and arg2 are unused (-1); the callback travels as the message object.
        kernelHandler.sendMessage(kernelHandler.obtainMessage(500, -1, -1, callback));
    }

    public void checkApplicationVersion() {
        EQLog.d("Kernel", "checkApplicationVersion()");
        try {
            Context context = getBaseContext();
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String versionNumber = pinfo.versionName;
            EQLog.i("Kernel", "App version from package : " + versionNumber);

            if (managerRegistry != null) {
                EQLog.i("Kernel", "App version from license : " + managerRegistry.getHub().getLicenseInfo().getDqaVersion());
                // A version is treated as upgraded when the license has no version or the license
                // version differs from the package version.
                if (managerRegistry.getHub().getLicenseInfo().getDqaVersion() == null || !managerRegistry.getHub().getLicenseInfo().getDqaVersion().equals(versionNumber))
                    onApplicationVersionUpgraded2(managerRegistry.getHub().getLicenseInfo().getDqaVersion(), versionNumber);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onStarted(ServerConfigurationListener callback) {
        kernelHandler.sendMessage(kernelHandler.obtainMessage(600, -1, -1, callback));
    }

}

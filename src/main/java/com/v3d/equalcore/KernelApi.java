package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.EQManagerInterface;

import android.app.Notification;
import android.content.Context;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.EQCoreLifecycleCallbacks;
import com.v3d.equalcore.internal.kernel.KernelMode;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

/**
 * Kernel class.
 * This class is responsible for the initialization and management of this module.
 */
public abstract class KernelApi {

    /**
     * Lock guarding the kernel initialization
     */
    public static final Object lock = new Object();

    /**
     * Config setup and the first kernel lookup run under the same lock as initKernel, so init
     * cannot interleave with them.
     */
    public static void initialize(Context context) {
        synchronized (lock) {
            ConfigInitializer.init(context);
            getKernel();
        }
    }

    public static void removeLifecycleCallbacks(EQCoreLifecycleCallbacks callbacks) {
        // This calls setLifecycleCallbacks with the argument given, so it sets rather than clears
        // the callbacks.
        getKernel().setLifecycleCallbacks(callbacks);
    }

    /**
     * Releases the full kernel.
     *
     * @see #getStatus()
     */
    public static void release() {
        EQLog.v("V3D-EQ-KERNEL-API", "release()");
        // Releases only the FULL kernel mode held by ConfigInitializer.
        ConfigInitializer.getInstance().release(KernelMode.FULL);
    }

    /**
     * Starts the Kernel.
     *
     * @return true if the Kernel has been started, otherwise false
     */
    public static boolean start() {
        EQLog.v("V3D-EQ-KERNEL-API", "start()");
        return  getKernel().start();
    }

    /**
     * @return an int for the internal status.
     */
    public static  int getStatus() {
        return getKernel().getStatus();
    }

    /**
     * Initialises the Kernel.
     *
     * @param callbacks        the lifecycle callbacks
     * @param isForeground     whether the service runs in foreground
     * @param notification     used to initialize notification for foreground service
     */
    public static void initKernel(EQCoreLifecycleCallbacks callbacks, boolean isForeground, Notification notification) {
        EQLog.i("V3D-EQ-KERNEL-API", "init Kernel API wait synchronize()");

        // Serialises with initialize so the kernel is set up once config initialization has
        // finished.
        synchronized (lock) {
            EQLog.v("V3D-EQ-KERNEL-API", "init Kernel API() : " + "Thread Name " + Thread.currentThread().getName() + " (" + Thread.currentThread().getId() + ")");
            getKernel().init(callbacks, isForeground, notification);
        }
    }

    public static FullKernel getKernel() {
        // The cast assumes the FULL mode kernel is always a FullKernel.
        return (FullKernel) ConfigInitializer.getInstance().getKernel(KernelMode.FULL);
    }

    /**
     * Initializes the Kernel in background mode.
     *
     * @param callbacks        the lifecycle callbacks
     */
    public static void init(EQCoreLifecycleCallbacks callbacks) {
        // Background mode, so no foreground notification is needed.
        initKernel(callbacks, false, null);
    }

    public static void initWithNotification(EQCoreLifecycleCallbacks callbacks, Notification notification) {
        // Foreground mode needs the notification for the foreground service.
        initKernel(callbacks, true, notification);
    }

    /**
     * Stops the Kernel.
     *
     * @param event    Type of the event
     * @return true if the Kernel has been stopped, otherwise false
     */
    public static boolean stop(EQKpiEvents event) {
        EQLog.v("V3D-EQ-KERNEL-API", "stop() : " + event);
        return getKernel().stop(event);
    }

    /**
     * @param s
     * @param licenseCallback  callback for licenses events
     */
    public static void addKernelCallback(String s, LicenseCallback licenseCallback) {
        // The string is passed through to acceptCgu together with the license callback.
        getKernel().acceptCgu(s, licenseCallback);
    }

    /**
     * Retrieve a Manager by its tag.
     *
     * @param tag the manager to retrieve
     * @return the manager or null if the tag is unknown
     */
    public static EQManagerInterface getManager(String tag) {
        EQLog.v("V3D-EQ-KERNEL-API", "getManager() : " + tag);
        // Switch on tag
            switch(tag) {
                case "agent_info_manager":
                    return  getKernel().getKernel().getAgentInfoManager();
                case "agent_settings_manager":
                    return getKernel().getKernel().getAgentSettingsManager();
                case "results_manager":
                    return getKernel().getKernel().getResultsManager();
                case "survey_manager":
                    return getKernel().getKernel().getSurveyManager();
                case "agreement_manager":
                    return getKernel().getKernel().getAgreementManager();
                case "applications_statistics_manager":
                    return getKernel().getKernel().getApplicationsStatisticsManager();
                case "user_interface_data_manager":
                    return getKernel().getKernel().getUserInterfaceDataManager();
                case "comlink_manager":
                    return getKernel().getKernel().getComlinkManager();
                case "hands_free_detection_service":
                    return getKernel().getKernel().getHandsFreeDetectionService();
                case "permission_manager":
                    return getKernel().getKernel().getPermissionManager();
                case "scenario_manager":
                    return getKernel().getKernel().getScenarioManager();
                case "anite_client_manager":
                    return getKernel().getKernel().getAniteClientManager();
                case "ticket_manager":
                    return getKernel().getKernel().getTicketManager();
                case "alerting_manager":
                    return getKernel().getKernel().getAlertingManager();
                case "information_manager":
                    return getKernel().getKernel().getInformationManager();
                case "device_information_manager":
                    return getKernel().getKernel().getDeviceInformationManager();
                case "debug_manager":
                    return getKernel().getKernel().getDebugManager();
            }
            // Unknown tags fall through to null.
            return null;
    }

}

/*
 * On start, compares the battery protection state from the configuration with the value saved by
 * the previous start in private shared preferences, and on a change saves a boot KPI through the
 * registry's spooler. When protection turns on, it also asks the spooler to send every spooled
 * KPI. The preferences file is the only state kept across runs, and stopping does nothing.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.content.SharedPreferences;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.enums.EQBootFlag;
import com.v3d.equalcore.internal.exception.EQFunctionalException;
import com.v3d.equalcore.internal.exception.EQTechnicalException;
import com.v3d.equalcore.internal.kpi.base.EQBootKpi;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

public class BootService extends AbstractManager<GpsState> {

    /**
     * TAG
     */
    private static final String TAG = "V3D-EQ-BOOTSERVICE";

    /**
     * Shared preferences
     */
    public final SharedPreferences preferences;

    /**
     * Constructor
     *
     * @param pContext context
     * @param pGps     gps state
     */
    public BootService(Context pContext, GpsState pGps, ManagerRegistry kpiProvider, KpiProviderHost kpiSettings) {
        super(pContext, pGps);
        this.kpiProvider = kpiProvider;
        this.kpiSettings = kpiSettings;

        // Private preferences file holding one boolean, the battery protection status recorded at
        // the last start.
        preferences = pContext.getSharedPreferences("com.v3d.equalcore.BOOT_SERVICE", Context.MODE_PRIVATE);
    }

    @Override
    public String getName() {
        return "EQBootService";
    }


    public final ManagerRegistry kpiProvider;
    public final KpiProviderHost kpiSettings;

    /**
     * Save a boot kpi when the battery protection status has changed
     */
    private void notifyBatteryProtectionChange() {
        KpiSpoolerManager spoolerManager = kpiProvider.getSpoolerManager();

        // Battery protection change management
        boolean previousBatteryProtection = preferences.getBoolean("battery_protection_status", false);
        // The new status is stored before any KPI is built, so if createBootKpi returns null
        // below, the change is still recorded and a later start will not report it.
        preferences.edit().putBoolean("battery_protection_status", getConfig().isForced()).apply();

        if (previousBatteryProtection != getConfig().isForced()) {
            EQBootFlag flag;
            if (getConfig().isForced()) {
                flag = EQBootFlag.BATTERY_PROTECTION_ACTIVATED;
            } else {
                flag = EQBootFlag.BATTERY_PROTECTION_DEACTIVATED;
            }

            // Save a boot kpi for battery protection change
            EQLog.d(TAG, "Send battery protection boot " + flag);
            EQBootKpi bootKpi = KpiManager.getInstance().createBootKpi(flag, kpiSettings);
            if (bootKpi != null) {
                spoolerManager.saveKpi(bootKpi, false);
            }

            // try to send all kpi now if protection is on...
            if (getConfig().isForced()) {
                // The listener only logs the outcome; no retry or state change follows a failure.
                spoolerManager.sendAllKpis(new UploadListener() {
                    @Override
                    public void onSuccess() {
                        EQLog.d(TAG, "Kpi has been spooled");
                    }

                    @Override
                    public void onTechnicalError(EQTechnicalException technicalException) {
                        EQLog.d(TAG, "Failed to spooler KPI (" + technicalException + ")");
                    }

                    @Override
                    public void onFunctionalError(EQFunctionalException functionalException) {
                        EQLog.d(TAG, "Failed to spooler KPI (" + functionalException + ")");
                    }

                    @Override
                    public void onNoDataToSend() {
                        EQLog.d(TAG, "No kpi to spool");
                    }
                });
            }
        }
    }

    /**
     * Nothing is undone here; the saved status persists so the next start can detect a change.
     */
    @Override
    public void stop(EQKpiEvents pEvent) {

    }

    @Override
    public void start() {
        EQLog.d(TAG, "Starting boot service");
        notifyBatteryProtectionChange();
    }
}

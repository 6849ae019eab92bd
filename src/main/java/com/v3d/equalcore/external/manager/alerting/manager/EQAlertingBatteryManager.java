package com.v3d.equalcore.external.manager.alerting.manager;

import androidx.annotation.NonNull;

import com.v3d.equalcore.external.manager.EQManagerInterface;
import com.v3d.equalcore.external.manager.alerting.alert.EQAlert;
import com.v3d.equalcore.external.manager.alerting.data.EQBatteryLevelsAlerting;

/**
 * The Manager for getting data from Alerting Framework concerning Battery
 */
public interface EQAlertingBatteryManager extends EQManagerInterface {
    /**
     * Get the Battery result from a battery alert
     *
     * @param batteryAlert you want get result
     * @return EQBatteryLevelsAlerting result
     */
    @NonNull
    EQBatteryLevelsAlerting getBatteryLevels(@NonNull EQAlert batteryAlert);

    /**
     * This method will remove all production data before timestamp
     *
     * @param timestamp Timestamp to delete battery data
     * @return True if data are deleted; false otherwise
     */
    boolean clearBatteryData(long timestamp);
}

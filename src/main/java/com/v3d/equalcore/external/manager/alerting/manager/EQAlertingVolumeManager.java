package com.v3d.equalcore.external.manager.alerting.manager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.external.manager.EQManagerInterface;
import com.v3d.equalcore.external.manager.alerting.alert.EQAlert;
import com.v3d.equalcore.external.manager.alerting.data.EQVolumeResultAlerting;

import java.util.Date;

/**
 * The Manager for getting data from Alerting Framework concerning Volumes
 */
public interface EQAlertingVolumeManager extends EQManagerInterface {
    /**
     * Get the all Volumes result from a Volume Alert
     * (Mobile/WiFi:rx+tx, cellBackground/dataTransfer : rx+tx, tx/rx/duration)
     *
     * @param volumeAlert       you want get result
     * @param dateOfReferenceTo date of the day you want get result (if null, date filtering will not apply)
     * @return EQVolumeResultAlerting result
     */
    @Nullable
    EQVolumeResultAlerting getDataUsagePerTypes(@NonNull EQAlert volumeAlert, @Nullable Date dateOfReferenceTo);

    /**
     * This method will remove all production VOLUME data before timestamp
     *
     * @param timestamp Timestamp to delete volume data
     * @return True if data are deleted; false otherwise
     */
    boolean clearVolumeData(long timestamp);
}

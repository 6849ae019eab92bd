package com.v3d.equalcore.external.manager.alerting.manager;

import androidx.annotation.NonNull;

import com.v3d.equalcore.external.manager.EQManagerInterface;
import com.v3d.equalcore.external.manager.alerting.data.EQVoiceGeneralInformationAlerting;

import java.util.Date;

/**
 * The Manager for getting data from Alerting Framework concerning Voice
 */
public interface EQAlertingVoiceManager extends EQManagerInterface {
    /**
     * Get the Voice Outgoing Call Duration result from the time given
     *
     * @param date you want get result
     * @return EQVoiceGeneralInformationAlerting result
     */
    EQVoiceGeneralInformationAlerting getDurationOutgoingCalls(@NonNull Date date);

    /**
     * This method will remove all production voice data before timestamp
     *
     * @param timestamp Timestamp to delete voice data
     * @return True if data are deleted; false otherwise
     */
    boolean clearVoiceData(long timestamp);
}

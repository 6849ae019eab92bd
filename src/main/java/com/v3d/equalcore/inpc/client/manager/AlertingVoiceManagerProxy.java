/*
 * Splits its two voice operations across two collaborators, both given to the constructor.
 * Clearing voice data goes to the shared AlertingManagerClient by alert ID. Outgoing-call duration
 * queries go to the VoiceAlertingManager, which the alerting proxy takes from the container's cell
 * service. Neither field is checked for null.
 */
package com.v3d.equalcore.inpc.client.manager;

import androidx.annotation.NonNull;

import com.v3d.equalcore.AlertingManagerClient;
import com.v3d.equalcore.Availability;
import com.v3d.equalcore.VoiceAlertingManager;
import com.v3d.equalcore.external.manager.alerting.data.EQVoiceGeneralInformationAlerting;
import com.v3d.equalcore.external.manager.alerting.manager.EQAlertingVoiceManager;

import java.util.Date;

/**
 * Proxy that access to {@link VoiceAlertingManager} NPC
 */
public class AlertingVoiceManagerProxy implements EQAlertingVoiceManager, Availability {

    /**
     * {@link VoiceAlertingManager}
     */
    public VoiceAlertingManager voiceManager;

    /**
     * {@link AlertingManagerClient}
     */
    public AlertingManagerClient client;

    /**
     * Constructor
     *
     * @param voiceManager   {@link VoiceAlertingManager}
     * @param alertingClient {@link AlertingManagerClient}
     */
    public AlertingVoiceManagerProxy(VoiceAlertingManager voiceManager, AlertingManagerClient alertingClient) {
        this.voiceManager = voiceManager;
        this.client = alertingClient;
    }


    @Override
    public boolean clearVoiceData(long ID) {
        // The client's boolean result is returned unchanged.
        return client.clearAlertingVoiceCubes(ID);
    }

    @Override
    public EQVoiceGeneralInformationAlerting getDurationOutgoingCalls(@NonNull Date startDate) {
        // startDate is forwarded as is, and the result carries no nullability annotation here, so
        // callers get whatever the voice manager returns.
        return voiceManager.getDurationOutgoingCalls(startDate);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}

/*
 * Works like the voice proxy, with two collaborators. clearVolumeData sends an alert ID to the
 * shared AlertingManagerClient. getDataUsagePerTypes goes to the AlertVolumeManager, which the
 * alerting proxy takes from the container's network service. Both fields are set once in the
 * constructor and used without null checks, and isAvailable always returns true.
 */
package com.v3d.equalcore.inpc.client.manager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.AlertVolumeManager;
import com.v3d.equalcore.AlertingManagerClient;
import com.v3d.equalcore.Availability;
import com.v3d.equalcore.external.manager.alerting.alert.EQAlert;
import com.v3d.equalcore.external.manager.alerting.data.EQVolumeResultAlerting;
import com.v3d.equalcore.external.manager.alerting.manager.EQAlertingVolumeManager;

import java.util.Date;

/**
 * Proxy class that access to  {@link AlertVolumeManager} NPC
 */
public class AlertingVolumeManagerProxy implements EQAlertingVolumeManager, Availability {

    /**
     * {@link AlertVolumeManager}
     */
    public AlertVolumeManager volumeManager;

    /**
     * {@link AlertingManagerClient}
     */
    public AlertingManagerClient client;

    /**
     * Constructor
     *
     * @param volumeManager  {@link AlertVolumeManager}
     * @param alertingClient {@link AlertingManagerClient}
     */
    public AlertingVolumeManagerProxy(AlertVolumeManager volumeManager, AlertingManagerClient alertingClient) {
        this.volumeManager = volumeManager;
        this.client = alertingClient;
    }

    @Override
    public boolean clearVolumeData(long ID) {
        // The client's boolean result is returned unchanged; the ID is not validated here.
        return client.clearAlertingVolumeCubes(ID);
    }

    @Override
    public EQVolumeResultAlerting getDataUsagePerTypes(@NonNull EQAlert eqAlert, @Nullable Date endDate) {
        // endDate may be null and is passed through unchanged, so the volume manager alone decides
        // what an open end means.
        return volumeManager.getDataUsagePerTypes(eqAlert, endDate);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}

package com.v3d.equalcore;

import android.content.Context;

import com.v3d.equalcore.external.manager.alerting.alert.EQAlert;
import com.v3d.equalcore.external.manager.alerting.data.EQVolumeResultAlerting;
import com.v3d.equalcore.internal.alerting.cube.volume.VolumeCubeStore;

import java.util.Date;

/**
 * Alerting manager for data volume usage.
 */
public class AlertVolumeManager extends DbMethodCaller {

    /**
     * Created lazily by getVolumeCube; null until the first query.
     */
    public VolumeCubeStore volumeCube;

    /**
     * Constructor.
     *
     * @param context     Application context
     * @param engine      Alert engine
     * @param alertConfig Alert configuration
     */
    public AlertVolumeManager(Context context, ConnectionParams engine, ManagerHelper alertConfig) {
        super(context, engine, alertConfig);
    }

    /**
     * Lazily opens the cube store under the name "AlertAppsVolume". This is not synchronized, so
     * two threads calling it at once can each create a store.
     */
    public VolumeCubeStore getVolumeCube() {
        if (volumeCube == null) {
            volumeCube = new VolumeCubeStore(mContext, "AlertAppsVolume");
        }
        return volumeCube;
    }

    public final EQVolumeResultAlerting queryVolume(EQAlert alert, Date compareTo) {
        // The cast fails with ClassCastException if the alert is not an AbstractAlert.
        return getVolumeCube().getUsagePerType((AbstractAlert) alert, compareTo);
    }

    /**
     * Get data usage per types.
     *
     * @param alert     The alert.
     * @param compareTo The date to compare to.
     * @return The data usage per types.
     */
    public EQVolumeResultAlerting getDataUsagePerTypes(EQAlert alert, Date compareTo) {
        // The query runs through callDbMethod under the given tags. Its result is cast back to the
        // volume result type, so the lambda must keep returning one.
        return (EQVolumeResultAlerting) callDbMethod("ALERTING_VOICE_MANAGER", "VOLUME_RESULTS", () -> queryVolume(alert, compareTo));
    }
}

/*
 * Alert that measures roaming data volume for the applications statistics service against a
 * threshold held in its VolumeAlertRule. Its parent is the AppVolumeCube from the database
 * registry, and computeCompletion asks that cube for the volume of a billing period and a SIM,
 * then turns the volume into a completion ratio. If the cube cannot be found when the alert is
 * built, the lookup is tried again on each computation.
 */
package com.v3d.equalcore;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.manager.alerting.alert.EQRoamingVolumeAlert;
import com.v3d.equalcore.external.manager.user.EQBillingPeriod;
import com.v3d.equalcore.internal.alerting.cube.volume.AppVolumeCube;
import com.v3d.equalcore.internal.cube.exception.NotInitializedException;

/**
 * Implement alerts {@link EQRoamingVolumeAlert}.
 */
public class RoamingVolumeAlert extends AbstractAlert implements EQRoamingVolumeAlert {

    private static final String TAG = "ALERTING_VOLUME_ROAMING";

    /**
     * Rebuilds alerts from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<RoamingVolumeAlert> CREATOR = new Parcelable.Creator<RoamingVolumeAlert>() {
        @Override
        public RoamingVolumeAlert createFromParcel(Parcel in) {
            return new RoamingVolumeAlert(in);
        }

        @Override
        public RoamingVolumeAlert[] newArray(int size) {
            return new RoamingVolumeAlert[size];
        }
    };

    /**
     * Rules are added in a fixed sequence: volume, period, historical-data flag, notification and
     * SIM.
     */
    public RoamingVolumeAlert() {
        // Set service
        service = EQService.APPLICATIONS_STATISTICS;

        // Add alert rule
        alertRule = new VolumeAlertRule();
        rules.add(alertRule);

        // Add period rule
        periodRule = new PeriodAlertRule();
        rules.add(periodRule);

        // Add useHistorical rule
        useHistoricalDataRule = new FlagParcelable();
        rules.add(useHistoricalDataRule);

        // Set show notification rule
        showNotificationRule = new ShowNotificationRule();
        rules.add(showNotificationRule);

        //Set sim rule
        simRule = new AbstractRuleParcel();
        rules.add(simRule);

        initVolumeCube();
    }

    /**
     * Only the parent class reads the parcel; the cube is not looked up here, so computeCompletion
     * attaches it on first use.
     */
    public RoamingVolumeAlert(Parcel in) {
        super(in);
    }

    private void initVolumeCube(){
        try {
            setParent(DatabaseRegistry.getInstance().getVolumeRegistry().getCube(AppVolumeCube.class));
        } catch (NotInitializedException e) {
            // A missing cube is only logged, and the alert is still built without a parent.
            EQLog.w(TAG, "Can't be initialize cube Volume : " + e.getMessage());
        }

    }

    @Override
    public double computeCompletion(EQBillingPeriod billingPeriod) {
        if(parent == null){
            initVolumeCube();
        }
        double completion;

        if(parent != null){
            // The SIM rule's value is cast to Integer, so it must hold an Integer or null.
            Cursor c = parent.queryBillingCursorById(this, billingPeriod, (Integer) simRule.getValue());

            if (c != null && !c.isClosed() && c.getCount() > 0 ) {
                if(c.moveToFirst()) {
                    // The volume comes from the RESULT column of the first row, and the cursor is
                    // closed before the ratio is computed.
                    long result = c.getLong(c.getColumnIndex("RESULT"));
                    c.close();

                    completion =  ((VolumeAlertRule) alertRule).updateRatio(result);
                    return completion;
                }
            }
            // Empty or unreadable results still close the cursor before falling through.
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }

        // No cube, a null cursor or no rows all give a completion of 0.
        return 0;
    }
}

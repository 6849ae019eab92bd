/*
 * Gives a mobile data volume alert its completion ratio. The no-argument constructor builds the
 * rule list and attaches the application volume cube as parent. The parcel constructor leaves the
 * parent to computeCompletion, which tries to attach the cube again whenever parent is still null.
 * Completion is read from the cube's single RESULT row and turned into a ratio by the volume
 * rule's updateRatio.
 */
package com.v3d.equalcore;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.manager.alerting.alert.EQCellularVolumeAlert;
import com.v3d.equalcore.external.manager.user.EQBillingPeriod;
import com.v3d.equalcore.internal.alerting.cube.volume.AppVolumeCube;
import com.v3d.equalcore.internal.cube.exception.NotInitializedException;

/**
 * Implement alerts {@link EQCellularVolumeAlert}: the mobile data volume of one SIM slot,
 * read from the application volume cube.
 */
public class CellularVolumeAlert extends AbstractAlert implements EQCellularVolumeAlert {

    private static final String TAG = "ALERTING_VOLUME_CELLULAR";

    public static final Parcelable.Creator<CellularVolumeAlert> CREATOR = new Parcelable.Creator<CellularVolumeAlert>() {
        @Override
        public CellularVolumeAlert createFromParcel(Parcel in) {
            return new CellularVolumeAlert(in);
        }

        @Override
        public CellularVolumeAlert[] newArray(int size) {
            return new CellularVolumeAlert[size];
        }
    };

    /**
     * Each rule is kept in its own field and also appended to rules. The SIM rule's value later
     * chooses the slot that computeCompletion queries.
     */
    public CellularVolumeAlert() {
        service = EQService.APPLICATIONS_STATISTICS;
        alertRule = new VolumeAlertRule();
        rules.add(alertRule);
        periodRule = new PeriodAlertRule();
        rules.add(periodRule);
        useHistoricalDataRule = new FlagParcelable();
        rules.add(useHistoricalDataRule);
        showNotificationRule = new ShowNotificationRule();
        rules.add(showNotificationRule);
        simRule = new AbstractRuleParcel();
        rules.add(simRule);
        initVolumeCube();
    }

    public CellularVolumeAlert(Parcel in) {
        super(in);
    }

    /**
     * If the registry is not initialized, the failure is only logged and parent stays null, so
     * computeCompletion retries on its next call.
     */
    private void initVolumeCube() {
        try {
            setParent(DatabaseRegistry.getInstance().getVolumeRegistry().getCube(AppVolumeCube.class));
        } catch (NotInitializedException e) {
            EQLog.w(TAG, "Can't be initialize cube Volume : " + e.getMessage());
        }
    }

    /**
     * Returns 0 when no cube can be attached, the cursor is null or it has no row; otherwise
     * returns the volume rule's ratio for RESULT. The finally block closes the cursor even if
     * reading the column throws.
     */
    @Override
    public double computeCompletion(EQBillingPeriod billingPeriod) {
        if (parent == null) {
            initVolumeCube();
        }
        if (parent != null) {
            // The SIM rule's value is cast to Integer, so it must hold an Integer or null.
            Cursor c = parent.queryBillingCursorById(this, billingPeriod, (Integer) simRule.getValue());
            if (c != null) {
                try {
                    if (c.moveToFirst()) {
                        return ((VolumeAlertRule) alertRule).updateRatio(c.getLong(c.getColumnIndex("RESULT")));
                    }
                } finally {
                    c.close();
                }
            }
        }
        return 0;
    }
}

/*
 * Models a volume alert on application statistics whose progress comes from the application volume
 * cube. The no-argument constructor creates volume, period, historical-data flag and notification
 * rules, keeps each in its own field and in the shared rules list, then attaches the cube.
 * computeCompletion attaches the cube again if it is still missing, reads the period total from it
 * and hands that total to the volume rule to get a ratio.
 */
package com.v3d.equalcore;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.manager.alerting.alert.EQWiFiVolumeAlert;
import com.v3d.equalcore.external.manager.user.EQBillingPeriod;
import com.v3d.equalcore.internal.alerting.cube.volume.AppVolumeCube;
import com.v3d.equalcore.internal.cube.exception.NotInitializedException;

public class WifiVolumeAlertData extends AbstractAlert implements EQWiFiVolumeAlert {

    public WifiVolumeAlertData() {
        super();
        service = EQService.APPLICATIONS_STATISTICS;
        alertRule = new VolumeAlertRule();
        rules.add((VolumeAlertRule) alertRule);
        periodRule = new PeriodAlertRule();
        rules.add((PeriodAlertRule) periodRule);
        useHistoricalDataRule = new FlagParcelable();
        rules.add((FlagParcelable) useHistoricalDataRule);
        showNotificationRule = new ShowNotificationRule();
        rules.add((ShowNotificationRule) showNotificationRule);
        initVolumeCube();
    }

    /**
     * This constructor does not attach the cube; computeCompletion attaches it on its first call
     * if parent is still null.
     */
    public WifiVolumeAlertData(Parcel p) {
        super(p);
    }

    private void initVolumeCube() {
        // If the registry is not ready, the error is only logged and setParent is skipped, so a
        // later computeCompletion tries again.
        try {
            setParent(DatabaseRegistry.getInstance().getVolumeRegistry().getCube(AppVolumeCube.class));
        } catch (NotInitializedException e) {
            EQLog.w("ALERTING_VOLUME_WIFI", "Can't be initialize cube Volume : " + e.getMessage());
        }
    }

    @Override
    public double computeCompletion(EQBillingPeriod period) {
        if (parent == null) {
            initVolumeCube();
        }
        if (parent != null) {
            Cursor cursor = parent.queryBillingCursor(this, period);
            // Only an open cursor with at least one row is read; the RESULT column of its first
            // row is the period total handed to updateRatio.
            if (cursor != null && !cursor.isClosed() && cursor.getCount() > 0 && cursor.moveToFirst()) {
                long total = cursor.getLong(cursor.getColumnIndex("RESULT"));
                cursor.close();
                return ((VolumeAlertRule) alertRule).updateRatio(total);
            }
            // This closes a cursor that returned no row, so every open cursor is released before
            // the method returns.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        // Completion is 0 when no cube could be attached or the query gave no row.
        return 0;
    }

    public static final Parcelable.Creator<WifiVolumeAlertData> CREATOR = new Parcelable.Creator<WifiVolumeAlertData>() {
        @Override
        public WifiVolumeAlertData createFromParcel(Parcel source) {
            return new WifiVolumeAlertData(source);
        }

        @Override
        public WifiVolumeAlertData[] newArray(int size) {
            return new WifiVolumeAlertData[size];
        }
    };

}

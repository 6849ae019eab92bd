/*
 * Models a battery alert. The constructor builds three rules, PercentageThreshold, FlagParcelable
 * and ShowNotificationRule, and then attaches the battery alert cube as the parent.
 * computeCompletion asks that parent for a billing-period cursor and reads its RESULT column. It
 * passes that value to the threshold rule to get a percentage. When the cube cannot be reached,
 * the parent stays null and computeCompletion tries to attach it again.
 */
package com.v3d.equalcore;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.manager.alerting.alert.EQBatteryAlert;
import com.v3d.equalcore.external.manager.user.EQBillingPeriod;
import com.v3d.equalcore.internal.cube.exception.NotInitializedException;

/**
 * Battery alert whose completion is read from the battery alert cube and turned into a percentage by its
 * threshold rule.
 */
public class BatteryAlert extends AbstractAlert implements EQBatteryAlert {

    public static final Parcelable.Creator<BatteryAlert> CREATOR = new Parcelable.Creator<BatteryAlert>() {
        @Override
        public BatteryAlert createFromParcel(Parcel source) {
            return new BatteryAlert(source);
        }

        @Override
        public BatteryAlert[] newArray(int size) {
            return new BatteryAlert[size];
        }
    };

    public static final String TAG = "ALERTING_BATTERY";

    /**
     * Does not call initialize, so for an alert built from a Parcel the cube is attached on the
     * first computeCompletion call.
     */
    public BatteryAlert(Parcel parcel) {
        super(parcel);
    }

    public BatteryAlert() {
        super();
        service = EQService.TBM_BATTERY;

        // Each rule is also added to rules; the threshold is added under its concrete type.
        alertRule = new PercentageThreshold();
        rules.add((PercentageThreshold) alertRule);
        useHistoricalDataRule = new FlagParcelable();
        rules.add(useHistoricalDataRule);
        showNotificationRule = new ShowNotificationRule();
        rules.add(showNotificationRule);

        // If the cube registry is not ready yet, initialize only logs, and parent stays null until
        // a later retry.
        initialize();
    }

    /**
     * Compute the completion of this alert
     *
     * @param billingPeriod Billing period
     * @return The completion
     */
    @Override
    public double computeCompletion(EQBillingPeriod billingPeriod) {

        // A second attempt at attaching the cube. If it fails again, the next check skips the
        // query and the method returns 0.
        if (parent == null) {
            initialize();
        }
        if (parent != null) {
            Cursor cursor = parent.queryBillingCursor(this, billingPeriod);
            // The cursor must be open and non-empty, and moveToFirst must succeed, before RESULT
            // is read. In any other case the code falls through to the close check and returns 0.
            if (cursor != null && !cursor.isClosed() && cursor.getCount() > 0 && cursor.moveToFirst()) {
                double consumedData = cursor.getDouble(cursor.getColumnIndex("RESULT"));
                cursor.close();
                // The threshold rule both updates itself with the consumed value and returns the
                // completion percentage.
                double percentage = ((PercentageThreshold) alertRule).updateAndComputePercentage(consumedData);

                // Only a positive percentage is returned. A value of zero or less falls through,
                // and the method returns 0.
                if (percentage > 0) {
                    return percentage;
                }
            }
            // Closes a cursor that was not read above. A cursor already closed after reading is
            // skipped here, because isClosed is then true.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return 0D;
    }

    /**
     * Looks up BatteryAlertTable in the volume registry. A NotInitializedException is logged as a
     * warning and not rethrown.
     */
    public void initialize() {
        try {
            setParent(com.v3d.equalcore.DatabaseRegistry.getInstance().getVolumeRegistry().getCube(BatteryAlertTable.class));
        } catch (NotInitializedException e) {
            EQLog.w(TAG, "Can't be initialize cube " + "Battery" + " : " + e.getMessage());
        }
    }
}

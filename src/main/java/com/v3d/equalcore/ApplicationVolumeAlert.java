package com.v3d.equalcore;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.manager.alerting.alert.EQApplicationVolumeAlert;
import com.v3d.equalcore.external.manager.user.EQBillingPeriod;
import com.v3d.equalcore.internal.alerting.cube.volume.AppVolumeCube;
import com.v3d.equalcore.internal.cube.exception.NotInitializedException;

/**
 * Alert used to register an alert listener on Application Volume Cube.
 */
public class ApplicationVolumeAlert extends AbstractAlert implements EQApplicationVolumeAlert   {


    /**
     * Restores the alert from a parcel
     */
    public ApplicationVolumeAlert(Parcel in) {
        // The rule fields are restored by the parent from the parcel. This constructor does not
        // rebuild rules or a parent cube.
        super(in);
    }

    /**
     * Alert rule creator
     */
    public ApplicationVolumeAlert(){

        //Set service
        service = EQService.APPLICATIONS_STATISTICS;

        //Set rule to the parent alert
        alertRule = new VolumeAlertRule();
        // Rules are appended in a fixed order: volume, period, application, historical,
        // notification, SIM. Keep this order in step with any code that reads rules by position.
        rules.add(alertRule);

        //Set period rule to the parent alert
        periodRule = new PeriodAlertRule();
        rules.add(periodRule);

        //Set application rule to the parent alert
        applicationRule = new ApplicationRuleParcel();
        rules.add(applicationRule);

        useHistoricalDataRule = new FlagParcelable();
        rules.add(useHistoricalDataRule);

        showNotificationRule = new ShowNotificationRule();
        rules.add(showNotificationRule);

        simRule = new AbstractRuleParcel();
        rules.add(simRule);

        //Set fake parent
        initVolumeCube();

    }

    /**
     * @return parcel creator
     */
    public static final Parcelable.Creator<ApplicationVolumeAlert> CREATOR = new Parcelable.Creator<ApplicationVolumeAlert>() {
        @Override
        public ApplicationVolumeAlert createFromParcel(Parcel in) {
            return new ApplicationVolumeAlert(in);
        }
        @Override
        public ApplicationVolumeAlert[] newArray(int size) {
            return new ApplicationVolumeAlert[size];
        }
    };

    /**
     * Check alert completion
     * @param period : billing period
     * @return alert completion
     */
    @Override
    public double computeCompletion(EQBillingPeriod period) {

        //Fake parent initialization
        if(parent == null){
            // A parcel-restored alert has no parent cube, so the cube is looked up lazily here. It
            // can stay null if the registry is not initialized.
            initVolumeCube();
        }

        if(parent != null){

            //Get volume cube cursor
            Cursor cursor = parent.queryBillingCursorById(this, period, (Integer) simRule.getValue());

            if(cursor != null && !cursor.isClosed() && cursor.getCount() > 0){

                if(cursor.moveToFirst()){

                    int indexValue = cursor.getColumnIndex("RESULT");
                    long value = cursor.getLong(indexValue);
                    cursor.close();

                    //Compute this alert completion from fetched value
                    VolumeAlertRule ruler = (VolumeAlertRule) alertRule;
                    return ruler.updateRatio(value);
                }
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        //Error case
        return 0;
    }


    /**
     * Initialize a fake parent to get the bridge to detections zone (cursor provider)
     */
    private void initVolumeCube() {

        // Set parent
        AppVolumeCube appVolumeCube;
        try {
            appVolumeCube = DatabaseRegistry.getInstance().getVolumeRegistry().getCube(AppVolumeCube.class);
            setParent(appVolumeCube);
        } catch (NotInitializedException e) {
            EQLog.w("ALERTING_VOLUME_APPLICATION", "Can't be initialize cube Volume : " + e.getMessage());
        }

    }

}

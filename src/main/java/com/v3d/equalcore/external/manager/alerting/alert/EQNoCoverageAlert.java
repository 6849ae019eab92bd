/*
 * Describes a no-coverage alert: its CREATOR forwards unparceling to CoverageAlert, and the
 * interface adds an event-enabled check that accepts a result manager which may be null.
 */
package com.v3d.equalcore.external.manager.alerting.alert;

import android.os.Parcel;

import androidx.annotation.Nullable;

import com.v3d.equalcore.CoverageAlert;
import com.v3d.equalcore.external.manager.EQResultManager;

public interface EQNoCoverageAlert extends EQAlert {

    Creator<EQNoCoverageAlert> CREATOR = new Creator<EQNoCoverageAlert>() {
        @Override
        public EQNoCoverageAlert createFromParcel(Parcel in) {
            return CoverageAlert.CREATOR.createFromParcel(in);
        }

        // Arrays created here are CoverageAlert[], so only that class can be stored in them.
        @Override
        public CoverageAlert[] newArray(int size) {
            return new CoverageAlert[size];
        }
    };

    /**
     * @return Is event enabled
     */
    boolean isEventEnable(@Nullable EQResultManager resultManager);
}

/*
 * Defines a no-coverage alert on the network-statistics service, built from a time-threshold rule,
 * a notification rule and a SIM rule, and restorable from a Parcel.
 */
package com.v3d.equalcore;

import android.os.Parcel;
import android.os.Parcelable;

import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.manager.EQResultManager;
import com.v3d.equalcore.external.manager.alerting.alert.EQNoCoverageAlert;
import com.v3d.equalcore.external.manager.user.EQBillingPeriod;

public class CoverageAlert extends AbstractAlert implements EQNoCoverageAlert {

    /**
     * A value of -1 means no threshold is set, and computeCompletion then reports 0.
     */
    public long threshold = -1;

    public static final Parcelable.Creator<CoverageAlert> CREATOR = new Parcelable.Creator() {

        @Override
        public CoverageAlert createFromParcel(Parcel in){
            return new CoverageAlert(in);
        }

        @Override
        public CoverageAlert[] newArray(int size){
            return new CoverageAlert[size];
        }
    };

    @Override
    public double computeCompletion(EQBillingPeriod billingPeriod) {
        if (threshold > -1) {
            // The cast only holds while alertRule is a TimeThresholdRuleImpl, which is what the
            // no-argument constructor sets it to.
            return ((TimeThresholdRuleImpl)alertRule).computeRatio(threshold);
        } else {
            return 0;
        }
    }

    public void setThreshold(long value) {
        threshold = value;
    }

    @Override
    public boolean isEventEnable(EQResultManager resultManager){
        // Returns false for a null result manager rather than throwing.
        return resultManager != null && resultManager.isEventEnable(4);
    }

    public CoverageAlert(){
        super();
        this.service = EQService.NETSTAT;
        this.alertRule = new TimeThresholdRuleImpl();
        this.rules.add(this.alertRule);

        this.showNotificationRule = new ShowNotificationRule();
        this.rules.add(this.showNotificationRule);

        this.simRule = new AbstractRuleParcel();
        this.rules.add(this.simRule);
    }

    /**
     * State is restored through the superclass, and the rule setup done by the no-argument
     * constructor is not repeated here.
     */
    public CoverageAlert(Parcel parcel) {
        super(parcel);
    }
}

package com.v3d.equalcore.external.manager.alerting.alert;

import android.os.Parcelable;

import com.v3d.equalcore.AbstractRuleParcel;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.manager.alerting.rule.EQAlertRule;
import com.v3d.equalcore.external.manager.alerting.rule.EQAlertRuleBase;
import com.v3d.equalcore.external.manager.alerting.rule.EQApplicationRule;
import com.v3d.equalcore.external.manager.alerting.rule.EQPeriodRule;
import com.v3d.equalcore.external.manager.alerting.rule.EQShowNotificationRule;
import com.v3d.equalcore.external.manager.alerting.rule.EQUseHistoricalDataRule;

import java.util.List;

/**
 * Abstract Class used to keep generic methods for all alerts. This Class will be implemented by all kinds of Alert.
 */
public interface EQAlert extends Parcelable {

    /**
     * @return Rule of Alerting Sim (Creator, active, automatic on voice consume, watch)
     */
    AbstractRuleParcel getSimRule();


    /**
     * @return Rules to trig alert (Immediate, Recurring)(mRules)
     */
    EQAlertRule getAlertRule();

    /**
     * @return Rules about user request (Show Results, Show Notification)
     */
    EQShowNotificationRule getShowNotificationRule();

    /**
     * @return Rules to determine the applicability of the KPI requested (Always, Day of the week)
     */
    EQPeriodRule getPeriodRule();

    /**
     * @return Rules to determinate that an alert should used historical data
     */
    EQUseHistoricalDataRule getUseHistoricalDataRule();

    /**
     * @return Rules about applicability of the KPI requested
     */
    EQApplicationRule getApplicationRule();

    /**
     * @return List of AbstractRule with EQAlert
     */
    List<EQAlertRuleBase> getRules();

    /**
     * @return Gives a completion from 0.0 to 1.0
     */
    double getCompletion();

    /**
     * @return Can show notification
     */
    boolean canShowNotification();

    /*
  Getters and Setters
   */

    /**
     * @return Alert identifier
     */
    long getId();

    /**
     * @return Get date of creation of the alert
     */
    long getCreationDate();

    /**
     * Set date creation of the alert
     *
     * @param creationDate Date of creation of the alert
     */
    void setCreationDate(final long creationDate);

    /**
     * @return Last triggered date
     */
    long getLastTriggeredDate();

    /**
     * @return get the EQService associated to alert
     */
    EQService getService();
}

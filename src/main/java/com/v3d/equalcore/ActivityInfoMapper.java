/*
 * Translates one activity-recognition reading from the abstractgls layer into EqualCore's activity
 * KPI part. applyInformation writes four values into the part the caller passes in and hands that
 * same instance back. It uses toActivityType and toConnectionStatus to map each source enum
 * constant to its EQ counterpart, and any constant not listed ends as UNKNOWN. No state is kept
 * between calls, so one mapper can serve any number of parts.
 */
package com.v3d.equalcore;

import com.v3d.abstractgls.activity.ActivityInformation;
import com.v3d.equalcore.internal.kpi.enums.EQActivityConnectionStatus;
import com.v3d.equalcore.internal.kpi.enums.EQActivityType;
import com.v3d.equalcore.internal.kpi.part.EQActivityKpiPart;

/**
 * Maps the interpreted activity to an EqualCore Activity type.
 */
public class ActivityInfoMapper {

    /**
     * Fill an existing {@link EQActivityKpiPart} with the provided activity information.
     * @param activityKpiPart the kpi part to alter.
     * @param activityInformation activity recognition information.
     * @return the filled in {@link EQActivityKpiPart}
     */
    public EQActivityKpiPart applyInformation(EQActivityKpiPart activityKpiPart, ActivityInformation activityInformation) {
        // A null reading leaves the part unchanged; in both branches the returned object is the
        // one passed in, not a copy.
        if (activityInformation != null) {
            // The setters run in this order, so a null activity type throws after the connection
            // status is already written, leaving the part half filled; both enum getters must
            // return non-null because switching on a null enum throws NullPointerException.
            activityKpiPart.setActivityConnectionStatus(toConnectionStatus(activityInformation.getConnectionStatus()));
            activityKpiPart.setActivityType(toActivityType(activityInformation.getActivityType()));
            // Confidence and time are copied unchanged, with no range check or unit conversion.
            activityKpiPart.setConfidence(activityInformation.getConfidence());
            activityKpiPart.setTimestamp(activityInformation.getTime());
        }
        return activityKpiPart;
    }


    /**
     * Constants map one to one by name except ON_BICYCLE, which becomes IN_BICYCLE; a null
     * argument throws NullPointerException from the switch.
     */
    public final EQActivityType toActivityType(ActivityInformation.ActivityType activityType) {
        EQActivityType result;
        switch (activityType) {
            case IN_VEHICLE:
                result = EQActivityType.IN_VEHICLE;
                break;
            case ON_FOOT:
                result = EQActivityType.ON_FOOT;
                break;
            case ON_BICYCLE:
                result = EQActivityType.IN_BICYCLE;
                break;
            case RUNNING:
                result = EQActivityType.RUNNING;
                break;
            case STILL:
                result = EQActivityType.STILL;
                break;
            case TILTING:
                result = EQActivityType.TILTING;
                break;
            case WALKING:
                result = EQActivityType.WALKING;
                break;
            // Any source constant without a case above maps to UNKNOWN rather than failing.
            default:
                result = EQActivityType.UNKNOWN;
                break;
        }
        return result;
    }

    /**
     * SUCCESS, NOT_AVAILABLE, OS_DISABLED and SCENARIO_DISABLED map by name, every other constant
     * becomes UNKNOWN, and a null argument throws NullPointerException from the switch.
     */
    public final EQActivityConnectionStatus toConnectionStatus(ActivityInformation.ConnectionStatus connectionStatus) {
        EQActivityConnectionStatus result;
        switch (connectionStatus) {
            case SUCCESS:
                result = EQActivityConnectionStatus.SUCCESS;
                break;
            case NOT_AVAILABLE:
                result = EQActivityConnectionStatus.NOT_AVAILABLE;
                break;
            case OS_DISABLED:
                result = EQActivityConnectionStatus.OS_DISABLED;
                break;
            case SCENARIO_DISABLED:
                result = EQActivityConnectionStatus.SCENARIO_DISABLED;
                break;
            default:
                result = EQActivityConnectionStatus.UNKNOWN;
                break;

        }
        return result;
    }
}

package com.v3d.equalcore;

import java.util.ArrayList;

/**
 * Represents the whole service configuration to identify data type to collect.
 *
 */
public class DataCollectionConfig implements Matchable {

    /**
     * Is configuration valid.
     */
    public final boolean enabled;

    /**
     * Collection period in seconds.
     */
    public final int periodSeconds;

    /**
     * Maximum KPI per period.
     */
    public final int maxCount;

    /**
     * Minimum KPI per period.
     */
    public final int minCount;

    /**
     * Minimum duration spent to collect KPI.
     */
    public final int minDuration;

    /**
     * Maximum duration spent to collect KPI.
     */
    public final int maxDuration;

    /**
     * Collect only in Wifi.
     */
    public final boolean wifiOnly;

    /**
     * Allow to roaming connection.
     */
    public final boolean roamingAllowed;

    /**
     * Collect only in idle.
     */
    public final boolean idleOnly;

    /**
     * Kpi list to collect.
     */
    public final ArrayList kpiList;

    /**
     * Priority
     */
    public final int priority;

    /**
     * Constructor
     * @param isValid
     *          Boolean
     * @param collectionPeriodSeconds
     *          Integer
     * @param maxKpiPeriod
     *          Integer
     * @param minKpiPeriod
     *          Integer
     * @param minDuration
     *          Integer
     * @param maxDuration
     *          Integer
     * @param wifiOnly
     *          Boolean
     * @param roamingAllowed
     *          Boolean
     * @param idleOnly
     *          Boolean
     * @param kpiList
     *          Integer's ArrayList
     * @param priority
     *          Integer
     */
    public DataCollectionConfig(boolean isValid, int collectionPeriodSeconds, int maxKpiPeriod, int minKpiPeriod, int minDuration, int maxDuration, boolean wifiOnly, boolean roamingAllowed, boolean idleOnly, ArrayList kpiList, int priority) {
        this.enabled = isValid;
        this.periodSeconds = collectionPeriodSeconds;
        this.maxCount = maxKpiPeriod;
        this.minCount = minKpiPeriod;
        this.minDuration = minDuration;
        this.maxDuration = maxDuration;
        //Is wifi compatible
        this.wifiOnly = wifiOnly;
        //Is roaming compatible
        this.roamingAllowed = roamingAllowed;
        this.idleOnly = idleOnly;
        //KPI list for the service
        this.kpiList = kpiList;
        this.priority = priority;
    }

    /**
     * Constructor allowing to generate default configuration
     */
    public DataCollectionConfig() {
        // The default is disabled, with a 3600 s period, zero counts and durations, no KPIs, and
        // priority -1.
        this(false, 3600, 0, 0, 0, 0, false, false, false, new ArrayList(0), -1);
    }

    @Override
    public boolean matches(Matchable rhs) {
        // A call with null rhs throws here, because isValid is called before the instanceof test.
        if(rhs.isValid() != this.isValid () || !(rhs instanceof DataCollectionConfig))
            return false;

        DataCollectionConfig comparableRes = (DataCollectionConfig) rhs;

        // Field-by-field equality. The KPI list is compared with ArrayList.equals, so order
        // matters, for example [1,2] does not match [2,1].
        return comparableRes.getKpiList().equals(this.kpiList) &&
                comparableRes.getMaxCount() == this.maxCount &&
                comparableRes.getPeriodSeconds() == this.periodSeconds &&
                comparableRes.getMinCount() == this.minCount &&
                comparableRes.getMinDuration() == this.minDuration &&
                comparableRes.isWifiOnly() == this.wifiOnly &&
                comparableRes.isRoamingAllowed() == this.roamingAllowed &&
                comparableRes.isIdleOnly() == this.idleOnly &&
                comparableRes.getMaxDuration() == this.maxDuration &&
                comparableRes.getPriority() == this.priority;
    }

    @Override
    public boolean isValid() {
        return enabled;
    }

    /** Getter for *isWifiOnly* property  */
    public boolean isWifiOnly() {
        return wifiOnly;
    }

    /** Getter for *isRoamingAllowed* property  */
    public boolean isRoamingAllowed() {
        return roamingAllowed;
    }

    /** Getter for *isIdleOnly* property  */
    public boolean isIdleOnly() {
        return idleOnly;
    }

    /** Getter for *minDuration* property  */
    public int getMinDuration() {
        return minDuration;
    }

    /** Getter for *getMinCount* property  */
    public int getMinCount() {
        return minCount;
    }

    /** Getter for *getKpiList* property  */
    public ArrayList getKpiList() {
        return kpiList;
    }

    /** Getter for *getMaxDuration* property  */
    public int getMaxDuration() {
        return maxDuration;
    }

    /** Getter for *getMaxCount* property  */
    public int getMaxCount() {
        return maxCount;
    }

    /** Getter for *getPeriodSeconds* property  */
    public int getPeriodSeconds() {
        return periodSeconds;
    }

    /** Getter for *getPriority* property  */
    public int getPriority() {
        return priority;
    }


    /**
     * Helper method for mode's number
     * @param mode
     *      Integer
     * @return Integer, 0 is bad mode
     */
    public static int isValidMode(int mode) {

        // Only 1 and 2 are accepted as modes, and every other value maps to 0.
        switch(mode) {
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return 0;
        }
    }
}

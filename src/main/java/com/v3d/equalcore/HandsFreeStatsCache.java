/*
 * Serves hands-free detection statistics for a date range and an integer argument. Each queryX
 * method forwards its three arguments unchanged to one repository method. Each cachedX method
 * wraps one queryX call in a lambda passed to callDbMethod under the HANDS_FREE_MANAGER name, then
 * casts the returned object to List or HashMap.
 */
package com.v3d.equalcore;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

/**
 * Lazy access to the hands-free cube repository. The cachedX methods wrap queries in callDbMethod,
 * all under the "LIST" label.
 */
public class HandsFreeStatsCache extends DbMethodCaller {
    /**
     * Public and filled by getDataSource; an instance assigned here before the first query is used
     * as is.
     */
    public HandsFreeDetectionCubeRepository dataSource;

    public final HashMap queryByOperator(Long minDate, Long maxDate, Integer num) {
        return getDataSource().queryByOperator(minDate, maxDate, num);
    }

    public final HashMap queryDaily(Long minDate, Long maxDate, Integer num) {
        return getDataSource().queryDaily(minDate, maxDate, num);
    }

    public final List queryList(Long minDate, Long maxDate, Integer num) {
        return getDataSource().queryModels(minDate, maxDate, num);
    }

    /**
     * From here on the wrapper name and the repository method differ: queryMobile reaches
     * queryTotals, queryMonthly reaches queryByNetwork, queryRoaming reaches queryWeekly,
     * queryTotals reaches queryOverview, queryWeekly reaches queryMonthly and queryWifi reaches
     * queryHourly.
     */
    public final HashMap queryMobile(Long minDate, Long maxDate, Integer num) {
        return getDataSource().queryTotals(minDate, maxDate, num);
    }

    public final HashMap queryMonthly(Long minDate, Long maxDate, Integer num) {
        return getDataSource().queryByNetwork(minDate, maxDate, num);
    }

    public final HashMap queryRoaming(Long minDate, Long maxDate, Integer num) {
        return getDataSource().queryWeekly(minDate, maxDate, num);
    }

    public final HashMap queryTotals(Long minDate, Long maxDate, Integer num) {
        return getDataSource().queryOverview(minDate, maxDate, num);
    }

    public final HashMap queryWeekly(Long minDate, Long maxDate, Integer num) {
        return getDataSource().queryMonthly(minDate, maxDate, num);
    }

    public final HashMap queryWifi(Long minDate, Long maxDate, Integer num) {
        return getDataSource().queryHourly(minDate, maxDate, num);
    }

    public HandsFreeStatsCache(Context context, ConnectionParams connectionParams, ManagerHelper managerHelper) {
        super(context, connectionParams, managerHelper);
    }

    /**
     * The repository is built from the inherited mContext, so the base constructor must have set
     * it before the first query runs.
     */
    public HandsFreeDetectionCubeRepository getDataSource() {
        if (this.dataSource == null) {
            this.dataSource = new HandsFreeDetectionCubeRepository(this.mContext);
        }
        return this.dataSource;
    }

    /**
     * The lambda captures the three arguments unchanged; the cast expects callDbMethod to hand
     * back the value the lambda produced.
     */
    public List cachedList(Long minDate, Long maxDate, Integer num) {
        return (List) callDbMethod("HANDS_FREE_MANAGER", "LIST", () -> queryList(minDate, maxDate, num));
    }

    public HashMap cachedMobile(Long minDate, Long maxDate, Integer num) {
        return (HashMap) callDbMethod("HANDS_FREE_MANAGER", "LIST", () -> queryMobile(minDate, maxDate, num));
    }

    public HashMap cachedWifi(Long minDate, Long maxDate, Integer num) {
        return (HashMap) callDbMethod("HANDS_FREE_MANAGER", "LIST", () -> queryWifi(minDate, maxDate, num));
    }

    public HashMap cachedRoaming(Long minDate, Long maxDate, Integer num) {
        return (HashMap) callDbMethod("HANDS_FREE_MANAGER", "LIST", () -> queryRoaming(minDate, maxDate, num));
    }

    public HashMap cachedDaily(Long minDate, Long maxDate, Integer num) {
        return (HashMap) callDbMethod("HANDS_FREE_MANAGER", "LIST", () -> queryDaily(minDate, maxDate, num));
    }

    public HashMap cachedWeekly(Long minDate, Long maxDate, Integer num) {
        return (HashMap) callDbMethod("HANDS_FREE_MANAGER", "LIST", () -> queryWeekly(minDate, maxDate, num));
    }

    public HashMap cachedMonthly(Long minDate, Long maxDate, Integer num) {
        return (HashMap) callDbMethod("HANDS_FREE_MANAGER", "LIST", () -> queryMonthly(minDate, maxDate, num));
    }

    /**
     * cachedHourly runs queryByOperator, which reaches the repository's queryByOperator rather
     * than queryHourly.
     */
    public HashMap cachedHourly(Long minDate, Long maxDate, Integer num) {
        return (HashMap) callDbMethod("HANDS_FREE_MANAGER", "LIST", () -> queryByOperator(minDate, maxDate, num));
    }

    public HashMap cachedTotals(Long minDate, Long maxDate, Integer num) {
        return (HashMap) callDbMethod("HANDS_FREE_MANAGER", "LIST", () -> queryTotals(minDate, maxDate, num));
    }
}

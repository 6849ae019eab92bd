package com.v3d.equalcore;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

/**
 * Lazy access to the hands-free cube repository. The cachedX methods wrap queries in callDbMethod,
 * all under the "LIST" label.
 */
public class HandsFreeStatsCache extends DbMethodCaller {
    public HandsFreeDetectionCubeRepository dataSource;

    public final HashMap queryByOperator(Long l, Long l2, Integer num) {
        return getDataSource().queryByOperator(l, l2, num);
    }

    public final HashMap queryDaily(Long l, Long l2, Integer num) {
        return getDataSource().queryDaily(l, l2, num);
    }

    public final List queryList(Long l, Long l2, Integer num) {
        return getDataSource().queryModels(l, l2, num);
    }

    /**
     * The public names do not match the repository calls behind them, e.g. queryMobile calls
     * queryTotals and queryWifi calls queryHourly. Check the body rather than the name before
     * rewiring.
     */
    public final HashMap queryMobile(Long l, Long l2, Integer num) {
        return getDataSource().queryTotals(l, l2, num);
    }

    public final HashMap queryMonthly(Long l, Long l2, Integer num) {
        return getDataSource().queryByNetwork(l, l2, num);
    }

    public final HashMap queryRoaming(Long l, Long l2, Integer num) {
        return getDataSource().queryWeekly(l, l2, num);
    }

    public final HashMap queryTotals(Long l, Long l2, Integer num) {
        return getDataSource().queryOverview(l, l2, num);
    }

    public final HashMap queryWeekly(Long l, Long l2, Integer num) {
        return getDataSource().queryMonthly(l, l2, num);
    }

    public final HashMap queryWifi(Long l, Long l2, Integer num) {
        return getDataSource().queryHourly(l, l2, num);
    }

    public HandsFreeStatsCache(Context context, ConnectionParams connectionParams, ManagerHelper managerHelper) {
        super(context, connectionParams, managerHelper);
    }

    /**
     * Created on first use and not synchronized, so concurrent first calls may each build a
     * repository.
     */
    public HandsFreeDetectionCubeRepository getDataSource() {
        if (this.dataSource == null) {
            this.dataSource = new HandsFreeDetectionCubeRepository(this.mContext);
        }
        return this.dataSource;
    }

    public List cachedList(Long l, Long l2, Integer num) {
        return (List) callDbMethod("HANDS_FREE_MANAGER", "LIST", () -> queryList(l, l2, num));
    }

    public HashMap cachedMobile(Long l, Long l2, Integer num) {
        return (HashMap) callDbMethod("HANDS_FREE_MANAGER", "LIST", () -> queryMobile(l, l2, num));
    }

    public HashMap cachedWifi(Long l, Long l2, Integer num) {
        return (HashMap) callDbMethod("HANDS_FREE_MANAGER", "LIST", () -> queryWifi(l, l2, num));
    }

    public HashMap cachedRoaming(Long l, Long l2, Integer num) {
        return (HashMap) callDbMethod("HANDS_FREE_MANAGER", "LIST", () -> queryRoaming(l, l2, num));
    }

    public HashMap cachedDaily(Long l, Long l2, Integer num) {
        return (HashMap) callDbMethod("HANDS_FREE_MANAGER", "LIST", () -> queryDaily(l, l2, num));
    }

    public HashMap cachedWeekly(Long l, Long l2, Integer num) {
        return (HashMap) callDbMethod("HANDS_FREE_MANAGER", "LIST", () -> queryWeekly(l, l2, num));
    }

    public HashMap cachedMonthly(Long l, Long l2, Integer num) {
        return (HashMap) callDbMethod("HANDS_FREE_MANAGER", "LIST", () -> queryMonthly(l, l2, num));
    }

    /**
     * cachedHourly goes through queryByOperator, not an hourly query.
     */
    public HashMap cachedHourly(Long l, Long l2, Integer num) {
        return (HashMap) callDbMethod("HANDS_FREE_MANAGER", "LIST", () -> queryByOperator(l, l2, num));
    }

    public HashMap cachedTotals(Long l, Long l2, Integer num) {
        return (HashMap) callDbMethod("HANDS_FREE_MANAGER", "LIST", () -> queryTotals(l, l2, num));
    }
}

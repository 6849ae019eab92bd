/*
 * Builds the query and argument that select the stored daily best bearers from the first day of
 * the period on, with no upper date limit, and skip rows whose code is 0 or less.
 */
package com.v3d.equalcore.internal.services.usermetrics.cubes.bearer;

/**
 * Picks the daily best bearers of the cube's period, up to now.
 */
public class BestCustomerBearerMetricCubeSelector {

    public final BestCustomerBearerMetricCube.Definition definition;

    public BestCustomerBearerMetricCubeSelector(BestCustomerBearerMetricCube.Definition definition) {
        this.definition = definition;
    }

    public String getQuery() {
        return "SELECT " + definition.bearerColumn + " FROM " + definition.tableName
                + " WHERE " + definition.dateColumn + " >= ? AND " + definition.bearerColumn + " > 0;";
    }

    public String[] getArguments(long now) {
        // With periodDays 30 and now falling on day D, from is midnight of D minus 29 days, so at
        // most 30 daily rows match; the 24L keeps the product in long arithmetic so it cannot
        // overflow int.
        long from = BestCustomerBearerMetricCube.startOfDay(now) - (definition.periodDays - 1) * 24L * 3600L * 1000L;
        return new String[]{String.valueOf(from)};
    }
}

package com.v3d.equalcore;

import android.database.Cursor;

import com.v3d.equalcore.external.manager.user.EQBillingPeriod;

/**
 * Supplies cursors over billing data for an alert within a billing period.
 */
public interface CursorProvider {

    /**
     * Builds a cursor for the given alert
     *
     * @param type the alert
     * @param period Period of time to analyse
     */
    Cursor queryBillingCursor(final AbstractAlert type, final EQBillingPeriod period);


    /**
     * Builds a cursor for the given alert, restricted by the given value
     *
     * @param type the alert
     * @param period Period of time to analyse
     * @param mnc associated to the cursor
     */
    Cursor queryBillingCursorById(final AbstractAlert type, final EQBillingPeriod period, final Integer mnc);
}

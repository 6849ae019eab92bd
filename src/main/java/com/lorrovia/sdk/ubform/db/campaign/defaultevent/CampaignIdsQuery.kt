/*
 * Selects defaultevents rows whose campaignId is in a given list, building the IN clause from
 * quoted literals with no bound arguments.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

internal class CampaignIdsQuery(
    private val campaignIds: List<String>
) : (SQLiteDatabase) -> Cursor {
    /**
     * Each id becomes a single-quoted literal with inner quotes doubled, so [a, b'c] gives IN
     * ('a','b''c').
     */
    override fun invoke(db: SQLiteDatabase): Cursor = db.rawQuery(
        /* sql = */ "SELECT * FROM defaultevents WHERE campaignId IN (${campaignIds.joinToString(",", transform = QuotedCampaignIdFormatter)})",
        /* selectionArgs = */ null
    )
}

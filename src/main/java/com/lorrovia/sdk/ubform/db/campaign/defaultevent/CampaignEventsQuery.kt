/*
 * Selects every defaultevents row for one campaign id, binding the id as a selection argument
 * instead of splicing it into the SQL.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

internal class CampaignEventsQuery(private val campaignId: String) : (SQLiteDatabase) -> Cursor {

    override fun invoke(db: SQLiteDatabase): Cursor = db.rawQuery(
        "SELECT * FROM defaultevents WHERE campaignId = ?",
        arrayOf(campaignId)
    )
}

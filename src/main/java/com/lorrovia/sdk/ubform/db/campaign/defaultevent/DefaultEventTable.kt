/*
 * Defines the SQLite schema for stored default events, one row per id. Each row holds targeting,
 * campaign and form ids, a modules text column, a banner position, creation and last-modified
 * values, and an integer reset duration that defaults to 0. onCreate creates the table if it is
 * absent. onChangeDbVersion drops and recreates the table inside the block handed to
 * inTransaction, which discards existing rows. UpdatePercentageCollector rewrites the modules
 * column of the rows that match a campaign id.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.sqlite.SQLiteDatabase
import com.lorrovia.sdk.ubform.db.UbTable
import com.lorrovia.sdk.ubform.utils.ext.inTransaction
import kotlinx.coroutines.flow.Flow

internal class DefaultEventTable : UbTable {

    override val tableName: String = TABLE_NAME

    override val dropQuery: String = "DROP TABLE IF EXISTS %s"

    /**
     * The nine column placeholders after the table name must match, in the same order, the nine
     * column constants passed in generateCreateQuery.
     */
    override val createQuery: String =
        "CREATE TABLE IF NOT EXISTS %s (%s VARCHAR PRIMARY KEY, %s VARCHAR, %s VARCHAR, %s VARCHAR, %s VARCHAR, %s VARCHAR, %s VARCHAR, %s INTEGER DEFAULT 0, %s VARCHAR);"

    override fun generateCreateQuery(): String {
        return String.format(
            createQuery,
            tableName,
            COLUMN_ID,
            COLUMN_TARGETING_ID,
            COLUMN_CAMPAIGN_ID,
            COLUMN_CAMPAIGN_FORM_ID,
            COLUMN_MODULES,
            COLUMN_BANNER_POSITION,
            COLUMN_CREATED_AT,
            COLUMN_RESET_DURATION,
            COLUMN_LAST_MODIFIED
        )
    }

    override fun generateDropQuery() = String.format(dropQuery, tableName)

    override fun onChangeDbVersion(sqLiteDatabase: SQLiteDatabase): Flow<Unit> {
        return sqLiteDatabase.inTransaction {
            it.execSQL(generateDropQuery())
            it.execSQL(generateCreateQuery())
        }
    }

    override fun onCreate(sqLiteDatabase: SQLiteDatabase): Flow<Unit> {
        return sqLiteDatabase.inTransaction {
            it.execSQL(generateCreateQuery())
        }
    }

    companion object {

        const val TABLE_NAME = "defaultevents"

        const val COLUMN_ID = "id"
        const val COLUMN_TARGETING_ID = "targetingId"
        const val COLUMN_CAMPAIGN_ID = "campaignId"
        const val COLUMN_CAMPAIGN_FORM_ID = "campaignFormId"
        const val COLUMN_MODULES = "modules"
        const val COLUMN_BANNER_POSITION = "bannerPosition"
        const val COLUMN_CREATED_AT = "createdAt"
        const val COLUMN_RESET_DURATION = "resetDuration"
        const val COLUMN_LAST_MODIFIED = "lastModifiedAt"
    }
}

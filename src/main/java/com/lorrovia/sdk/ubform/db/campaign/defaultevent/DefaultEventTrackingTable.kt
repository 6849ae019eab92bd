/*
 * Defines the SQLite table for tracking entries, each keyed by id and storing its data and an
 * erasable flag as text. TrackingInsert writes into this table using the column constants declared
 * here. As with the other tables, onChangeDbVersion drops and recreates the table, so a schema
 * version change clears every stored tracking row.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.sqlite.SQLiteDatabase
import com.lorrovia.sdk.ubform.db.UbTable
import com.lorrovia.sdk.ubform.utils.ext.inTransaction
import kotlinx.coroutines.flow.Flow

internal class DefaultEventTrackingTable : UbTable {

    override val tableName: String = TABLE_NAME

    override val dropQuery: String = "DROP TABLE IF EXISTS %s"

    override val createQuery: String = "CREATE TABLE IF NOT EXISTS %s (%s VARCHAR PRIMARY KEY, %s VARCHAR, %s VARCHAR);"

    override fun generateCreateQuery() =
        String.format(
            createQuery,
            tableName,
            COLUMN_ID,
            COLUMN_DATA,
            COLUMN_ERASABLE
        )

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

        const val TABLE_NAME = "defaulteventtracking"

        const val COLUMN_ID = "id"
        const val COLUMN_DATA = "trackingData"
        /**
         * Stored as text: TrackingInsert writes the Boolean's toString, so rows hold "true" or
         * "false".
         */
        const val COLUMN_ERASABLE = "erasable"
    }
}

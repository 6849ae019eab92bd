/*
 * Describes the schema of a two-column SQLite table keyed by a text id, with a text creation
 * value. The create and drop statements are templates that String.format fills with the table and
 * column names. onCreate runs only the create statement. onChangeDbVersion drops the table and
 * then recreates it, so any rows already stored are lost.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.sqlite.SQLiteDatabase
import com.lorrovia.sdk.ubform.db.UbTable
import com.lorrovia.sdk.ubform.utils.ext.inTransaction
import kotlinx.coroutines.flow.Flow

internal class DefaultEventQueueTable : UbTable {
    override val tableName: String = TABLE_NAME

    override val dropQuery: String = "DROP TABLE IF EXISTS %s"

    /**
     * Placeholders are filled in order: the table name, then the id column, then the creation
     * column.
     */
    override val createQuery: String =
        "CREATE TABLE IF NOT EXISTS %s (%s VARCHAR PRIMARY KEY, %s VARCHAR);"

    override fun generateCreateQuery() =
        String.format(
            createQuery,
            tableName,
            COLUMN_ID,
            COLUMN_CREATED_AT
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

        const val TABLE_NAME = "defaulteventqueue"

        const val COLUMN_ID = "id"
        const val COLUMN_CREATED_AT = "createdAt"
    }
}

/*
 * Table that keeps one stored form structure per form id. Its create and drop statements are
 * templates with a %s placeholder that tableName fills. Creation and upgrade each run inside a
 * transaction and return a Flow that the database helper collects.
 */
package com.lorrovia.sdk.ubform.db.form

import android.database.sqlite.SQLiteDatabase
import com.lorrovia.sdk.ubform.db.UbTable
import com.lorrovia.sdk.ubform.utils.ext.inTransaction
import kotlinx.coroutines.flow.Flow

/**
 * The last structure fetched of each form, as FormDaoImpl reads and writes it.
 */
internal class FormTable : UbTable {
    override val tableName: String = "forms"
    override val dropQuery: String = "DROP TABLE IF EXISTS %s"
    /**
     * id is the primary key, so each form id has at most one stored structure.
     */
    override val createQuery: String = "CREATE TABLE IF NOT EXISTS %s (id VARCHAR PRIMARY KEY, form TEXT);"

    override fun generateCreateQuery() = String.format(createQuery, tableName)

    override fun generateDropQuery() = String.format(dropQuery, tableName)

    /**
     * An upgrade drops the table before recreating it, which deletes every cached form.
     */
    override fun onChangeDbVersion(sqLiteDatabase: SQLiteDatabase): Flow<Unit> =
        sqLiteDatabase.inTransaction {
            it.execSQL(generateDropQuery())
            it.execSQL(generateCreateQuery())
        }

    override fun onCreate(sqLiteDatabase: SQLiteDatabase): Flow<Unit> =
        sqLiteDatabase.inTransaction { it.execSQL(generateCreateQuery()) }
}

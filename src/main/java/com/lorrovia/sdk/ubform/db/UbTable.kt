package com.lorrovia.sdk.ubform.db

import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.flow.Flow

/**
 * One table of the SDK database: its queries, and what to do on creation and on a version change.
 */
internal interface UbTable {
    /**
     * The name fills the %s in dropQuery and createQuery.
     */
    val tableName: String
    val dropQuery: String
    val createQuery: String

    fun generateCreateQuery(): String
    fun generateDropQuery(): String
    /**
     * The flows run only when collected; UbDatabase collects them inside runBlocking.
     */
    fun onChangeDbVersion(sqLiteDatabase: SQLiteDatabase): Flow<Unit>
    fun onCreate(sqLiteDatabase: SQLiteDatabase): Flow<Unit>
}

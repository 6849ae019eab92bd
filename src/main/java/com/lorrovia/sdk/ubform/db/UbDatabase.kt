/*
 * Opens the SDK's SQLite database and hands creation and version changes to each UbTable.
 * SQLiteOpenHelper calls these hooks synchronously on the thread that opens the database. The
 * hooks therefore block until every table's Flow has finished.
 */
package com.lorrovia.sdk.ubform.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.lorrovia.sdk.ubform.db.campaign.defaultevent.DefaultEventQueueTable
import com.lorrovia.sdk.ubform.db.campaign.defaultevent.DefaultEventTable
import com.lorrovia.sdk.ubform.db.campaign.defaultevent.DefaultEventTrackingTable
import com.lorrovia.sdk.ubform.db.form.FormTable
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking

/**
 * The SDK database, holding every UbTable.
 */
internal class UbDatabase(context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    /**
     * Tables are created and upgraded in this order.
     */
    private val tables: List<UbTable> = listOf(
        FormTable(), DefaultEventTable(), DefaultEventQueueTable(), DefaultEventTrackingTable()
    )

    /**
     * runBlocking is used because the helper callback cannot suspend; collect() runs each table's
     * Flow to completion before the next table starts.
     */
    override fun onCreate(db: SQLiteDatabase) = runBlocking {
        tables.forEach { it.onCreate(db).collect() }
    }

    /**
     * The old and new versions are ignored; every table gets the same onChangeDbVersion treatment.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = runBlocking {
        tables.forEach { it.onChangeDbVersion(db).collect() }
    }

    companion object {
        const val DATABASE_NAME = "lorrovia.db"
        /**
         * Raising this number makes the next open run onUpgrade on existing installs.
         */
        const val DATABASE_VERSION = 1
    }
}

/*
 * Converts each emitted cursor into one Long and forwards it downstream.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import kotlin.io.use
import kotlinx.coroutines.flow.FlowCollector

class AppLaunchTimeFlowCollector(private val collector: FlowCollector<Long>) : FlowCollector<Cursor> {

    override suspend fun emit(value: Cursor) {
        // use closes the cursor even if reading throws; only the first row's trackingData is read,
        // and an empty cursor gives 0.
        val appLaunchAt = value.use {
            if (value.count != 0) {
                value.moveToNext()
                value.getLong(value.getColumnIndex("trackingData"))
            } else {
                0L
            }
        }
        collector.emit(appLaunchAt)
    }
}

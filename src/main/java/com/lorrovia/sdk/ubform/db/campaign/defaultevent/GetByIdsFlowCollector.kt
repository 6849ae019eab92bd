/*
 * Maps each emitted cursor's rows to models via dao.toModel, closes the cursor, then emits them
 * sorted.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import com.lorrovia.sdk.ubform.eventengine.defaultevents.model.DefaultEventModel
import kotlin.io.use
import kotlinx.coroutines.flow.FlowCollector

internal class GetByIdsFlowCollector(private val collector: FlowCollector<List<DefaultEventModel>>, private val dao: DefaultEventDaoImpl) : FlowCollector<Cursor> {

    override suspend fun emit(value: Cursor) {
        val list = mutableListOf<DefaultEventModel>()
        value.use {
            if (value.count != 0) {
                while (value.moveToNext()) {
                    list.add(dao.toModel(value))
                }
            }
        }
        // sortedBy is ascending and stable, so rows with equal createdAt keep cursor order; for
        // example, createdAt 30, 10, 30 is emitted as 10, 30, 30.
        val sortedList = list.toList().sortedBy { it.createdAt }
        collector.emit(sortedList)
    }
}

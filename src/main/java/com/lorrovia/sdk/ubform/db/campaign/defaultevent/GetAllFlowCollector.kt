/*
 * Maps each emitted cursor's rows to DefaultEventModel objects via dao.toModel and emits them as
 * one list, in cursor order.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import com.lorrovia.sdk.ubform.eventengine.defaultevents.model.DefaultEventModel
import kotlin.io.use
import kotlinx.coroutines.flow.FlowCollector

internal class GetAllFlowCollector(private val collector: FlowCollector<List<DefaultEventModel>>, private val dao: DefaultEventDaoImpl) : FlowCollector<Cursor> {

    override suspend fun emit(value: Cursor) {
        val list = mutableListOf<DefaultEventModel>()
        value.use {
            if (value.count != 0) {
                while (value.moveToNext()) {
                    list.add(dao.toModel(value))
                }
            }
        }
        // The cursor is already closed here; zero rows still emit an empty list, copied out of the
        // mutable builder by toList.
        collector.emit(list.toList())
    }
}

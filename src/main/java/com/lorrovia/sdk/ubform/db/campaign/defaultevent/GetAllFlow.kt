/*
 * Adapts a cursor stream into a stream of DefaultEventModel lists; each collection routes cursors
 * through a GetAllFlowCollector, which uses the given DAO to map rows.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import com.lorrovia.sdk.ubform.eventengine.defaultevents.model.DefaultEventModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GetAllFlow(private val source: Flow<Cursor>, private val dao: DefaultEventDaoImpl) : Flow<List<DefaultEventModel>> {

    override suspend fun collect(collector: FlowCollector<List<DefaultEventModel>>) {
        source.collect(GetAllFlowCollector(collector, dao))
    }
}

/*
 * Wired like GetAllFlow but collects through GetByIdsFlowCollector, so each emitted list of
 * DefaultEventModel is ordered by creation time.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import com.lorrovia.sdk.ubform.eventengine.defaultevents.model.DefaultEventModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GetByIdsFlow(private val source: Flow<Cursor>, private val dao: DefaultEventDaoImpl) : Flow<List<DefaultEventModel>> {

    override suspend fun collect(collector: FlowCollector<List<DefaultEventModel>>) {
        source.collect(GetByIdsFlowCollector(collector, dao))
    }
}

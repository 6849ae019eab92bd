/*
 * Turns a cursor flow into a flow of update counts: collecting it collects the source through
 * UpdatePercentageCollector, which emits one count per cursor.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UpdatePercentageFlow(
    private val flow: Flow<Cursor>,
    private val impl: DefaultEventDaoImpl,
    private val campaignId: String,
    private val percentage: Int
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(UpdatePercentageCollector(collector, impl, campaignId, percentage))
    }
}

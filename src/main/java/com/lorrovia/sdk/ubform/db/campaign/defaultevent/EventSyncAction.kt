/*
 * Writes fetched default events to the database and returns how many rows it touched. When
 * replaceAll is set, every fetched event is inserted. Otherwise each pending event is first
 * reconciled with the fetched events by campaign id, and then any fetched event with no pending
 * counterpart is inserted. Both Ref holders are read only when the action is invoked, not when it
 * is built.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.sqlite.SQLiteDatabase
import com.lorrovia.sdk.ubform.eventengine.defaultevents.model.DefaultEventModel
import kotlin.jvm.internal.Ref

internal class EventSyncAction(
    private val replaceAll: Ref.BooleanRef,
    private val events: List<DefaultEventModel>,
    private val pending: Ref.ObjectRef<List<DefaultEventModel>>,
    private val dao: DefaultEventDaoImpl
) : (SQLiteDatabase) -> Int {

    override fun invoke(dbIt: SQLiteDatabase): Int = syncEvents(dbIt)

    @Suppress("UnsafeCallOnNullableType")
    private fun syncEvents(dbIt: SQLiteDatabase): Int {
        var count = 0
        if (replaceAll.element) {
            events.forEach {
                dao.insertEvent(dbIt, it)
                count++
            }
        } else {
            pending.element.forEach { eventPending ->
                val matchingEvents = events.filter { it.campaignId == eventPending.campaignId }
                when {
                    matchingEvents.isEmpty() -> {
                        dbIt.delete(
                            "defaultevents",
                            "campaignId = ?",
                            arrayOf(eventPending.campaignId)
                        )
                    }
                    // Only the first fetched match is used. A newer fetched timestamp updates the
                    // pending row, while an equal or older timestamp inserts the fetched event.
                    // Both timestamps must be non-null, or this line throws.
                    matchingEvents[0].lastModifiedTime!! > eventPending.lastModifiedTime!! -> {
                        dao.updateEvent(dbIt, eventPending, matchingEvents[0])
                    }
                    else -> {
                        dao.insertEvent(dbIt, matchingEvents[0])
                    }
                }
                // Each pending event is counted once, including those whose rows were deleted.
                count++
            }
            val pendingIds = pending.element.map { it.campaignId }
            events.forEach {
                if (!pendingIds.contains(it.campaignId)) {
                    dao.insertEvent(dbIt, it)
                    count++
                }
            }
        }
        return count
    }
}

/*
 * SQLite implementation of DefaultEventDao. Reads build a Flow around a cursor query and hand the
 * cursor to a helper Flow that maps it. Writes run inside inTransaction on the shared database.
 * toModel, insertEvent and updateEvent are public and take the database or cursor as arguments, so
 * helper Flows such as GetByIdsFlow, which receives this object, can reuse them inside their own
 * queries or transactions. Events are stored through toValues and read back through toModel, which
 * must keep the same column set.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.lorrovia.sdk.ubform.eventengine.defaultevents.model.DefaultEventModel
import com.lorrovia.sdk.ubform.utils.ext.inTransaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class DefaultEventDaoImpl(val database: SQLiteDatabase) : DefaultEventDao {

    /**
     * flow {} is cold, so the query runs on each collection and not when the DAO method is called;
     * errors it throws therefore reach the catch operators below.
     */
    private fun query(query: (SQLiteDatabase) -> Cursor): Flow<Cursor> = flow { emit(query(database)) }

    /**
     * catch sits after the mapping Flow, so it sees failures of both the query and the mapping and
     * hands them to NullTrackingFallback.
     */
    override fun getTracking(key: String): Flow<String?> =
        TrackingDataFlow(query(TrackingDataQuery(key))).catch(NullTrackingFallback)

    override fun updateTracking(key: String, trackingData: Any): Flow<Int> =
        database.inTransaction { TrackingInsert(key, trackingData, false).invoke(it) }

    override fun addEventToQueue(id: String, createdAt: String): Flow<Long> =
        database.inTransaction {
            val values = ContentValues().apply {
                put(DefaultEventQueueTable.COLUMN_ID, id)
                put(DefaultEventQueueTable.COLUMN_CREATED_AT, createdAt)
            }
            // With CONFLICT_REPLACE, an insert that clashes with a unique key replaces the old row
            // instead of failing; insertWithOnConflict returns the new row id, or -1 on error.
            insertWithOnConflict(DefaultEventQueueTable.TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE)
        }

    override fun getEventsInQueue(): Flow<ArrayList<String>> = EventsInQueueFlow(query(EventQueueQuery))

    override fun emptyEventQueue(): Flow<Int> =
        database.inTransaction { delete(DefaultEventQueueTable.TABLE_NAME, null, null) }

    override fun getByIds(campaignIds: List<String>): Flow<List<DefaultEventModel>> =
        GetByIdsFlow(query(CampaignIdsQuery(campaignIds)), this).catch(EmptyListFallback)

    override fun getLastFetchTime(): Flow<Long> =
        LastFetchTimeFlow(query(LastFetchTimeQuery)).catch(ZeroFetchTimeFallback)

    /**
     * Reads the cursor's current row, so the caller must have moved it onto a row;
     * getColumnIndexOrThrow throws IllegalArgumentException if a column is absent from the query.
     */
    fun toModel(cursor: Cursor): DefaultEventModel = with(cursor) {
        DefaultEventModel(
            id = getString(getColumnIndexOrThrow(DefaultEventTable.COLUMN_ID)),
            targetingId = getString(getColumnIndexOrThrow(DefaultEventTable.COLUMN_TARGETING_ID)),
            campaignId = getString(getColumnIndexOrThrow(DefaultEventTable.COLUMN_CAMPAIGN_ID)),
            campaignFormId = getString(getColumnIndexOrThrow(DefaultEventTable.COLUMN_CAMPAIGN_FORM_ID)),
            modules = getString(getColumnIndexOrThrow(DefaultEventTable.COLUMN_MODULES)),
            bannerPosition = getString(getColumnIndexOrThrow(DefaultEventTable.COLUMN_BANNER_POSITION)),
            createdAt = getString(getColumnIndexOrThrow(DefaultEventTable.COLUMN_CREATED_AT)),
            resetDuration = getInt(getColumnIndexOrThrow(DefaultEventTable.COLUMN_RESET_DURATION)),
            lastModifiedTime = getString(getColumnIndexOrThrow(DefaultEventTable.COLUMN_LAST_MODIFIED))?.toLongOrNull()
        )
    }

    /**
     * Takes the database as an argument so it can run inside a caller's transaction; a clashing id
     * replaces the stored event.
     */
    fun insertEvent(db: SQLiteDatabase, event: DefaultEventModel) {
        db.insertWithOnConflict(DefaultEventTable.TABLE_NAME, null, toValues(event), SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun updateEvent(db: SQLiteDatabase, pending: DefaultEventModel, event: DefaultEventModel) {
        // Finds the row by pending's id but writes every column of event, its id included, so the
        // stored id can change; it returns the count of rows changed, which is ignored here.
        db.update(DefaultEventTable.TABLE_NAME, toValues(event), "${DefaultEventTable.COLUMN_ID} = ?", arrayOf(pending.id))
    }

    private fun toValues(event: DefaultEventModel) = ContentValues().apply {
        put(DefaultEventTable.COLUMN_ID, event.id)
        put(DefaultEventTable.COLUMN_TARGETING_ID, event.targetingId)
        put(DefaultEventTable.COLUMN_CAMPAIGN_ID, event.campaignId)
        put(DefaultEventTable.COLUMN_CAMPAIGN_FORM_ID, event.campaignFormId)
        put(DefaultEventTable.COLUMN_MODULES, event.modules)
        put(DefaultEventTable.COLUMN_BANNER_POSITION, event.bannerPosition)
        put(DefaultEventTable.COLUMN_CREATED_AT, event.createdAt)
        put(DefaultEventTable.COLUMN_RESET_DURATION, event.resetDuration)
        // Stored as a string so toModel can read it back with toLongOrNull; a null time stays
        // null.
        put(DefaultEventTable.COLUMN_LAST_MODIFIED, event.lastModifiedTime?.toString())
    }
}

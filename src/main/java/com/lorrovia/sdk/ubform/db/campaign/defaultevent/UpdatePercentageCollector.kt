/*
 * Consumes a cursor from an upstream query and reads the modules JSON from its first row. It
 * rebuilds that JSON through ModuleFactory, setting the given percentage on targeting modules, and
 * writes it back to every DefaultEventTable row with the campaign id. The count of updated rows is
 * then emitted downstream, and an empty cursor yields 0.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.content.ContentValues
import android.database.Cursor
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ModuleType
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.factory.ModuleFactory
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONArray
import org.json.JSONObject
import kotlin.io.use

internal class UpdatePercentageCollector(
    private val collector: FlowCollector<Int>,
    private val impl: DefaultEventDaoImpl,
    private val campaignId: String,
    private val percentage: Int
) : FlowCollector<Cursor> {
    override suspend fun emit(value: Cursor) {
        // use closes the cursor when the block ends, including when parsing or the update throws.
        val nbUpdate = value.use { cursor ->
            if (cursor.count == 0) {
                return@use 0
            }

            cursor.moveToFirst()

            val modulesString = cursor.getString(cursor.getColumnIndex(DefaultEventTable.COLUMN_MODULES))
            val modulesJson = JSONArray()
            ModuleFactory.create(JSONArray(modulesString)).forEach {
                modulesJson.put(
                    JSONObject().apply {
                        put("type", it.type.type)
                        put("value", it.value.toString())
                        put("comparison", it.comparison.type)
                        put("rule", it.rule.type)

                        // Only targeting modules receive dicePercentage. Extras are put
                        // afterwards, so an extra whose key matches a base field overwrites that
                        // field.
                        if (it.type == ModuleType.TARGETING) {
                            put("dicePercentage", percentage)
                        }
                        it.extras.forEach { entry ->
                            put(entry.key, entry.value)
                        }
                    }
                )
            }
            val contentValues = ContentValues().apply {
                put(DefaultEventTable.COLUMN_MODULES, modulesJson.toString())
            }

            // Every row with this campaign id receives the modules rebuilt from the first cursor
            // row.
            return@use impl.database.update(
                DefaultEventTable.TABLE_NAME,
                contentValues,
                "${DefaultEventTable.COLUMN_CAMPAIGN_ID} = ? ",
                arrayOf(campaignId)
            )
        }

        collector.emit(nbUpdate)
    }
}

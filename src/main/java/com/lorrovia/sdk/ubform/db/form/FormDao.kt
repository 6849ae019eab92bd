package com.lorrovia.sdk.ubform.db.form

import kotlinx.coroutines.flow.Flow

/**
 * Stored form structures, keyed by form id.
 */
internal interface FormDao {
    fun deleteAll(): Flow<Int>
    /**
     * LorroviaInternal reads this with single(), so an empty or multi-value flow counts as no
     * form.
     */
    fun get(formId: String): Flow<String>
    /**
     * Writes the structure kept under formId, over any earlier one.
     */
    fun replace(formId: String, formStructure: String): Flow<Int>
}

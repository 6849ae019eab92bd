/*
 * Keeps form structures as text in a "forms" table keyed by id, running each delete, lookup and
 * replace through inTransaction so every result comes back as a Flow.
 */
package com.lorrovia.sdk.ubform.db.form

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.lorrovia.sdk.ubform.utils.ext.inTransaction
import kotlinx.coroutines.flow.Flow

internal class FormDaoImpl(private val database: SQLiteDatabase) : FormDao {
    override fun deleteAll(): Flow<Int> {
        return database.inTransaction {
            // A null where clause removes every row, and the count of removed rows is returned.
            return@inTransaction delete("forms", null, null)
        }
    }

    override fun get(formId: String): Flow<String> {
        return database.inTransaction {
            return@inTransaction this@FormDaoImpl.database.rawQuery("SELECT * FROM forms WHERE id = ?", arrayOf(formId)).use {
                // An unknown id yields an empty string rather than an error.
                if (it.moveToFirst()) {
                    it.getString(it.getColumnIndex("form"))
                } else {
                    ""
                }
            }
        }
    }

    override fun replace(formId: String, formStructure: String): Flow<Int> {
        return database.inTransaction {
            val values = ContentValues().apply {
                put("id", formId)
                put("form", formStructure)
            }
            // The row id that replace returns, or -1 on failure, is narrowed to Int.
            return@inTransaction replace("forms", null, values).toInt()
        }
    }
}

package com.lorrovia.sdk.ubform.utils.ext

import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Cold flow that runs block in one transaction each time it is collected and emits its result
 * once the transaction has ended; a throwing block rolls the transaction back.
 */
fun <T> SQLiteDatabase.inTransaction(block: SQLiteDatabase.(SQLiteDatabase) -> T): Flow<T> = flow {
    beginTransaction()
    val result = try {
        block(this@inTransaction).also { setTransactionSuccessful() }
    } finally {
        endTransaction()
    }
    // Emitted only after endTransaction, so the collector never runs inside the open transaction.
    emit(result)
}

/*
 * Room database declaration listing the four entity tables. Room generates the implementation that
 * exposes ticketDao.
 */
package com.v3d.android.library.ticket.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.v3d.android.library.ticket.database.model.entity.AnswerEntity
import com.v3d.android.library.ticket.database.model.entity.AttachmentEntity
import com.v3d.android.library.ticket.database.model.entity.MessageEntity
import com.v3d.android.library.ticket.database.model.entity.TicketEntity

/**
 * Changing any entity's columns needs this version raised.
 */
@Database(
        entities = [
            TicketEntity::class,
            AnswerEntity::class,
            AttachmentEntity::class,
            MessageEntity::class
        ],
        version = 10,
        exportSchema = false
)
/**
 * TicketConverters supplies the column conversions Room applies to entity fields and query
 * parameters such as Date.
 */
@TypeConverters(TicketConverters::class)
internal abstract class TicketDatabase: RoomDatabase() {

    companion object {
        const val name: String = "ticket_database"
    }

    abstract val ticketDao: TicketDao
}

/*
 * Room calls these converters to store the ticket entities' Date, Message.Direction, Uri and
 * Attachment.MimeType fields as integer and text columns, using one method of each pair when
 * writing a column and the other when reading it back.
 */
package com.v3d.android.library.ticket.database

import android.net.Uri
import androidx.room.TypeConverter
import com.v3d.android.library.ticket.model.Attachment
import com.v3d.android.library.ticket.model.Message
import java.util.Date

/**
 * Column conversions of the ticket database: dates as epoch milliseconds, message directions by
 * ordinal, URIs and MIME types as text.
 */
class TicketConverters {

    @TypeConverter
    fun fromTimestamp(value: Long): Date = Date(value)

    @TypeConverter
    fun dateToTimestamp(date: Date): Long = date.time

    /**
     * A stored value outside the range of Direction constants throws
     * ArrayIndexOutOfBoundsException, and reordering the constants would change the meaning of
     * rows already saved.
     */
    @TypeConverter
    fun intToDirection(value: Int): Message.Direction = Message.Direction.values()[value]

    @TypeConverter
    fun directionToInt(direction: Message.Direction): Int = direction.ordinal

    @TypeConverter
    fun stringToUri(value: String): Uri = Uri.parse(value)

    @TypeConverter
    fun uriToString(uri: Uri): String = uri.toString()

    /**
     * A null column is passed on unchanged, and getByValue decides which type it becomes.
     */
    @TypeConverter
    fun stringToMimeType(value: String?): Attachment.MimeType = Attachment.MimeType.getByValue(value)

    @TypeConverter
    fun mimeTypeToString(mimeType: Attachment.MimeType): String? = mimeType.value
}

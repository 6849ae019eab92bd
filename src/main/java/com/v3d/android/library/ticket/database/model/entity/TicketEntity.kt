package com.v3d.android.library.ticket.database.model.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.v3d.android.library.ticket.database.TicketConverters
import java.util.Date

/**
 * Database model entity for `Ticket`.
 *
 * @property identifier The primary key (not nullable).
 * @property creationDate The creation date of the ticket.
 * @property issueDate The issue date.
 * @property position The ticket's position.
 * @property status The ticket's internal status.
 * @property externalStatusIdentifier The ticket's external status identifier.
 * @property externalStatusLabel The ticket's external status label.
 * @property lastUpdateDate The ticket's last update date.
 */
@Entity(tableName = "Tickets")
@TypeConverters(TicketConverters::class)
data class TicketEntity(
	@PrimaryKey
	@ColumnInfo(name = "Identifier")
	val identifier: String,
	@ColumnInfo(index = true)
	val creationDate: Date,
	val issueDate: Date,
	@Embedded
	val position: PositionEntity?,
	@ColumnInfo(index = true)
	val status: Int,
	val externalStatusIdentifier: String,
	val externalStatusLabel: String,
	@ColumnInfo(index = true)
	val lastUpdateDate: Date
)

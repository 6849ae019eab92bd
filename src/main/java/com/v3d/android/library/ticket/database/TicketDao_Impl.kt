/*
 * Stores and reads tickets together with their answers, messages and attachments in a SQLite
 * database through Room. Writes go through insertion adapters or shared statements that are built
 * once in init. Each of these binds entity fields to positional parameters, and converters turns
 * dates, message directions, URIs and MIME types into column values. Ticket reads take two passes
 * inside one transaction. The first pass collects ticket identifiers as keys of three maps;
 * loadAnswers, loadMessages and loadAttachments then fill those maps with one IN query per batch;
 * the cursor is rewound and each row is built into a TicketWithAnswers with its three lists. Every
 * method that opens a transaction sets it successful only after its work returns and ends it in a
 * finally block, so a thrown exception rolls the work back.
 */
package com.v3d.android.library.ticket.database

import android.database.Cursor
import android.net.Uri
import androidx.collection.ArrayMap
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.v3d.android.library.ticket.database.model.DatabaseAttachment
import com.v3d.android.library.ticket.database.model.DatabaseMessage
import com.v3d.android.library.ticket.database.model.entity.AnswerEntity
import com.v3d.android.library.ticket.database.model.entity.AttachmentEntity
import com.v3d.android.library.ticket.database.model.entity.MessageEntity
import com.v3d.android.library.ticket.database.model.entity.PositionEntity
import com.v3d.android.library.ticket.database.model.entity.TicketEntity
import com.v3d.android.library.ticket.database.model.relation.TicketWithAnswers
import com.v3d.android.library.ticket.model.Attachment
import com.v3d.android.library.ticket.model.Message
import com.v3d.android.library.ticket.model.Ticket
import java.util.ArrayList
import java.util.Date

/**
 * DAO bound to one TicketDatabase_Impl. Its adapters and statements are created once at
 * construction and reused by later calls, so each call must release what it acquires before
 * another call can reuse the compiled statement.
 */
@Suppress("UNCHECKED_CAST")
@SuppressWarnings(value = ["unchecked", "deprecation"])
internal class TicketDao_Impl(val database: TicketDatabase_Impl) : TicketDao() {

	/**
	 * Shared by the bind code and the cursor-reading code. A value written with dateToTimestamp,
	 * directionToInt, uriToString or mimeTypeToString is read back with the matching
	 * fromTimestamp, intToDirection, stringToUri or stringToMimeType, so the two directions of
	 * each pair must stay consistent.
	 */
	val converters = TicketConverters()

	/**
	 * Used only by insert(ticketEntity). It receives this DAO as well as the database, unlike the
	 * adapters built in init.
	 */
	val ticketInsertionAdapter: EntityInsertionAdapter<TicketEntity> = TicketInsertionAdapter(this, database)

	/**
	 * Assigned in init; writes AnswerEntity rows with INSERT OR REPLACE.
	 */
	val answerInsertionAdapter: EntityInsertionAdapter<AnswerEntity>

	/**
	 * Assigned in init; used by the vararg message insert, which returns row ids.
	 */
	val messageInsertionAdapter: EntityInsertionAdapter<MessageEntity>

	/**
	 * Assigned in init; used by the vararg attachment insert, which returns row ids.
	 */
	val attachmentInsertionAdapter: EntityInsertionAdapter<AttachmentEntity>

	/**
	 * Compiled once and reused by delete(ticketId). Each acquire must be matched by a release, or
	 * the statement stays held.
	 */
	val deleteTicketStatement: SharedSQLiteStatement

	/**
	 * Used by update(); its five parameters are bound in the order the SQL lists them.
	 */
	val updateTicketStatement: SharedSQLiteStatement

	/**
	 * Used by setMessageRead(), which returns the number of rows it changed.
	 */
	val setMessageReadStatement: SharedSQLiteStatement

	init {
		answerInsertionAdapter = object : EntityInsertionAdapter<AnswerEntity>(database) {
			override fun createQuery(): String {
				// nullif(?, 0) turns an identifier of 0 into NULL, so an entity that has not been
				// given an identifier is stored without a fixed one. A nonzero identifier such as
				// 7 is written as 7, and OR REPLACE lets it overwrite an existing row it conflicts
				// with.
				return "INSERT OR REPLACE INTO `answers` (`identifier`,`answer_ticket_identifier`,`answer_question_label`,`answer_answer_label`) VALUES (nullif(?, 0),?,?,?)"
			}

			override fun bind(stmt: SupportSQLiteStatement?, value: AnswerEntity) {
				// The statement must be non-null; the null check throws before any binding if it
				// is not.
				stmt!!
				// Parameter indexes 1 to 4 follow the column order in createQuery. Reordering
				// either side without the other would store values in the wrong columns.
				stmt.bindLong(1, value.identifier.toLong())
				if (value.ticketIdentifier == null) {
					stmt.bindNull(2)
				} else {
					stmt.bindString(2, value.ticketIdentifier)
				}
				if (value.questionLabel == null) {
					stmt.bindNull(3)
				} else {
					stmt.bindString(3, value.questionLabel)
				}
				if (value.answerLabel == null) {
					stmt.bindNull(4)
				} else {
					stmt.bindString(4, value.answerLabel)
				}
			}
		}
		messageInsertionAdapter = object : EntityInsertionAdapter<MessageEntity>(database) {
			override fun createQuery(): String {
				// Unlike answers and attachments, messages bind their String identifier as is,
				// with no nullif. A message that reuses an existing identifier therefore replaces
				// the stored row through OR REPLACE.
				return "INSERT OR REPLACE INTO `messages` (`message_identifier`,`message_ticket_identifier`,`message_date`,`message_text`,`message_direction`,`message_read`) VALUES (?,?,?,?,?,?)"
			}

			override fun bind(stmt: SupportSQLiteStatement?, value: MessageEntity) {
				stmt!!
				if (value.identifier == null) {
					stmt.bindNull(1)
				} else {
					stmt.bindString(1, value.identifier)
				}
				if (value.ticketIdentifier == null) {
					stmt.bindNull(2)
				} else {
					stmt.bindString(2, value.ticketIdentifier)
				}
				// The Date is stored as a Long and turned back into a Date by
				// converters.fromTimestamp when read.
				val _tmp: Long = converters.dateToTimestamp(value.date)
				stmt.bindLong(3, _tmp)
				if (value.text == null) {
					stmt.bindNull(4)
				} else {
					stmt.bindString(4, value.text)
				}
				// The direction enum is stored as an Int; getMessage and loadMessages read it back
				// through intToDirection.
				val _tmp_1: Int = converters.directionToInt(value.direction)
				stmt.bindLong(5, _tmp_1.toLong())
				// The read flag is stored as 1 or 0. Readers treat any nonzero value as true.
				val _tmp_2: Int = (if (value.read) 1 else 0)
				stmt.bindLong(6, _tmp_2.toLong())
			}
		}
		attachmentInsertionAdapter = object : EntityInsertionAdapter<AttachmentEntity>(database) {
			override fun createQuery(): String {
				// Uses the same nullif(?, 0) rule for the identifier as the answers insert.
				return "INSERT OR REPLACE INTO `attachments` (`identifier`,`attachment_ticket_identifier`,`attachment_uri`,`attachment_name`,`attachment_size`,`attachment_type`) VALUES (nullif(?, 0),?,?,?,?,?)"
			}

			override fun bind(stmt: SupportSQLiteStatement?, value: AttachmentEntity) {
				stmt!!
				stmt.bindLong(1, value.identifier.toLong())
				if (value.ticketIdentifier == null) {
					stmt.bindNull(2)
				} else {
					stmt.bindString(2, value.ticketIdentifier)
				}
				// A null result from the URI converter is stored as NULL. getAttachment and
				// loadAttachments apply !! to that column, so a NULL URI fails when the row is
				// read back.
				val _tmp: String? = converters.uriToString(value.uri)
				if (_tmp == null) {
					stmt.bindNull(3)
				} else {
					stmt.bindString(3, _tmp)
				}
				if (value.name == null) {
					stmt.bindNull(4)
				} else {
					stmt.bindString(4, value.name)
				}
				// The size is bound as a double, but readers use getFloat, so values come back at
				// float precision.
				stmt.bindDouble(5, value.size.toDouble())
				// The MIME type is stored as its converted String form and read back through
				// stringToMimeType.
				val _tmp_1: String? = converters.mimeTypeToString(value.mimeType)
				if (_tmp_1 == null) {
					stmt.bindNull(6)
				} else {
					stmt.bindString(6, _tmp_1)
				}
			}
		}
		deleteTicketStatement = object : SharedSQLiteStatement(database) {
			override fun createQuery(): String {
				// Deletes by ticket identifier only. Rows in answers, messages and attachments are
				// not touched by this statement.
				return "DELETE FROM tickets WHERE ticket_identifier = ?"
			}
		}
		updateTicketStatement = object : SharedSQLiteStatement(database) {
			override fun createQuery(): String {
				// With OR ABORT, a constraint violation aborts this statement. The exception then
				// propagates out of update(), and the finally blocks end the transaction without
				// success and release the statement.
				return "UPDATE OR ABORT tickets SET ticket_status = ?, ticket_external_status_identifier = ?, ticket_external_status_label = ?, ticket_last_update_date = ? WHERE ticket_identifier = ?"
			}
		}
		setMessageReadStatement = object : SharedSQLiteStatement(database) {
			override fun createQuery(): String {
				// Only sets the flag to 1. Nothing in this DAO sets message_read back to 0 except
				// an insert that replaces the whole row.
				return "UPDATE messages SET message_read = 1 WHERE message_identifier = ?"
			}
		}
	}

	/**
	 * Runs the superclass's delete logic in one transaction. Whatever rows it removes commit
	 * together, or all are rolled back if it throws.
	 */
	override fun delete(vararg items: TicketWithAnswers) {
		database.beginTransaction()
		try {
			super.delete(*items)
			database.setTransactionSuccessful()
		} finally {
			database.endTransaction()
		}
	}

	override fun delete(ticketId: String) {
		// Fails fast when called from inside a suspending transaction, before any statement is
		// acquired.
		database.assertNotSuspendingTransaction()
		// The statement is acquired before binding and released in the outer finally, even if
		// executeUpdateDelete throws.
		val _stmt: SupportSQLiteStatement = deleteTicketStatement.acquire()
		if (ticketId == null) {
			_stmt.bindNull(1)
		} else {
			_stmt.bindString(1, ticketId)
		}
		try {
			database.beginTransaction()
			try {
				// The count of deleted rows is discarded. A ticketId that matches no row completes
				// without error.
				_stmt.executeUpdateDelete()
				database.setTransactionSuccessful()
			} finally {
				database.endTransaction()
			}
		} finally {
			deleteTicketStatement.release(_stmt)
		}
	}

	/**
	 * Returns all tickets, newest creation date first, each with its answers, messages and
	 * attachments.
	 */
	override fun get(): List<TicketWithAnswers> {
		// Columns are listed explicitly, so the cursor indexes used below are fixed: 0 is the
		// identifier, 1 to 6 are the ticket fields, and 7 to 13 are the position fields.
		val _sql: String = "SELECT `tickets`.`ticket_identifier` AS `ticket_identifier`, `tickets`.`ticket_creation_date` AS `ticket_creation_date`, `tickets`.`ticket_issue_date` AS `ticket_issue_date`, `tickets`.`ticket_status` AS `ticket_status`, `tickets`.`ticket_external_status_identifier` AS `ticket_external_status_identifier`, `tickets`.`ticket_external_status_label` AS `ticket_external_status_label`, `tickets`.`ticket_last_update_date` AS `ticket_last_update_date`, `tickets`.`position_latitude` AS `position_latitude`, `tickets`.`position_longitude` AS `position_longitude`, `tickets`.`position_radius` AS `position_radius`, `tickets`.`position_address` AS `position_address`, `tickets`.`position_zip_code` AS `position_zip_code`, `tickets`.`position_city` AS `position_city`, `tickets`.`position_country_code` AS `position_country_code` FROM tickets ORDER BY ticket_creation_date DESC"
		val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
		database.assertNotSuspendingTransaction()
		// The ticket query and the three relation queries share this transaction, so the lists are
		// loaded against the same state as the ticket rows.
		database.beginTransaction()
		try {
			val _cursor: Cursor = query(database, _statement, true, null)
			try {
				// Each map is keyed by ticket identifier. Its lists start empty and are filled by
				// the matching load method.
				val `_collectionAnswers`: ArrayMap<String, ArrayList<AnswerEntity>> = ArrayMap()
				val `_collectionMessages`: ArrayMap<String, ArrayList<MessageEntity>> = ArrayMap()
				val `_collectionAttachments`: ArrayMap<String, ArrayList<AttachmentEntity>> = ArrayMap()
				// First pass: only the identifier column is read, to register every ticket key
				// before the relation queries run.
				while (_cursor.moveToNext()) {
					val _tmpKey: String?
					if (_cursor.isNull(0)) {
						_tmpKey = null
					} else {
						_tmpKey = _cursor.getString(0)
					}
					// Rows with a NULL identifier get no map entry. Later they receive fresh empty
					// lists instead.
					if (_tmpKey != null) {
						if (!`_collectionAnswers`.containsKey(_tmpKey)) {
							`_collectionAnswers`.put(_tmpKey, ArrayList<AnswerEntity>())
						}
						if (!`_collectionMessages`.containsKey(_tmpKey)) {
							`_collectionMessages`.put(_tmpKey, ArrayList<MessageEntity>())
						}
						if (!`_collectionAttachments`.containsKey(_tmpKey)) {
							`_collectionAttachments`.put(_tmpKey, ArrayList<AttachmentEntity>())
						}
					}
				}
				// Rewinds to before the first row so the second pass starts at row 0 with
				// moveToNext.
				_cursor.moveToPosition(-1)
				// All three loaders must run before the second pass, because that pass only looks
				// up lists already filled in the maps.
				loadAnswers(`_collectionAnswers`)
				loadMessages(`_collectionMessages`)
				loadAttachments(`_collectionAttachments`)
				// Presized to the row count, since each row yields exactly one result.
				val _result: ArrayList<TicketWithAnswers> = ArrayList<TicketWithAnswers>(_cursor.getCount())
				while (_cursor.moveToNext()) {
					val _item: TicketWithAnswers
					val _tmpTicketIdentifier: String?
					if (_cursor.isNull(0)) {
						_tmpTicketIdentifier = null
					} else {
						_tmpTicketIdentifier = _cursor.getString(0)
					}
					// Dates are stored as Long timestamps and converted back through
					// converters.fromTimestamp.
					val _tmpTicketCreationDate: Date
					val _tmp: Long
					_tmp = _cursor.getLong(1)
					_tmpTicketCreationDate = converters.fromTimestamp(_tmp)
					val _tmpTicketIssueDate: Date
					val _tmp_1: Long
					_tmp_1 = _cursor.getLong(2)
					_tmpTicketIssueDate = converters.fromTimestamp(_tmp_1)
					val _tmpTicketStatus: Int
					_tmpTicketStatus = _cursor.getInt(3)
					val _tmpTicketExternalStatusIdentifier: String?
					if (_cursor.isNull(4)) {
						_tmpTicketExternalStatusIdentifier = null
					} else {
						_tmpTicketExternalStatusIdentifier = _cursor.getString(4)
					}
					val _tmpTicketExternalStatusLabel: String?
					if (_cursor.isNull(5)) {
						_tmpTicketExternalStatusLabel = null
					} else {
						_tmpTicketExternalStatusLabel = _cursor.getString(5)
					}
					val _tmpTicketLastUpdateDate: Date
					val _tmp_2: Long
					_tmp_2 = _cursor.getLong(6)
					_tmpTicketLastUpdateDate = converters.fromTimestamp(_tmp_2)
					val _tmpPosition: PositionEntity?
					if (_cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13)) {
						_tmpPosition = null
					} else {
						val _tmpLatitude: Double
						_tmpLatitude = _cursor.getDouble(7)
						val _tmpLongitude: Double
						_tmpLongitude = _cursor.getDouble(8)
						val _tmpRadius: Float
						_tmpRadius = _cursor.getFloat(9)
						val _tmpAddress: String?
						if (_cursor.isNull(10)) {
							_tmpAddress = null
						} else {
							_tmpAddress = _cursor.getString(10)
						}
						val _tmpZipCode: String?
						if (_cursor.isNull(11)) {
							_tmpZipCode = null
						} else {
							_tmpZipCode = _cursor.getString(11)
						}
						val _tmpCity: String?
						if (_cursor.isNull(12)) {
							_tmpCity = null
						} else {
							_tmpCity = _cursor.getString(12)
						}
						val _tmpCountryCode: String?
						if (_cursor.isNull(13)) {
							_tmpCountryCode = null
						} else {
							_tmpCountryCode = _cursor.getString(13)
						}
						_tmpPosition = PositionEntity(_tmpLatitude, _tmpLongitude, _tmpRadius, _tmpAddress, _tmpZipCode, _tmpCity, _tmpCountryCode)
					}
					val _tmpTicket: TicketEntity
					// The identifier and both external status columns go through !!, so a NULL in
					// any of them throws NullPointerException and the transaction ends without
					// success.
					_tmpTicket = TicketEntity(_tmpTicketIdentifier!!, _tmpTicketCreationDate, _tmpTicketIssueDate, _tmpPosition, _tmpTicketStatus, _tmpTicketExternalStatusIdentifier!!, _tmpTicketExternalStatusLabel!!, _tmpTicketLastUpdateDate)
					val _tmpAnswersKey: String?
					if (_cursor.isNull(0)) {
						_tmpAnswersKey = null
					} else {
						_tmpAnswersKey = _cursor.getString(0)
					}
					val _tmpAnswersCollection: ArrayList<AnswerEntity>?
					if (_tmpAnswersKey != null) {
						// For a non-null key, the list was registered in the first pass and filled
						// by the loaders. Two rows with the same identifier would share one list.
						_tmpAnswersCollection = `_collectionAnswers`.get(_tmpAnswersKey)
					} else {
						_tmpAnswersCollection = ArrayList<AnswerEntity>()
					}
					val _tmpMessagesKey: String?
					if (_cursor.isNull(0)) {
						_tmpMessagesKey = null
					} else {
						_tmpMessagesKey = _cursor.getString(0)
					}
					val _tmpMessagesCollection: ArrayList<MessageEntity>?
					if (_tmpMessagesKey != null) {
						_tmpMessagesCollection = `_collectionMessages`.get(_tmpMessagesKey)
					} else {
						_tmpMessagesCollection = ArrayList<MessageEntity>()
					}
					val _tmpAttachmentsKey: String?
					if (_cursor.isNull(0)) {
						_tmpAttachmentsKey = null
					} else {
						_tmpAttachmentsKey = _cursor.getString(0)
					}
					val _tmpAttachmentsCollection: ArrayList<AttachmentEntity>?
					if (_tmpAttachmentsKey != null) {
						_tmpAttachmentsCollection = `_collectionAttachments`.get(_tmpAttachmentsKey)
					} else {
						_tmpAttachmentsCollection = ArrayList<AttachmentEntity>()
					}
					// The !! checks hold for any key registered in the first pass, because every
					// key got all three lists.
					_item = TicketWithAnswers(_tmpTicket, _tmpAnswersCollection!!, _tmpMessagesCollection!!, _tmpAttachmentsCollection!!)
					_result.add(_item)
				}
				database.setTransactionSuccessful()
				return _result
			} finally {
				_cursor.close()
				_statement.release()
			}
		} finally {
			database.endTransaction()
		}
	}

	/**
	 * Returns the ticket with the given identifier and its relations, or null when no row matches.
	 */
	override fun getTicket(ticketId: String): TicketWithAnswers? {
		// SELECT * leaves the column order to the table, so the code below looks columns up by
		// name instead of using fixed positions.
		val _sql: String = "SELECT * FROM tickets WHERE ticket_identifier = ? LIMIT 1"
		var _argIndex: Int = 1
		val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
		if (ticketId == null) {
			_statement.bindNull(_argIndex)
		} else {
			_statement.bindString(_argIndex, ticketId)
		}
		database.assertNotSuspendingTransaction()
		database.beginTransaction()
		try {
			// As in get(), the whole read runs inside a transaction so the ticket and its relation
			// lists are read together.
			val _cursor: Cursor = query(database, _statement, true, null)
			try {
				// getColumnIndexOrThrow throws if a named column is missing from the result, which
				// stops the read before any row is built.
				val _cursorIndexOfTicketIdentifier: Int = getColumnIndexOrThrow(_cursor, "ticket_identifier")
				val _cursorIndexOfTicketCreationDate: Int = getColumnIndexOrThrow(_cursor, "ticket_creation_date")
				val _cursorIndexOfTicketIssueDate: Int = getColumnIndexOrThrow(_cursor, "ticket_issue_date")
				val _cursorIndexOfTicketStatus: Int = getColumnIndexOrThrow(_cursor, "ticket_status")
				val _cursorIndexOfTicketExternalStatusId: Int = getColumnIndexOrThrow(_cursor, "ticket_external_status_identifier")
				val _cursorIndexOfTicketExternalStatusLabel: Int = getColumnIndexOrThrow(_cursor, "ticket_external_status_label")
				val _cursorIndexOfTicketLastUpdateDate: Int = getColumnIndexOrThrow(_cursor, "ticket_last_update_date")
				val _cursorIndexOfPositionLatitude: Int = getColumnIndexOrThrow(_cursor, "position_latitude")
				val _cursorIndexOfPositionLongitude: Int = getColumnIndexOrThrow(_cursor, "position_longitude")
				val _cursorIndexOfPositionRadius: Int = getColumnIndexOrThrow(_cursor, "position_radius")
				val _cursorIndexOfPositionAddress: Int = getColumnIndexOrThrow(_cursor, "position_address")
				val _cursorIndexOfPositionZipCode: Int = getColumnIndexOrThrow(_cursor, "position_zip_code")
				val _cursorIndexOfPositionCity: Int = getColumnIndexOrThrow(_cursor, "position_city")
				val _cursorIndexOfPositionCountryCode: Int = getColumnIndexOrThrow(_cursor, "position_country_code")
				val `_collectionAnswers`: ArrayMap<String, ArrayList<AnswerEntity>> = ArrayMap()
				val `_collectionMessages`: ArrayMap<String, ArrayList<MessageEntity>> = ArrayMap()
				val `_collectionAttachments`: ArrayMap<String, ArrayList<AttachmentEntity>> = ArrayMap()
				// With LIMIT 1, this pass registers at most one key, so each loader runs at most
				// one IN query with one placeholder.
				while (_cursor.moveToNext()) {
					val _tmpKey: String?
					if (_cursor.isNull(_cursorIndexOfTicketIdentifier)) {
						_tmpKey = null
					} else {
						_tmpKey = _cursor.getString(_cursorIndexOfTicketIdentifier)
					}
					if (_tmpKey != null) {
						if (!`_collectionAnswers`.containsKey(_tmpKey)) {
							`_collectionAnswers`.put(_tmpKey, ArrayList<AnswerEntity>())
						}
						if (!`_collectionMessages`.containsKey(_tmpKey)) {
							`_collectionMessages`.put(_tmpKey, ArrayList<MessageEntity>())
						}
						if (!`_collectionAttachments`.containsKey(_tmpKey)) {
							`_collectionAttachments`.put(_tmpKey, ArrayList<AttachmentEntity>())
						}
					}
				}
				// Rewinds after the key pass; moveToFirst below then moves back to the single row.
				_cursor.moveToPosition(-1)
				loadAnswers(`_collectionAnswers`)
				loadMessages(`_collectionMessages`)
				loadAttachments(`_collectionAttachments`)
				val _result: TicketWithAnswers?
				if (_cursor.moveToFirst()) {
					val _item: TicketWithAnswers
					val _tmpTicketIdentifier: String?
					if (_cursor.isNull(_cursorIndexOfTicketIdentifier)) {
						_tmpTicketIdentifier = null
					} else {
						_tmpTicketIdentifier = _cursor.getString(_cursorIndexOfTicketIdentifier)
					}
					val _tmpTicketCreationDate: Date
					val _tmp: Long
					_tmp = _cursor.getLong(_cursorIndexOfTicketCreationDate)
					_tmpTicketCreationDate = converters.fromTimestamp(_tmp)
					val _tmpTicketIssueDate: Date
					val _tmp_1: Long
					_tmp_1 = _cursor.getLong(_cursorIndexOfTicketIssueDate)
					_tmpTicketIssueDate = converters.fromTimestamp(_tmp_1)
					val _tmpTicketStatus: Int
					_tmpTicketStatus = _cursor.getInt(_cursorIndexOfTicketStatus)
					val _tmpTicketExternalStatusIdentifier: String?
					if (_cursor.isNull(_cursorIndexOfTicketExternalStatusId)) {
						_tmpTicketExternalStatusIdentifier = null
					} else {
						_tmpTicketExternalStatusIdentifier = _cursor.getString(_cursorIndexOfTicketExternalStatusId)
					}
					val _tmpTicketExternalStatusLabel: String?
					if (_cursor.isNull(_cursorIndexOfTicketExternalStatusLabel)) {
						_tmpTicketExternalStatusLabel = null
					} else {
						_tmpTicketExternalStatusLabel = _cursor.getString(_cursorIndexOfTicketExternalStatusLabel)
					}
					val _tmpTicketLastUpdateDate: Date
					val _tmp_2: Long
					_tmp_2 = _cursor.getLong(_cursorIndexOfTicketLastUpdateDate)
					_tmpTicketLastUpdateDate = converters.fromTimestamp(_tmp_2)
					val _tmpPosition: PositionEntity?
					if (_cursor.isNull(_cursorIndexOfPositionLatitude) && _cursor.isNull(_cursorIndexOfPositionLongitude) && _cursor.isNull(_cursorIndexOfPositionRadius) && _cursor.isNull(_cursorIndexOfPositionAddress) && _cursor.isNull(_cursorIndexOfPositionZipCode) && _cursor.isNull(_cursorIndexOfPositionCity) && _cursor.isNull(_cursorIndexOfPositionCountryCode)) {
						_tmpPosition = null
					} else {
						val _tmpLatitude: Double
						_tmpLatitude = _cursor.getDouble(_cursorIndexOfPositionLatitude)
						val _tmpLongitude: Double
						_tmpLongitude = _cursor.getDouble(_cursorIndexOfPositionLongitude)
						val _tmpRadius: Float
						_tmpRadius = _cursor.getFloat(_cursorIndexOfPositionRadius)
						val _tmpAddress: String?
						if (_cursor.isNull(_cursorIndexOfPositionAddress)) {
							_tmpAddress = null
						} else {
							_tmpAddress = _cursor.getString(_cursorIndexOfPositionAddress)
						}
						val _tmpZipCode: String?
						if (_cursor.isNull(_cursorIndexOfPositionZipCode)) {
							_tmpZipCode = null
						} else {
							_tmpZipCode = _cursor.getString(_cursorIndexOfPositionZipCode)
						}
						val _tmpCity: String?
						if (_cursor.isNull(_cursorIndexOfPositionCity)) {
							_tmpCity = null
						} else {
							_tmpCity = _cursor.getString(_cursorIndexOfPositionCity)
						}
						val _tmpCountryCode: String?
						if (_cursor.isNull(_cursorIndexOfPositionCountryCode)) {
							_tmpCountryCode = null
						} else {
							_tmpCountryCode = _cursor.getString(_cursorIndexOfPositionCountryCode)
						}
						_tmpPosition = PositionEntity(_tmpLatitude, _tmpLongitude, _tmpRadius, _tmpAddress, _tmpZipCode, _tmpCity, _tmpCountryCode)
					}
					val _tmpTicket: TicketEntity
					// The same !! rules as in get() apply to the identifier and the external
					// status columns.
					_tmpTicket = TicketEntity(_tmpTicketIdentifier!!, _tmpTicketCreationDate, _tmpTicketIssueDate, _tmpPosition, _tmpTicketStatus, _tmpTicketExternalStatusIdentifier!!, _tmpTicketExternalStatusLabel!!, _tmpTicketLastUpdateDate)
					val _tmpAnswersKey: String?
					if (_cursor.isNull(_cursorIndexOfTicketIdentifier)) {
						_tmpAnswersKey = null
					} else {
						_tmpAnswersKey = _cursor.getString(_cursorIndexOfTicketIdentifier)
					}
					val _tmpAnswersCollection: ArrayList<AnswerEntity>?
					if (_tmpAnswersKey != null) {
						_tmpAnswersCollection = `_collectionAnswers`.get(_tmpAnswersKey)
					} else {
						_tmpAnswersCollection = ArrayList<AnswerEntity>()
					}
					val _tmpMessagesKey: String?
					if (_cursor.isNull(_cursorIndexOfTicketIdentifier)) {
						_tmpMessagesKey = null
					} else {
						_tmpMessagesKey = _cursor.getString(_cursorIndexOfTicketIdentifier)
					}
					val _tmpMessagesCollection: ArrayList<MessageEntity>?
					if (_tmpMessagesKey != null) {
						_tmpMessagesCollection = `_collectionMessages`.get(_tmpMessagesKey)
					} else {
						_tmpMessagesCollection = ArrayList<MessageEntity>()
					}
					val _tmpAttachmentsKey: String?
					if (_cursor.isNull(_cursorIndexOfTicketIdentifier)) {
						_tmpAttachmentsKey = null
					} else {
						_tmpAttachmentsKey = _cursor.getString(_cursorIndexOfTicketIdentifier)
					}
					val _tmpAttachmentsCollection: ArrayList<AttachmentEntity>?
					if (_tmpAttachmentsKey != null) {
						_tmpAttachmentsCollection = `_collectionAttachments`.get(_tmpAttachmentsKey)
					} else {
						_tmpAttachmentsCollection = ArrayList<AttachmentEntity>()
					}
					_item = TicketWithAnswers(_tmpTicket, _tmpAnswersCollection!!, _tmpMessagesCollection!!, _tmpAttachmentsCollection!!)
					_result = _item
				} else {
					_result = null
				}
				database.setTransactionSuccessful()
				return _result
			} finally {
				_cursor.close()
				_statement.release()
			}
		} finally {
			database.endTransaction()
		}
	}

	/**
	 * Writes one ticket row through ticketInsertionAdapter inside its own transaction.
	 */
	override fun insert(ticketEntity: TicketEntity) {
		database.assertNotSuspendingTransaction()
		database.beginTransaction()
		try {
			ticketInsertionAdapter.insert(ticketEntity)
			database.setTransactionSuccessful()
		} finally {
			database.endTransaction()
		}
	}

	/**
	 * Wraps the superclass's multi-step insert in one transaction, so all of its writes commit
	 * together or none do.
	 */
	override fun insert(entity: Ticket, question: String, answer: String, filterName: String, creator: Date) {
		database.beginTransaction()
		try {
			super.insert(entity, question, answer, filterName, creator)
			database.setTransactionSuccessful()
		} finally {
			database.endTransaction()
		}
	}

	/**
	 * Runs the superclass's insertAttachment in a transaction and passes its possibly-null result
	 * through unchanged.
	 */
	override fun insertAttachment(attachment: Attachment, ticketId: String): DatabaseAttachment? {
		database.beginTransaction()
		try {
			val _result: DatabaseAttachment? = super.insertAttachment(attachment, ticketId)
			database.setTransactionSuccessful()
			return _result
		} finally {
			database.endTransaction()
		}
	}

	/**
	 * Transaction wrapper around the superclass's single-attachment insert; its result is returned
	 * unchanged.
	 */
	override fun insert(attachments: AttachmentEntity): DatabaseAttachment? {
		database.beginTransaction()
		try {
			val _result: DatabaseAttachment? = super.insert(attachments)
			database.setTransactionSuccessful()
			return _result
		} finally {
			database.endTransaction()
		}
	}

	/**
	 * Overwrites status, external status, and last update date of one ticket. The parameters are
	 * bound 1 to 5 in the order the UPDATE text names them, with ticketId last for the WHERE
	 * clause.
	 */
	override fun update(ticketId: String, status: Int, externalStatusId: String, externalStatusLabel: String, lastUpdateDate: Date) {
		database.assertNotSuspendingTransaction()
		val _stmt: SupportSQLiteStatement = updateTicketStatement.acquire()
		var _argIndex: Int = 1
		_stmt.bindLong(_argIndex, status.toLong())
		_argIndex = 2
		if (externalStatusId == null) {
			_stmt.bindNull(_argIndex)
		} else {
			_stmt.bindString(_argIndex, externalStatusId)
		}
		_argIndex = 3
		if (externalStatusLabel == null) {
			_stmt.bindNull(_argIndex)
		} else {
			_stmt.bindString(_argIndex, externalStatusLabel)
		}
		_argIndex = 4
		run {
			val _tmp_1: Long
			// lastUpdateDate is stored as a Long through the same converter that get() and
			// getTicket() reverse.
			_tmp_1 = converters.dateToTimestamp(lastUpdateDate)
			_stmt.bindLong(_argIndex, _tmp_1)
		}
		_argIndex = 5
		if (ticketId == null) {
			_stmt.bindNull(_argIndex)
		} else {
			_stmt.bindString(_argIndex, ticketId)
		}
		try {
			database.beginTransaction()
			try {
				// The affected-row count is discarded, so an unknown ticketId is silently a no-op.
				_stmt.executeUpdateDelete()
				database.setTransactionSuccessful()
			} finally {
				database.endTransaction()
			}
		} finally {
			updateTicketStatement.release(_stmt)
		}
	}

	/**
	 * Transaction wrapper around the superclass's message insert for a ticket; its result is
	 * returned unchanged.
	 */
	override fun insert(entity: Message, ticketId: String, filterName: String): DatabaseMessage? {
		database.beginTransaction()
		try {
			val _result: DatabaseMessage? = super.insert(entity, ticketId, filterName)
			database.setTransactionSuccessful()
			return _result
		} finally {
			database.endTransaction()
		}
	}

	/**
	 * Inserts each given answer with the shared adapter in one transaction. A failure partway
	 * rolls back the answers already written.
	 */
	override fun insert(vararg answers: AnswerEntity) {
		database.assertNotSuspendingTransaction()
		database.beginTransaction()
		try {
			answerInsertionAdapter.insert(answers)
			database.setTransactionSuccessful()
		} finally {
			database.endTransaction()
		}
	}

	/**
	 * Returns one message by identifier, or null when none matches.
	 */
	override fun getMessage(identifier: String): MessageEntity? {
		val _sql: String = "SELECT * FROM messages WHERE message_identifier = ? LIMIT 1"
		var _argIndex: Int = 1
		val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
		if (identifier == null) {
			_statement.bindNull(_argIndex)
		} else {
			_statement.bindString(_argIndex, identifier)
		}
		database.assertNotSuspendingTransaction()
		database.beginTransaction()
		try {
			// Unlike the ticket reads, this passes false for the copy flag, since the cursor is
			// read once and not rewound.
			val _cursor: Cursor = query(database, _statement, false, null)
			try {
				val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "message_identifier")
				val _cursorIndexOfTicketId: Int = getColumnIndexOrThrow(_cursor, "message_ticket_identifier")
				val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "message_date")
				val _cursorIndexOfBody: Int = getColumnIndexOrThrow(_cursor, "message_text")
				val _cursorIndexOfDirection: Int = getColumnIndexOrThrow(_cursor, "message_direction")
				val _cursorIndexOfRead: Int = getColumnIndexOrThrow(_cursor, "message_read")
				val _result: MessageEntity?
				if (_cursor.moveToFirst()) {
					val _item: MessageEntity
					val _tmpId: String?
					if (_cursor.isNull(_cursorIndexOfId)) {
						_tmpId = null
					} else {
						_tmpId = _cursor.getString(_cursorIndexOfId)
					}
					val _tmpTicketId: String?
					if (_cursor.isNull(_cursorIndexOfTicketId)) {
						_tmpTicketId = null
					} else {
						_tmpTicketId = _cursor.getString(_cursorIndexOfTicketId)
					}
					val _tmpDate: Date
					val _tmp: Long
					_tmp = _cursor.getLong(_cursorIndexOfDate)
					_tmpDate = converters.fromTimestamp(_tmp)
					val _tmpBody: String?
					if (_cursor.isNull(_cursorIndexOfBody)) {
						_tmpBody = null
					} else {
						_tmpBody = _cursor.getString(_cursorIndexOfBody)
					}
					val _tmpDirection: Message.Direction
					val _tmp_1: Int
					_tmp_1 = _cursor.getInt(_cursorIndexOfDirection)
					_tmpDirection = converters.intToDirection(_tmp_1)
					val _tmpRead: Boolean
					val _tmp_2: Int
					_tmp_2 = _cursor.getInt(_cursorIndexOfRead)
					// Any nonzero stored value reads as true, matching the 1/0 written by the
					// insert adapter.
					_tmpRead = _tmp_2 != 0
					// The identifier, ticket identifier, and text go through !!, so a NULL in any
					// of them throws instead of returning a message.
					_item = MessageEntity(_tmpId!!, _tmpTicketId!!, _tmpDate, _tmpBody!!, _tmpDirection, _tmpRead)
					_result = _item
				} else {
					_result = null
				}
				database.setTransactionSuccessful()
				return _result
			} finally {
				_cursor.close()
				_statement.release()
			}
		} finally {
			database.endTransaction()
		}
	}

	/**
	 * Returns one attachment by its integer identifier, or null when none matches.
	 */
	override fun getAttachment(identifier: Int): AttachmentEntity? {
		val _sql: String = "SELECT * FROM attachments WHERE identifier = ? LIMIT 1"
		var _argIndex: Int = 1
		val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
		_statement.bindLong(_argIndex, identifier.toLong())
		database.assertNotSuspendingTransaction()
		database.beginTransaction()
		try {
			val _cursor: Cursor = query(database, _statement, false, null)
			try {
				val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "identifier")
				val _cursorIndexOfTicketId: Int = getColumnIndexOrThrow(_cursor, "attachment_ticket_identifier")
				val _cursorIndexOfUri: Int = getColumnIndexOrThrow(_cursor, "attachment_uri")
				val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "attachment_name")
				val _cursorIndexOfSizeMB: Int = getColumnIndexOrThrow(_cursor, "attachment_size")
				val _cursorIndexOfMimeType: Int = getColumnIndexOrThrow(_cursor, "attachment_type")
				val _result: AttachmentEntity?
				if (_cursor.moveToFirst()) {
					val _item: AttachmentEntity
					val _tmpId: Int
					_tmpId = _cursor.getInt(_cursorIndexOfId)
					val _tmpTicketId: String?
					if (_cursor.isNull(_cursorIndexOfTicketId)) {
						_tmpTicketId = null
					} else {
						_tmpTicketId = _cursor.getString(_cursorIndexOfTicketId)
					}
					val _tmpUri: Uri
					val _tmp: String?
					if (_cursor.isNull(_cursorIndexOfUri)) {
						_tmp = null
					} else {
						_tmp = _cursor.getString(_cursorIndexOfUri)
					}
					// The URI column goes through !! before conversion, so a stored NULL throws
					// here.
					_tmpUri = converters.stringToUri(_tmp!!)
					val _tmpName: String?
					if (_cursor.isNull(_cursorIndexOfName)) {
						_tmpName = null
					} else {
						_tmpName = _cursor.getString(_cursorIndexOfName)
					}
					val _tmpSizeMB: Float
					// The size was written as a double and is read as a float.
					_tmpSizeMB = _cursor.getFloat(_cursorIndexOfSizeMB)
					val _tmpMimeType: Attachment.MimeType
					val _tmp_1: String?
					if (_cursor.isNull(_cursorIndexOfMimeType)) {
						_tmp_1 = null
					} else {
						_tmp_1 = _cursor.getString(_cursorIndexOfMimeType)
					}
					// The MIME type column goes through !! before stringToMimeType, so a stored
					// NULL throws.
					_tmpMimeType = converters.stringToMimeType(_tmp_1!!)
					_item = AttachmentEntity(_tmpId, _tmpTicketId!!, _tmpUri, _tmpName!!, _tmpSizeMB, _tmpMimeType)
					_result = _item
				} else {
					_result = null
				}
				database.setTransactionSuccessful()
				return _result
			} finally {
				_cursor.close()
				_statement.release()
			}
		} finally {
			database.endTransaction()
		}
	}

	/**
	 * Returns one row id per message, in the order given, as reported by the adapter for each
	 * insert.
	 */
	override fun insert(vararg messages: MessageEntity): Array<Long> {
		database.assertNotSuspendingTransaction()
		database.beginTransaction()
		try {
			// The adapter returns boxed ids; the cast only changes the static type to Array<Long>.
			val _result: Array<Long> = messageInsertionAdapter.insertAndReturnIdsArrayBox(messages) as Array<Long>
			database.setTransactionSuccessful()
			return _result
		} finally {
			database.endTransaction()
		}
	}

	/**
	 * Same pattern as the message insert: one transaction, and one returned row id per attachment.
	 */
	override fun insert(vararg attachmentEntity: AttachmentEntity): Array<Long> {
		database.assertNotSuspendingTransaction()
		database.beginTransaction()
		try {
			val _result: Array<Long> = attachmentInsertionAdapter.insertAndReturnIdsArrayBox(attachmentEntity) as Array<Long>
			database.setTransactionSuccessful()
			return _result
		} finally {
			database.endTransaction()
		}
	}

	/**
	 * Returns the number of rows changed. That is 0 when no message has this identifier, so a
	 * caller can tell whether the flag was set.
	 */
	override fun setMessageRead(identifier: String): Int {
		database.assertNotSuspendingTransaction()
		val _stmt: SupportSQLiteStatement = setMessageReadStatement.acquire()
		var _argIndex: Int = 1
		if (identifier == null) {
			_stmt.bindNull(_argIndex)
		} else {
			_stmt.bindString(_argIndex, identifier)
		}
		try {
			database.beginTransaction()
			try {
				val _result: Int = _stmt.executeUpdateDelete()
				database.setTransactionSuccessful()
				return _result
			} finally {
				database.endTransaction()
			}
		} finally {
			setMessageReadStatement.release(_stmt)
		}
	}

	/**
	 * Transaction wrapper around the superclass's single-message insert; its result is returned
	 * unchanged.
	 */
	override fun insert(messages: MessageEntity): DatabaseMessage? {
		database.beginTransaction()
		try {
			val _result: DatabaseMessage? = super.insert(messages)
			database.setTransactionSuccessful()
			return _result
		} finally {
			database.endTransaction()
		}
	}

	/**
	 * Fills the lists already in _map with the answers whose ticket identifier is a key. Keys with
	 * no answers keep their empty list. Answers are appended, so calling this twice with the same
	 * map would duplicate them.
	 */
	fun loadAnswers(_map: ArrayMap<String, ArrayList<AnswerEntity>>) {
		val __mapKeySet: MutableSet<String> = _map.keys
		if (__mapKeySet.isEmpty()) {
			return
		}
		// Large key sets are fetched in smaller batches
		if (_map.size > 999) {
			// Each part holds at most 999 keys, so the recursive call passes the size check and
			// queries directly. For example, 2500 keys run as parts of 999, 999 and 502.
			recursiveFetchArrayMap(_map, true) { p1 ->
				loadAnswers(p1)
			}
			return
		}
		val _stringBuilder: StringBuilder = newStringBuilder()
		// The IN list gets one placeholder per key. With three keys, appendPlaceholders produces
		// "?,?,?" and the statement takes three arguments.
		_stringBuilder.append("SELECT `identifier`,`answer_ticket_identifier`,`answer_question_label`,`answer_answer_label` FROM `answers` WHERE `answer_ticket_identifier` IN (")
		val _inputSize: Int = __mapKeySet.size
		appendPlaceholders(_stringBuilder, _inputSize)
		_stringBuilder.append(")")
		val _sql: String = _stringBuilder.toString()
		val _argCount: Int = _inputSize
		val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
		var _argIndex: Int = 1
		// Keys are bound from index 1 in key-set order, matching the placeholders one for one.
		for (_item: String in __mapKeySet) {
			if (_item == null) {
				_stmt.bindNull(_argIndex)
			} else {
				_stmt.bindString(_argIndex, _item)
			}
			_argIndex++
		}
		val _cursor: Cursor = query(database, _stmt, false, null)
		try {
			// The key column is found by name. If it is absent (-1), the method returns with the
			// lists unchanged, and the finally block still closes the cursor.
			val _itemKeyIndex: Int = getColumnIndex(_cursor, "answer_ticket_identifier")
			if (_itemKeyIndex == -1) {
				return
			}
			// These indexes match the explicit column order in the SELECT text above.
			val _cursorIndexOfId: Int = 0
			val _cursorIndexOfTicketId: Int = 1
			val _cursorIndexOfQuestion: Int = 2
			val _cursorIndexOfAnswer: Int = 3
			while (_cursor.moveToNext()) {
				val _tmpKey: String?
				if (_cursor.isNull(_itemKeyIndex)) {
					_tmpKey = null
				} else {
					_tmpKey = _cursor.getString(_itemKeyIndex)
				}
				if (_tmpKey != null) {
					// A row whose ticket identifier has no list in the map is skipped rather than
					// added.
					val _tmpRelation: ArrayList<AnswerEntity>? = _map.get(_tmpKey)
					if (_tmpRelation != null) {
						val _item_1: AnswerEntity
						val _tmpId: Int
						_tmpId = _cursor.getInt(_cursorIndexOfId)
						val _tmpTicketId: String?
						if (_cursor.isNull(_cursorIndexOfTicketId)) {
							_tmpTicketId = null
						} else {
							_tmpTicketId = _cursor.getString(_cursorIndexOfTicketId)
						}
						val _tmpQuestionLabel: String?
						if (_cursor.isNull(_cursorIndexOfQuestion)) {
							_tmpQuestionLabel = null
						} else {
							_tmpQuestionLabel = _cursor.getString(_cursorIndexOfQuestion)
						}
						val _tmpAnswerLabel: String?
						if (_cursor.isNull(_cursorIndexOfAnswer)) {
							_tmpAnswerLabel = null
						} else {
							_tmpAnswerLabel = _cursor.getString(_cursorIndexOfAnswer)
						}
						// The ticket identifier, question, and answer labels go through !!, so a
						// NULL in any of them throws while the lists are being filled.
						_item_1 = AnswerEntity(_tmpId, _tmpTicketId!!, _tmpQuestionLabel!!, _tmpAnswerLabel!!)
						_tmpRelation.add(_item_1)
					}
				}
			}
		} finally {
			_cursor.close()
		}
	}

	/**
	 * Fills the attachment lists in _map by ticket identifier, with the same batching, binding and
	 * skip rules as loadAnswers.
	 */
	fun loadAttachments(_map: ArrayMap<String, ArrayList<AttachmentEntity>>) {
		val __mapKeySet: MutableSet<String> = _map.keys
		if (__mapKeySet.isEmpty()) {
			return
		}
		// Large key sets are fetched in smaller batches
		if (_map.size > 999) {
			// Splits more than 999 keys into parts that each fit one IN query.
			recursiveFetchArrayMap(_map, true) { p1 ->
				loadAttachments(p1)
			}
			return
		}
		val _stringBuilder: StringBuilder = newStringBuilder()
		// Column order here fixes indexes 0 to 5 used below, including the size at 4 and the type
		// at 5.
		_stringBuilder.append("SELECT `identifier`,`attachment_ticket_identifier`,`attachment_uri`,`attachment_name`,`attachment_size`,`attachment_type` FROM `attachments` WHERE `attachment_ticket_identifier` IN (")
		val _inputSize: Int = __mapKeySet.size
		appendPlaceholders(_stringBuilder, _inputSize)
		_stringBuilder.append(")")
		val _sql: String = _stringBuilder.toString()
		val _argCount: Int = _inputSize
		val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
		var _argIndex: Int = 1
		for (_item: String in __mapKeySet) {
			if (_item == null) {
				_stmt.bindNull(_argIndex)
			} else {
				_stmt.bindString(_argIndex, _item)
			}
			_argIndex++
		}
		val _cursor: Cursor = query(database, _stmt, false, null)
		try {
			// If the key column is missing, the method returns early with the lists left as they
			// were.
			val _itemKeyIndex: Int = getColumnIndex(_cursor, "attachment_ticket_identifier")
			if (_itemKeyIndex == -1) {
				return
			}
			val _cursorIndexOfId: Int = 0
			val _cursorIndexOfTicketId: Int = 1
			val _cursorIndexOfUri: Int = 2
			val _cursorIndexOfName: Int = 3
			val _cursorIndexOfSizeMB: Int = 4
			val _cursorIndexOfMimeType: Int = 5
			while (_cursor.moveToNext()) {
				val _tmpKey: String?
				if (_cursor.isNull(_itemKeyIndex)) {
					_tmpKey = null
				} else {
					_tmpKey = _cursor.getString(_itemKeyIndex)
				}
				if (_tmpKey != null) {
					val _tmpRelation: ArrayList<AttachmentEntity>? = _map.get(_tmpKey)
					if (_tmpRelation != null) {
						val _item_1: AttachmentEntity
						val _tmpId: Int
						_tmpId = _cursor.getInt(_cursorIndexOfId)
						val _tmpTicketId: String?
						if (_cursor.isNull(_cursorIndexOfTicketId)) {
							_tmpTicketId = null
						} else {
							_tmpTicketId = _cursor.getString(_cursorIndexOfTicketId)
						}
						val _tmpUri: Uri
						val _tmp: String?
						if (_cursor.isNull(_cursorIndexOfUri)) {
							_tmp = null
						} else {
							_tmp = _cursor.getString(_cursorIndexOfUri)
						}
						// A NULL URI throws at !! before conversion, just as in getAttachment.
						_tmpUri = converters.stringToUri(_tmp!!)
						val _tmpName: String?
						if (_cursor.isNull(_cursorIndexOfName)) {
							_tmpName = null
						} else {
							_tmpName = _cursor.getString(_cursorIndexOfName)
						}
						val _tmpSizeMB: Float
						_tmpSizeMB = _cursor.getFloat(_cursorIndexOfSizeMB)
						val _tmpMimeType: Attachment.MimeType
						val _tmp_1: String?
						if (_cursor.isNull(_cursorIndexOfMimeType)) {
							_tmp_1 = null
						} else {
							_tmp_1 = _cursor.getString(_cursorIndexOfMimeType)
						}
						_tmpMimeType = converters.stringToMimeType(_tmp_1!!)
						// The ticket identifier and name go through !!, so a NULL in either
						// throws.
						_item_1 = AttachmentEntity(_tmpId, _tmpTicketId!!, _tmpUri, _tmpName!!, _tmpSizeMB, _tmpMimeType)
						_tmpRelation.add(_item_1)
					}
				}
			}
		} finally {
			_cursor.close()
		}
	}

	/**
	 * Fills the message lists in _map by ticket identifier, with the same batching, binding and
	 * skip rules as loadAnswers.
	 */
	fun loadMessages(_map: ArrayMap<String, ArrayList<MessageEntity>>) {
		val __mapKeySet: MutableSet<String> = _map.keys
		if (__mapKeySet.isEmpty()) {
			return
		}
		// Large key sets are fetched in smaller batches
		if (_map.size > 999) {
			// Splits more than 999 keys into parts that each fit one IN query.
			recursiveFetchArrayMap(_map, true) { p1 ->
				loadMessages(p1)
			}
			return
		}
		val _stringBuilder: StringBuilder = newStringBuilder()
		// Column order here fixes indexes 0 to 5 used below, with direction at 4 and read at 5.
		_stringBuilder.append("SELECT `message_identifier`,`message_ticket_identifier`,`message_date`,`message_text`,`message_direction`,`message_read` FROM `messages` WHERE `message_ticket_identifier` IN (")
		val _inputSize: Int = __mapKeySet.size
		appendPlaceholders(_stringBuilder, _inputSize)
		_stringBuilder.append(")")
		val _sql: String = _stringBuilder.toString()
		val _argCount: Int = _inputSize
		val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
		var _argIndex: Int = 1
		for (_item: String in __mapKeySet) {
			if (_item == null) {
				_stmt.bindNull(_argIndex)
			} else {
				_stmt.bindString(_argIndex, _item)
			}
			_argIndex++
		}
		val _cursor: Cursor = query(database, _stmt, false, null)
		try {
			// If the key column is missing, the method returns early with the lists unchanged.
			val _itemKeyIndex: Int = getColumnIndex(_cursor, "message_ticket_identifier")
			if (_itemKeyIndex == -1) {
				return
			}
			val _cursorIndexOfId: Int = 0
			val _cursorIndexOfTicketId: Int = 1
			val _cursorIndexOfDate: Int = 2
			val _cursorIndexOfBody: Int = 3
			val _cursorIndexOfDirection: Int = 4
			val _cursorIndexOfRead: Int = 5
			while (_cursor.moveToNext()) {
				val _tmpKey: String?
				if (_cursor.isNull(_itemKeyIndex)) {
					_tmpKey = null
				} else {
					_tmpKey = _cursor.getString(_itemKeyIndex)
				}
				if (_tmpKey != null) {
					val _tmpRelation: ArrayList<MessageEntity>? = _map.get(_tmpKey)
					if (_tmpRelation != null) {
						val _item_1: MessageEntity
						val _tmpId: String?
						if (_cursor.isNull(_cursorIndexOfId)) {
							_tmpId = null
						} else {
							_tmpId = _cursor.getString(_cursorIndexOfId)
						}
						val _tmpTicketId: String?
						if (_cursor.isNull(_cursorIndexOfTicketId)) {
							_tmpTicketId = null
						} else {
							_tmpTicketId = _cursor.getString(_cursorIndexOfTicketId)
						}
						val _tmpDate: Date
						val _tmp: Long
						_tmp = _cursor.getLong(_cursorIndexOfDate)
						_tmpDate = converters.fromTimestamp(_tmp)
						val _tmpBody: String?
						if (_cursor.isNull(_cursorIndexOfBody)) {
							_tmpBody = null
						} else {
							_tmpBody = _cursor.getString(_cursorIndexOfBody)
						}
						val _tmpDirection: Message.Direction
						val _tmp_1: Int
						_tmp_1 = _cursor.getInt(_cursorIndexOfDirection)
						_tmpDirection = converters.intToDirection(_tmp_1)
						val _tmpRead: Boolean
						val _tmp_2: Int
						_tmp_2 = _cursor.getInt(_cursorIndexOfRead)
						// Any nonzero stored value reads as true.
						_tmpRead = _tmp_2 != 0
						// The identifier, ticket identifier, and text go through !!, so a NULL in
						// any of them throws.
						_item_1 = MessageEntity(_tmpId!!, _tmpTicketId!!, _tmpDate, _tmpBody!!, _tmpDirection, _tmpRead)
						_tmpRelation.add(_item_1)
					}
				}
			}
		} finally {
			_cursor.close()
		}
	}
}

/**
 * Hands [map] to [fetchBlock] in parts of at most 999 keys, the bound-variable limit of SQLite,
 * and merges what each part loaded back into [map].
 */
private fun <K : Any, V> recursiveFetchArrayMap(map: ArrayMap<K, V>, isRelationCollection: Boolean, fetchBlock: (ArrayMap<K, V>) -> Unit) {
	// Reused for every part; it never holds more than 999 entries.
	val part = ArrayMap<K, V>(999)
	for (index in 0 until map.size) {
		part[map.keyAt(index)] = map.valueAt(index)
		// A part is handed off when it reaches 999 keys or at the last index. With 1000 keys, the
		// first hand-off happens at index 998 with 999 keys and the second at index 999 with one
		// key.
		if (part.size == 999 || index == map.size - 1) {
			fetchBlock(part)
			// With isRelationCollection true, part holds the same list objects as map, so rows
			// added by fetchBlock already show up in map and nothing is copied back. Otherwise the
			// values fetchBlock put into part are copied into map.
			if (!isRelationCollection) map.putAll(part as Map<K, V>)
			// Clearing the part empties only the part, not the lists it referenced, so the next
			// batch starts from zero keys while the filled lists stay in map.
			part.clear()
		}
	}
}

/*
 * Stores the in-app messages as comlink KPI parts in one table and maps rows to and from
 * EQComlinkKpi objects. Writes go through toValues and reads through toKpi, so both must use the
 * same column names. The cursor-returning queries leave the cursor open for the caller to close,
 * while getMessage and getMessageIds close their own. getMessage, getMessageIds, insertMessage,
 * updateMessage and deleteMessageById rethrow any failure as EQEqualSQLException, keeping only the
 * original message.
 */
package com.v3d.equalcore;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.message.EQMessageStatus;
import com.v3d.equalcore.internal.exception.EQEqualSQLException;
import com.v3d.equalcore.internal.kpi.base.EQComlinkKpi;
import com.v3d.equalcore.internal.kpi.part.EQComlinkKpiPart;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The in-app messages received from the portal, in the message table of messages.db.
 */
public class MessageDatabase {

    public static final String TABLE = "message";

    public final MessageDatabaseHelper helper;

    public MessageDatabase(Context context) {
        // The database is opened lazily by the helper on the first getReadableDatabase or
        // getWritableDatabase call.
        helper = new MessageDatabaseHelper(context, "messages.db", null, 1);
    }

    public Cursor getAllMessages() {
        // Newest first. The caller owns the returned cursor and must close it.
        return helper.getReadableDatabase().query(TABLE, null, null, null, null, null, "message_reception_date DESC");
    }

    public Cursor getMessagesWithStatus(EQMessageStatus status) {
        // The status key is bound as a string and compared with the stored read-status column.
        // Results are newest first, and the caller closes the cursor.
        return helper.getReadableDatabase().query(TABLE, null, "message_read_status = ?",
                new String[]{String.valueOf(status.getKey())}, null, null, "message_reception_date DESC");
    }

    public int deleteMessageById(int messageId) throws EQEqualSQLException {
        try {
            // Returns the number of rows removed, which is 0 when no message has that identifier.
            return helper.getWritableDatabase().delete(TABLE, "message_identifier = ?", new String[]{String.valueOf(messageId)});
        } catch (Exception e) {
            throw new EQEqualSQLException(e.getMessage());
        }
    }

    public int deleteAllMessages() {
        // With a null where clause every row is removed, and the count of removed rows is
        // returned.
        return helper.getWritableDatabase().delete(TABLE, null, null);
    }

    public EQComlinkKpi getMessage(int messageId) throws EQEqualSQLException {
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, null, "message_identifier = ?",
                new String[]{String.valueOf(messageId)}, null, null, null)) {
            // An empty result gives null rather than an exception, so callers must check for a
            // missing message.
            return cursor.moveToFirst() ? toKpi(cursor) : null;
        } catch (Exception e) {
            throw new EQEqualSQLException(e.getMessage());
        }
    }

    /**
     * The identifiers of every stored message, as strings.
     */
    public List getMessageIds() throws EQEqualSQLException {
        List<String> kpis = new ArrayList<>();
        try (Cursor cursor = getAllMessages()) {
            while (cursor.moveToNext()) {
                // Each row is mapped through the full toKpi conversion just to read its
                // identifier, so a row with an unparsable date makes the whole call fail.
                kpis.add(String.valueOf(toKpi(cursor).getComlinkKpiPart().getMessageID()));
            }
        } catch (Exception e) {
            throw new EQEqualSQLException(e.getMessage());
        }
        return kpis;
    }

    public void insertMessage(EQComlinkKpi kpi) throws EQEqualSQLException {
        try {
            // With CONFLICT_REPLACE, inserting a message whose identifier already exists replaces
            // the stored row.
            helper.getWritableDatabase().insertWithOnConflict(TABLE, null, toValues(kpi.getComlinkKpiPart()), SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            throw new EQEqualSQLException(e.getMessage());
        }
    }

    public void updateMessage(EQComlinkKpi kpi) throws EQEqualSQLException {
        EQComlinkKpiPart part = kpi.getComlinkKpiPart();
        try {
            // The row is matched by the part's identifier. If no row matches, nothing is written
            // and no error is raised.
            helper.getWritableDatabase().update(TABLE, toValues(part), "message_identifier = ?", new String[]{String.valueOf(part.getMessageID())});
        } catch (Exception e) {
            throw new EQEqualSQLException(e.getMessage());
        }
    }

    public final ContentValues toValues(EQComlinkKpiPart part) {
        ContentValues values = new ContentValues();
        values.put("message_identifier", part.getMessageID());
        values.put("message_title", part.getTitle());
        values.put("message_content", part.getContent());
        values.put("message_read_status", part.getReadStatus());
        values.put("read_kpi_sent", part.getReadKPIStatus());
        values.put("reception_kpi_sent", part.getReceptionKPIStatus());
        // A date is stored as the text of its millisecond count, for example "1000" for one second
        // after the epoch, and a null date stays null.
        values.put("message_expiration_date", part.getExpirationDate() == null ? null : String.valueOf(part.getExpirationDate().getTime()));
        values.put("message_reception_date", part.getReceptionDate() == null ? null : String.valueOf(part.getReceptionDate().getTime()));
        return values;
    }

    public final EQComlinkKpi toKpi(Cursor cursor) {
        // Every restored message is built in SLM service mode, whatever mode it was created in.
        EQComlinkKpi kpi = new EQComlinkKpi(EQServiceMode.SLM);
        kpi.setComlinkKpiPart(new EQComlinkKpiPart(
                cursor.getInt(cursor.getColumnIndexOrThrow("message_identifier")),
                cursor.getString(cursor.getColumnIndexOrThrow("message_title")),
                cursor.getString(cursor.getColumnIndexOrThrow("message_content")),
                cursor.getInt(cursor.getColumnIndexOrThrow("message_read_status")),
                toDate(cursor.getString(cursor.getColumnIndexOrThrow("message_reception_date"))),
                toDate(cursor.getString(cursor.getColumnIndexOrThrow("message_expiration_date"))),
                cursor.getInt(cursor.getColumnIndexOrThrow("reception_kpi_sent")),
                cursor.getInt(cursor.getColumnIndexOrThrow("read_kpi_sent"))));
        return kpi;
    }

    public static Date toDate(String millis) {
        // A null column gives a null date. Text that is not a plain decimal number throws
        // NumberFormatException.
        return millis == null ? null : new Date(Long.parseLong(millis));
    }
}

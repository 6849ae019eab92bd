/*
 * Supplies Room with the insert SQL for answer rows and binds one AnswerEntity into it, filling
 * positions 1 to 4 in the same order as the column list.
 */
package com.v3d.android.library.ticket.database;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.v3d.android.library.ticket.database.model.entity.AnswerEntity;

/**
 * Inserts answers into database.
 */
public final class AnswerInsertionAdapter extends EntityInsertionAdapter<AnswerEntity> {

    //region CONSTRUCTOR
    public AnswerInsertionAdapter(TicketDatabase_Impl database) {
        super(database);
    }
    //endregion

    //region EntityInsertionAdapter
    @Override
    public String createQuery() {
        // INSERT OR REPLACE overwrites a row whose key already exists, and nullif(?, 0) stores
        // NULL instead of 0, so an entity with identifier 0 is written without a key of its own
        // rather than with key 0.
        return "INSERT OR REPLACE INTO `answers` (`identifier`,`answer_ticket_identifier`,`answer_question_label`,`answer_answer_label`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, AnswerEntity answer) {
        stmt.bindLong(1, answer.getIdentifier());

        // Null text fields go through bindNull because Android's bindString rejects a null value.
        if (answer.getTicketIdentifier() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, answer.getTicketIdentifier());
        }

        if (answer.getQuestionLabel() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, answer.getQuestionLabel());
        }

        if (answer.getAnswerLabel() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, answer.getAnswerLabel());
        }
    }
    //endregion
}

package com.v3d.android.library.ticket.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Moves the schema version from 2 to 3 without changing any tables.
 */
public final class Migration2To3 extends Migration {

    //region CONSTRUCTORS
    public Migration2To3() {
        super(2, 3);
    }
    //endregion

    //region Migration
    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        // No schema change is applied between versions 2 and 3.
    }
    //endregion
}

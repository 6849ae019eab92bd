package com.v3d.equalcore;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

/**
 * Cube of PSC counts
 */

public class BearerCube extends CubeTable {

    /**
     * Constructor
     *
     * @param database SQLiteDatabase
     */
    public BearerCube(SQLiteDatabase database) {
        // Fills the PSC_COUNT table, which holds a count for each date, CID, LAC and PSC, and
        // which findDominantPsc reads.
        super(database, "PSC_COUNT", 15L);

        // Build aggregation rules
        List<AbstractDataProvider> keys = new ArrayList<>();
        List<FormattedKeyValue> aggregationTypes = new ArrayList<>();

        // Add date filter
        keys.add(GroupingKeys.dateKey);

        keys.add(GroupingKeys.cidKey);
        keys.add(GroupingKeys.lacKey);
        keys.add(GroupingKeys.pscKey);
        // Add count aggregation
        aggregationTypes.add(CellSourceRules.countAggregation);

        // Add columns into database to be created
        addColumns(keys, aggregationTypes);
    }


    /**
     * Find the dominant PSC for input cellID and LAC
     *
     * @param cellID              cell identifier
     * @param lac                 location area code
     * @param minConsecutiveCount counts must be greater than this value
     * @return the dominant PSC, or null if none was found
     */
    public Integer findDominantPsc(Integer cellID, Integer lac, int minConsecutiveCount) {
        // The IDs are joined straight into the SQL text; a null cellID or lac becomes "= null",
        // which matches no row, so the result is null.
        Cursor cursor = null;

        // Select desired field
        String request = "SELECT PSC, SUM(COUNT) AS COUNT FROM PSC_COUNT WHERE CID = "
                + cellID + " AND LAC = " + lac + " AND COUNT > " + minConsecutiveCount + " GROUP BY PSC ORDER BY COUNT DESC LIMIT 1";

        // The cursor is closed in finally, including on the early return inside the try.
        try {
            // Query
            cursor = database.rawQuery(request, null);

            // One row only
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                // Returns null if the PSC column is missing or its value is not an INTEGER, for
                // example when it is SQL NULL.
                int columnCellIndex = cursor.getColumnIndex("PSC");
                if (columnCellIndex >= 0 && cursor.getType(columnCellIndex) == Cursor.FIELD_TYPE_INTEGER)
                    return cursor.getInt(columnCellIndex);
            }
        } finally {
            // Close cursor
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }
}

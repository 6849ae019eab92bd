/*
 * Keeps a local encrypted SQLite table of past cell transitions and answers whether an identical
 * one was already recorded. Each RadioCellState is flattened into one isho row: its primary cell
 * fills the old_* columns, its secondary cell the plain ones, with technologies stored as enum
 * ordinals and the timestamp in date. isDuplicated counts rows matching all ten cell values and
 * optionally a minimum date; insert adds a row with the same mapping. The database opens in the
 * constructor and stays open until close, so every query and insert must happen in between.
 */
package com.v3d.equalcore;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.v3d.android.library.logger.EQLog;

import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteOpenHelper;
import net.zetetic.database.sqlcipher.SQLiteQueryBuilder;

/**
 * Helper use to store the last IshoData received. 
 * 
 *
 */
public class IshoDuplicateChecker {

    /**
     * Helpers
     */
    public DatabaseHelper2 helper;

    /**
     * Database
     */
    public final SQLiteDatabase database;

    /**
     * @param context
     */
    public IshoDuplicateChecker(Context context) {
    	
        // The version number passed here drives onUpgrade: raising it wipes all stored transitions
        // on the next open.
        helper = new DatabaseHelper2(context, "duplicate_isho.db", null, 11);
        // Opened eagerly; when the database file is new, the helper's onCreate builds the isho
        // table before this returns.
        database = helper.getWritableDatabase();
    }

    /**
     * Check if the parameter data is duplicated
     * @param data The data to check
     * @param windowInSeconds The time window in seconds, negative to ignore the date
     * @return <i>true</i> if the data is duplicated, <i>false</i>otherwise.
     */
    public boolean isDuplicated(RadioCellState data, long windowInSeconds) {

        EQLog.v("V3D-EQ-ISHO-SLM", "checkDuplicated");

        // Declared outside the try so the finally block can close it whichever way the method
        // exits.
        Cursor c = null;

        try {

            // Using SQLType builder
            SQLiteQueryBuilder sqlBuilder = new SQLiteQueryBuilder();
            sqlBuilder.setTables("isho");

            StringBuilder sb = new StringBuilder();
            // Each value is written as a quoted literal; the columns have integer or numeric
            // affinity, so SQLite compares them as numbers. The primary cell is matched against
            // the old_* columns and the secondary cell against the plain ones, the same mapping
            // insert uses; a changed technology enum order would stop older rows from matching.
            sb.append(DatabaseHelper2.KEY_OLD_MCC).append("='").append(data.getPrimaryCell().getMcc()).append("'").append(" AND ")
                    .append(DatabaseHelper2.KEY_OLD_MNC).append("='").append(data.getPrimaryCell().getMnc()).append("'").append(" AND ")
                    .append(DatabaseHelper2.KEY_OLD_CID).append("='").append(data.getPrimaryCell().getCid()).append("'").append(" AND ")
                    .append(DatabaseHelper2.KEY_OLD_LAC).append("='").append(data.getPrimaryCell().getLac()).append("'").append(" AND ")
                    .append(DatabaseHelper2.KEY_OLD_BEARER).append("='").append(data.getPrimaryCell().getTechnology().ordinal()).append("'").append(" AND ")
                    .append(DatabaseHelper2.KEY_MCC).append("='").append(data.getSecondaryCell().getMcc()).append("'").append(" AND ")
                    .append(DatabaseHelper2.KEY_MNC).append("='").append(data.getSecondaryCell().getMnc()).append("'").append(" AND ")
                    .append(DatabaseHelper2.KEY_CID).append("='").append(data.getSecondaryCell().getCid()).append("'").append(" AND ")
                    .append(DatabaseHelper2.KEY_LAC).append("='").append(data.getSecondaryCell().getLac()).append("'").append(" AND ")
                    .append(DatabaseHelper2.KEY_BEARER).append("='").append(data.getSecondaryCell().getTechnology().ordinal()).append("'");

            // A negative window skips the date test and matches rows of any age. Otherwise only
            // rows dated at or after timestamp minus window*1000 count: timestamp 1000000 with
            // window 60 needs date >= 940000. There is no upper bound, so rows dated later also
            // match.
            if (windowInSeconds >= 0) {

                //Add the time AND-clause
                sb.append(" AND ").append(DatabaseHelper2.KEY_DATE).append(">='")
                        .append(data.getTimestamp() - (windowInSeconds * 1000)).append("'");
            }

            EQLog.d("V3D-EQ-ISHO-SLM", "checkDuplicated"+ sb.toString());

            // Queries
            String[] columns = {"count(*)"};
            // count(*) without grouping yields exactly one row, so the decision rests on the count
            // value, not on the cursor size.
            c = sqlBuilder.query(database, columns, sb.toString(), null, null, null, null, null);

            if (c != null && c.getCount() > 0) {

                c.moveToFirst();

                int count = c.getInt(0);

                if (count > 0) {
                	// Closed before returning; the finally block still runs and calls close a
                	// second time.
                	c.close();
                    return true;
                }
            }
        } finally {

            if (c != null) c.close();
        }
      
        // Reached when no row matched or no cursor came back.
        return false;
    }

    /**
     * Insert a new data into the isho table.
     *
     * @param data The {@link RadioCellState} to insert
     * @return The new row ID
     */
    public long insert(RadioCellState data) {

    	EQLog.v("V3D-EQ-ISHO-SLM", "insertIsho");

    	// The column mapping must stay identical to the WHERE clause in isDuplicated, otherwise
    	// stored rows would never be found.
    	ContentValues values = new ContentValues();
    	values.put(DatabaseHelper2.KEY_DATE, data.getTimestamp());
    	values.put(DatabaseHelper2.KEY_OLD_MCC, data.getPrimaryCell().getMcc());
    	values.put(DatabaseHelper2.KEY_OLD_MNC, data.getPrimaryCell().getMnc());
    	values.put(DatabaseHelper2.KEY_OLD_CID, data.getPrimaryCell().getCid());
    	values.put(DatabaseHelper2.KEY_OLD_LAC, data.getPrimaryCell().getLac());
    	values.put(DatabaseHelper2.KEY_OLD_BEARER, data.getPrimaryCell().getTechnology().ordinal());
    	values.put(DatabaseHelper2.KEY_MCC, data.getSecondaryCell().getMcc());
    	values.put(DatabaseHelper2.KEY_MNC, data.getSecondaryCell().getMnc());
    	values.put(DatabaseHelper2.KEY_CID, data.getSecondaryCell().getCid());
    	values.put(DatabaseHelper2.KEY_LAC, data.getSecondaryCell().getLac());
    	values.put(DatabaseHelper2.KEY_BEARER, data.getSecondaryCell().getTechnology().ordinal());

        // No duplicate check happens here, so identical rows can accumulate. Returns the new row
        // ID, or -1 if the insert fails.
        return database.insert("isho", null, values);
    }

    /**
     * Window 0 requires the stored date to be at or after this data's own timestamp, so older
     * identical rows are not counted.
     */
    public boolean isDuplicated(RadioCellState info) {
        return isDuplicated(info, 0);
    }
    /**
     * Release
     */
    public void close() {
    	
        // Closing the helper closes the database obtained in the constructor; the database field
        // is not cleared, so the checker must not be used afterwards.
        SQLiteOpenHelper openHelper = helper;
        if (openHelper !=null) {
        	
	        openHelper.close();
        } 
    }
    
    /**
	 * Local class helper
	 * 
	 * Helper class to create the necessary tables.
	 */
	public static class DatabaseHelper2 extends EncryptedDbHelper  {
		
		/**
		 * Column names shared by table creation, the duplicate query and insert. Renaming one here
		 * changes all three at once, but existing database files keep the old schema until the
		 * version rises.
		 */
		private static final String KEY_DATE = "date";
		private static final String KEY_OLD_MCC = "old_mcc";
		private static final String KEY_OLD_MNC = "old_mnc";
		private static final String KEY_OLD_CID = "old_cid";
		private static final String KEY_OLD_LAC = "old_lac";
		private static final String KEY_OLD_BEARER = "old_bearer";
		private static final String KEY_MCC = "mcc";
		private static final String KEY_MNC = "mnc";
		private static final String KEY_CID = "cid";
		private static final String KEY_LAC = "lac";
		private static final String KEY_BEARER = "bearer";

    	  
	   /**
	    * Constructor
	    * 
	    * @param context The context
	    * @param dbName The database name
	    * @param factory The {@link SQLiteDatabase.CursorFactory} to use
	    * @param version The database version
	    */
	   public DatabaseHelper2(Context context, String dbName, SQLiteDatabase.CursorFactory factory, int version) {
	      super(context, dbName, factory, version);
	   }
	
	   /**
	    * Create the isho table
	    */
	   @Override
	   public void onCreate(SQLiteDatabase db) {
	     
	      // Create the "isho" table.
	      db.execSQL("create table isho (_id integer primary key autoincrement, "
	      										+ KEY_DATE + " long, "
	      										+ KEY_OLD_MNC + " integer," 
	      										+ KEY_OLD_MCC + " integer," 
	      										+ KEY_OLD_CID + " integer," 
	      										+ KEY_OLD_LAC + " integer,"
	      										+ KEY_OLD_BEARER + " integer,"
	      										+ KEY_MNC + " integer," 
	      										+ KEY_MCC + " integer," 
	      										+ KEY_CID + " integer," 
	      										+ KEY_LAC + " integer,"
	      										+ KEY_BEARER + " integer);");
	   }
	
	   /**
	    * On database update => drop all data and restart.
	    */
	   @Override
	   public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		   
		   // Runs when the stored version is lower than the one passed in. Nothing is migrated:
		   // the table is dropped and rebuilt empty by onCreate.
		   EQLog.i("V3D-EQ-ISHO-SLM","Version updated from version "+oldVersion+" to new version "+newVersion+", old datas will be erase");
	
		// Destroy old database:
	      db.execSQL("DROP TABLE IF EXISTS isho");
	
	      // Recreate new database:
	      onCreate(db);
	   }
	}
}

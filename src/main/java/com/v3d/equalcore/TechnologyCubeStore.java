/*
 * Reads per-tile network technology counters from a SQLCipher database and turns them into map
 * results keyed by lat/lng bounds. The constructor opens the database once through CubeOpenHelper
 * and keeps it in a shared field. Both query methods build a SQL string that sums the 2G, 3G, 4G,
 * 5G and NC counters per QUADKEY, for rows dated at or after a given value and for the
 * subscription id resolved from a slot. getBestTechnoMap keeps the highest technology seen per
 * tile, while getMeanTechnoMap accumulates totals and then picks the technology with the largest
 * total.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.database.Cursor;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.manager.result.data.cube.EQLatLngBounds;
import com.v3d.equalcore.external.manager.result.data.cube.EQTechnology;
import com.v3d.equalcore.external.manager.result.data.cube.EQTechnologyCounts;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

public class TechnologyCubeStore {

    /**
     * Table named in the FROM clause of both queries; it is inserted into the SQL text exactly as
     * given.
     */
    public final String tableName;
    //The object helper that creates the database
    public final CubeOpenHelper cubeHelper;
    //Resolves the subscription id used in the queries
    public final CubeRepository subscriptionResolver;
    /**
     * Null when opening failed in the constructor; both query methods then skip the query and
     * return their freshly created result object with nothing added.
     */
    public SQLiteDatabase database;

    public TechnologyCubeStore(Context context, String tableName){
        // File name and version 15 are fixed; since onCreate and onUpgrade only log, the helper
        // creates or alters no tables, so tableName has to exist in that file already or rawQuery
        // fails.
        this.cubeHelper = new CubeOpenHelper(context, "CubeDatabase.db", null, 15);

        //Open database
        try {
            // Any exception while opening is logged and swallowed, leaving database null.
            this.database = cubeHelper.getReadableDatabase();
        } catch (Exception e) {
            EQLog.w("EQ-V3D-TECHNOLOGY-CUBE", e.getMessage());
        }

        this.tableName = tableName;

        this.subscriptionResolver = new CubeRepository(context);
    }

    /**
     * Builds one map entry per tile bounds holding the best technology any matching row reported:
     * zoom goes to TileMath.getBounds to turn each QUADKEY into bounds, minDate is an inclusive
     * lower limit on DATE, and slot is handed to the CubeRepository to get the subscription id.
     */
    public BestTechnologyResults getBestTechnoMap(int zoom, long minDate, Integer slot) {
        BestTechnologyResults bestReturn = new BestTechnologyResults();
        if(database != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("SELECT ");
            sb.append("QUADKEY");
            sb.append(" AS ");
            sb.append("QUADKEY");
            sb.append(", ");
            sb.append("SUM(");
            sb.append("NETWORK_2G");
            sb.append(") AS ");
            sb.append("NETWORK_2G");
            sb.append(", ");
            sb.append("SUM(");
            sb.append("NETWORK_3G");
            sb.append(") AS ");
            sb.append("NETWORK_3G");
            sb.append(", ");
            sb.append("SUM(");
            sb.append("NETWORK_4G");
            sb.append(") AS ");
            sb.append("NETWORK_4G");
            sb.append(", ");
            sb.append("SUM(");
            sb.append("NETWORK_5G");
            sb.append(") AS ");
            sb.append("NETWORK_5G");
            sb.append(", ");
            sb.append("SUM(");
            sb.append("NETWORK_NC");
            sb.append(") AS ");
            sb.append("NETWORK_NC");
            sb.append(" FROM ");
            sb.append(tableName);
            sb.append(" WHERE ");
            sb.append("DATE");
            sb.append(" >= ");
            sb.append(minDate);
            sb.append(' ');

            Object subId = subscriptionResolver.getSubscriptionIdForSlot(slot);
            sb.append("AND ");
            sb.append("SUBSCRIPTION_ID");
            sb.append(" = ");
            // A null id is written as the text NULL; any other id is appended through its string
            // form.
            sb.append(subId == null ? "NULL" : subId);
            sb.append(' ');

            sb.append("GROUP BY ");
            sb.append("QUADKEY");
            sb.append(';');

            String query = sb.toString();

            EQLog.v("EQ-V3D-TECHNOLOGY-CUBE", "getBestTechnoMap: " + query);
            // Each result row is one QUADKEY with its five counters summed over the matching rows.
            Cursor c = database.rawQuery(query, null);



            // getCount is checked before moveToFirst so an empty result skips the loop; the cursor
            // is closed once the loop ends.
            if ((c.getCount() > 0)  && c.moveToFirst()) {
                do {
                    int n5G = c.getInt(c.getColumnIndex("NETWORK_5G"));
                    int n4G = c.getInt(c.getColumnIndex("NETWORK_4G"));
                    int n3G = c.getInt(c.getColumnIndex("NETWORK_3G"));
                    int n2G = c.getInt(c.getColumnIndex("NETWORK_2G"));
                    int nNC = c.getInt(c.getColumnIndex("NETWORK_NC"));

                    EQTechnology tech = null;

                    // Picks the highest technology with a positive sum, whatever the sizes: with
                    // 2G=10 and 4G=1 the tile gets 4G. A tile whose five sums are all zero or
                    // below leaves tech null and is skipped.
                    if (n5G > 0){
                        tech = EQTechnology.techno5G;
                    }else if (n4G > 0){
                        tech = EQTechnology.techno4G;
                    }else if (n3G > 0){
                        tech = EQTechnology.techno3G;
                    }else if (n2G > 0){
                        tech = EQTechnology.techno2G;
                    }else if(nNC > 0){
                        tech = EQTechnology.technoNC;
                    }

                    if (tech != null){
                        String quadKey = c.getString(c.getColumnIndex("QUADKEY"));

                        // Bounds may come back null, in which case the tile is dropped.
                        EQLatLngBounds bounds = TileMath.getBounds(quadKey, zoom);

                        if (bounds != null){
                            // If several QUADKEYs give equal bounds, the entry keeps the
                            // technology with the larger getValue.
                            if(!bestReturn.bestTechnoLUT.containsKey(bounds)){
                                bestReturn.bestTechnoLUT.put(bounds, tech);
                            }else{
                                if( ((EQTechnology) bestReturn.bestTechnoLUT.get(bounds)).getValue() < tech.getValue()){
                                    bestReturn.bestTechnoLUT.put(bounds, tech);
                                }
                            }
                        }
                    }
                } while (c.moveToNext());
            }
            c.close();
        }
        return bestReturn;
    }


    /**
     * Builds per-bounds totals of each counter, then names the technology with the largest total
     * as the mean technology; arguments are used as in getBestTechnoMap.
     */
    public MeanTechnologyResults getMeanTechnoMap(int zoom, long minDate, Integer slotIndex) {
        MeanTechnologyResults meanReturn = new MeanTechnologyResults();

        if(database != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("SELECT ");
            sb.append("QUADKEY");
            sb.append(" AS ");
            sb.append("QUADKEY");
            sb.append(", ");
            sb.append("SUM(");
            sb.append("NETWORK_2G");
            sb.append(") AS ");
            sb.append("NETWORK_2G");
            sb.append(", ");
            sb.append("SUM(");
            sb.append("NETWORK_3G");
            sb.append(") AS ");
            sb.append("NETWORK_3G");
            sb.append(", ");
            sb.append("SUM(");
            sb.append("NETWORK_4G");
            sb.append(") AS ");
            sb.append("NETWORK_4G");
            sb.append(", ");
            sb.append("SUM(");
            sb.append("NETWORK_5G");
            sb.append(") AS ");
            sb.append("NETWORK_5G");
            sb.append(", ");
            sb.append("SUM(");
            sb.append("NETWORK_NC");
            sb.append(") AS ");
            sb.append("NETWORK_NC");
            sb.append(" FROM ");
            sb.append(tableName);
            sb.append(" WHERE ");
            sb.append("DATE");
            sb.append(" >= ");
            sb.append(minDate);
            sb.append(' ');
            sb.append(" ");
            // Only rows with at least one positive counter are kept, so a QUADKEY whose rows all
            // have zero counters gets no result row.
            sb.append("AND");
            sb.append(" (");
            sb.append("NETWORK_NC");
            sb.append(" > 0 OR ");
            sb.append("NETWORK_2G");
            sb.append(" > 0 OR ");
            sb.append("NETWORK_3G");
            sb.append(" > 0 OR ");
            sb.append("NETWORK_4G");
            sb.append(" > 0 OR ");
            sb.append("NETWORK_5G");
            sb.append(" > 0");
            sb.append(") ");


            Object subId = subscriptionResolver.getSubscriptionIdForSlot(slotIndex);
            sb.append("AND ");
            sb.append("SUBSCRIPTION_ID");
            sb.append(" = ");
            sb.append(subId == null ? "NULL" : subId);
            sb.append(' ');

            sb.append("GROUP BY ");
            sb.append("QUADKEY");
            sb.append(';');

            String query = sb.toString();

            EQLog.v("EQ-V3D-TECHNOLOGY-CUBE", "getMeanTechnoMap: " + query);
            Cursor c = database.rawQuery(query, null);


            if ((c.getCount() > 0)  && c.moveToFirst()) {
                do {
                    int n5G = c.getInt(c.getColumnIndex("NETWORK_5G"));
                    int n4G = c.getInt(c.getColumnIndex("NETWORK_4G"));
                    int n3G = c.getInt(c.getColumnIndex("NETWORK_3G"));
                    int n2G = c.getInt(c.getColumnIndex("NETWORK_2G"));
                    int nNC = c.getInt(c.getColumnIndex("NETWORK_NC"));

                    String quadKey = c.getString(c.getColumnIndex("QUADKEY"));

                    EQLatLngBounds bounds = TileMath.getBounds(quadKey, zoom);

                    if (bounds != null){
                        // The first row for given bounds seeds a no-argument TechnologyCountsImpl;
                        // each row, that first one included, then adds its sums to the stored
                        // totals, so QUADKEYs giving equal bounds are summed together.
                        if(!meanReturn.mMeanTechnologyByBound.containsKey(bounds)){
                            meanReturn.mMeanTechnologyByBound.put(bounds, new TechnologyCountsImpl());
                        }

                        EQTechnologyCounts techno = (EQTechnologyCounts) meanReturn.mMeanTechnologyByBound.get(bounds);

                        if (techno != null){
                            int total2G = n2G + techno.getTotal2G();
                            int total3G = n3G + techno.getTotal3G();
                            int total4G = n4G + techno.getTotal4G();
                            int total5G = n5G + techno.getTotal5G();
                            int totalNC = nNC + techno.getTotalNC();

                            // A new counts object replaces the stored one, carrying the previous
                            // mean technology until the second pass recomputes it.
                            meanReturn.mMeanTechnologyByBound.put(bounds, new TechnologyCountsImpl(total2G, total3G, total4G, total5G, totalNC, techno.getMeanTechnology()));
                        }
                    }
                } while (c.moveToNext());
            }
            c.close();

            // Compute the dominant technology of each bound
            for (EQLatLngBounds bounds : (java.util.Set<EQLatLngBounds>) meanReturn.mMeanTechnologyByBound.keySet()){
                EQTechnologyCounts techno = (EQTechnologyCounts) meanReturn.mMeanTechnologyByBound.get(bounds);
                // Starts at NC with compare 0 and moves up through 2G, 3G, 4G and 5G, switching
                // only on a strictly larger total. Ties go to the lower technology: NC=0, 2G=3,
                // 3G=3, 4G=0, 5G=0 gives 2G; if every total is 0, NC is kept.
                EQTechnology tech = EQTechnology.technoNC;
                int compare = 0;

                if (techno.getTotalNC() > 0){
                    compare = techno.getTotalNC();
                }

                if (techno.getTotal2G() > compare){
                    tech = EQTechnology.techno2G;
                    compare = techno.getTotal2G();
                }

                if (techno.getTotal3G() > compare){
                    tech = EQTechnology.techno3G;
                    compare = techno.getTotal3G();
                }

                if (techno.getTotal4G() > compare){
                    tech = EQTechnology.techno4G;
                    compare = techno.getTotal4G();
                }

                if (techno.getTotal5G() > compare){
                    tech = EQTechnology.techno5G;
                }

                // The stored counts are rebuilt with the same totals and the chosen technology.
                meanReturn.mMeanTechnologyByBound.put(bounds,
                        new TechnologyCountsImpl(techno.getTotal2G(), techno.getTotal3G(), techno.getTotal4G(), techno.getTotal5G(), techno.getTotalNC(), tech));
            }
        }

        return meanReturn;
    }

    @Override
    public void finalize() throws Throwable {
        // Closes the helper when the garbage collector finalizes the store, before the superclass
        // finalization.
        this.cubeHelper.close();
        super.finalize();
    }

    /**
     * Cube database creation object
     */
    public class CubeOpenHelper extends EncryptedDbHelper {

        /**
         * Passes name, factory and version straight to EncryptedDbHelper.
         */
        public CubeOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                              int version) {
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            EQLog.v("EQ-V3D-TECHNOLOGY-CUBE", "CubeDatabase.db needs to be created");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            EQLog.v("EQ-V3D-TECHNOLOGY-CUBE", "CubeDatabase.db needs to be upgraded");
        }

    }
}

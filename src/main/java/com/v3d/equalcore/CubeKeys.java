package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.result.data.EQCommonData;
import com.v3d.equalcore.external.manager.result.data.common.EQLocation;
import com.v3d.equalcore.external.manager.result.data.common.EQSim;
import com.v3d.equalcore.external.manager.result.data.full.EQTbmRATData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Key columns shared by the user-interface cubes (Voice, Coverage, Techno, DataPerformance): the
 * hour of the result, its location tile and its subscription. A RAT event gives one row per
 * interval, as its other columns do (SqlColumn.splitIntoIntervals with step 5).
 */
public abstract class CubeKeys {

    /**
     * Zoom level of the stored tiles; the readers cut them down to the zoom they show.
     */
    public static final int QUADKEY_ZOOM = 20;

    /**
     * One start-of-hour time per row. A RAT event gives one per step-5 interval, so its dates line
     * up with the copies made by repeat(). E.g. a result at 14:37:12.500 gives 14:00:00.000 of the
     * same day.
     */
    public static final AbstractDataProvider dateKey = new AbstractDataProvider("DATE", 0L) {
        @Override
        public List getItems(KpiMarker marker) {
            if (!(marker instanceof EQCommonData)) {
                return null;
            }
            EQCommonData data = (EQCommonData) marker;
            List<Long> dates = new ArrayList<Long>(1);
            // The hour is cut in the device's default time zone.
            Calendar calendar = Calendar.getInstance();
            if (marker instanceof EQTbmRATData) {
                for (Object tick : SqlColumn.splitIntoIntervals(data.getDate(), data.getDuration(), 5).keySet()) {
                    // Each interval start is cut to its own hour, so intervals in the same hour
                    // give equal keys.
                    dates.add(startOfHour(calendar, (Date) tick));
                }
            } else {
                dates.add(startOfHour(calendar, data.getDate()));
            }
            return dates;
        }
    };

    public static final AbstractDataProvider quadKeyKey = new AbstractDataProvider("QUADKEY", "") {
        @Override
        public List getItems(KpiMarker marker) {
            if (!(marker instanceof EQCommonData)) {
                return null;
            }
            EQLocation location = ((EQCommonData) marker).getLocation();
            // A result without a position has no tile, so it is not stored in a tiled cube.
            if (location == null || (location.getLatitude() == 0d && location.getLongitude() == 0d)) {
                return null;
            }
            List<String> keys = new ArrayList<String>(1);
            // One tile key at zoom 20, copied once per row for a RAT event.
            keys.add(TileMath.latLonToQuadKey(location.getLatitude(), location.getLongitude(), QUADKEY_ZOOM));
            return repeat(marker, keys);
        }
    };

    public static final AbstractDataProvider subscriptionKey = new AbstractDataProvider("SUBSCRIPTION_ID", -1L) {
        @Override
        public List getItems(KpiMarker marker) {
            if (!(marker instanceof EQCommonData)) {
                return null;
            }
            EQSim sim = ((EQCommonData) marker).getSim();
            Integer subscriptionId = sim != null ? sim.getSubscriptionId() : null;
            List<Long> ids = new ArrayList<Long>(1);
            // No SIM, or a SIM without a subscription id, falls back to this key's default of -1.
            ids.add(subscriptionId != null ? subscriptionId.longValue() : (Long) getDefaultValue());
            return repeat(marker, ids);
        }
    };

    /**
     * The same instance as subscriptionKey under a second name.
     */
    public static final AbstractDataProvider dualSimCardKey = subscriptionKey;

    /**
     * Key order is date, tile, then subscription.
     */
    public static final AbstractDataProvider FIRST_KEY = dateKey;
    public static final AbstractDataProvider SECOND_KEY = quadKeyKey;
    public static final AbstractDataProvider THIRD_KEY = subscriptionKey;

    /**
     * Changes the calendar passed in, so one instance can be reused across calls. The date and
     * hour are kept.
     */
    public static long startOfHour(Calendar calendar, Date date) {
        calendar.setTime(date);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * One copy of the single value per row that the marker gives (several for a RAT event).
     */
    public static <T> List<T> repeat(KpiMarker marker, List<T> single) {
        if (!(marker instanceof EQTbmRATData)) {
            return single;
        }
        EQTbmRATData data = (EQTbmRATData) marker;
        // Must give the interval count dateKey uses (same date, duration and step 5), or the key
        // lists differ in length. The single list must hold at least one value.
        int rows = SqlColumn.splitIntoIntervals(data.getDate(), data.getDuration(), 5).size();
        List<T> values = new ArrayList<T>(rows);
        for (int i = 0; i < rows; i++) {
            values.add(single.get(0));
        }
        return values;
    }
}

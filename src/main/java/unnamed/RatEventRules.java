package unnamed;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.AbstractDataProvider;
import com.v3d.equalcore.KpiMarker;
import com.v3d.equalcore.SqlColumn;
import com.v3d.equalcore.external.manager.result.data.full.EQTbmRATData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class RatEventRules {

    /**
     * From a RAT event, get a list containing the aggregated bearer radio ordinal, once per interval.
     */
    public static final AbstractDataProvider technoRule = new AbstractDataProvider("TECHNO", 0L) {

        @Override
        public List getItems(KpiMarker kpi) {
            // Initial capacity of one is only a hint; the list grows if the event spans several
            // intervals.
            List techno = new ArrayList(1);
            // Cast
            EQTbmRATData kpiRat = (EQTbmRATData) kpi;

            // The ordinal depends on enum declaration order, so reordering that enum changes
            // stored values.
            long value = kpiRat.getAggBearerRadio().ordinal();

            // Split over time
            Map<Date, Long> dateMap = SqlColumn.splitIntoIntervals(kpiRat.getDate(), kpiRat.getDuration(), 5);

            // Only the number of intervals matters here; each one gets the same ordinal, so the
            // list length equals the interval count.
            for (Date d : dateMap.keySet()) {
                techno.add(value);
            }


            return techno;
        }
    };


    /**
     * From a RAT event, get a list containing the netstat value, once per interval.
     */
    public static final AbstractDataProvider netstatRule = new AbstractDataProvider("NETSTAT", 0L) {

        @Override
        public List getItems(KpiMarker kpi) {

            // Cast
            EQTbmRATData kpiRat = (EQTbmRATData) kpi;

            // Get Network state
            long netstatValue = kpiRat.getNetstat();

            // Sanity check
            if (netstatValue == 8L ||
                    netstatValue == -1L ||
                    netstatValue == 0L) {

                // Returning null rather than an empty list lets callers skip the whole event for
                // netstat values 8, -1 and 0.
                EQLog.d("CubeHelper", String.format(Locale.US, "[%s] Ignoring %s event due to unknown %d netstat. %s",
                        getIdentifier(), kpi.getClass().getSimpleName(), netstatValue, kpi));

                // Unsupported netstat value
                return null;
            }

            // Output list
            List netstat = new ArrayList(1);

            // Split over time
            Map<Date, Long> dateMap = SqlColumn.splitIntoIntervals(kpiRat.getDate(), kpiRat.getDuration(), 5);

            // One copy of the same netstat per interval from the five-unit split of the event's
            // duration.
            for (Date d : dateMap.keySet()) {
                netstat.add(netstatValue);
            }

            return netstat;
        }
    };
}

package unnamed;

import androidx.annotation.Nullable;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.FormattedKeyValue;
import com.v3d.equalcore.ExpressionFormatters;
import com.v3d.equalcore.KpiMarker;
import com.v3d.equalcore.SqlColumn;
import com.v3d.equalcore.external.manager.result.data.EQCommonData;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Network 2G, 3G, 4G, 5G, and None KPIs values extractor.
 *
 */
public abstract class NetworkTechnoKpi {

    /**
     * KPI "NETWORK_2G" values
     */
    public static final FormattedKeyValue network2G =
            new FormattedKeyValue("NETWORK_2G", ExpressionFormatters.addLongFormatter, 0L) {
        // Each network KPI below counts intervals only for its own generation, through
        // getGenerationValues.
        @Override
        public List<Long> fetchValues(KpiMarker kpi) {
            return getGenerationValues(EQNetworkGeneration.NORM_2G, kpi);
        }
    };

    /**
     * KPI "NETWORK_3G" values
     */
    public static final FormattedKeyValue network3G =
            new FormattedKeyValue("NETWORK_3G", ExpressionFormatters.addLongFormatter, 0L) {
        @Override
        public List<Long> fetchValues(KpiMarker kpi) {
            return getGenerationValues(EQNetworkGeneration.NORM_3G, kpi);
        }
    };

    /**
     * KPI "NETWORK_4G" values
     */
    public static final FormattedKeyValue network4G =
            new FormattedKeyValue("NETWORK_4G", ExpressionFormatters.addLongFormatter, 0L) {
        @Override
        public List<Long> fetchValues(KpiMarker kpi) {
            return getGenerationValues(EQNetworkGeneration.NORM_4G, kpi);
        }
    };

    /**
     * KPI "NETWORK_5G" values
     */
    public static final FormattedKeyValue network5G =
            new FormattedKeyValue("NETWORK_5G", ExpressionFormatters.addLongFormatter, 0L) {
        @Override
        public List<Long> fetchValues(KpiMarker kpi) {
            return getGenerationValues(EQNetworkGeneration.NORM_5G, kpi);
        }
    };

    /**
     * KPI "NETWORK_NC" values
     */
    public static final FormattedKeyValue networkUnknown =
            new FormattedKeyValue("NETWORK_NC", ExpressionFormatters.addLongFormatter, 0L) {
        @Override
        public List<Long> fetchValues(KpiMarker kpi) {
            // Matches only a generation equal to UNKNOWN. A null generation yields null and is not
            // counted here.
            return getGenerationValues(EQNetworkGeneration.UNKNOWN, kpi);
        }
    };

    /**
     * Method that will try to extract some informations from KPI
     * @param net target network
     * @param kpi complex KPI
     * @return null if nothing relevant, or filled list
     */
    @Nullable
    public static List<Long> getGenerationValues(EQNetworkGeneration net, KpiMarker kpi) {
        // Delegates to collectGenerationValues with no extra logic.
        return collectGenerationValues(net, kpi);
    }

    /**
     * Returns null when kpi is not EQCommonData, when its end technology is null, or when it
     * differs from net.
     */
    @Nullable
    public static List<Long> collectGenerationValues(EQNetworkGeneration net, KpiMarker kpi) {

        // Check for valid kpi
        if (kpi instanceof EQCommonData) {
            EQCommonData commonData = (EQCommonData) kpi;

            // Fetch its generation
            EQNetworkGeneration gen = commonData.getAggregatedTechnologyEnd();
            EQLog.d("V3D-CUBE-TECHNO", "getValue(Network="+net.name()+", Service="+commonData.getService()+", Techno="+gen+")");

            // If its the same as what it's asked for, return dynamic interval
            if (gen != null && gen.equals(net)) {

                // Prepare return
                List<Long> ret = new ArrayList<>(1);

                // Extract interval from time interval
                @SuppressWarnings("rawtypes") Map columnMap = SqlColumn.splitIntoIntervals(commonData.getDate(), commonData.getDuration(), 5);

                // Add one entry per interval
                for (Object time : columnMap.values()) {
                    // Each interval adds 1, so addLongFormatter sums the intervals spent on this
                    // generation. Three intervals give [1, 1, 1].
                    ret.add(1L);
                }

                // Return interval as 1
                return ret;
            }
        }

        // Nothing found
        return null;
    }

}

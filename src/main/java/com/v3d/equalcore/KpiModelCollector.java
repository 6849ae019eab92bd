/*
 * Turns stored per-application usage into KPI objects in three steps. First, readUsage gathers
 * rows from the store for each SIM slot. Next, the aggregator and the filter reduce those rows.
 * Finally, collectKpis maps each remaining item to a built EQApplicationStatisticsKpi through
 * toKpiPart and the SIM part builder. Every KPI from one run shares the same battery part and
 * campaign id.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;
import com.v3d.equalcore.internal.kpi.base.EQApplicationStatisticsKpi;
import com.v3d.equalcore.internal.kpi.part.EQApplicationStatisticsKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQBatteryKpiPart;
import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the application statistics KPIs from the usage stored in the statistics cube: the rows of
 * every SIM (and the Wi-Fi rows once) are merged per application for the period, filtered, then
 * each remaining usage becomes one KPI with the SIM of its subscriber.
 */
public class KpiModelCollector {

    /**
     * The store also supplies the SIM manager whose identifiers decide which slots readUsage
     * queries.
     */
    public final ApplicationsStatsStore store;
    public final AppStatsFilter filter;
    public final SimKpiBuilder simKpiBuilder;
    public final UsageAggregator aggregator;
    public final int periodSeconds;

    public KpiModelCollector(ApplicationsStatsStore store, AppStatsFilter filter, SimKpiBuilder simKpiBuilder, UsageAggregator aggregator, int periodSeconds) {
        this.store = store;
        this.filter = filter;
        this.simKpiBuilder = simKpiBuilder;
        this.aggregator = aggregator;
        this.periodSeconds = periodSeconds;
    }

    /**
     * @param batteryPart the battery state given to every KPI
     * @param campaignId  the campaign the KPIs belong to
     * @return the list of {@link EQApplicationStatisticsKpi}
     */
    public ArrayList collectKpis(EQBatteryKpiPart batteryPart, int campaignId) {
        ArrayList kpis = new ArrayList();
        // The order matters: aggregation runs on the raw rows before filtering, so the filters see
        // the aggregator's output rather than single rows.
        for (Object item : filter.applyFilters(aggregator.aggregate(readUsage()))) {
            // Every item the filter returns must be an ApplicationStatisticsCubeModel, or this
            // cast throws ClassCastException.
            ApplicationStatisticsCubeModel usage = (ApplicationStatisticsCubeModel) item;
            // A null subscriber becomes an empty string before the SIM part is built.
            String subscriber = usage.getSubscriberId();
            // The scenario and session ids both take the usage date, so KPIs with the same date
            // share both ids.
            kpis.add(EQApplicationStatisticsKpi.newBuilder(toKpiPart(usage))
                    .setService(EQService.APPLICATIONS_STATISTICS)
                    .setMode(EQServiceMode.SLM)
                    .setCampaignId(campaignId)
                    .setScenarioId(usage.getDate())
                    .setSessionId(usage.getDate())
                    .setBatteryInfoStart(batteryPart)
                    .setSimInfos(simKpiBuilder.createSimKpiPart(subscriber != null ? subscriber : ""))
                    .setNetworkGeneration(usage.getTechnologyNetwork())
                    .build());
        }
        return kpis;
    }

    /**
     * Each SIM query also returns the Wi-Fi rows, so these are kept from the first query only.
     */
    public final List readUsage() {
        // With no SIM, a single query with every filter null, slot included, is returned directly,
        // without the Wi-Fi deduplication.
        List<SimIdentifier> sims = store.simManager.getSimIdentifiers();
        if (sims.isEmpty()) {
            return store.getApplicationsStatistics(null, null, null, null, null, null);
        }
        List rows = new ArrayList();
        boolean first = true;
        // Example: slot 0 returns Wi-Fi row W and mobile row A, and slot 1 returns W again with
        // mobile row B; the result is W, A, B, because Wi-Fi rows after the first SIM are skipped.
        for (SimIdentifier sim : sims) {
            for (Object row : store.getApplicationsStatistics(null, null, null, null, null, sim.getSlotIndex())) {
                if (first || ((ApplicationStatisticsCubeModel) row).getTechnologyNetwork() != EQNetworkGeneration.WIFI) {
                    rows.add(row);
                }
            }
            // The flag is cleared after the first SIM even if that SIM returned no rows, in which
            // case no Wi-Fi rows are kept at all.
            first = false;
        }
        return rows;
    }

    public final EQApplicationStatisticsKpiPart toKpiPart(ApplicationStatisticsCubeModel usage) {
        // Copies the usage fields one to one; nothing is computed or converted here.
        EQApplicationStatisticsKpiPart part = new EQApplicationStatisticsKpiPart();
        part.setPackageName(usage.getApplicationPackageName());
        part.setApplicationName(usage.getApplicationName());
        part.setApplicationVersion(usage.getApplicationVersion());
        part.setDuration(usage.getUseDuration());
        part.setTotalUseDuration(usage.getTotalUseDuration());
        part.setLaunches(usage.getLaunches());
        part.setDownloadVolume(usage.getDownloadVolume());
        part.setUploadVolume(usage.getUploadVolume());
        part.setTotalVolume(usage.getTotalVolume());
        part.setVolumeDownloadForeground(usage.getDownloadVolumeInForeground());
        part.setVolumeDownloadBackground(usage.getDownloadVolumeInBackground());
        part.setVolumeUploadForeground(usage.getUploadVolumeInForeground());
        part.setVolumeUploadBackground(usage.getUploadVolumeInBackground());
        part.setVolumeDownloadScreenOn(usage.getDownloadVolumeInScreenOn());
        part.setVolumeUploadScreenOn(usage.getUploadVolumeInScreenOn());
        part.setUsagePercentiles(usage.getUsagePercentile());
        part.setThroughputPercentilesDownload(usage.getDownloadPercentile());
        part.setThroughputPercentilesUpload(usage.getUploadPercentile());
        part.setAverageThroughputDownload(usage.getDownloadAverageThroughput());
        part.setMaximumThroughputDownload(usage.getDownloadMaximumThroughput());
        part.setAverageThroughputUpload(usage.getUploadAverageThroughput());
        part.setMaximumThroughputUpload(usage.getUploadMaximumThroughput());
        part.setActivityTimeDownload(usage.getDownloadActivityTime());
        part.setActivityTimeUpload(usage.getUploadActivityTime());
        return part;
    }
}

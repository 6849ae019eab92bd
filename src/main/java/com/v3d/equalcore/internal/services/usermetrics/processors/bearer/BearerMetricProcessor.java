/*
 * Tracks the highest network generation code seen while registered on a cellular network and
 * signals when the best one of the selected period changes. start captures the current best,
 * subscribes to radio events and records once. Each event reads a fresh radio part, maps its
 * technology to a code and stores it in the cube. The cube's update callback then recomputes the
 * best and notifies on change, sharing bestBearer with start.
 */
package com.v3d.equalcore.internal.services.usermetrics.processors.bearer;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.BootKpiNotifier;
import com.v3d.equalcore.CellularAttachmentFilter;
import com.v3d.equalcore.CubeTable;
import com.v3d.equalcore.EnumMappers;
import com.v3d.equalcore.KpiEventListener;
import com.v3d.equalcore.KpiMarker;
import com.v3d.equalcore.UserMetricProcessor;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.MaxIntegerCalculator;
import com.v3d.equalcore.internal.kpi.base.EQSnapshotKpi;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.provider.events.EQKpiEventInterface;
import com.v3d.equalcore.internal.services.usermetrics.cubes.bearer.BestCustomerBearerMetricCube;
import com.v3d.equalcore.internal.services.usermetrics.cubes.bearer.BestCustomerBearerMetricCubeSelector;

import java.util.HashSet;

/**
 * Follows the radio while the device is attached to a cellular network, keeps the best bearer of
 * each day in the cube and gives the best one of the cube's period. When that changes, a best user
 * techno boot KPI is sent.
 */
public class BearerMetricProcessor implements UserMetricProcessor, KpiEventListener {

    public final CellularAttachmentFilter filter;
    public final MaxIntegerCalculator calculator;
    public final BestCustomerBearerMetricCube cube;
    public final BestCustomerBearerMetricCubeSelector selector;
    public final BootKpiNotifier notifier;
    public final KpiProviderHost kpiProvider;
    /**
     * Best code last seen; null before start, and replaced only by a non-null best that differs
     * from it.
     */
    public Integer bestBearer;

    public BearerMetricProcessor(CellularAttachmentFilter filter, MaxIntegerCalculator calculator, BestCustomerBearerMetricCube cube,
                                 BestCustomerBearerMetricCubeSelector selector, BootKpiNotifier notifier, KpiProviderHost kpiProvider) {
        this.filter = filter;
        this.calculator = calculator;
        this.cube = cube;
        this.selector = selector;
        this.notifier = notifier;
        this.kpiProvider = kpiProvider;
    }

    @Override
    public void start() {
        // Captured before subscribing and recording, so the first record compares against what the
        // cube already held and a restart alone does not notify.
        bestBearer = getResultCode();
        kpiProvider.startCollectingForIdentifier(this);
        // Records once right away instead of waiting for the first radio event.
        record(System.currentTimeMillis());
    }

    @Override
    public void stop() {
        kpiProvider.stopCollectingForIdentifier(this);
    }

    /**
     * @return the best bearer code of the period, or null when none was seen
     */
    @Override
    public Integer getResultCode() {
        // The cube selects the rows of the period that ends now, and the calculator takes their
        // maximum, or null when there are none.
        return calculator.getMaxOrNull(cube.select(selector, System.currentTimeMillis()));
    }

    @Override
    public void onKpiEvent(EQKpiEvents event, long time, boolean isFromActivityRecognition, EQKpiEventInterface kpiEvent, EQSnapshotKpi snapshot) {
        // The event contents are ignored: only its time is used, and the radio state is read
        // fresh.
        record(time);
    }

    public void record(long time) {
        // The host fills an empty radio part. A null result or a non-cellular registration records
        // nothing.
        EQRadioKpiPart radio = (EQRadioKpiPart) kpiProvider.fillKpi(new EQRadioKpiPart());
        if (radio == null || !filter.isRegisteredOnCellular(radio)) {
            return;
        }
        int code = EnumMappers.NetworkGenerationMapper.generationToCode(radio.getNetworkTechnology());
        // Codes of zero or less are not stored.
        if (code <= 0) {
            return;
        }
        cube.addBearer(time, code, new CubeTable.UpdateCallback() {
            @Override
            public void onUpdateComplete(KpiMarker marker, long rows) {
                Integer best = getResultCode();
                // A null best never replaces the stored one. With 3 stored and a new best of 4,
                // one notification goes out; a later best of 4 again sends none.
                if (best != null && !best.equals(bestBearer)) {
                    EQLog.v("V3D-EQ-USER-METRICS", "Best customer bearer: " + best);
                    bestBearer = best;
                    notifier.notifyBestUserTechno(0, kpiProvider.getConfigStore());
                }
            }
        });
    }

    @Override
    public HashSet<EQKpiEvents> getKpiSet() {
        HashSet<EQKpiEvents> events = new HashSet<EQKpiEvents>();
        // Only these two radio events trigger record.
        events.add(EQKpiEvents.RADIO_BEARER_CHANGED);
        events.add(EQKpiEvents.RADIO_NETSTAT_CHANGED);
        return events;
    }

    @Override
    public String getIdentifier() {
        return "BEST_CUSTOMER_BEARER";
    }
}

package com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.internal.kpi.part.EQApplicationStatisticsKpiPart;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiPartProtoAdapter;

import fr.v3d.model.proto.ApplicationStatistics;

/**
 * Converts between the application statistics part of a KPI and its protocol buffer message. The message
 * defines no field of its own yet, so only the presence of the part is carried.
 */
public class ApplicationStatisticsPartPojoAdapter implements KpiPartProtoAdapter<EQApplicationStatisticsKpiPart, ApplicationStatistics> {

    /**
     * An empty message is sent only when the part exists, so null stays null.
     */
    @Nullable
    @Override
    public ApplicationStatistics generateProtocolBufferFromKpi(@Nullable EQApplicationStatisticsKpiPart kpiPart) {
        return kpiPart != null ? new ApplicationStatistics.Builder().build() : null;
    }

    /**
     * Never null: even an absent message decodes to a new part, so absence is not kept on the way
     * back.
     */
    @NonNull
    @Override
    public EQApplicationStatisticsKpiPart generateKpiFromProtocolBuffer(@Nullable ApplicationStatistics message) {
        return new EQApplicationStatisticsKpiPart();
    }
}

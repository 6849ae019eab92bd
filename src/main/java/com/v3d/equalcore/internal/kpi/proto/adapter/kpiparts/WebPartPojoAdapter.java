package com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.internal.kpi.part.EQWebKpiPart;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiPartProtoAdapter;

import fr.v3d.model.proto.Web;

/**
 * Converts between the web part of a KPI and its protocol buffer message. The message
 * defines no field of its own yet, so only the presence of the part is carried.
 */
public class WebPartPojoAdapter implements KpiPartProtoAdapter<EQWebKpiPart, Web> {

    /**
     * An empty message is sent only when the part exists, so null stays null.
     */
    @Nullable
    @Override
    public Web generateProtocolBufferFromKpi(@Nullable EQWebKpiPart kpiPart) {
        return kpiPart != null ? new Web.Builder().build() : null;
    }

    /**
     * Never null: an absent message still decodes to a new part.
     */
    @NonNull
    @Override
    public EQWebKpiPart generateKpiFromProtocolBuffer(@Nullable Web message) {
        return new EQWebKpiPart();
    }
}

package com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.internal.kpi.part.EQVideoKpiPart;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiPartProtoAdapter;

import fr.v3d.model.proto.VideoStreaming;

/**
 * Converts between the video streaming part of a KPI and its protocol buffer message. The message
 * defines no field of its own yet, so only the presence of the part is carried.
 */
public class VideoPartPojoAdapter implements KpiPartProtoAdapter<EQVideoKpiPart, VideoStreaming> {

    /**
     * An empty message is sent only when the part exists, so null stays null.
     */
    @Nullable
    @Override
    public VideoStreaming generateProtocolBufferFromKpi(@Nullable EQVideoKpiPart kpiPart) {
        return kpiPart != null ? new VideoStreaming.Builder().build() : null;
    }

    /**
     * Never null: even an absent message decodes to a new part, so absence is not kept on the way
     * back.
     */
    @NonNull
    @Override
    public EQVideoKpiPart generateKpiFromProtocolBuffer(@Nullable VideoStreaming message) {
        return new EQVideoKpiPart();
    }
}

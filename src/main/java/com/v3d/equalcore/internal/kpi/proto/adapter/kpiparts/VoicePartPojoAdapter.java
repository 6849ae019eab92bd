package com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.internal.kpi.part.EQVoiceKpiPart;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiPartProtoAdapter;

import fr.v3d.model.proto.Voice;

/**
 * Converts between the voice part of a KPI and its protocol buffer message. The message
 * defines no field of its own yet, so only the presence of the part is carried.
 */
public class VoicePartPojoAdapter implements KpiPartProtoAdapter<EQVoiceKpiPart, Voice> {

    /**
     * An empty message is sent only when the part exists, so null stays null.
     */
    @Nullable
    @Override
    public Voice generateProtocolBufferFromKpi(@Nullable EQVoiceKpiPart kpiPart) {
        return kpiPart != null ? new Voice.Builder().build() : null;
    }

    /**
     * Never null: an absent message still decodes to a new part.
     */
    @NonNull
    @Override
    public EQVoiceKpiPart generateKpiFromProtocolBuffer(@Nullable Voice message) {
        return new EQVoiceKpiPart();
    }
}

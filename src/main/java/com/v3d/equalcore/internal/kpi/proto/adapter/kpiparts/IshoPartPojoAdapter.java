/*
 * Converts Isho handover data between the EQIshoKpiPart model and the Isho protocol buffer
 * message, in both directions. Decoding fills a fresh part field by field and leaves anything
 * absent or unmappable at the part's defaults. Encoding copies the part's proto getters into a
 * builder, and returns null for a null part.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.internal.kpi.part.EQIshoKpiPart;
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiPartProtoAdapter;

import fr.v3d.model.proto.Int32Value;
import fr.v3d.model.proto.Isho;

/**
 * Adapter between {@link EQIshoKpiPart}
 * and Isho protocol buffer model.
 */
public class IshoPartPojoAdapter implements KpiPartProtoAdapter<EQIshoKpiPart, Isho> {

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public EQIshoKpiPart generateKpiFromProtocolBuffer(@Nullable Isho input) {

        EQIshoKpiPart part = new EQIshoKpiPart();

        // A null message still yields an empty, non-null part, as the @NonNull contract on this
        // method requires.
        if(input != null) {

            Int32Value protoChangeType = input.change_type;

            if (protoChangeType != null) {

                Integer changeCode = ProtocolBufferWrapper.getValue(protoChangeType);

                // The code is used as an ordinal into EQIshoChangeType. A code at or above the
                // number of constants is skipped rather than used as an index, so the change type
                // keeps its default.
                if (changeCode != null && EQIshoKpiPart.EQIshoChangeType.values().length > changeCode) {
                    part.setChangeType(EQIshoKpiPart.EQIshoChangeType.values()[changeCode]);
                }
            }


            Long voiceId = ProtocolBufferWrapper.getValue(input.isho_voice_identifier);

            if(voiceId != null){
                part.setVoiceIdentifier(voiceId);
            }
        }

        return part;
    }

    /**
     * {@inheritDoc}
     */
    @Nullable
    @Override
    public Isho generateProtocolBufferFromKpi(@Nullable EQIshoKpiPart input) {

        if(input != null) {
            Isho.Builder ishoBuilder = new Isho.Builder();

            ishoBuilder.change_type(ProtocolBufferWrapper.getValue(input.getProtoChangeType()))
                    .isho_voice_identifier(ProtocolBufferWrapper.getValue(input.getProtoVoiceIdentifier()));

            return ishoBuilder.build();
        }
        return null;
    }
}

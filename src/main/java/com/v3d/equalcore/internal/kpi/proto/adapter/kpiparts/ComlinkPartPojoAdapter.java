/*
 * Converts a Comlink message holding a receipt type and a message ID to and from EQComlinkKpiPart.
 * Reading returns an empty part for a null message, and writing returns null for a null part.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.internal.kpi.part.EQComlinkKpiPart;
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiPartProtoAdapter;

import fr.v3d.model.proto.Comlink;

public class ComlinkPartPojoAdapter implements KpiPartProtoAdapter<EQComlinkKpiPart, Comlink> {

    @NonNull
    @Override
    public EQComlinkKpiPart generateKpiFromProtocolBuffer(@Nullable Comlink pbComlinkKpiPart) {
        EQComlinkKpiPart comlinkKpiPart = new EQComlinkKpiPart();

        if (pbComlinkKpiPart != null) {
            comlinkKpiPart.setReceiptType(ProtocolBufferWrapper.getValue(pbComlinkKpiPart.receipt_type));

            Integer messageID = ProtocolBufferWrapper.getValue(pbComlinkKpiPart.message_id);

            // message_id is copied only when present, so a missing ID keeps the part's default
            // instead of reaching the setter as null.
            if (messageID != null) {
                comlinkKpiPart.setMessageID(messageID);
            }
        }

        return comlinkKpiPart;
    }

    @Nullable
    @Override
    public Comlink generateProtocolBufferFromKpi(@Nullable EQComlinkKpiPart comlinkKpiPart) {

        if (comlinkKpiPart != null) {
            Comlink.Builder pbComlinkKpiPartBuilder = new Comlink.Builder();
            // Both fields come from the getProto getters and pass through
            // ProtocolBufferWrapper.getValue before reaching the builder.
            pbComlinkKpiPartBuilder.receipt_type(ProtocolBufferWrapper.getValue(comlinkKpiPart.getProtoReceiptType()))
                    .message_id(ProtocolBufferWrapper.getValue(comlinkKpiPart.getProtoMessageID()));

            return pbComlinkKpiPartBuilder.build();
        }

        return null;
    }
}

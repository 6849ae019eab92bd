/*
 * Copies nine free-form custom values, three integers, three doubles and three strings, between
 * the Custom protocol buffer message and EQCustomKpiPart in both directions. Each numbered slot
 * maps one to one to the getter and setter with the same type and number.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.internal.kpi.part.EQCustomKpiPart;
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiPartProtoAdapter;

import fr.v3d.model.proto.Custom;

public class CustomPartPojoAdapter implements KpiPartProtoAdapter<EQCustomKpiPart, Custom> {

    /**
     * A null message yields a new part with its default values rather than null. Otherwise each
     * agt_custom field passes through ProtocolBufferWrapper.getValue into the setter of the same
     * type and index.
     */
    @NonNull
    @Override
    public EQCustomKpiPart generateKpiFromProtocolBuffer(@Nullable Custom pbCustomKpiPart) {
        EQCustomKpiPart customKpiPart = new EQCustomKpiPart();

        if (pbCustomKpiPart != null) {
            customKpiPart.setCustomInteger1(ProtocolBufferWrapper.getValue(pbCustomKpiPart.agt_custom_int_1));
            customKpiPart.setCustomInteger2(ProtocolBufferWrapper.getValue(pbCustomKpiPart.agt_custom_int_2));
            customKpiPart.setCustomInteger3(ProtocolBufferWrapper.getValue(pbCustomKpiPart.agt_custom_int_3));
            customKpiPart.setCustomDouble1(ProtocolBufferWrapper.getValue(pbCustomKpiPart.agt_custom_double_1));
            customKpiPart.setCustomDouble2(ProtocolBufferWrapper.getValue(pbCustomKpiPart.agt_custom_double_2));
            customKpiPart.setCustomDouble3(ProtocolBufferWrapper.getValue(pbCustomKpiPart.agt_custom_double_3));
            customKpiPart.setCustomString1(ProtocolBufferWrapper.getValue(pbCustomKpiPart.agt_custom_string_1));
            customKpiPart.setCustomString2(ProtocolBufferWrapper.getValue(pbCustomKpiPart.agt_custom_string_2));
            customKpiPart.setCustomString3(ProtocolBufferWrapper.getValue(pbCustomKpiPart.agt_custom_string_3));
        }

        return customKpiPart;
    }

    /**
     * Returns null for a null part. Otherwise it reads the plain getCustom getters rather than
     * getProto variants and wraps each value through ProtocolBufferWrapper.getValue before the
     * builder call.
     */
    @Nullable
    @Override
    public Custom generateProtocolBufferFromKpi(@Nullable EQCustomKpiPart customKpiPart) {

        if (customKpiPart != null) {
            Custom.Builder pbCustomKpiPartBuilder = new Custom.Builder();
            // Slot numbers match on both sides: agt_custom_int_2 is filled from getCustomInteger2
            // here and read into setCustomInteger2 above, so a value written to slot 2 comes back
            // in slot 2.
            pbCustomKpiPartBuilder.agt_custom_int_1(ProtocolBufferWrapper.getValue(customKpiPart.getCustomInteger1()))
                    .agt_custom_int_2(ProtocolBufferWrapper.getValue(customKpiPart.getCustomInteger2()))
                    .agt_custom_int_3(ProtocolBufferWrapper.getValue(customKpiPart.getCustomInteger3()))
                    .agt_custom_double_1(ProtocolBufferWrapper.getValue(customKpiPart.getCustomDouble1()))
                    .agt_custom_double_2(ProtocolBufferWrapper.getValue(customKpiPart.getCustomDouble2()))
                    .agt_custom_double_3(ProtocolBufferWrapper.getValue(customKpiPart.getCustomDouble3()))
                    .agt_custom_string_1(ProtocolBufferWrapper.getValue(customKpiPart.getCustomString1()))
                    .agt_custom_string_2(ProtocolBufferWrapper.getValue(customKpiPart.getCustomString2()))
                    .agt_custom_string_3(ProtocolBufferWrapper.getValue(customKpiPart.getCustomString3()));

            return pbCustomKpiPartBuilder.build();
        }

        return null;
    }

}

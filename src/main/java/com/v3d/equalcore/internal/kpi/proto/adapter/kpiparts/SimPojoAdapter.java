/*
 * Converts SIM details between EQSimKpiPart and the Sim protocol buffer message: IMSI, MCC, MNC,
 * MSISDN, operator label, state, slot, and the data, voice and message preferences. Reading always
 * returns a new part and accepts a state code only if it indexes EQSimStatus. Writing turns the
 * status into a code through EnumMappers and returns null for a null part.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.EnumMappers;
import com.v3d.equalcore.external.manager.result.enums.EQSimStatus;
import com.v3d.equalcore.internal.kpi.part.EQSimKpiPart;
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiPartProtoAdapter;

import fr.v3d.model.proto.Sim;

/**
 * Proto adapter for SimKpiPart
 *
 */
public class SimPojoAdapter implements KpiPartProtoAdapter<EQSimKpiPart, Sim> {


    /**
     * Never returns null; a null message gives a part with nothing set.
     */
    @NonNull
    @Override
    public EQSimKpiPart generateKpiFromProtocolBuffer(@Nullable Sim protoPart) {
        EQSimKpiPart baseKpi = new EQSimKpiPart();

        if (protoPart != null) {
            baseKpi.setImsi(ProtocolBufferWrapper.getValue(protoPart.sim_imsi));
            baseKpi.setMcc(ProtocolBufferWrapper.getValue(protoPart.sim_mcc));
            baseKpi.setMnc(ProtocolBufferWrapper.getValue(protoPart.sim_mnc));
            baseKpi.setMsisdn(ProtocolBufferWrapper.getValue(protoPart.sim_msisdn));
            baseKpi.setOperatorLabel(ProtocolBufferWrapper.getValue(protoPart.sim_operator));

            //Enums
            Integer state = ProtocolBufferWrapper.getValue(protoPart.sim_state);
            // The state is passed on as an ordinal only when it is below the number of EQSimStatus
            // constants; a larger value leaves the status as constructed.
            if (state != null && EQSimStatus.values().length > state)
                baseKpi.setSimStatusFromOrdinal(state);

            // The slot number is copied with no range check.
            baseKpi.setSlotNumber(ProtocolBufferWrapper.getValue(protoPart.sim_slot));

            baseKpi.setUserPreferenceData(ProtocolBufferWrapper.getValue(protoPart.sim_user_pref_data));
            baseKpi.setUserPreferenceVoice(ProtocolBufferWrapper.getValue(protoPart.sim_user_pref_voice));
            baseKpi.setUserPreferenceMessage(ProtocolBufferWrapper.getValue(protoPart.sim_user_pref_message));

        }

        return baseKpi;
    }

    /**
     * Returns null for a null part; otherwise it writes all ten fields the reader handles.
     */
    @Nullable
    @Override
    public Sim generateProtocolBufferFromKpi(@Nullable EQSimKpiPart base) {
        if (base != null) {

            Sim.Builder builder = new Sim.Builder();

            // sim_state is written from EnumMappers.simStatusToCode, while the reader treats it as
            // an EQSimStatus position, so a status survives a round trip only where that code
            // equals the position. sim_slot is read through getSlotNumber rather than a getProto
            // getter.
            builder.sim_imsi(ProtocolBufferWrapper.getValue(base.getProtoImsi()))
                    .sim_mcc(ProtocolBufferWrapper.getValue(base.getProtoMcc()))
                    .sim_mnc(ProtocolBufferWrapper.getValue(base.getProtoMnc()))
                    .sim_msisdn(ProtocolBufferWrapper.getValue(base.getProtoMsisdn()))
                    .sim_operator(ProtocolBufferWrapper.getValue(base.getProtoOperatorLabel()))

                    //Status transformation to code
                    .sim_state(ProtocolBufferWrapper.getValue(EnumMappers.simStatusToCode(base.getProtoStatus())))
                    .sim_slot(ProtocolBufferWrapper.getValue(base.getSlotNumber()))
                    .sim_user_pref_data(ProtocolBufferWrapper.getValue(base.getProtoUserPreferenceData()))
                    .sim_user_pref_voice(ProtocolBufferWrapper.getValue(base.getProtoUserPreferenceVoice()))
                    .sim_user_pref_message(ProtocolBufferWrapper.getValue(base.getProtoUserPreferenceMessage()));
            return builder.build();
        }
        return null;
    }

}

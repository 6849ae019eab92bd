/*
 * Converts radio measurements between the EQRadioKpiPart object and the RadioBegin protocol buffer
 * message, in both directions. Reading builds a fresh part and copies each field. It turns the
 * integer codes for network status, data status, bearer and API source into enum constants by
 * position, and skips any code past the end of its enum. Reading also always attaches a new, empty
 * extended part. Writing fills a RadioBegin builder from the part's getters, maps the two statuses
 * through EnumMappers, and returns null for a null part.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.EnumMappers;
import com.v3d.equalcore.external.manager.result.enums.EQDataStatus;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkStatus;
import com.v3d.equalcore.internal.kpi.enums.EQNetworkType;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPartExtended;
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiPartProtoAdapter;
import com.v3d.equalcore.internal.provider.impl.radio.monitoring.v2.RawRadio;

import fr.v3d.model.proto.RadioBegin;

/**
 * Proto adapter for RadioBeginLight
 * @see EQRadioKpiPartExtended
 *
 */
public class RadioBeginLightPartPojoAdapter implements KpiPartProtoAdapter<EQRadioKpiPart, RadioBegin> {


    /**
     * Never returns null. A null message yields a part holding only the empty extended part, with
     * every radio field left as the constructor set it.
     */
    @NonNull
    @Override
    public EQRadioKpiPart generateKpiFromProtocolBuffer(@Nullable RadioBegin protoPart) {
        EQRadioKpiPart baseKpi = new EQRadioKpiPart();

        if (protoPart != null) {
            // The stored value is read as a position in EQNetworkStatus. A code equal to or above
            // the number of constants is dropped and the net state is not set, rather than
            // indexing past the array. For example, with five constants, code 4 picks the last one
            // and code 5 is skipped.
            Integer netState = ProtocolBufferWrapper.getValue(protoPart.rad_net_state);
            if (netState != null && EQNetworkStatus.values().length > netState)
                baseKpi.setNetState(EQNetworkStatus.values()[netState]);

            // Same bounded position lookup as the net state, checked against EQDataStatus.
            Integer dataState = ProtocolBufferWrapper.getValue(protoPart.rad_data_state);
            if (dataState != null && EQDataStatus.values().length > dataState)
                baseKpi.setDataState(EQDataStatus.values()[dataState]);

            baseKpi.setLac(ProtocolBufferWrapper.getValue(protoPart.rad_lac));
            // The cell id comes from rad_ci_backward_compatibility; rad_ci, which the writer also
            // fills, is not read here.
            baseKpi.setCid(ProtocolBufferWrapper.getValue(protoPart.rad_ci_backward_compatibility));
            baseKpi.setMcc(ProtocolBufferWrapper.getValue(protoPart.rad_mcc));
            baseKpi.setMnc(ProtocolBufferWrapper.getValue(protoPart.rad_mnc));

            // rad_bearer holds a position in EQNetworkType and is bounded the same way as the
            // statuses.
            Integer technology = ProtocolBufferWrapper.getValue(protoPart.rad_bearer);
            if (technology != null && EQNetworkType.values().length > technology)
                baseKpi.setTechnology(EQNetworkType.values()[technology]);

            baseKpi.setRssiDbm(ProtocolBufferWrapper.getValue(protoPart.rad_rssi));
            baseKpi.setBand(ProtocolBufferWrapper.getValue(protoPart.rad_band));

            // The api field selects a RawRadio.Source by position; a value out of range leaves the
            // source unset.
            Integer source = ProtocolBufferWrapper.getValue(protoPart.api);
            if (source != null && RawRadio.Source.values().length > source)
                baseKpi.setSource(RawRadio.Source.values()[source]);

            // The LTE bandwidth and all the NR values below are copied as they are, with no range
            // check.
            baseKpi.setLteBandWidth(ProtocolBufferWrapper.getValue(protoPart.lte_bandwidth));
            baseKpi.setNrState(ProtocolBufferWrapper.getValue(protoPart.nr_status));
            baseKpi.setNrSsRsrp(ProtocolBufferWrapper.getValue(protoPart.nr_ss_rsrp));
            baseKpi.setNrSsRsrq(ProtocolBufferWrapper.getValue(protoPart.nr_ss_rsrq));
            baseKpi.setNrSsSinr(ProtocolBufferWrapper.getValue(protoPart.nr_ss_sinr));
            baseKpi.setNrCi(ProtocolBufferWrapper.getValue(protoPart.nr_ci));
            baseKpi.setNrTac(ProtocolBufferWrapper.getValue(protoPart.nr_tac));
            baseKpi.setNrCsiRsrp(ProtocolBufferWrapper.getValue(protoPart.nr_csi_rsrp));
            baseKpi.setNrCsiRsrq(ProtocolBufferWrapper.getValue(protoPart.nr_csi_rsrq));
            baseKpi.setNrCsiSinr(ProtocolBufferWrapper.getValue(protoPart.nr_csi_sinr));
            baseKpi.setNrPci(ProtocolBufferWrapper.getValue(protoPart.nr_pci));
            baseKpi.setNrArfcn(ProtocolBufferWrapper.getValue(protoPart.nr_arfcn));
        }

        //The extended part is always set, even without a proto part
        baseKpi.setRadioKpiPartExtended(new EQRadioKpiPartExtended());

        return baseKpi;
    }

    /**
     * Returns null for a null part; otherwise every field is written, each through
     * ProtocolBufferWrapper.getValue.
     */
    @Nullable
    @Override
    public RadioBegin generateProtocolBufferFromKpi(@Nullable EQRadioKpiPart base) {
        if (base != null) {

            RadioBegin.Builder builder = new RadioBegin.Builder();

            //Status transformation to code
            builder.rad_net_state(ProtocolBufferWrapper.getValue(EnumMappers.networkStatusToCode(base.getProtoNetState())));
            // Both statuses are written as EnumMappers codes, while the reader treats the stored
            // value as an enum position. A status therefore comes back unchanged only where those
            // codes equal the positions.
            builder.rad_data_state(ProtocolBufferWrapper.getValue(EnumMappers.dataStatusToCode(base.getProtoDataState())));

            // rad_ci gets the same cell id as rad_ci_backward_compatibility, widened to a Long,
            // and stays null when there is no cell id. timing_advance, earfcn and
            // distance_from_cell are written here but are not read by the reverse method, so a
            // round trip does not restore them.
            builder.rad_mcc(ProtocolBufferWrapper.getValue(base.getProtoMcc()))
                    .rad_mnc(ProtocolBufferWrapper.getValue(base.getProtoMnc()))
                    .rad_ci_backward_compatibility(ProtocolBufferWrapper.getValue(base.getProtoCid()))
                    .rad_lac(ProtocolBufferWrapper.getValue(base.getProtoLac()))
                    .rad_bearer(ProtocolBufferWrapper.getValue(base.getProtoTechnologyKey()))
                    .rad_rssi(ProtocolBufferWrapper.getValue(base.getProtoRssiDbm()))
                    .rad_band(ProtocolBufferWrapper.getValue(base.getProtoBand()))
                    .timing_advance(ProtocolBufferWrapper.getValue(base.getProtoTimingAdvance()))
                    .earfcn(ProtocolBufferWrapper.getValue(base.getProtoEarfcn()))
                    .distance_from_cell(ProtocolBufferWrapper.getValue(base.getProtoDistanceFromCell()))
                    .lte_bandwidth(ProtocolBufferWrapper.getValue(base.getProtoLteBandWidth()))
                    .rad_ci(ProtocolBufferWrapper.getValue(base.getProtoCid() != null ? Long.valueOf(base.getProtoCid().longValue()) : null))
                    .nr_ci(ProtocolBufferWrapper.getValue(base.getNrCi()))
                    .nr_tac(ProtocolBufferWrapper.getValue(base.getNrTac()))
                    .nr_status(ProtocolBufferWrapper.getValue(base.getNrState()))
                    .nr_ss_rsrp(ProtocolBufferWrapper.getValue(base.getNrSsRsrp()))
                    .nr_ss_rsrq(ProtocolBufferWrapper.getValue(base.getNrSsRsrq()))
                    .nr_ss_sinr(ProtocolBufferWrapper.getValue(base.getNrSsSinr()))
                    .nr_csi_rsrp(ProtocolBufferWrapper.getValue(base.getNrCsiRsrp()))
                    .nr_csi_rsrq(ProtocolBufferWrapper.getValue(base.getNrCsiRsrq()))
                    .nr_csi_sinr(ProtocolBufferWrapper.getValue(base.getNrCsiSinr()))
                    .nr_pci(ProtocolBufferWrapper.getValue(base.getNrPci()))
                    .nr_arfcn(ProtocolBufferWrapper.getValue(base.getNrArfcn()));



            // The api field is written only when a source is present and lies inside
            // RawRadio.Source's range.
            if (base.getProtoSource() != null) {
                int source = base.getProtoSource();
                if (RawRadio.Source.values().length > source) {
                    // values()[source].ordinal() equals source for any in-range index, so the
                    // written value is the stored number unchanged; a source of 2 writes 2.
                    builder.api(ProtocolBufferWrapper.getValue(Integer.valueOf(RawRadio.Source.values()[source].ordinal())));
                }
            }

            return builder.build();
        }
        return null;
    }
}

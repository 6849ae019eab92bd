/*
 * Converts end-of-measurement radio values between EQRadioKpiPart and the RadioEnd protocol buffer
 * message, whose fields all carry an _end suffix. Reading builds a fresh part and copies each
 * field. It maps the status, bearer and API source codes to enum constants by position when they
 * are in range. It also builds an extended part from the pci, apn, lte_ci, cqi, enb, rnc, psc,
 * signal quality, served signal and snr fields. Writing fills a RadioEnd builder in two chained
 * runs, separated by the source check, and draws the extended values from the part's extended
 * object. Unlike the RadioBegin adapter, earfcn and the extended fields are read back here.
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

import fr.v3d.model.proto.RadioEnd;

/**
 * Proto adapter for RadioEnd
 *
 */
public class RadioEndPojoAdapter implements KpiPartProtoAdapter<EQRadioKpiPart, RadioEnd> {


    /**
     * Never returns null. When the message is null no setter runs, so no extended part is attached
     * either, unlike the RadioBegin adapter, which always sets an empty one.
     */
    @NonNull
    @Override
    public EQRadioKpiPart generateKpiFromProtocolBuffer(@Nullable RadioEnd protoPart) {
        EQRadioKpiPart baseKpi = new EQRadioKpiPart();

        if (protoPart != null) {
            // Read as a position in EQNetworkStatus. A value at or past the number of constants
            // leaves the net state unset instead of indexing out of the array.
            Integer netState = ProtocolBufferWrapper.getValue(protoPart.rad_net_state_end);
            if (netState != null && EQNetworkStatus.values().length > netState)
                baseKpi.setNetState(EQNetworkStatus.values()[netState]);

            // Same bounded position lookup, checked against EQDataStatus.
            Integer dataState = ProtocolBufferWrapper.getValue(protoPart.rad_data_state_end);
            if (dataState != null && EQDataStatus.values().length > dataState)
                baseKpi.setDataState(EQDataStatus.values()[dataState]);

            baseKpi.setLac(ProtocolBufferWrapper.getValue(protoPart.rad_lac_end));
            // The cell id is taken from the backward-compatibility field; rad_ci_end, which the
            // writer also fills, is not read.
            baseKpi.setCid(ProtocolBufferWrapper.getValue(protoPart.rad_ci_end_backward_compatibility));
            baseKpi.setMcc(ProtocolBufferWrapper.getValue(protoPart.rad_mcc_end));
            baseKpi.setMnc(ProtocolBufferWrapper.getValue(protoPart.rad_mnc_end));
            // rad_bearer_end is a position in EQNetworkType, bounded like the statuses.
            Integer technology = ProtocolBufferWrapper.getValue(protoPart.rad_bearer_end);
            if (technology != null && EQNetworkType.values().length > technology)
                baseKpi.setTechnology(EQNetworkType.values()[technology]);

            baseKpi.setRssiDbm(ProtocolBufferWrapper.getValue(protoPart.rad_rssi_end));
            baseKpi.setBand(ProtocolBufferWrapper.getValue(protoPart.rad_band_end));

            // api_end selects a RawRadio.Source by position and is skipped when out of range.
            Integer source = ProtocolBufferWrapper.getValue(protoPart.api_end);
            if (source != null && RawRadio.Source.values().length > source)
                baseKpi.setSource(RawRadio.Source.values()[source]);

            baseKpi.setLteBandWidth(ProtocolBufferWrapper.getValue(protoPart.lte_bandwidth_end));
            // earfcn_end is read back here, whereas the RadioBegin reader ignores its earfcn.
            baseKpi.setEarfcn(ProtocolBufferWrapper.getValue(protoPart.earfcn_end));
            // The NR values are copied as they are, with no range check.
            baseKpi.setNrState(ProtocolBufferWrapper.getValue(protoPart.nr_status_end));
            baseKpi.setNrSsRsrp(ProtocolBufferWrapper.getValue(protoPart.nr_ss_rsrp_end));
            baseKpi.setNrSsRsrq(ProtocolBufferWrapper.getValue(protoPart.nr_ss_rsrq_end));
            baseKpi.setNrSsSinr(ProtocolBufferWrapper.getValue(protoPart.nr_ss_sinr_end));
            baseKpi.setNrCi(ProtocolBufferWrapper.getValue(protoPart.nr_ci_end));
            baseKpi.setNrTac(ProtocolBufferWrapper.getValue(protoPart.nr_tac_end));
            baseKpi.setNrCsiRsrp(ProtocolBufferWrapper.getValue(protoPart.nr_csi_rsrp_end));
            baseKpi.setNrCsiRsrq(ProtocolBufferWrapper.getValue(protoPart.nr_csi_rsrq_end));
            baseKpi.setNrCsiSinr(ProtocolBufferWrapper.getValue(protoPart.nr_csi_sinr_end));
            baseKpi.setNrPci(ProtocolBufferWrapper.getValue(protoPart.nr_pci_end));
            baseKpi.setNrArfcn(ProtocolBufferWrapper.getValue(protoPart.nr_arfcn_end));

            // The extended part is created and attached only inside this branch, filled from the
            // message's extended fields.
            EQRadioKpiPartExtended extendedPart = new EQRadioKpiPartExtended();
            extendedPart.setPci(ProtocolBufferWrapper.getValue(protoPart.pci_end));
            extendedPart.setApn(ProtocolBufferWrapper.getValue(protoPart.apn_end));
            extendedPart.setCI(ProtocolBufferWrapper.getValue(protoPart.lte_ci_end));
            extendedPart.setCqi(ProtocolBufferWrapper.getValue(protoPart.cqi_end));
            extendedPart.setEnodeB(ProtocolBufferWrapper.getValue(protoPart.enb_end));
            extendedPart.setRnc(ProtocolBufferWrapper.getValue(protoPart.rnc_end));
            extendedPart.setPsc(ProtocolBufferWrapper.getValue(protoPart.psc_end));
            // signal_quality_end feeds the served quality, and served_signal_end feeds the served
            // signal; the writer maps them back the same way.
            extendedPart.setServedQuality(ProtocolBufferWrapper.getValue(protoPart.signal_quality_end));
            extendedPart.setServedSignal(ProtocolBufferWrapper.getValue(protoPart.served_signal_end));
            extendedPart.setSnr(ProtocolBufferWrapper.getValue(protoPart.snr_end));

            //Setting extended part
            baseKpi.setRadioKpiPartExtended(extendedPart);
        }


        return baseKpi;
    }

    /**
     * Returns null for a null part. Otherwise it fills a RadioEnd builder and reads each extended
     * value through getProtoRadioKpiPartExtended().
     */
    @Nullable
    @Override
    public RadioEnd generateProtocolBufferFromKpi(@Nullable EQRadioKpiPart base) {
        if (base != null) {

            RadioEnd.Builder builder = new RadioEnd.Builder();

            //Status transformation to code
            builder.rad_net_state_end(ProtocolBufferWrapper.getValue(EnumMappers.networkStatusToCode(base.getProtoNetState())));
            // The statuses are written as EnumMappers codes, while the reader treats them as enum
            // positions. A round trip therefore keeps a status only where those codes equal the
            // positions.
            builder.rad_data_state_end(ProtocolBufferWrapper.getValue(EnumMappers.dataStatusToCode(base.getProtoDataState())));

            // timing_advance_end and distance_from_cell_end are written here but have no matching
            // read in the reverse method.
            builder.rad_mcc_end(ProtocolBufferWrapper.getValue(base.getProtoMcc()))
                    .rad_mnc_end(ProtocolBufferWrapper.getValue(base.getProtoMnc()))
                    .rad_ci_end_backward_compatibility(ProtocolBufferWrapper.getValue(base.getProtoCid()))
                    .rad_lac_end(ProtocolBufferWrapper.getValue(base.getProtoLac()))
                    .rad_bearer_end(ProtocolBufferWrapper.getValue(base.getProtoTechnologyKey()))
                    .rad_rssi_end(ProtocolBufferWrapper.getValue(base.getProtoRssiDbm()))
                    .rad_band_end(ProtocolBufferWrapper.getValue(base.getProtoBand()))
                    .timing_advance_end(ProtocolBufferWrapper.getValue(base.getProtoTimingAdvance()))
                    .earfcn_end(ProtocolBufferWrapper.getValue(base.getProtoEarfcn()))
                    .distance_from_cell_end(ProtocolBufferWrapper.getValue(base.getProtoDistanceFromCell()));


            // api_end is written only when a source exists and is a valid RawRadio.Source index.
            if (base.getProtoSource() != null) {
                int source = base.getProtoSource();
                if (RawRadio.Source.values().length > source) {
                    // values()[source].ordinal() is source itself for any in-range index, so a
                    // source of 1 writes 1.
                    builder.api_end(ProtocolBufferWrapper.getValue(Integer.valueOf(RawRadio.Source.values()[source].ordinal())));
                }
            }

            // getProtoRadioKpiPartExtended() is called again for each extended field. rad_ci_end
            // gets the cell id widened to a Long, or null when there is no cell id.
            builder.lte_bandwidth_end(ProtocolBufferWrapper.getValue(base.getProtoLteBandWidth()))
                    .psc_end(ProtocolBufferWrapper.getValue(base.getProtoRadioKpiPartExtended().getPsc()))
                    .rnc_end(ProtocolBufferWrapper.getValue(base.getProtoRadioKpiPartExtended().getRnc()))
                    .served_signal_end(ProtocolBufferWrapper.getValue(base.getProtoRadioKpiPartExtended().getServedSignal()))
                    .signal_quality_end(ProtocolBufferWrapper.getValue(base.getProtoRadioKpiPartExtended().getServedQuality()))
                    .apn_end(ProtocolBufferWrapper.getValue(base.getProtoRadioKpiPartExtended().getApn()))
                    .cqi_end(ProtocolBufferWrapper.getValue(base.getProtoRadioKpiPartExtended().getCqi()))
                    .snr_end(ProtocolBufferWrapper.getValue(base.getProtoRadioKpiPartExtended().getSnr()))
                    .pci_end(ProtocolBufferWrapper.getValue(base.getProtoRadioKpiPartExtended().getPci()))
                    .enb_end(ProtocolBufferWrapper.getValue(base.getProtoRadioKpiPartExtended().getEnodeB()))
                    .lte_ci_end(ProtocolBufferWrapper.getValue(base.getProtoRadioKpiPartExtended().getCI()))
                    .rad_ci_end(ProtocolBufferWrapper.getValue(base.getProtoCid() != null ? Long.valueOf(base.getProtoCid().longValue()) : null))
                    .nr_ci_end(ProtocolBufferWrapper.getValue(base.getNrCi()))
                    .nr_tac_end(ProtocolBufferWrapper.getValue(base.getNrTac()))
                    .nr_status_end(ProtocolBufferWrapper.getValue(base.getNrState()))
                    .nr_ss_rsrp_end(ProtocolBufferWrapper.getValue(base.getNrSsRsrp()))
                    .nr_ss_rsrq_end(ProtocolBufferWrapper.getValue(base.getNrSsRsrq()))
                    .nr_ss_sinr_end(ProtocolBufferWrapper.getValue(base.getNrSsSinr()))
                    .nr_csi_rsrp_end(ProtocolBufferWrapper.getValue(base.getNrCsiRsrp()))
                    .nr_csi_rsrq_end(ProtocolBufferWrapper.getValue(base.getNrCsiRsrq()))
                    .nr_csi_sinr_end(ProtocolBufferWrapper.getValue(base.getNrCsiSinr()))
                    .nr_pci_end(ProtocolBufferWrapper.getValue(base.getNrPci()))
                    .nr_arfcn_end(ProtocolBufferWrapper.getValue(base.getNrArfcn()));

            return builder.build();
        }
        return null;
    }
}

/*
 * Converts radio state between EQRadioKpiPart and the RadioBegin protocol buffer message. Decoding
 * fills a fresh radio part with network and data status, cell identity, signal levels, source API
 * and 5G NR readings. It then builds an EQRadioKpiPartExtended from the *_start fields and
 * attaches it to the part. Encoding reverses this, takes the start fields from that attached
 * extended part, and maps the status enums to codes through EnumMappers. Several encoded fields,
 * such as timing_advance, distance_from_cell and rad_ci, have no counterpart in decoding.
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
 * Adapter between {@link EQRadioKpiPart}
 * and RadioBegin protocol buffer model.
 */
public class RadioBeginFullPojoAdapter implements KpiPartProtoAdapter<EQRadioKpiPart, RadioBegin> {

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public EQRadioKpiPart generateKpiFromProtocolBuffer(@Nullable RadioBegin input) {

        // Created up front so that a null message returns an empty part instead of null.
        EQRadioKpiPart kpiPart = new EQRadioKpiPart();

        if(input != null) {

            // Status codes are read as enum ordinals. A code below EQNetworkStatus.values().length
            // selects that constant; anything else leaves the net state unset. The same rule is
            // used below for data state, technology and source.
            Integer netStateCode = ProtocolBufferWrapper.getValue(input.rad_net_state);

            if (netStateCode != null && EQNetworkStatus.values().length > netStateCode) {
                kpiPart.setNetState(EQNetworkStatus.values()[netStateCode]);
            }

            Integer dataStateCode = ProtocolBufferWrapper.getValue(input.rad_data_state);

            if (dataStateCode != null && EQDataStatus.values().length > dataStateCode) {
                kpiPart.setDataState(EQDataStatus.values()[dataStateCode]);
            }

            // Unlike the status codes, these values go to the setters without a null check, so how
            // an absent field is handled depends on getValue and the setters.
            kpiPart.setLac(ProtocolBufferWrapper.getValue(input.rad_lac));

            // The cell id is read from rad_ci_backward_compatibility, not rad_ci, although the
            // encoder writes both from the same getProtoCid value.
            kpiPart.setCid(ProtocolBufferWrapper.getValue(input.rad_ci_backward_compatibility));

            kpiPart.setMcc(ProtocolBufferWrapper.getValue(input.rad_mcc));

            kpiPart.setMnc(ProtocolBufferWrapper.getValue(input.rad_mnc));

            kpiPart.setEarfcn(ProtocolBufferWrapper.getValue(input.earfcn));

            // rad_bearer holds the technology ordinal, which the encoder writes from
            // getProtoTechnologyKey.
            Integer technologyCode = ProtocolBufferWrapper.getValue(input.rad_bearer);

            if (technologyCode != null && EQNetworkType.values().length > technologyCode) {
                kpiPart.setTechnology(EQNetworkType.values()[technologyCode]);
            }

            kpiPart.setRssiDbm(ProtocolBufferWrapper.getValue(input.rad_rssi));

            kpiPart.setBand(ProtocolBufferWrapper.getValue(input.rad_band));

            Integer rawSource = ProtocolBufferWrapper.getValue(input.api);

            if (rawSource != null && RawRadio.Source.values().length > rawSource) {
                kpiPart.setSource(RawRadio.Source.values()[rawSource]);
            }

            kpiPart.setLteBandWidth(ProtocolBufferWrapper.getValue(input.lte_bandwidth));

            // The 5G NR readings map one to one onto the fields with the nr_ prefix, with
            // nr_status feeding the NR state.
            kpiPart.setNrState(ProtocolBufferWrapper.getValue(input.nr_status));
            kpiPart.setNrSsRsrp(ProtocolBufferWrapper.getValue(input.nr_ss_rsrp));
            kpiPart.setNrSsRsrq(ProtocolBufferWrapper.getValue(input.nr_ss_rsrq));
            kpiPart.setNrSsSinr(ProtocolBufferWrapper.getValue(input.nr_ss_sinr));
            kpiPart.setNrCi(ProtocolBufferWrapper.getValue(input.nr_ci));
            kpiPart.setNrTac(ProtocolBufferWrapper.getValue(input.nr_tac));
            kpiPart.setNrCsiRsrp(ProtocolBufferWrapper.getValue(input.nr_csi_rsrp));
            kpiPart.setNrCsiRsrq(ProtocolBufferWrapper.getValue(input.nr_csi_rsrq));
            kpiPart.setNrCsiSinr(ProtocolBufferWrapper.getValue(input.nr_csi_sinr));
            kpiPart.setNrPci(ProtocolBufferWrapper.getValue(input.nr_pci));
            kpiPart.setNrArfcn(ProtocolBufferWrapper.getValue(input.nr_arfcn));

            // The *_start fields go into a separate extended part. It is attached whenever the
            // message is non-null, even if every value in it is absent.
            EQRadioKpiPartExtended radioKpiPartExtended =  new EQRadioKpiPartExtended();

            radioKpiPartExtended.setPci(ProtocolBufferWrapper.getValue(input.pci_start));
            radioKpiPartExtended.setApn(ProtocolBufferWrapper.getValue(input.apn_start));
            radioKpiPartExtended.setCI(ProtocolBufferWrapper.getValue(input.lte_ci_start));
            radioKpiPartExtended.setCqi(ProtocolBufferWrapper.getValue(input.cqi_start));
            radioKpiPartExtended.setEnodeB(ProtocolBufferWrapper.getValue(input.enb_start));
            radioKpiPartExtended.setRnc(ProtocolBufferWrapper.getValue(input.rnc_start));
            radioKpiPartExtended.setPsc(ProtocolBufferWrapper.getValue(input.psc_start));
            radioKpiPartExtended.setServedQuality(ProtocolBufferWrapper.getValue(input.signal_quality_start));
            radioKpiPartExtended.setServedSignal(ProtocolBufferWrapper.getValue(input.served_signal_start));
            radioKpiPartExtended.setSnr(ProtocolBufferWrapper.getValue(input.snr_start));

            kpiPart.setRadioKpiPartExtended(radioKpiPartExtended);
        }

        return kpiPart;
    }

    /**
     * {@inheritDoc}
     */
    @Nullable
    @Override
    public RadioBegin generateProtocolBufferFromKpi(@Nullable EQRadioKpiPart input) {

        if(input != null) {

            RadioBegin.Builder radioBeginBuilder = new RadioBegin.Builder();

            // The extended part is read once here and used for every *_start field further down,
            // without a null check. A part being encoded therefore needs an extended part
            // attached, as the decoder always provides.
            EQRadioKpiPartExtended extendedPart = input.getProtoRadioKpiPartExtended();

            // Network and data status are turned into numeric codes through EnumMappers, while
            // decoding indexes values() directly.
            radioBeginBuilder.rad_net_state(ProtocolBufferWrapper.getValue(EnumMappers.networkStatusToCode(input.getProtoNetState())))
                    .rad_data_state(ProtocolBufferWrapper.getValue(EnumMappers.dataStatusToCode(input.getProtoDataState())))
                    .rad_mcc(ProtocolBufferWrapper.getValue(input.getProtoMcc()))
                    .rad_mnc(ProtocolBufferWrapper.getValue(input.getProtoMnc()))
                    .rad_ci_backward_compatibility(ProtocolBufferWrapper.getValue(input.getProtoCid()))
                    .rad_lac(ProtocolBufferWrapper.getValue(input.getProtoLac()))
                    .rad_bearer(ProtocolBufferWrapper.getValue(input.getProtoTechnologyKey()))
                    .rad_rssi(ProtocolBufferWrapper.getValue(input.getProtoRssiDbm()))
                    .rad_band(ProtocolBufferWrapper.getValue(input.getProtoBand()))
                    .timing_advance(ProtocolBufferWrapper.getValue(input.getProtoTimingAdvance()))
                    .earfcn(ProtocolBufferWrapper.getValue(input.getProtoEarfcn()))
                    .distance_from_cell(ProtocolBufferWrapper.getValue(input.getProtoDistanceFromCell()));

            // The source code is written only when it is present and below
            // RawRadio.Source.values().length. For example, if the enum has at least three
            // constants, a code of 2 selects the constant at index 2 and writes its ordinal, 2. A
            // valid code therefore passes through unchanged, and an out-of-range one leaves api
            // unset.
            if(input.getProtoSource() != null){
                int sourceCode = input.getProtoSource();
                if(RawRadio.Source.values().length > sourceCode){
                    radioBeginBuilder.api(ProtocolBufferWrapper.getValue(RawRadio.Source.values()[sourceCode].ordinal()));
                }
            }


                // rad_ci gets a long copy of the same cell id sent in
                // rad_ci_backward_compatibility. When there is no cell id, it is passed null.
                radioBeginBuilder.lte_bandwidth(ProtocolBufferWrapper.getValue(input.getProtoLteBandWidth()))
                    .psc_start(ProtocolBufferWrapper.getValue(extendedPart.getProtoPsc()))
                    .rnc_start(ProtocolBufferWrapper.getValue(extendedPart.getProtoRnc()))
                    .served_signal_start(ProtocolBufferWrapper.getValue(extendedPart.getProtoServedSignal()))
                    .signal_quality_start(ProtocolBufferWrapper.getValue(extendedPart.getProtoServedQuality()))
                    .apn_start(ProtocolBufferWrapper.getValue(extendedPart.getProtoApn()))
                    .cqi_start(ProtocolBufferWrapper.getValue(extendedPart.getProtoCqi()))
                    .snr_start(ProtocolBufferWrapper.getValue(extendedPart.getProtoSnr()))
                    .pci_start(ProtocolBufferWrapper.getValue(extendedPart.getProtoPci()))
                    .enb_start(ProtocolBufferWrapper.getValue(extendedPart.getProtoEnodeB()))
                    .lte_ci_start(ProtocolBufferWrapper.getValue(extendedPart.getProtoCI()))
                    .rad_ci(ProtocolBufferWrapper.getValue(input.getProtoCid() != null ? (long) input.getProtoCid() : null));

            // The NR fields are written from the plain getters rather than the getProto* variants
            // used elsewhere, and each mirrors a setter called in decoding.
            radioBeginBuilder.nr_ci(ProtocolBufferWrapper.getValue(input.getNrCi()));
            radioBeginBuilder.nr_tac(ProtocolBufferWrapper.getValue(input.getNrTac()));
            radioBeginBuilder.nr_status(ProtocolBufferWrapper.getValue(input.getNrState()));
            radioBeginBuilder.nr_ss_rsrp(ProtocolBufferWrapper.getValue(input.getNrSsRsrp()));
            radioBeginBuilder.nr_ss_rsrq(ProtocolBufferWrapper.getValue(input.getNrSsRsrq()));
            radioBeginBuilder.nr_ss_sinr(ProtocolBufferWrapper.getValue(input.getNrSsSinr()));
            radioBeginBuilder.nr_csi_rsrp(ProtocolBufferWrapper.getValue(input.getNrCsiRsrp()));
            radioBeginBuilder.nr_csi_rsrq(ProtocolBufferWrapper.getValue(input.getNrCsiRsrq()));
            radioBeginBuilder.nr_csi_sinr(ProtocolBufferWrapper.getValue(input.getNrCsiSinr()));
            radioBeginBuilder.nr_pci(ProtocolBufferWrapper.getValue(input.getNrPci()));
            radioBeginBuilder.nr_arfcn(ProtocolBufferWrapper.getValue(input.getNrArfcn()));

            return radioBeginBuilder.build();
        }
        return null;
    }
}

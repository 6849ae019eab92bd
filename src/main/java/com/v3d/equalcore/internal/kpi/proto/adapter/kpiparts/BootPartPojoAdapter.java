/*
 * Converts device boot information between the Boot protocol buffer message and the
 * EQDeviceKpiPart model, in both directions, as one KpiPartProtoAdapter. Reading copies each
 * protobuf field through ProtocolBufferWrapper.getValue into the matching setter, and reshapes a
 * few fields on the way: the SDK level arrives as text and is parsed, the cluster error arrives as
 * an enum position, and the DQA name is split into a version name and a type. Writing goes the
 * other way, through the getProto getters and a Boot.Builder chain. In both directions the nested
 * agreement message is handed to AgreementPartPojoAdapter.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.kpi.part.EQDeviceKpiPart;
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiPartProtoAdapter;

import fr.v3d.model.proto.Boot;

/**
 * Holds no state, so one instance can serve any number of conversions in either direction.
 */
public class BootPartPojoAdapter implements KpiPartProtoAdapter<EQDeviceKpiPart, Boot> {

    /**
     * Does not return null. A null message yields a freshly constructed part with its defaults. A
     * present message fills only the fields set below, so anything not copied keeps the part's own
     * default.
     */
    @NonNull
    @Override
    public EQDeviceKpiPart generateKpiFromProtocolBuffer(@Nullable Boot pbDeviceKpiPart) {
        EQDeviceKpiPart deviceKpiPart = new EQDeviceKpiPart();

        if (pbDeviceKpiPart != null) {
            deviceKpiPart.setOsBuild(ProtocolBufferWrapper.getValue(pbDeviceKpiPart.os_build));
            deviceKpiPart.setOsVersion(ProtocolBufferWrapper.getValue(pbDeviceKpiPart.os_version));
            // A value that still fails to parse after trimming throws NumberFormatException. The
            // exception is logged as a warning, the SDK version keeps its default, and the
            // remaining fields are still copied.
            try {
                String value = ProtocolBufferWrapper.getValue(pbDeviceKpiPart.os_sdk);
                //In some protobuf value is " 25" (with an empty space) we need to trim
                if (value != null) {deviceKpiPart.setOsSdkVersion(Integer.valueOf(value.trim()));}
            } catch (NumberFormatException e) {
                EQLog.w("V3D-EQ-KPI", e.getMessage());
            }
            //Cluser Id error
            Integer clusterIdError = ProtocolBufferWrapper.getValue(pbDeviceKpiPart.cluster_id_error);
            // cluster_id_error holds the position of a ClusterIdError constant and is matched
            // through values()[index]. With three constants, 2 selects the third and 3 is dropped,
            // which leaves the default. The writer sends ordinal(), so the order of the constants
            // in that enum is part of the wire format.
            if (clusterIdError != null) {
                if (EQDeviceKpiPart.ClusterIdError.values().length > clusterIdError) {
                    deviceKpiPart.setClusterIdError(EQDeviceKpiPart.ClusterIdError.values()[clusterIdError]);
                }
            }
            deviceKpiPart.setKernelVersion(ProtocolBufferWrapper.getValue(pbDeviceKpiPart.os_kernel));
            deviceKpiPart.setRadioLayerVersion(ProtocolBufferWrapper.getValue(pbDeviceKpiPart.os_radio));
            deviceKpiPart.setManufacturer(ProtocolBufferWrapper.getValue(pbDeviceKpiPart.manufacturer));
            deviceKpiPart.setFirmware(ProtocolBufferWrapper.getValue(pbDeviceKpiPart.firmware));
            deviceKpiPart.setRoot(ProtocolBufferWrapper.getValue(pbDeviceKpiPart.root));

            deviceKpiPart.setDeviceUID(ProtocolBufferWrapper.getValue(pbDeviceKpiPart.uid));
            deviceKpiPart.setDeviceIMEI(ProtocolBufferWrapper.getValue(pbDeviceKpiPart.imei));
            deviceKpiPart.setRelativeFreeInternalHddSpace(ProtocolBufferWrapper.getValue(pbDeviceKpiPart.internal_free_hdd_pct));
            deviceKpiPart.setInternalFreeHddSpace(ProtocolBufferWrapper.getValue(pbDeviceKpiPart.internal_free_hdd));
            deviceKpiPart.setInternalTotalHddSize(ProtocolBufferWrapper.getValue(pbDeviceKpiPart.internal_hdd_size));
            deviceKpiPart.setDqaVersionCode(ProtocolBufferWrapper.getValue(pbDeviceKpiPart.dqa_version));

            // dqa_name packs a version name and a type around its last hyphen. For "agent
            // 4.2-beta", pos is 9, so the type becomes "beta" and the version name "agent 4.2".
            // Without a hyphen, pos is -1: substring(0) makes the whole string the type and the
            // version name is empty. Both halves are trimmed before storing.
            String dqaName = ProtocolBufferWrapper.getValue(pbDeviceKpiPart.dqa_name);
            if (dqaName != null) {
                int pos = dqaName.lastIndexOf('-');
                String lastInfo = dqaName.substring(pos + 1);//get type
                //get dqa version name
                String versionName = pos >= 0 ? dqaName.substring(0, pos) : "";
                deviceKpiPart.setDqaVersionName(ProtocolBufferWrapper.getValue(versionName.trim()).value);
                deviceKpiPart.setDqaType(ProtocolBufferWrapper.getValue(lastInfo.trim()).value);
            }
            deviceKpiPart.setModel(ProtocolBufferWrapper.getValue(pbDeviceKpiPart.model));
            deviceKpiPart.setConfigVersion(ProtocolBufferWrapper.getValue(pbDeviceKpiPart.dqa_conf));
            deviceKpiPart.setApplicationName(ProtocolBufferWrapper.getValue(pbDeviceKpiPart.app_name));
            deviceKpiPart.setApplicationProvider(ProtocolBufferWrapper.getValue(pbDeviceKpiPart.app_origin));
            deviceKpiPart.setSdkVersion(ProtocolBufferWrapper.getValue(pbDeviceKpiPart.sdk_version));
            deviceKpiPart.setScreenHeight(ProtocolBufferWrapper.getValue(pbDeviceKpiPart.screen_height));
            deviceKpiPart.setScreenWidth(ProtocolBufferWrapper.getValue(pbDeviceKpiPart.screen_width));
            deviceKpiPart.setScreenDensity(ProtocolBufferWrapper.getValue(pbDeviceKpiPart.screen_density));
            deviceKpiPart.setTypeAllocationCode(ProtocolBufferWrapper.getValue(pbDeviceKpiPart.tac));
            deviceKpiPart.setOptIn(ProtocolBufferWrapper.getValue(pbDeviceKpiPart.opt_in));

            deviceKpiPart.setMultiApp(ProtocolBufferWrapper.getValue(pbDeviceKpiPart.multi_app));
            deviceKpiPart.setDeviceNumberOfSimSlot(ProtocolBufferWrapper.getValue(pbDeviceKpiPart.number_of_sim_slot));

            // Set only when present, so an absent permission_status leaves the part's permission
            // value untouched instead of reaching the setter as null.
            Long permissionStatus = ProtocolBufferWrapper.getValue(pbDeviceKpiPart.permission_status);
            if (permissionStatus != null) {
                deviceKpiPart.setPermissions(permissionStatus);
            }

            // A new AgreementPartPojoAdapter converts the nested agreement message, so that part
            // follows that adapter's own handling of an absent message.
            deviceKpiPart.setAgreementKpiPart(new AgreementPartPojoAdapter().generateKpiFromProtocolBuffer(pbDeviceKpiPart.agreement));
        }

        return deviceKpiPart;
    }

    /**
     * Returns null for a null part, otherwise a Boot filled from the getProto getters. Unlike the
     * reading direction, null input is not turned into an empty message.
     */
    @Nullable
    @Override
    public Boot generateProtocolBufferFromKpi(@Nullable EQDeviceKpiPart deviceKpiPart) {
        if (deviceKpiPart != null) {
            Boot.Builder pbDeviceBuilder = new Boot.Builder();
            // The SDK level is written back as its decimal string, or null when unset, and the
            // reader trims and parses it again. The cluster error is written as the ordinal of its
            // constant. dqa_name is filled from the version name getter alone.
            pbDeviceBuilder.os_name(ProtocolBufferWrapper.getValue(deviceKpiPart.getProtoOs()))
                    .model(ProtocolBufferWrapper.getValue(deviceKpiPart.getProtoModel()))
                    .os_version(ProtocolBufferWrapper.getValue(deviceKpiPart.getProtoOsVersion()))
                    .os_build(ProtocolBufferWrapper.getValue(deviceKpiPart.getProtoOsBuild()))
                    .os_sdk(ProtocolBufferWrapper.getValue(deviceKpiPart.getProtoOsSdkVersion() != null ? String.valueOf(deviceKpiPart.getProtoOsSdkVersion()) : null))
                    .os_kernel(ProtocolBufferWrapper.getValue(deviceKpiPart.getProtoKernelVersion()))
                    .os_radio(ProtocolBufferWrapper.getValue(deviceKpiPart.getProtoRadioLayerVersion()))
                    .manufacturer(ProtocolBufferWrapper.getValue(deviceKpiPart.getProtoManufacturer()))
                    .firmware(ProtocolBufferWrapper.getValue(deviceKpiPart.getProtoFirmware()))
                    .root(ProtocolBufferWrapper.getValue(deviceKpiPart.getProtoRoot()))
                    .uid(ProtocolBufferWrapper.getValue(deviceKpiPart.getProtoDeviceUID()))
                    .imei(ProtocolBufferWrapper.getValue(deviceKpiPart.getProtoDeviceIMEI()))
                    .internal_free_hdd_pct(ProtocolBufferWrapper.getValue(deviceKpiPart.getProtoRelativeFreeInternalHddSpace()))
                    .internal_free_hdd(ProtocolBufferWrapper.getValue(deviceKpiPart.getProtoInternalFreeHddSpace()))
                    .internal_hdd_size(ProtocolBufferWrapper.getValue(deviceKpiPart.getProtoInternalTotalHddSize()))
                    .dqa_version(ProtocolBufferWrapper.getValue(deviceKpiPart.getProtoDqaVersionCode()))
                    .dqa_name(ProtocolBufferWrapper.getValue(deviceKpiPart.getProtoDqaVersionName()))
                    .dqa_conf(ProtocolBufferWrapper.getValue(deviceKpiPart.getProtoConfigVersion()))
                    .app_name(ProtocolBufferWrapper.getValue(deviceKpiPart.getProtoApplicationName()))
                    .app_origin(ProtocolBufferWrapper.getValue(deviceKpiPart.getProtoApplicationProvider()))
                    .sdk_version(ProtocolBufferWrapper.getValue(deviceKpiPart.getProtoSdkVersion()))
                    .screen_height(ProtocolBufferWrapper.getValue(deviceKpiPart.getProtoScreenHeight()))
                    .screen_width(ProtocolBufferWrapper.getValue(deviceKpiPart.getProtoScreenWidth()))
                    .screen_density(ProtocolBufferWrapper.getValue(deviceKpiPart.getProtoScreenDensity()))
                    .tac(ProtocolBufferWrapper.getValue(deviceKpiPart.getProtoTypeAllocationCode()))
                    .opt_in(ProtocolBufferWrapper.getValue(deviceKpiPart.getProtoOptIn()))
                    .multi_app(ProtocolBufferWrapper.getValue(deviceKpiPart.getProtoMultiApp()))
                    .cluster_id_error(ProtocolBufferWrapper.getValue(deviceKpiPart.getProtoClusterIdError().ordinal()))
                    .number_of_sim_slot(ProtocolBufferWrapper.getValue(deviceKpiPart.getProtoDeviceNumberOfSimSlot()))
                    .permission_status(ProtocolBufferWrapper.getValue(deviceKpiPart.getProtoPermissions()))
                    .agreement(new AgreementPartPojoAdapter().generateProtocolBufferFromKpi(deviceKpiPart.getAgreementKpiPart()));
            return pbDeviceBuilder.build();
        }
        return null;
    }
}

/*
 * Copies the battery level, standby bucket and saving mode between an EQBatteryKpiPart and the
 * BatteryBegin message, through ProtocolBufferWrapper.getValue in both directions.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.internal.kpi.part.EQBatteryKpiPart;
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiPartProtoAdapter;

import fr.v3d.model.proto.BatteryBegin;

/**
 * Converts between the battery part taken at the begin of a KPI and its protocol buffer message.
 */
public class BatteryBeginPojoAdapter implements KpiPartProtoAdapter<EQBatteryKpiPart, BatteryBegin> {

    @Nullable
    @Override
    public BatteryBegin generateProtocolBufferFromKpi(@Nullable EQBatteryKpiPart kpiPart) {
        // No part gives no message, so the battery_begin field stays absent from the KPI message.
        if (kpiPart == null) {
            return null;
        }
        return new BatteryBegin.Builder()
                .bat_level(ProtocolBufferWrapper.getValue(kpiPart.getProtoBatteryLevel()))
                .battery_standby_bucket(ProtocolBufferWrapper.getValue(kpiPart.getStandbyBucket()))
                .battery_saving_mode(ProtocolBufferWrapper.getValue(kpiPart.isSavingModeEnabled()))
                .build();
    }

    @NonNull
    @Override
    public EQBatteryKpiPart generateKpiFromProtocolBuffer(@Nullable BatteryBegin message) {
        // A null message still yields an empty part on which no setter has been called, so callers
        // always get a non-null part.
        EQBatteryKpiPart kpiPart = new EQBatteryKpiPart();
        if (message != null) {
            kpiPart.setBatteryLevel(ProtocolBufferWrapper.getValue(message.bat_level));
            kpiPart.setStandbyBucket(ProtocolBufferWrapper.getValue(message.battery_standby_bucket));
            kpiPart.setSavingModeEnabled(ProtocolBufferWrapper.getValue(message.battery_saving_mode));
        }
        return kpiPart;
    }
}

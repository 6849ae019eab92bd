/*
 * Copies the same three battery values as the begin adapter, using the same EQBatteryKpiPart type
 * but the _end fields of the BatteryEnd message.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.internal.kpi.part.EQBatteryKpiPart;
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiPartProtoAdapter;

import fr.v3d.model.proto.BatteryEnd;

/**
 * Converts between the battery part taken at the end of a KPI and its protocol buffer message.
 */
public class BatteryEndPojoAdapter implements KpiPartProtoAdapter<EQBatteryKpiPart, BatteryEnd> {

    @Nullable
    @Override
    public BatteryEnd generateProtocolBufferFromKpi(@Nullable EQBatteryKpiPart kpiPart) {
        // A null part yields no message, so the battery_end field is left out.
        if (kpiPart == null) {
            return null;
        }
        return new BatteryEnd.Builder()
                .bat_level_end(ProtocolBufferWrapper.getValue(kpiPart.getProtoBatteryLevel()))
                .battery_standby_bucket_end(ProtocolBufferWrapper.getValue(kpiPart.getStandbyBucket()))
                .battery_saving_mode_end(ProtocolBufferWrapper.getValue(kpiPart.isSavingModeEnabled()))
                .build();
    }

    @NonNull
    @Override
    public EQBatteryKpiPart generateKpiFromProtocolBuffer(@Nullable BatteryEnd message) {
        // The part is created before the null check, so a missing message returns an empty part
        // instead of null.
        EQBatteryKpiPart kpiPart = new EQBatteryKpiPart();
        if (message != null) {
            kpiPart.setBatteryLevel(ProtocolBufferWrapper.getValue(message.bat_level_end));
            kpiPart.setStandbyBucket(ProtocolBufferWrapper.getValue(message.battery_standby_bucket_end));
            kpiPart.setSavingModeEnabled(ProtocolBufferWrapper.getValue(message.battery_saving_mode_end));
        }
        return kpiPart;
    }
}

/*
 * Converts the battery part of a time-based measurement to and from the Battery protobuf message.
 * Encoding takes the termination code and duration from the KPI's TBM part. It takes the battery
 * status from the end battery info and the power mode from the start battery info. Decoding fills
 * only an EQTbmKpiPart, storing status and power mode as string values under battery event keys.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.internal.kpi.base.EQTbmKpi;
import com.v3d.equalcore.internal.kpi.part.EQTbmKpiPart;
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper;
import com.v3d.equalcore.internal.kpi.proto.adapter.TbmPartProtoAdapter;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import fr.v3d.model.proto.Battery;

public class TbmBatteryPojoAdapter
    implements TbmPartProtoAdapter<EQTbmKpi, EQTbmKpiPart, Battery> {

    @Nullable
    @Override
    public Battery generateProtocolBufferFromKpi(@Nullable EQTbmKpi kpi) {
        if (kpi != null) {
            // The TBM part and both battery infos are dereferenced directly, so each must be
            // non-null here.
            Battery.Builder batteryBuilderArchived = new Battery.Builder()
                    .code_msg(ProtocolBufferWrapper.getValue(kpi.getTbmKpiPart().getProtoTerminaisonCodeMsg()))
                    .duration_time_ms(ProtocolBufferWrapper.getValue(kpi.getTbmKpiPart().getProtoDuration()))
                    .battery_status_id(ProtocolBufferWrapper.getValue(kpi.getBatteryInfoEnd().getProtoBatteryLevelStatus()))
                    .battery_power_mode_id(ProtocolBufferWrapper.getValue(kpi.getBatteryInfoStart().getProtoBatteryPowerMode()));

            return batteryBuilderArchived.build();
        }

        return null;
    }

    @NonNull
    @Override
    public EQTbmKpiPart generateKpiFromProtocolBuffer(@Nullable Battery battery) {
        EQTbmKpiPart kpiPart = new EQTbmKpiPart();

        if (battery != null) {
            // duration_time_ms is an int32 field, widened to the part's Long duration.
            kpiPart.setDuration(ProtocolBufferWrapper.getLongValueFromInt32(battery.duration_time_ms));
            kpiPart.setTerminaisonCodeMsg(ProtocolBufferWrapper.getValue(battery.code_msg));

            Integer batteryStatusEnd = ProtocolBufferWrapper.getValue(battery.battery_status_id);
            // Numeric ids are stored as their decimal strings, so a status of 3 becomes "3".
            // Absent fields add no entry at all.
            if (batteryStatusEnd != null) {
                kpiPart.addValue(EQKpiEvents.BATTERY_LEVEL_CHANGED, String.valueOf(batteryStatusEnd));
            }

            Integer powerMode = ProtocolBufferWrapper.getValue(battery.battery_power_mode_id);
            if (powerMode != null) {
                kpiPart.addValue(EQKpiEvents.BATTERY_POWER_MODE_CHANGE, String.valueOf(powerMode));
            }
        }

        return kpiPart;
    }
}

/*
 * Converts server counts, the multi-server list, the measured and theoretical maximum throughput,
 * and the maximum-reached flag between ShooterUdpKpiPart and the Shooter protocol buffer message.
 * Fields are copied one by one, with no checks or conversions in either direction. Reading always
 * returns a new part, while writing returns null for a null part.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.internal.kpi.part.ShooterUdpKpiPart;
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiPartProtoAdapter;

import fr.v3d.model.proto.Shooter;

/**
 * Proto adapter for ShooterUdpPart
 *
 */
public class ShooterUdpPartPojoAdapter implements KpiPartProtoAdapter<ShooterUdpKpiPart, Shooter> {


    /**
     * A null message yields a freshly constructed part rather than null, so callers need no null
     * check on the result.
     */
    @NonNull
    @Override
    public ShooterUdpKpiPart generateKpiFromProtocolBuffer(@Nullable Shooter protoPart) {
        ShooterUdpKpiPart baseKpi = new ShooterUdpKpiPart();

        if (protoPart != null) {
            baseKpi.setNumberOfServers(ProtocolBufferWrapper.getValue(protoPart.number_of_servers));
            baseKpi.setNumberOfSelectedServers(ProtocolBufferWrapper.getValue(protoPart.number_of_selected_servers));
            baseKpi.setNumberOfUsedServers(ProtocolBufferWrapper.getValue(protoPart.number_of_used_servers));
            baseKpi.setMultiServerList(ProtocolBufferWrapper.getValue(protoPart.multi_server_list));
            baseKpi.setThroughputMax(ProtocolBufferWrapper.getValue(protoPart.th_max));
            baseKpi.setMaxTheoreticalThroughput(ProtocolBufferWrapper.getValue(protoPart.max_theoretical_throughput));
            // max_th_been_reached is stored through setMaxThroughputReached and read back through
            // isMaxThroughputReached.
            baseKpi.setMaxThroughputReached(ProtocolBufferWrapper.getValue(protoPart.max_th_been_reached));
        }


        return baseKpi;
    }

    /**
     * Returns null for a null part, so an absent part produces no message.
     */
    @Nullable
    @Override
    public Shooter generateProtocolBufferFromKpi(@Nullable ShooterUdpKpiPart base) {
        if (base != null) {

            Shooter.Builder builder = new Shooter.Builder();

            // The same seven fields the reader copies are written back, each through
            // ProtocolBufferWrapper.getValue, so the two directions cover exactly the same data.
            builder.th_max(ProtocolBufferWrapper.getValue(base.getThroughputMax()))
                    .max_theoretical_throughput(ProtocolBufferWrapper.getValue(base.getMaxTheoreticalThroughput()))
                    .number_of_servers(ProtocolBufferWrapper.getValue(base.getNumberOfServers()))
                    .number_of_selected_servers(ProtocolBufferWrapper.getValue(base.getNumberOfSelectedServers()))
                    .number_of_used_servers(ProtocolBufferWrapper.getValue(base.getNumberOfUsedServers()))
                    .multi_server_list(ProtocolBufferWrapper.getValue(base.getMultiServerList()))
                    .max_th_been_reached(ProtocolBufferWrapper.getValue(base.isMaxThroughputReached()));

            return builder.build();
        }
        return null;
    }
}

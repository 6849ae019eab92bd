/*
 * Maps memory usage figures between EQMemoryKpiPart and the Memory protocol buffer message. Six
 * values travel each way: internal storage used and total, SD card used and total, and RAM used
 * and total. Decoding starts from an empty part and sets a field only when the message carries a
 * value for it, so absent fields keep the part's defaults. Encoding reads the part's proto getters
 * and returns null only for a null part.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.internal.kpi.part.EQMemoryKpiPart;
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiPartProtoAdapter;

import fr.v3d.model.proto.Memory;

/**
 * Adapter between {@link EQMemoryKpiPart}
 * and Memory protocol buffer model.
 */
public class MemoryPartPojoAdapter implements KpiPartProtoAdapter<EQMemoryKpiPart, Memory> {

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public EQMemoryKpiPart generateKpiFromProtocolBuffer(@Nullable Memory input) {

        EQMemoryKpiPart part = new EQMemoryKpiPart();

        if(input != null) {
            // Each field is checked on its own. A message with, for example, only the two RAM
            // figures still produces a part with those values set and defaults everywhere else.
            Long memUsedByte = ProtocolBufferWrapper.getValue(input.mem_used);
            if (memUsedByte != null) {
                part.setMemoryUsed(memUsedByte);
            }

            Long memTotalByte = ProtocolBufferWrapper.getValue(input.mem_total);
            if (memTotalByte != null) {
                part.setMemoryTotal(memTotalByte);
            }

            Long mem_used = ProtocolBufferWrapper.getValue(input.sd_mem_used);
            if (mem_used != null) {
                part.setSdMemoryUsed(mem_used);
            }

            Long mem_total = ProtocolBufferWrapper.getValue(input.sd_mem_total);
            if (mem_total != null) {
                part.setSdMemoryTotal(mem_total);
            }

            Long ram_used = ProtocolBufferWrapper.getValue(input.ram_used);
            if (ram_used != null) {
                part.setRamUsed(ram_used);
            }

            Long ram_total = ProtocolBufferWrapper.getValue(input.ram_total);
            if (ram_total != null) {
                part.setRamTotal(ram_total);
            }
        }

        return part;
    }

    /**
     * {@inheritDoc}
     */
    @Nullable
    @Override
    public Memory generateProtocolBufferFromKpi(@Nullable EQMemoryKpiPart input) {

        if(input != null) {
            // Every builder field is set from the matching getter with no filtering here, and a
            // null part is the only case that returns null.
            Memory.Builder memoryBuilder = new Memory.Builder();

            memoryBuilder.mem_used(ProtocolBufferWrapper.getValue(input.getProtoMemoryUsed()))
                    .mem_total(ProtocolBufferWrapper.getValue(input.getProtoMemoryTotal()))
                    .sd_mem_used(ProtocolBufferWrapper.getValue(input.getProtoSdMemoryUsed()))
                    .sd_mem_total(ProtocolBufferWrapper.getValue(input.getProtoSdMemoryTotal()))
                    .ram_used(ProtocolBufferWrapper.getValue(input.getProtoRamUsed()))
                    .ram_total(ProtocolBufferWrapper.getValue(input.getProtoRamTotal()));

            return memoryBuilder.build();
        }
        return null;
    }
}

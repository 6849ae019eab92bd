/*
 * Extends the base conversion for EQKpiBaseFull. It builds the message with KpiBasePojoAdapter,
 * then replaces radio_begin with the full variant and adds the network section.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.internal.kpi.EQKpiBaseFull;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.NetworkPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.RadioBeginFullPojoAdapter;

import fr.v3d.model.proto.Kpi;

public class KpiFullPojoAdapter implements KpiProtoAdapter<EQKpiBaseFull, Kpi> {
    @NonNull
    @Override
    public Kpi generateProtocolBufferFromKpi(@NonNull EQKpiBaseFull kpi) {
        Kpi kpiBase = new KpiBasePojoAdapter().generateProtocolBufferFromKpi(kpi);

        // The base adapter has already set radio_begin from the light radio adapter. Setting it
        // again on the copied builder replaces that value, which is why this step must come after
        // the base call.
        return kpiBase.newBuilder()
            .radio_begin(new RadioBeginFullPojoAdapter().generateProtocolBufferFromKpi(kpi.getRadioInfoStart()))
            .network(new NetworkPojoAdapter().generateProtocolBufferFromKpi(kpi.getNetworkInfos()))
            .build();
    }

    @NonNull
    @Override
    public EQKpiBaseFull generateKpiFromProtocolBuffer(@NonNull Kpi object, @Nullable Integer messagingVersion) {
        throw new RuntimeException("Not implemented");
    }
}

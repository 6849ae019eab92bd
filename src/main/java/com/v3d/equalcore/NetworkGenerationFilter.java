package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;
import com.v3d.equalcore.internal.configuration.model.scenario.StepFilterConfig;
import com.v3d.equalcore.internal.scenario.doctor.RejectedReason;

import java.util.List;

/**
 * Accepts a network snapshot when the generation of its bearer (Wi-Fi or the cellular one)
 * matches any configured filter. With no filters, every snapshot is accepted.
 */
public class NetworkGenerationFilter implements ConfigMapper {

    public final List<StepFilterConfig> filters;

    public NetworkGenerationFilter(List<StepFilterConfig> filters) {
        this.filters = filters;
    }

    @Override
    public AcceptanceResult map(NetworkSnapshot network) {
        // An empty list accepts without reading the snapshot, so no bearer is needed then.
        if (filters.isEmpty())
            return AcceptanceResult.accepted();
        EQNetworkGeneration generation = network.getTechnologyPart().getTechnologyBearer().getGeneration();
        for (StepFilterConfig filter : filters) {
            // The first matching filter accepts and the rest are not checked; a snapshot with no
            // generation matches none.
            if (filter.getNetworkGeneration().equals(generation)) {
                return AcceptanceResult.accepted();
            }
        }
        return AcceptanceResult.rejected(RejectedReason.FILTERS_CONDITIONS_NOT_MET);
    }
}

/*
 * Accepts a network snapshot when the filter list is empty or when any filter's network generation
 * equals the snapshot's radio technology generation. Otherwise it rejects the snapshot with
 * FILTERS_CONDITIONS_NOT_MET.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;
import com.v3d.equalcore.internal.configuration.model.scenario.StepFilterConfig;
import com.v3d.equalcore.internal.scenario.doctor.RejectedReason;

import java.util.List;

public class NetworkGenerationStepFilter implements ConfigMapper
{
    public final List<StepFilterConfig> filters;

    public NetworkGenerationStepFilter(List<StepFilterConfig> filters)
    {
        this.filters = filters;
    }

    @Override
    public AcceptanceResult map(NetworkSnapshot network)
    {
        // An empty list returns before the snapshot is read, so no generation lookup happens.
        if (filters.isEmpty())
            return AcceptanceResult.accepted();
        EQNetworkGeneration generation = network.getRadioPart().getTechnology().getGeneration();
        for (StepFilterConfig filter : filters)
        {
            if (filter.getNetworkGeneration().equals(generation))
            {
                return AcceptanceResult.accepted();
            }
        }
        return AcceptanceResult.rejected(RejectedReason.FILTERS_CONDITIONS_NOT_MET);
    }
}

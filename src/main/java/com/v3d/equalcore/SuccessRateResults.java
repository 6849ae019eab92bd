package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.result.data.cube.EQDataAccessResults;

import java.util.HashMap;
import java.util.Map;

/**
 * This class contains the success rates of data access results
 */
public class SuccessRateResults implements EQDataAccessResults {

    /**
     * Map of success rates
     */
    public Map successRates = new HashMap();

    /**
     * Returns the live map, not a copy, so callers share and can change it.
     */
    @Override
    public Map getSuccessRate() {
        return successRates;
    }

}

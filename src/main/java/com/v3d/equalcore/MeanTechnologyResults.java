/*
 * Holds mean-technology results by lat/lng bound in a raw HashMap; the getter returns the live map
 * itself, so callers fill and read it directly.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.result.data.cube.EQMeanTechnologyResults;

import java.util.HashMap;
import java.util.Map;

/**
 * Implementation of EQMeanTechnologyResults interface
 */
public class MeanTechnologyResults implements EQMeanTechnologyResults {

    public final Map mMeanTechnologyByBound = new HashMap(25);

    @Override
    public Map getMeanTechnologyAtLatLngBound() {
        return mMeanTechnologyByBound;
    }
}

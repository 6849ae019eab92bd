/*
 * Holds time-to-service results in a mutable map; the getter returns that same map, so callers
 * read and fill it in place.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.result.data.cube.EQMobilePerfResults;

import java.util.HashMap;
import java.util.Map;

public class MobilePerfResults implements EQMobilePerfResults {

    public Map timeToService;

    public MobilePerfResults() {
        this.timeToService = new HashMap();
    }

    @Override
    public Map getTimeToService() {
        return this.timeToService;
    }
}

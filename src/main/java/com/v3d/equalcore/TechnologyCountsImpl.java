/*
 * Holds per-technology counts for 2G, 3G, 4G, 5G and unclassified plus a mean technology. They are
 * exposed read-only through EQTechnologyCounts while the fields themselves stay public and
 * writable.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.result.data.cube.EQTechnology;
import com.v3d.equalcore.external.manager.result.data.cube.EQTechnologyCounts;

public class TechnologyCountsImpl implements EQTechnologyCounts {
    /**
     * Any caller can reassign these fields after construction; the getters simply return the
     * current values.
     */
    public EQTechnology meanTechnology;
    public int total2G;
    public int total3G;
    public int total4G;
    public int total5G;
    public int totalNC;

    @Override // com.v3d.equalcore.external.manager.result.data.cube.EQTechnologyCounts
    public EQTechnology getMeanTechnology() {
        return this.meanTechnology;
    }

    @Override // com.v3d.equalcore.external.manager.result.data.cube.EQTechnologyCounts
    public int getTotal2G() {
        return this.total2G;
    }

    @Override // com.v3d.equalcore.external.manager.result.data.cube.EQTechnologyCounts
    public int getTotal3G() {
        return this.total3G;
    }

    @Override // com.v3d.equalcore.external.manager.result.data.cube.EQTechnologyCounts
    public int getTotal4G() {
        return this.total4G;
    }

    @Override // com.v3d.equalcore.external.manager.result.data.cube.EQTechnologyCounts
    public int getTotal5G() {
        return this.total5G;
    }

    @Override // com.v3d.equalcore.external.manager.result.data.cube.EQTechnologyCounts
    public int getTotalNC() {
        return this.totalNC;
    }

    /**
     * Starts with all five counts at zero and the mean technology set to technoNC, so a fresh
     * instance reports empty data rather than a null technology.
     */
    public TechnologyCountsImpl() {
        this(0, 0, 0, 0, 0, EQTechnology.technoNC);
    }

    public TechnologyCountsImpl(int total2G, int total3G, int total4G, int total5G, int totalNC, EQTechnology meanTechnology) {
        this.total2G = total2G;
        this.total3G = total3G;
        this.total4G = total4G;
        this.total5G = total5G;
        this.totalNC = totalNC;
        this.meanTechnology = meanTechnology;
    }
}

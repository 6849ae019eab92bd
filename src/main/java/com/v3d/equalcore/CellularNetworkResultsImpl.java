package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.result.data.cube.EQCellularNetworkResults;

import java.util.HashMap;
import java.util.Map;

/**
 * This class represents cellular network information.
 */
public class CellularNetworkResultsImpl implements EQCellularNetworkResults {
    /**
     * The map is mutable and is returned directly, so callers share and can modify it.
     */
    public Map cellularNetworkInformation = new HashMap<>();

    /**
     * Returns a map of cellular results.
     *
     * @return map of this object.
     */
    @Override
    public Map getCellularNetworkInformation() {
        return cellularNetworkInformation;
    }
}

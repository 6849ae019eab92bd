/*
 * Holds a raw HashMap in a public field and returns that same instance from
 * getValuesFromNetworkGeneration, so writes through either path are shared.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.result.data.cube.EQCellularNetwork;

import java.util.HashMap;
import java.util.Map;

public class CellularNetworkValues implements EQCellularNetwork {

    public Map valuesByGeneration = new HashMap<>();

    @Override
    public Map getValuesFromNetworkGeneration() {
        return valuesByGeneration;
    }
}

/*
 * Answers cellular signal queries (SNR, served signal level, served quality) for one subscription
 * and time window. Each public getter passes a manager name, an operation name and a lambda to
 * callDbMethod from DbMethodCaller, then casts the Object it returns. The lambda calls one of the
 * query methods, and each of those reads from a CellularNetworkCubeReader. That reader is created
 * on first use over the "CellularNetwork" cube and then reused.
 */
package com.v3d.equalcore;

import android.content.Context;

import com.v3d.equalcore.external.manager.result.data.cube.EQCellularNetworkResults;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;
import com.v3d.equalcore.internal.database.cubes.ui.cellularnetwork.CellularNetworkCubeReader;

public class CellularNetworkResultsProvider extends DbMethodCaller {

    /**
     * Null until getCellularNetworkCube first runs.
     */
    public CellularNetworkCubeReader cellularNetworkCube;

    public CellularNetworkResultsProvider(Context context, ConnectionParams connectionParams, ManagerHelper managerHelper) {
        super(context, connectionParams, managerHelper);
    }

    public CellularNetworkCubeReader getCellularNetworkCube() {
        // Built with mContext from the parent class on the first call and cached, so every later
        // query shares the same reader.
        if(cellularNetworkCube == null)
            cellularNetworkCube = new CellularNetworkCubeReader(mContext, "CellularNetwork");
        return cellularNetworkCube;
    }
    /**
     * endTime is a boxed Long and may be null; it goes to the reader unchanged, as does the
     * network generation array taken from the varargs getter.
     */
    public final EQCellularNetworkResults querySnr(int subscriptionId, long beginTime, Long endTime, EQNetworkGeneration[] networkGeneration) {
        return this.getCellularNetworkCube().getSnr(subscriptionId, beginTime, endTime, networkGeneration);
    }

    public final EQCellularNetworkResults querySignalLevel(int subscriptionId, long beginTime, Long endTime, EQNetworkGeneration[] networkGeneration) {
        return getCellularNetworkCube().getServedSignal(subscriptionId, beginTime, endTime, networkGeneration);
    }

    public final EQCellularNetworkResults querySignalQuality(int subscriptionId, long beginTime, Long endTime, EQNetworkGeneration[] networkGeneration) {
        return getCellularNetworkCube().getServedQuality(subscriptionId, beginTime, endTime, networkGeneration);
    }

    /**
     * The two strings name the manager and the operation for callDbMethod; the lambda holds the
     * query itself.
     */
    public EQCellularNetworkResults getSNR(int subscriptionId, long beginTime, Long endTime, EQNetworkGeneration... networkGeneration) {
        return (EQCellularNetworkResults) callDbMethod(
                "CELLULAR_NETWORK_MANAGER",
                "SERVED_SNR_MAP",
                () -> querySnr(subscriptionId, beginTime, endTime, networkGeneration)
        );
    }

    /**
     * Same path as getSNR, but the served signal level is read under the SERVED_SIGNAL_MAP
     * operation.
     */
    public EQCellularNetworkResults getServedSignalLevel(int subscriptionId, long beginTime, Long endTime, EQNetworkGeneration... networkGeneration) {
        return (EQCellularNetworkResults) callDbMethod(
                "CELLULAR_NETWORK_MANAGER",
                "SERVED_SIGNAL_MAP",
                () -> querySignalLevel(subscriptionId, beginTime, endTime, networkGeneration)
        );
    }

    /**
     * Same path as getSNR, but the served quality is read under the SERVED_QUALITY_MAP operation.
     */
    public EQCellularNetworkResults getServedSignalQuality(int subscriptionId, long beginTime, Long endTime, EQNetworkGeneration... networkGeneration) {
        return (EQCellularNetworkResults) callDbMethod(
                "CELLULAR_NETWORK_MANAGER",
                "SERVED_QUALITY_MAP",
                () -> querySignalQuality(subscriptionId, beginTime, endTime, networkGeneration)
        );
    }

}

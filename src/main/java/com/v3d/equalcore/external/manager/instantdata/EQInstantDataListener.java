package com.v3d.equalcore.external.manager.instantdata;

/**
 * Implements this interface to retrieve instant data
 */
public interface EQInstantDataListener {
    /**
     * Called when the sdk has new instant data
     */
    void onNewData();
}

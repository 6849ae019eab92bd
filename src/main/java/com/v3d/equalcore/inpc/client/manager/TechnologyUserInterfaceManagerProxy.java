/*
 * Exposes technology maps and instant technology data through one manager. Map queries go to
 * technologyMaps, while listener registration and data clearing go to instantDataManager. Each map
 * getter has a two-argument form that sends null as the technology filter and a three-argument
 * form that sends the caller's int, so both forms share one backend method. isAvailable reports
 * true unconditionally.
 */
package com.v3d.equalcore.inpc.client.manager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.Availability;
import com.v3d.equalcore.TechnologyResultsManager;
import com.v3d.equalcore.UserInterfaceDataClient;
import com.v3d.equalcore.external.manager.EQTechnologyManager;
import com.v3d.equalcore.external.manager.instantdata.EQInstantDataListener;
import com.v3d.equalcore.external.manager.result.data.cube.EQBestTechnologyResults;
import com.v3d.equalcore.external.manager.result.data.cube.EQMeanTechnologyResults;

public class TechnologyUserInterfaceManagerProxy implements EQTechnologyManager, Availability {
    public UserInterfaceDataClient instantDataManager;
    /**
     * Final, unlike instantDataManager, so the map source cannot be swapped after construction.
     */
    public final TechnologyResultsManager technologyMaps;

    /**
     * The constructor takes the maps first and the instant data client second, the reverse of the
     * field declaration order.
     */
    public TechnologyUserInterfaceManagerProxy(TechnologyResultsManager pTechnologyMaps, UserInterfaceDataClient pTechnologicalInformationManager) {
        this.technologyMaps = pTechnologyMaps;
        this.instantDataManager = pTechnologicalInformationManager;
    }

    @Override // com.v3d.equalcore.external.manager.EQTechnologyManager
    @Nullable
    public EQMeanTechnologyResults getMeanTechnologyMap(int mode, long radius) {
        // null goes in the slot that the three-argument form fills with techno.
        return this.technologyMaps.getMeanTechnologyResults(mode, radius, null);
    }

    @Override // com.v3d.equalcore.external.manager.EQTechnologyManager
    @Nullable
    public EQBestTechnologyResults getBestTechnologyMap(int mode, long radius) {
        // Same null filter slot as the mean-map form.
        return this.technologyMaps.getBestTechnologyResults(mode, radius, null);
    }

    @Override // com.v3d.equalcore.external.manager.EQTechnologyManager
    public void registerInstantDataListener(@NonNull EQInstantDataListener listener) {
        // Listener bookkeeping, including what happens to a duplicate registration, lives in
        // instantDataManager.
        this.instantDataManager.registerTechnologyListener(listener);
    }

    @Override // com.v3d.equalcore.external.manager.EQTechnologyManager
    public void unregisterInstantDataListener(@NonNull EQInstantDataListener listener) {
        this.instantDataManager.unregisterTechnologyListener(listener);
    }

    @Override // com.v3d.equalcore.external.manager.EQTechnologyManager
    public boolean clearTechnologyData(long timestamp) {
        // Returns the backend's own result for clearing at the given timestamp.
        return this.instantDataManager.clearTechnologyData(timestamp);
    }

    @Override // com.v3d.equalcore.Availability
    public boolean isAvailable() {
        return true;
    }

    @Override // com.v3d.equalcore.external.manager.EQTechnologyManager
    @Nullable
    public EQMeanTechnologyResults getMeanTechnologyMap(int mode, long radius, int techno) {
        // The int techno fills the filter slot that the two-argument form leaves null.
        return this.technologyMaps.getMeanTechnologyResults(mode, radius, techno);
    }

    @Override // com.v3d.equalcore.external.manager.EQTechnologyManager
    @Nullable
    public EQBestTechnologyResults getBestTechnologyMap(int mode, long radius, int techno) {
        // techno is boxed explicitly and sent to the same slot the two-argument form sends null
        // to.
        return this.technologyMaps.getBestTechnologyResults(mode, radius, Integer.valueOf(techno));
    }
}

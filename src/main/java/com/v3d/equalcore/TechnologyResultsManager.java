package com.v3d.equalcore;

import android.content.Context;

import com.v3d.equalcore.external.manager.result.data.cube.EQBestTechnologyResults;
import com.v3d.equalcore.external.manager.result.data.cube.EQMeanTechnologyResults;

public class TechnologyResultsManager extends DbMethodCaller {

    public TechnologyCubeStore techoManager;


    public TechnologyResultsManager(Context context, ConnectionParams connectionParams, ManagerHelper helper) {
        super(context, connectionParams, helper);
    }

    public TechnologyCubeStore getTechnoManager() {
        if (techoManager == null)
            techoManager = new TechnologyCubeStore(mContext, "Techno");
        return techoManager;
    }

    /**
     * This method fetch technology mean map
     *
     * @param nbDays : number of past days
     * @return a EQMeanTechnologyResults object
     */
    public final EQMeanTechnologyResults fetchMeanTechnology(int nbDays, long referenceDateMillis, Integer simIndex) {
        return getTechnoManager().getMeanTechnoMap(nbDays, referenceDateMillis, simIndex);
    }

    /**
     * This method fetch technology best map
     *
     * @param nbDays : number of past days
     * @return a EQBestTechnologyResults object
     */
    public final EQBestTechnologyResults fetchBestTechnology(int nbDays, long referenceDateMillis, Integer simIndex) {
        return getTechnoManager().getBestTechnoMap(nbDays, referenceDateMillis, simIndex);
    }


    /**
     * This method fetch technology mean map
     * <p/>
     * nbDays, referenceDateMillis and  simIndex
     *
     * @return a EQMeanTechnologyResults object
     */
    public EQMeanTechnologyResults getMeanTechnologyResults(final int nbDays, final long referenceDateMillis, Integer simIndex) {
        // The retry wrapper returns Object, so the cast relies on the lambda's result type. The
        // first two strings label the operation for callDbMethod.
        return (EQMeanTechnologyResults) callDbMethod("TECHNOLOGY_MANAGER", "MEAN_TECHNOLOGY_MAP", () -> fetchMeanTechnology(nbDays, referenceDateMillis, simIndex));
    }

    /**
     * This method fetch technology best map
     * <p/>
     * nbDays, let us set the number of past days
     * referenceDateMillis, the reference date
     * simIndex, let us find the right simId
     *
     * @return a EQBestTechnologyResults object
     */
    public EQBestTechnologyResults getBestTechnologyResults(final int nbDays, final long referenceDateMillis, Integer simIndex) {
        return (EQBestTechnologyResults) callDbMethod("TECHNOLOGY_MANAGER", "BEST_TECHNOLOGY_MAP", () -> fetchBestTechnology(nbDays, referenceDateMillis, simIndex));
    }
}

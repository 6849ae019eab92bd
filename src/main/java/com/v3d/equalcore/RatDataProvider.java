package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;

import java.util.List;

public class RatDataProvider implements DataProvider {
    public final RatAggregationStore ratStore;

    public RatDataProvider(RatAggregationStore ratStore) {
        this.ratStore = ratStore;
    }

    /**
     * Register a callback of the aggregator table
     * @param filter filter on the aggregator table
     * @param callBack update callback
     */
    @Override
    public void addListener(KpiMarker filter, CubeTable.UpdateCallback callBack)
    {
        // Registration goes through dispatchUpdate with true and the "DATE" key. Removal passes
        // the same filter, key and callback to updateAsync.
        ratStore.dispatchUpdate(true, filter,  "DATE", callBack);
    }

    /**
     * Unregister a callback of the aggregator table
     */
    @Override
    public void removeListener(KpiMarker filter, CubeTable.UpdateCallback callBack)
    {
        ratStore.updateAsync(filter,  "DATE", callBack);
    }

    /**
     * Fetch the result of a given table
     */
    @Override
    public List listItems(int offset, int limit)
    {
        EQLog.d("V3D-EQ-TBM_RAT", "getData()");

        // The store must return a non-null list, since size() is called on it.
        List eqKpis = ratStore.getAggregatedKpis(offset, limit);

        if(eqKpis.size()>0)
        {
            // The whole result list is logged at info level.
            EQLog.i("V3D-EQ-TBM_RAT", "Found RAT results : "+eqKpis.toString());
        }else
        {
            EQLog.i("V3D-EQ-TBM_RAT", "No Results Found for RAT");
        }

        return eqKpis;
    }
}

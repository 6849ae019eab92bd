package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;

import java.util.List;

/**
 * DatDataSource provides the DAT results and listeners by delegating to the TBM aggregate DAO.
 */
public class DatDataSource implements DataProvider {
	
	public final TbmAggregateDao delegate;

	public DatDataSource(TbmAggregateDao delegate) {
		this.delegate = delegate;
	}

	@Override
	public void addListener(KpiMarker kpiMarker, CubeTable.UpdateCallback callback) {
		// Dispatched on the "DATE" key with the leading flag set to true; removeListener must pass
		// the same key for the callback to be found again.
		this.delegate.dispatchUpdate(true, kpiMarker, "DATE", callback);		
	}

	@Override
	public void removeListener(KpiMarker kpiMarker, CubeTable.UpdateCallback callback) {
		this.delegate.updateAsync(kpiMarker, "DATE", callback);		
	}

	@Override
	public List listItems(int methodCode, int methodSubcode) {
		EQLog.d("V3D-EQ-TBM_DAT", "getData()");
		List data = delegate.getAggregatedKpis(methodCode, methodSubcode);
		
		// A null result from the DAO would throw here, so an empty list is the only way to report
		// no results.
		if(data.size()>0){
			EQLog.i("V3D-EQ-TBM_DAT", "Found DAT results : "+data.toString());
		}else{
			EQLog.i("V3D-EQ-TBM_DAT", "No Results Found for DAT");
		}
		return data;
	}

}

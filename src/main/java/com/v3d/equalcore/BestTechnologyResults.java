/*
 * Holds a mutable map, initially empty with capacity 25, which the getter returns directly rather
 * than copying.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.result.data.cube.EQBestTechnologyResults;

import java.util.HashMap;
import java.util.Map;

public class BestTechnologyResults implements EQBestTechnologyResults {

	public final Map bestTechnoLUT = new HashMap(25);
	
	public Map getBestTechnologyAtLatLngBound() {
		return bestTechnoLUT;
	}

}

/*
 * Labels an event with the key of the first range whose value set contains the event's integer
 * value, as a string, or null if no range holds it.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.provider.events.EQKpiEventInterface;

import java.util.ArrayList;
import java.util.HashSet;

public class RangeKpiProvider extends EventBinding {

	/** List of ranges */
	public final ArrayList ranges;


	public RangeKpiProvider(EQKpiEvents events, HashSet interests, ArrayList ranges) {
		super(events, interests);
		this.ranges = ranges;
	}

	@Override
	public String describeEvent(EQKpiEventInterface eventInterface) {
		// Ranges are tried in list order, so when two ranges share a value, the earlier one wins.
		for (KpiRangeEntry rangeKpi : (ArrayList<KpiRangeEntry>) ranges) {
			if (rangeKpi.getValues().contains(eventInterface.getIntValue())) {
				return String.valueOf(rangeKpi.getKey());
			}
		}
		return null;
	}

	/**
	 * Get list of ranges
	 * 
	 * @return list of ranges
	 */
	public ArrayList getRanges() {
		return ranges;
	}

}

/*
 * Tracks one SIM's SLM coverage KPI and decides, from successive radio readings, when a coverage
 * refresh is due. detectChanges keeps a baseline reading in radioKpiPart. It copies that baseline
 * into the current KPI as start radio info when the first reading arrives, when coverage comes
 * back or when the duration gap is exceeded. start opens or reopens the KPI through KpiManager,
 * and finishKpi adds the end data and returns a clone carrying the session and scenario ids.
 * finishKpi does not replace coverageKpi; only a later start or initialize call does.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.internal.kpi.base.EQCoverageKpi;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;
import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;

/**
 * Manage Coverage Slm measurements.<br/>
 * For each SIM, we need to manage which coverage session is started<br/>
 * Handle also the alert to start/stop coverage
 */
public class SimCoverageSlmTracker {
	/** SIM identifier */
	public final SimIdentifier simIdentifier;
	/** Current coverage kpi */
	public EQCoverageKpi coverageKpi;
	/** If current coverage session is started */
	public boolean started = false;
	/** Last Radio information */
	public EQRadioKpiPart radioKpiPart;
	/** Listener to notify actions */
	public final KpiProviderHost listener;
	
	/**
	 * Constructor
	 * @param simIdentifier : SIM identifier
	 * @param listener : communication callbacks
	 */
	public SimCoverageSlmTracker(SimIdentifier simIdentifier, KpiProviderHost listener) {
		super();
		this.simIdentifier = simIdentifier;
		this.listener = listener;
		
		// By default we have an SLM Coverage
		coverageKpi = new EQCoverageKpi(EQServiceMode.SLM);				
	}

	/**
	 * Start the coverage session on first call, re-initialize it afterwards
	 */
	public void start(){
		// The first call marks the tracker started and opens a fresh KPI; every later call goes
		// through initialize(), which also copies the last known radio reading into the new KPI's
		// start info.
		if(!started){
			started = true;
			startSession();
		} else {
			initialize();
		}
	}
	
	
	/**
	 * Initialize the coverage sequence
	 */
	public void initialize(){
		EQLog.i("V3D-EQ-COVERAGE-SLM", "[" + simIdentifier.getSlotIndex() + "] init");
		// New Coverage Kpi
		coverageKpi = new EQCoverageKpi(EQServiceMode.SLM);
		// Start and end times both come from separate currentTimeMillis() reads, so they can
		// differ by a millisecond or so.
		KpiManager.getInstance().fillBaseIndexedWithInteger(coverageKpi, 
				System.currentTimeMillis(), System.currentTimeMillis(), 0, simIdentifier.getSlotIndex(), listener);
		
		// Add radio information to Coverage
		if (radioKpiPart != null){
			// Without this copy, a KPI reopened while a baseline is already stored would have no
			// start radio info until coverage is lost and regained, or a duration gap is hit.
			coverageKpi.setRadioInfoStart(radioKpiPart);
		}
	}
	
	/**
	 * Initialize the coverage session
	 */
	public void startSession(){
		EQLog.i("V3D-EQ-COVERAGE-SLM", "[" + simIdentifier.getSlotIndex() + "] start");
		// The new KPI carries no start radio info. detectChanges sets it later, when it stores a
		// first reading, when coverage comes back or when the duration gap is exceeded.
		coverageKpi = new EQCoverageKpi(EQServiceMode.SLM);
		KpiManager.getInstance().fillBaseIndexedWithInteger(coverageKpi, 
				System.currentTimeMillis(), System.currentTimeMillis(), 0, simIdentifier.getSlotIndex(), listener);		
	}
	
	/**
	 * Notify current Radio information to manage start or stop alert
	 * @param radioKpiPartEnd radio information
	 * @param maxRssi the maximum value on which we did not start the coverage
	 * @param minRssi the minimum value on which we do not start the coverage
	 * @param minOffset the offset RSSI value under which we do not refresh the coverage
	 * @param minDuration the minimal duration time between each refresh
	 * @param returnOnLoss value returned when the coverage is lost
	 * @return if we had to refresh
	 */	
	public boolean detectChanges(EQRadioKpiPart radioKpiPartEnd, int maxRssi, int minRssi, int minOffset, int minDuration, boolean returnOnLoss){
		// Log to help use in most debugging
		EQLog.v("V3D-EQ-COVERAGE-SLM", "[" + simIdentifier.getSlotIndex() + "] Detect changes from " + radioKpiPart + ", to " + radioKpiPartEnd);
		
		// Step 1. First capture of network
		if(radioKpiPart == null){
			
			// Only the first reading is stored here and no change is ever reported. If
			// radioKpiPartEnd is null, radioKpiPart stays null and the next call lands here again.
			// Once a reading is stored, radioKpiPartEnd must be non-null, because Step 2
			// dereferences it.
			EQLog.i("V3D-EQ-COVERAGE-SLM", "[" + simIdentifier.getSlotIndex() + "] Init the radio for the first time");			
			// Init the radio part
			radioKpiPart = radioKpiPartEnd;
			
			// Add this information to the coverage object
			if(radioKpiPart != null){
				coverageKpi.setRadioInfoStart(radioKpiPart);
			}

			return false;
		}
		
		// Step 2. Test network or do nothing
		if(!radioKpiPartEnd.isUnderCoverage() && !radioKpiPart.isUnderCoverage())
		{
			// The stored reading is kept, so the first covered reading afterwards is handled as
			// coverage coming back.
			EQLog.i("V3D-EQ-COVERAGE-SLM", "No network found");
			
			// Of the four coverage combinations, only the one where both readings are covered
			// falls through to the RSSI checks below.
			return false;
			
		}else if(!radioKpiPartEnd.isUnderCoverage() && radioKpiPart.isUnderCoverage())
		{
			EQLog.i("V3D-EQ-COVERAGE-SLM", "Lost network connection");
			
			// The uncovered reading is stored, so the next covered one goes through the
			// coverage-back branch. Whether a loss counts as a change is left to the caller.
			radioKpiPart = radioKpiPartEnd;
			// The returned value does not depend on the RSSI, so a loss is reported even when the
			// last covered RSSI was missing or out of range.
			return returnOnLoss;
			
		}else if(radioKpiPartEnd.isUnderCoverage() && !radioKpiPart.isUnderCoverage())
		{
			// Regaining coverage restarts the start radio info and never reports a change.
			EQLog.i("V3D-EQ-COVERAGE-SLM", "Network connection come back");
			
			// Init the radio part
			radioKpiPart = radioKpiPartEnd;
			
			// Add this information to the coverage object
			coverageKpi.setRadioInfoStart(radioKpiPart);
			return false;
		}
		
		// Step3 Check the changes
		
		// First case : a missing rssi => we only update the radio part
		if (radioKpiPartEnd.getRssiDbm() == -1 || radioKpiPart.getRssiDbm() == -1)
		{
			// -1 on either side means the RSSI is missing. The new reading becomes the baseline
			// without any threshold test.
			radioKpiPart = radioKpiPartEnd;

			return false;
		}		
			
		// In case of rssi pegging cap test
		if (radioKpiPartEnd.getRssiDbm() > maxRssi || radioKpiPartEnd.getRssiDbm() < minRssi){
			// An out-of-range reading is dropped without becoming the baseline, so later offsets
			// are still measured from the last accepted value.
			EQLog.i("V3D-EQ-COVERAGE-SLM", minRssi + " > " + radioKpiPartEnd.getRssiDbm() + " < " +maxRssi);
			// Both bounds are inclusive. With minRssi -120 and maxRssi -40, readings of exactly
			// -120 or -40 go on to the offset test, while -30 or -125 is dropped here.
			return false;
		}
		// Test offset between unset value and new one
		int offsetRssi = Math.abs(radioKpiPartEnd.getRssiDbm() - radioKpiPart.getRssiDbm());
		// The baseline only moves when a reading passes or on timeout, so slow drift adds up. With
		// minOffset 5, readings of -90, -87 and -84 give 3 (rejected), then 6 against -90
		// (accepted).
		if(offsetRssi < minOffset) {
			EQLog.i("V3D-EQ-COVERAGE-SLM", "Offset: " + offsetRssi + " < " + minOffset);
			// A minOffset of 0 or less lets every in-range reading through, because the absolute
			// difference is never negative.
			return false;
		}
		
		// Compute fake coverage if test duration time activated
		if (minDuration > 0 ){
			// Integer division truncates, e.g. a difference of 125900 becomes 125 before it is
			// compared to minDuration.
			long durationTimeRssi = (radioKpiPartEnd.getTimestamp() - radioKpiPart.getTimestamp()) / 1000;
			// Case too long timer without changing ==> fake coverage for this
			if(durationTimeRssi > minDuration){
				// A gap longer than minDuration restarts the coverage start info from this reading
				// and is not reported as a change.
				radioKpiPart = radioKpiPartEnd;
				coverageKpi.setRadioInfoStart(radioKpiPart);
				EQLog.i("V3D-EQ-COVERAGE-SLM", "Duration: " + durationTimeRssi + " > " + minDuration);
				// The comparison is strict. With minDuration 120, a truncated gap of exactly 120
				// skips this branch and falls through to the change report, while 121 restarts the
				// start info.
				return false;
			}
		}

		// If we have passed all tests, we can say that we have a change
		EQLog.i("V3D-EQ-COVERAGE-SLM", "[" + simIdentifier.getSlotIndex() + "], Changes detected!");
		// This is the only path that returns true, and it also moves the baseline.
		radioKpiPart = radioKpiPartEnd;
		// coverageKpi is not touched on a change, so any refresh of the KPI is up to the caller
		// that receives true.
		return true;		
	}	
	
	/**
	 * Finish the current coverage kpi
	 * @param timeStamp session and scenario id
	 * @return EQCoverageKpi : coverage result
	 */
	public EQCoverageKpi finishKpi(long timeStamp){
		// Ask for population of the end of kpi 
		KpiManager.getInstance().populateEndKpiIndexed(coverageKpi, simIdentifier.getSlotIndex(), listener);		
		// If there are some ending information to add 
		if(radioKpiPart != null){
			// The end radio info is whatever reading was stored last, including an uncovered or
			// out-of-range-rejected baseline.
			coverageKpi.setRadioInfoEnd(radioKpiPart);
		}		
		
		// Clone this result to avoid mishandling to other thread
		EQCoverageKpi clonedKpi = (EQCoverageKpi) coverageKpi.clone();
		// Session and scenario ids are set on the clone only, and both get the same timeStamp.
		clonedKpi.setSessionId(timeStamp);
		clonedKpi.setScenarioId(timeStamp);
		EQLog.d("V3D-EQ-COVERAGE-SLM",clonedKpi.toString()+" "+this.hashCode());
		
		// The tracker keeps coverageKpi, now with its end data, until start or initialize replaces
		// it. Calling finishKpi again without start populates that same KPI a second time.
		return clonedKpi;
	}
}

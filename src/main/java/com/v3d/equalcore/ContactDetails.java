/*
 * Holds per-contact call counters that callers fill directly through the public fields; each
 * getter returns one field unchanged.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.result.data.cube.EQContactDetails;

public class ContactDetails implements EQContactDetails {

	
	/**
	 * Counts and durations start at zero; durations are exposed through getters named for
	 * milliseconds.
	 */
	public int outCallCount = 0;
	public int inCallCount = 0;
	public long outCallDuration = 0;
	public long inCallDuration = 0;
    public String phoneNumber;
    
	public int getIncomingCallCount() {
		return inCallCount;
	}

	public long getIncomingCallDurationInMilliseconds() {
		return inCallDuration;
	}

	public int getOutgoingCallCount() {
		return outCallCount;
	}

	public long getOutgoingCallDurationInMilliseconds() {
		return outCallDuration;
	}

	
	public String getPhoneNumber() {
		return phoneNumber;
	}


}

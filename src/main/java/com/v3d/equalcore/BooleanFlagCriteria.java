package com.v3d.equalcore;

/**
 * Description of a boolean flag
 * 
 * 
 */
public class BooleanFlagCriteria implements Matchable {
	
	// enabled status
	public final boolean enabled;

	/**
	 * Constructor
	 * 
	 * @param enabled enabled status
	 */
	public BooleanFlagCriteria(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public boolean isValid() {
		// Validity is the flag itself, so a criteria built with false is never valid.
		return enabled;
	}

	@Override
	public boolean matches(Matchable candidate) {
		// Only another BooleanFlagCriteria can match, and only when both flags are equal; any
		// other Matchable type, or null, gives false.
		if (candidate instanceof BooleanFlagCriteria) {
			BooleanFlagCriteria flagCriteria = (BooleanFlagCriteria) candidate;
			return this.enabled == flagCriteria.enabled;
		}
		return false;
	}

}

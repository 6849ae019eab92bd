/*
 * A criterion that never reports itself valid, yet matches every candidate of any type, null
 * included.
 */
package com.v3d.equalcore;

/**
 * Constant flag
 * 
 * 
 */
public class ConstantFlagCriteria implements Matchable {

	public ConstantFlagCriteria() {}

	@Override
	public boolean isValid() {
		return false;
	}

	@Override
	public boolean matches(Matchable candidate) {
		return true;
	}
}

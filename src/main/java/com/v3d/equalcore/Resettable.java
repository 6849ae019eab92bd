package com.v3d.equalcore;

/**
 * This interface provide a single method reset().
 */
public interface Resettable 
{
	/**
	 * Reset the instance of the implementing object.
	 */
	void reset();
}

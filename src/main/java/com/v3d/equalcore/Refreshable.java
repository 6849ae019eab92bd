package com.v3d.equalcore;

/**
 * Interface used for refresh objects
 */
public interface Refreshable {

	/**
	 * Refresh the object
	 */
	public void refresh();
	
}

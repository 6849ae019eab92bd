package com.v3d.equalcore;

/**
 * Interface to start and stop any object
 */
public interface ActionCallback {

	/**
	 * Start the object
	 */
	public void start();
	
	/**
	 * Stops the object
	 */
	public void stop();
	
	
}

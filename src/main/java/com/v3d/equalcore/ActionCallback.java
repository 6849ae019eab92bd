package com.v3d.equalcore;

/**
 * Told how an application statistics action ended: failed or done
 */
public interface ActionCallback {

	/**
	 * The action failed
	 */
	public void onActionFailed();
	
	/**
	 * The action is done
	 */
	public void onActionDone();
	
	
}

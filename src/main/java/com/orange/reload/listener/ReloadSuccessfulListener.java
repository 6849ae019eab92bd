package com.orange.reload.listener;

/**
 * interface for success page callback events
 * 
 */
public interface ReloadSuccessfulListener {
	/**
	 * this method will callback onClose action
	 */
	void onClose();
	
	/**
	 * this method will callback reload again action
	 */
	void onReloadAgain();
}

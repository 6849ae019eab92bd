package com.v3d.equalcore;

/**
 * Callback to be called in case of an error
 */
public interface ErrorCallback {

	/**
	 * On error
	 * @param errorType error type
	 * @param errorMessage error details
	 */
	public void onError(AniteOperation resultCallback, int errorType, String errorMessage);
	
}

package com.v3d.equalcore;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.v3d.android.library.logger.EQLog;

/**
 * This class is intended to simplify the use of handler
 * when you need to fetch back the instance before process the message
 */

public abstract class ReferenceHandler<T> extends Handler {
	/**
	 * The reference to the object which contain this handler
	 */
	public T reference;

	/**
	 * Construct a reference handler
	 * 
	 * @param reference the reference to which you want to link
	 * @param looper the looper you want to use for the handler
	 */
	public ReferenceHandler(T reference, Looper looper) {
		super(looper);
		this.reference = reference;
	}

	
	/**
	 * Pass the message and the reference to onMessage
	 * or log an error if the reference is null
	 */
	@Override
	public void handleMessage(Message message) {
		// If reference is null, the message is dropped after logging and onMessage is not called.
		if(reference == null) {
			EQLog.e("V3D-EQ-KERNEL", "Receive message but reference is null (" + message + ")");
		} else {
			onMessage(reference, message);
		}
	}

	/**
	 * This method has to be implemented in order to treat the message
	 * 
	 * @param reference the reference to the object which contains the handler
	 * @param message the message the handler received
	 */
	public abstract void onMessage(T reference, Message message);
}

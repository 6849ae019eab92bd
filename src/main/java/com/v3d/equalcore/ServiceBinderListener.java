package com.v3d.equalcore;

import android.os.IBinder;

/**
 * Receives the binder of a service
 */
public interface ServiceBinderListener {
	/**
	 * @return the action of the service to bind to
	 */
	String getServiceAction();

	/**
	 * @param service the binder returned by the service
	 */
	void receiveBinder(IBinder service);
}

/*
 * Broadcast receiver whose protected receive hook ignores every intent, so receiving one has no
 * effect beyond what ReceiverBase does.
 */
package com.v3d.equalcore.internal;

import android.content.Context;
import android.content.Intent;

import com.v3d.equalcore.ReceiverBase;

public class WatchDogReceiver extends ReceiverBase {
	
	/** LOG_TAG */
	private static final String TAG = "WatchDogReceiver";
	
	@Override
    public void onReceiveProtected(Context context, Intent intent) {
		// Nothing to do.
	}
}

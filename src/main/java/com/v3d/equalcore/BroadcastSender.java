/*
 * Sends broadcast intents addressed explicitly to a receiver class whose name comes from the SDK
 * configuration. The class is resolved once, at construction; if it cannot be found, a warning is
 * logged and every later send is skipped without error.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.v3d.android.library.logger.EQLog;

/**
 * Manages the sendings of broadcast of the SDK
 */
public class BroadcastSender {
	
	public final Class receiverClass;

	public BroadcastSender(SdkConfig config) {
		Class aReceiverClass = null;
		try {
			aReceiverClass = Class.forName(config.getBroadcastReceiverClassName());
		} catch (ClassNotFoundException e) {
			EQLog.w("V3D-EQ-BROADCAST", e.toString());
		}
		this.receiverClass = aReceiverClass;
	}
	
	public void sendBroadcast(Context context, String action) {
		sendBroadcastWithExtras(context, action, null);
	}
	
	public void sendBroadcastWithExtras(Context context, String action, Bundle extras) {
		Intent intent = createIntent(context, action, extras);
		if (intent != null) {
			EQLog.i("V3D-EQ-BROADCAST", "sendBroadcast : "+action);
			context.sendBroadcast(intent);
		}
	}

	public final Intent createIntent(Context context, String action, Bundle extras) {
		// A null receiver class or context yields null, which sendBroadcastWithExtras treats as
		// nothing to send.
		if (receiverClass == null || context == null) {
			return null;
		}
		
		Intent intent = new Intent(context, receiverClass);
		intent.setAction(action);
		if (extras != null) {
			intent.putExtras(extras);
		}
		return intent;
	}
}

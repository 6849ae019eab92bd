package com.v3d.equalcore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class ReceiverBase extends BroadcastReceiver {

  /**
   * <p>Receive the intent/event.</p>
   *
   * @param context The application context.
   * @param intent  Intent containing the message.
   */
  @Override
  public final void onReceive(Context context, Intent intent) {
    // Safe mode and the kernel registry are initialized before every delivery, since a receiver
    // can run in a process where they have not yet been set up.
    SafeModeManager.init(context, new SdkConfig(context));
    ConfigInitializer.init(context);
    onReceiveProtected(context, intent);
  }

  /**
   * <p>Receive the intent/event in a protected way.</p>
   *
   * @param context The application context.
   * @param intent  Intent containing the message.
   */
  public abstract void onReceiveProtected(Context context, Intent intent);
}
